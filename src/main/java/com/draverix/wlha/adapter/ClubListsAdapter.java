/*
 * Lists activity items as rows with a title, a time span and an optional thumbnail. The type field
 * is a bit mask, and only SHOW_IMAGE is tested here; the title is set on every row. Items come
 * either from a list passed to the constructor, which the adapter keeps by reference, or from
 * addData appends after clear.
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
import com.draverix.wlha.net.common.module.ActivityListRes;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ClubListsAdapter extends BaseAdapter {

    /**
     * 显示标题
     */
    public static final int SHOW_TITLE = 0x10;

    /**
     * 显示图片
     */
    public static final int SHOW_IMAGE = 0x20;

    private Context mContent;

    /**
     * Starts at 0, so thumbnails stay hidden until setType is given a value that includes
     * SHOW_IMAGE.
     */
    private int type;

    ArrayList<ActivityListRes.ActivityItem> mList;

    public ClubListsAdapter(Context mContent, ArrayList<ActivityListRes.ActivityItem> mList) {
        this.mContent = mContent;
        this.mList = mList;
    }

    /**
     * Starts with its own empty list, to be filled through addData.
     */
    public ClubListsAdapter(Context mContent) {
        this.mContent = mContent;
        this.mList = new ArrayList<>();
    }

    public void setType(int type) {

        this.type = type;

    }

    public void addData(List<ActivityListRes.ActivityItem> dataList) {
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
    public ActivityListRes.ActivityItem getItem(int position) {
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

            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.addr = (TextView) convertView.findViewById(R.id.address);
            holder.image = (ImageView) convertView.findViewById(R.id.icon);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        ActivityListRes.ActivityItem item = mList.get(position);

        // For example, setType(SHOW_TITLE | SHOW_IMAGE) stores 0x30, and 0x30 & 0x20 equals 0x20,
        // so the image shows. SHOW_TITLE alone, 0x10, hides it.
        if ((type & SHOW_IMAGE) == SHOW_IMAGE) {

            holder.image.setVisibility(View.VISIBLE);

            // An empty imgsDesc loads the bundled default picture. Otherwise the URL comes from
            // Tools.getPicUrl with imgsDesc and the strings "200" and "200". Both paths replace
            // any earlier Picasso request on the recycled ImageView.
            if (TextUtils.isEmpty(item.imgsDesc))
                Picasso.with(mContent).load(R.mipmap.default_pricture)
                        .placeholder(R.mipmap.default_pricture)
                        .error(R.mipmap.default_pricture)
                        .into(holder.image);
            else
                Picasso.with(mContent)
                        .load(Tools.getPicUrl(item.imgsDesc, String.valueOf(200), String.valueOf(200)))
                        .placeholder(R.mipmap.default_pricture)
                        .error(R.mipmap.default_pricture)
                        .into(holder.image);

        } else
            holder.image.setVisibility(View.GONE);

        holder.title.setText(item.title);

        // The time line is written only when both ends are non-empty, e.g. "时间：9:00 ~ 17:00";
        // otherwise it is emptied, so a recycled row keeps no earlier item's time.
        if (!TextUtils.isEmpty(item.startTime) && !TextUtils.isEmpty(item.endTime)) {

            holder.addr.setText("时间：" + item.startTime + " ~ " + item.endTime);

        } else
            holder.addr.setText("");

        return convertView;
    }

    /**
     * Caches a row's title, time line and image views in the row tag.
     */
    static class ViewHolder {

        TextView title;
        TextView addr;
        ImageView image;
    }
}
