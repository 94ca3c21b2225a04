/*
 * Shows PicManListsRes items as rows with an optional icon, an optional title and a bottom line.
 * The bottom line holds either the address or how long ago the item was released. The type field
 * is a bit mask tested against SHOW_IMAGE. Items are appended with addData and removed with clear,
 * and neither call notifies the list view.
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
import com.draverix.wlha.net.function.module.PicManListsRes;
import com.draverix.wlha.util.TimeUtils;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ImageTextListsAdapter extends BaseAdapter {

    /**
     * 显示标题
     */
    public static final int SHOW_TITLE = 0x10;

    /**
     * 显示图片
     */
    public static final int SHOW_IMAGE = 0x20;

    /**
     * Stays 0 until setType is called, and while it is 0 every icon is hidden.
     */
    int type;
    private Context mContent;

    ArrayList<PicManListsRes.Item> mList;


    public ImageTextListsAdapter(Context mContent) {

        this.mContent = mContent;
        mList = new ArrayList<>();
    }

    public void setType(int type) {

        this.type = type;
    }

    public void addData(List<PicManListsRes.Item> dataList) {
        mList.addAll(dataList);
    }

    public void clear() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PicManListsRes.Item getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_icon_text_list, null);

            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.address = (TextView) convertView.findViewById(R.id.address);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();


        PicManListsRes.Item item = mList.get(position);

        // The icon shows only when the mask includes SHOW_IMAGE and iconurl passes
        // Tools.stringIsValid. Otherwise it is set to GONE, so a recycled row's old icon is not
        // shown.
        if ((type & SHOW_IMAGE) == SHOW_IMAGE && Tools.stringIsValid(item.iconurl)) {

            holder.icon.setVisibility(View.VISIBLE);

            Picasso.with(mContent)
                    .load(Tools.getPicUrl(item.iconurl, String.valueOf(200), String.valueOf(200)))
                    .placeholder(R.mipmap.default_pricture)
                    .error(R.mipmap.default_pricture)
                    .into(holder.icon);

        } else
            holder.icon.setVisibility(View.GONE);

        // Visibility is set on both branches, because a recycled row may arrive with its title
        // hidden.
        if (Tools.stringIsValid(item.title)) {

            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(item.title);
        } else
            holder.title.setVisibility(View.GONE);

        // With an address, the line reads "地址：" plus the address. Without one, it shows
        // TimeUtils.showTimeAgo(releaseTime). If that throws ParseException, the trace is printed
        // and no text is set, so a recycled row keeps its previous text.
        if (!TextUtils.isEmpty(item.address)) {

            holder.address.setText("地址：" + item.address);

        } else
            try {
                holder.address.setText(TimeUtils.showTimeAgo(item.releaseTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        return convertView;
    }

    static class ViewHolder {

        ImageView icon;
        TextView title;
        TextView address;

    }
}
