/*
 * Renders the names in a TypeItemList as a choice list. The entry at the selected index gets a
 * leading icon and the base color, and all other entries are black. Selection state is kept in the
 * TypeItemList. getItem returns that list's selected item rather than the item at the requested
 * position.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.bean.TypeItemList;

public class PhotoTypeItemAdapter extends BaseAdapter {

    TypeItemList list;
    Context mContent;

    private View view;

    public PhotoTypeItemAdapter(Context context, TypeItemList dataList) {
        this.list = dataList;
        this.mContent = context;
    }

    @Override
    public int getCount() {
        return list.getItemList().size();
    }

    @Override
    public Object getItem(int position) {
        // Gives the same selected item whatever the position.
        return list.getSelectedItem();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Reuses the recycled row when there is one; the view field only holds the row being
        // bound.
        if (convertView == null) {
            view = LayoutInflater.from(mContent).inflate(R.layout.type_choose_item, null);
        } else {
            view = convertView;
        }
        TextView item = (TextView) view.findViewById(R.id.type_item);
        LinearLayout type_layout = (LinearLayout) view.findViewById(R.id.type_layout);

        item.setText(list.getItemList().get(position).name);

        if (list.getSelectedIndex() == position) {

            Drawable drawable = mContent.getResources().getDrawable(R.mipmap.selected_icon);
            // The drawable needs bounds before setCompoundDrawables will draw it, so it is sized
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            item.setCompoundDrawables(drawable, null, null, null);
            item.setCompoundDrawablePadding(5);
            item.setTextColor(mContent.getResources().getColor(R.color.base_color));

        } else {

            // Clears the icon and resets the color, since a recycled row may have shown the
            // selection.
            item.setCompoundDrawables(null, null, null, null);
            item.setTextColor(mContent.getResources().getColor(R.color.black));
        }
        return view;
    }
}
