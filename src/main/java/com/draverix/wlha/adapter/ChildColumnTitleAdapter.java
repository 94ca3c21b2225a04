/*
 * Renders the names in a ChildColumnsList as a choice list. The entry at the list's selected index
 * gets a leading icon and the "on" color, and every other entry is plain, in the "off" color. The
 * selection lives in the ChildColumnsList, so changing its index and redrawing the list moves the
 * mark.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.bean.ChildColumnsList;

public class ChildColumnTitleAdapter extends BaseAdapter {

    ChildColumnsList list;
    Context mContent;

    private View view;

    public ChildColumnTitleAdapter(Context context, ChildColumnsList dataList) {
        this.list = dataList;
        this.mContent = context;
    }

    @Override
    public int getCount() {
        return list.getItemList().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Uses the recycled row when one is given; the view field only holds the row for the
        // current call.
        if (convertView == null) {
            view = LayoutInflater.from(mContent).inflate(R.layout.type_choose_item, null);
        } else {
            view = convertView;
        }
        TextView item = (TextView) view.findViewById(R.id.type_item);

        item.setText(list.getItemList().get(position).getName());

        if (list.getSelectedIndex() == position) {

            Drawable drawable = mContent.getResources().getDrawable(R.mipmap.selected_icon);
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            item.setCompoundDrawables(drawable, null, null, null);
            item.setCompoundDrawablePadding(5);
            item.setTextColor(mContent.getResources().getColor(R.color.jacinth_font_on));

        } else {

            // Clears the icon and resets the color, because a recycled row may have been the
            // selected one.
            item.setCompoundDrawables(null, null, null, null);
            item.setTextColor(mContent.getResources().getColor(R.color.jacinth_font_off));
        }
        return view;
    }
}
