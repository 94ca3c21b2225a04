/*
 * Shows each entry of a TypeItemList as a text row and marks the entry at the list's selected
 * index with a check icon and the on color. getView inflates type_choose_item only when no
 * recycled row is passed, and it looks up the text view again on every call.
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
import com.draverix.wlha.bean.TypeItemList;

public class TypeItemAdapter extends BaseAdapter {

    TypeItemList list;
    Context mContent;
    /**
     * Holds only the row most recently returned by getView; each call overwrites it.
     */
    private View view;

    public TypeItemAdapter(Context content, TypeItemList list) {
        this.list = list;
        mContent = content;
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            this.view = LayoutInflater.from(mContent).inflate(R.layout.type_choose_item, null);
        } else {
            this.view = convertView;
        }
        TextView typeItem=(TextView)this.view.findViewById(R.id.type_item);
        typeItem.setText(list.getItemList().get(position).name);
        // For example, with selected index 2 only position 2 gets the icon. The other branch
        // clears the drawable because a recycled row may still carry the icon from an earlier
        // selected position.
        if (list.getSelectedIndex() ==position ){
            Drawable drawable=mContent.getResources().getDrawable(R.mipmap.selected_icon);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            typeItem.setCompoundDrawables(drawable,null,null,null);
            typeItem.setCompoundDrawablePadding(5);
            typeItem.setTextColor(mContent.getResources().getColor(R.color.jacinth_font_on));
        }else{
            typeItem.setCompoundDrawables(null,null,null,null);
            typeItem.setTextColor(mContent.getResources().getColor(R.color.jacinth_font_off));
        }

        return this.view;
    }
}
