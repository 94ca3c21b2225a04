package com.draverix.wlha.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.net.common.module.ActivityListRes;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

/**
 * Grid form of ClubListsAdapter: the same activity items, getItem, clear and addData, but each
 * cell is the activity's picture with its title under it.
 */
public class ClubGridAdapter extends ClubListsAdapter {

    /**
     * Starts empty; fill it with addData.
     */
    public ClubGridAdapter(Context mContent) {
        super(mContent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_grid_item, null);

            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        ActivityListRes.ActivityItem item = getItem(position);

        // Same picture rule as ClubListsAdapter: the default picture without an image
        // description, otherwise a 200x200 image through Tools.getPicUrl.
        if (TextUtils.isEmpty(item.imgsDesc))
            Picasso.with(parent.getContext()).load(R.mipmap.default_pricture)
                    .placeholder(R.mipmap.default_pricture)
                    .error(R.mipmap.default_pricture)
                    .into(holder.image);
        else
            Picasso.with(parent.getContext())
                    .load(Tools.getPicUrl(item.imgsDesc, String.valueOf(200), String.valueOf(200)))
                    .placeholder(R.mipmap.default_pricture)
                    .error(R.mipmap.default_pricture)
                    .into(holder.image);

        holder.title.setText(item.title);

        return convertView;
    }

    static class ViewHolder {

        ImageView image;
        TextView title;
    }
}
