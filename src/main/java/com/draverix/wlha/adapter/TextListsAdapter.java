/*
 * Binds the caller's list of PicManListsRes.Item to plain text rows. getView reuses a recycled row
 * through its tagged ViewHolder and writes each item's title and releaseTime, without images or
 * formatting.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.net.function.module.PicManListsRes;

import java.util.ArrayList;

/**
 * Text-only list of PicManListsRes.Item: title and release time. Keeps the caller's list.
 */
public class TextListsAdapter extends BaseAdapter {

    private Context mContent;

    /**
     * The caller's list itself, not a copy; changes to it show after notifyDataSetChanged.
     */
    ArrayList<PicManListsRes.Item> mList;

    public TextListsAdapter(Context mContent, ArrayList<PicManListsRes.Item> mList) {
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
        // Position serves as the row id, so it shifts when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_text_list, null);

            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title_tv);
            holder.time = (TextView) convertView.findViewById(R.id.time_tv);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Both texts are set on every call, so a reused row never keeps an older item's title or
        // time.
        holder.title.setText(mList.get(position).title);
        holder.time.setText(mList.get(position).releaseTime);

        return convertView;
    }

    static class ViewHolder {

        TextView title;
        TextView time;
    }
}
