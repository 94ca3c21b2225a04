/*
 * Holds a growing list of ChildColumn entries and shows each one as an icon and a name. Callers
 * append entries with addData and empty the list with clear. Neither call notifies observers, so
 * the list view only updates once the caller signals a data change.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.bean.ChildColumn;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChildColumnsAdapter extends BaseAdapter {

    ArrayList<ChildColumn> list = new ArrayList<>();
    Context context;

    public ChildColumnsAdapter(Context context) {
        this.context = context;

    }

    public void clear() {
        list.clear();
    }

    public void addData(List<ChildColumn> dataList) {
        // Appends rather than replaces, so repeated calls add up; call clear() first to replace
        // the contents.
        list.addAll(dataList);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row gets a holder stored in its tag; a recycled row reuses the holder already
        // there.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_child_columns, null);
            viewHolder.columnsIcon = (ImageView) convertView.findViewById(R.id.columns_icon);
            viewHolder.columnsName = (TextView) convertView.findViewById(R.id.columns_name);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        ChildColumn bean = (ChildColumn) getItem(position);
        // A null or empty image URL loads the bundled default icon instead. Both paths go through
        // Picasso, so a recycled row's earlier request into the same ImageView is replaced rather
        // than left to finish into it.
        if (!TextUtils.isEmpty(bean.getImg()))

            Picasso.with(context)
                    .load(bean.getImg())
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .into(viewHolder.columnsIcon);
        else
            Picasso.with(context)
                    .load(R.mipmap.default_icon)
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .into(viewHolder.columnsIcon);
        viewHolder.columnsName.setText(bean.getName());
        return convertView;
    }

    /**
     * Caches the icon and name views of a single row.
     */
    class ViewHolder {

        ImageView columnsIcon;
        TextView columnsName;
    }
}
