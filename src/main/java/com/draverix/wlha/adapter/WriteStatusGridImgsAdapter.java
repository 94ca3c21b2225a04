package com.draverix.wlha.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.widget.WrapHeightGridView;

import java.util.ArrayList;

/**
 * Thumbnails of the photos picked for a new post, in the caller's list order. Cells are square,
 * as wide as a column of the grid the adapter is set on.
 */
public class WriteStatusGridImgsAdapter extends BaseAdapter {

    private Context mContent;

    ArrayList<Bitmap> mList;

    WrapHeightGridView gridView;

    public WriteStatusGridImgsAdapter(Context mContent, ArrayList<Bitmap> mList, WrapHeightGridView gridView) {
        this.mContent = mContent;
        this.mList = mList;
        this.gridView = gridView;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_grid_img_item, null);

            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.grid_img);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Before the grid has been measured its column width is 0, and the cell keeps the
        // layout's own height.
        int columnWidth = gridView.getColumnWidth();
        if (columnWidth > 0)
            holder.image.getLayoutParams().height = columnWidth;

        holder.image.setImageBitmap(mList.get(position));

        return convertView;
    }

    static class ViewHolder {

        ImageView image;
    }
}
