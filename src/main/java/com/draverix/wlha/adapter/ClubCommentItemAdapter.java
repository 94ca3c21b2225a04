/*
 * Turns each comment item in the caller's list into one row of four text fields. getView reuses
 * recycled rows through a ViewHolder kept as the view tag. It then copies nickname, floor, content
 * and createTime straight from the item, so each row shows exactly what the item holds, with no
 * formatting here.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.net.common.module.ClubCommentsListRes;

import java.util.ArrayList;

/**
 * Comment rows of a club activity: author, floor, text and time. Keeps the caller's list; the
 * caller writes each item's floor ("N楼") before adding it.
 */
public class ClubCommentItemAdapter extends BaseAdapter {

    private Context mContent;

    /**
     * The caller's own list object; added items show only after notifyDataSetChanged makes the
     * list view ask again.
     */
    ArrayList<ClubCommentsListRes.ActivityCommentsItem> mList;

    public ClubCommentItemAdapter(Context mContent, ArrayList<ClubCommentsListRes.ActivityCommentsItem> mList) {
        this.mContent = mContent;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when items are inserted.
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

        // All four fields are set on every call, so a recycled row never keeps an earlier
        // comment's text.
        ClubCommentsListRes.ActivityCommentsItem item = mList.get(position);

        holder.name.setText(item.nickname);
        holder.floor.setText(item.floor);
        holder.content.setText(item.content);
        holder.time.setText(item.createTime);

        return convertView;
    }

    static class ViewHolder {

        TextView name;
        TextView floor;
        TextView content;
        TextView time;
    }
}
