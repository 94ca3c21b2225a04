package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.net.function.module.PicManListsRes;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid form of ImageTextListsAdapter: the same items, clear and addData, but each cell is a
 * picture with the title under it.
 */
public class GridAdapter extends ImageTextListsAdapter {

    /**
     * Starts empty; fill it with addData.
     */
    public GridAdapter(Context mContent) {
        super(mContent);
    }

    /**
     * Keeps the caller's list, so changes to that list show after notifyDataSetChanged.
     */
    public GridAdapter(Context mContent, ArrayList<PicManListsRes.Item> mList) {
        super(mContent);
        this.mList = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_grid_item, null);

            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        PicManListsRes.Item item = mList.get(position);

        // Every cell shows a picture; without an icon url the default picture is loaded, which
        // also replaces a pending request on a recycled cell.
        if (Tools.stringIsValid(item.iconurl))
            Picasso.with(parent.getContext())
                    .load(Tools.getPicUrl(item.iconurl, String.valueOf(200), String.valueOf(200)))
                    .placeholder(R.mipmap.default_pricture)
                    .error(R.mipmap.default_pricture)
                    .into(holder.icon);
        else
            Picasso.with(parent.getContext()).load(R.mipmap.default_pricture)
                    .placeholder(R.mipmap.default_pricture)
                    .error(R.mipmap.default_pricture)
                    .into(holder.icon);

        holder.title.setText(item.title);

        return convertView;
    }

    static class ViewHolder {

        ImageView icon;
        TextView title;
    }
}
