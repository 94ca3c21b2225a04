package com.draverix.wlha.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverix.wlha.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Popup list of maps with the keys id and name. A row whose selectID equals its id is marked as
 * the current choice, the way TypeItemAdapter marks the selected type.
 */
public class ListPopAdapter<T extends Map<String, String>> extends BaseAdapter {

    private Context mContent;

    ArrayList<T> mList = new ArrayList<>();

    public ListPopAdapter(Context mContent) {
        this.mContent = mContent;
    }

    /**
     * Keeps the caller's list, so the caller can change selectID in place and then notify.
     */
    public void setData(ArrayList<T> dataList) {
        this.mList = dataList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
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

            convertView = LayoutInflater.from(mContent).inflate(R.layout.type_choose_item, null);

            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.type_item);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        T map = mList.get(position);

        holder.name.setText(map.get("name"));

        // A map without selectID is never marked.
        if (map.get("id").equals(map.get("selectID"))) {

            Drawable drawable = mContent.getResources().getDrawable(R.mipmap.selected_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.name.setCompoundDrawables(drawable, null, null, null);
            holder.name.setCompoundDrawablePadding(5);
            holder.name.setTextColor(mContent.getResources().getColor(R.color.jacinth_font_on));
        } else {

            // Clears the mark a recycled row may still carry from the chosen row.
            holder.name.setCompoundDrawables(null, null, null, null);
            holder.name.setTextColor(mContent.getResources().getColor(R.color.jacinth_font_off));
        }

        return convertView;
    }

    static class ViewHolder {

        TextView name;
    }
}
