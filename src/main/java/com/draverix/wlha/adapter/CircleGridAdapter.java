/*
 * Feeds a grid with one thumbnail per picture path in the array given to the constructor. The
 * adapter keeps that array itself, so getCount, getItem and getView all read its current contents.
 * getItem returns the raw path, not a URL.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.draverix.wlha.R;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

/**
 * Thumbnail grid of a post's pictures, one cell per picture path. The caller handles clicks by
 * position in the same array.
 */
public class CircleGridAdapter extends BaseAdapter {

    private Context mContent;

    /**
     * Held by reference, not copied; an empty array gives a grid with no cells.
     */
    String[] pics;

    public CircleGridAdapter(Context mContent, String[] pics) {
        this.mContent = mContent;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.length;
    }

    @Override
    public Object getItem(int position) {
        return pics[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when the array changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Inflation and the findViewById lookup happen once per new cell; a recycled cell brings
        // its holder back through the view tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_grid_img_item, null);

            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.grid_img);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // 200x200 thumbnails, with the same placeholder as the post lists.
        Picasso.with(mContent)
                .load(Tools.getPicUrl(pics[position], String.valueOf(200), String.valueOf(200)))
                .placeholder(R.mipmap.default_picture)
                .error(R.mipmap.default_picture)
                .into(holder.image);

        return convertView;
    }

    static class ViewHolder {

        ImageView image;
    }
}
