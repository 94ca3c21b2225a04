package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draverix.wlha.R;

/**
 * The personal centre's menu: one row per icon and text, in array order. While an update check
 * runs, the update row (icon up_date_down) says so.
 */
public class TabContentListAdapter extends BaseAdapter {

    private Context mContent;

    private int[] icons;

    private String[] texts;

    private boolean isUpdate;

    public TabContentListAdapter(Context mContent, int[] icons, String[] texts) {
        this.mContent = mContent;
        this.icons = icons;
        this.texts = texts;
    }

    /**
     * True while the update check runs; call notifyDataSetChanged afterwards.
     */
    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    @Override
    public int getCount() {
        return texts.length;
    }

    @Override
    public Object getItem(int position) {
        return texts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_tab_content_item, null);

            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.tab_content_icon);
            holder.text = (TextView) convertView.findViewById(R.id.tab_content_text);
            holder.hint = (TextView) convertView.findViewById(R.id.tab_content_hint);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.icon.setImageResource(icons[position]);
        holder.text.setText(texts[position]);

        // Set on every row, so a recycled row never keeps the update row's hint.
        if (isUpdate && icons[position] == R.mipmap.up_date_down)
            holder.hint.setText("正在检查更新");
        else
            holder.hint.setText("");

        return convertView;
    }

    static class ViewHolder {

        ImageView icon;
        TextView text;
        TextView hint;
    }
}
