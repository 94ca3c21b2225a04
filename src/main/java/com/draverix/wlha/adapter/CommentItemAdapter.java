/*
 * Shows an article's comment list, one row per PicManCommentListsRes.Item in the caller's list.
 * getView inflates the row layout only when no recycled view is offered and caches the four
 * TextViews in a ViewHolder stored as the tag. It then fills them from nickname, floor,
 * commentContent and commentTime.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.net.function.module.PicManCommentListsRes;

import java.util.ArrayList;

/**
 * Comment rows of an article: author, floor, text and time. Keeps the caller's list; the caller
 * writes each item's floor ("N楼") before adding it.
 */
public class CommentItemAdapter extends BaseAdapter {

    private Context mContent;

    /**
     * Not copied: the adapter reads the caller's list directly, so edits to it appear after
     * notifyDataSetChanged.
     */
    ArrayList<PicManCommentListsRes.Item> mList;

    public CommentItemAdapter(Context mContent, ArrayList<PicManCommentListsRes.Item> mList) {
        this.mContent = mContent;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Item itself, typed as Object, so a caller needs a cast back to
        // PicManCommentListsRes.Item.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_comment_item, null);

            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.comment_name);
            holder.floor = (TextView) convertView.findViewById(R.id.comment_floor);
            holder.content = (TextView) convertView.findViewById(R.id.comment_content);
            holder.time = (TextView) convertView.findViewById(R.id.comment_time);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        PicManCommentListsRes.Item item = mList.get(position);

        // Each field is overwritten on every bind, which keeps a reused row from showing a
        // previous comment.
        holder.name.setText(item.nickname);
        holder.floor.setText(item.floor);
        holder.content.setText(item.commentContent);
        holder.time.setText(item.commentTime);

        return convertView;
    }

    static class ViewHolder {

        TextView name;
        TextView floor;
        TextView content;
        TextView time;
    }
}
