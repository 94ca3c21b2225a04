/*
 * Fills the exchange-records grid from the caller's list of exchanged goods. For each cell,
 * getView reuses a recycled view through its tagged ViewHolder. It loads the goods picture with
 * Picasso, either as a 200x200 URL built by Tools.getPicUrl or as the default picture when the
 * path is not valid. It then writes the name and the points with the 积分 suffix.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.net.shop.module.ExchangeListRes;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Exchange records grid: the exchanged goods' picture, name and points. Keeps the caller's list.
 */
public class ExchangeListAdapter extends BaseAdapter {

    private Context mContent;

    /**
     * The caller's list, read in place; refill it and call notifyDataSetChanged to redraw.
     */
    ArrayList<ExchangeListRes.Good> mList;

    public ExchangeListAdapter(Context mContent, ArrayList<ExchangeListRes.Good> mList) {
        this.mContent = mContent;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and carry no meaning of their own beyond the row index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            // The grid shares adapter_goods_grid_item with the points-mall goods grid, so the same
            // three view ids are looked up.
            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_goods_grid_item, null);

            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.goods_img);
            holder.name = (TextView) convertView.findViewById(R.id.goods_name_tv);
            holder.points = (TextView) convertView.findViewById(R.id.goods_points_tv);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        ExchangeListRes.Good item = mList.get(position);

        // Without a picture path the default picture is loaded, which also replaces a pending
        // request on a recycled cell.
        if (Tools.stringIsValid(item.exchange_goods_img))
            Picasso.with(mContent)
                    .load(Tools.getPicUrl(item.exchange_goods_img, String.valueOf(200), String.valueOf(200)))
                    .placeholder(R.mipmap.default_pricture)
                    .error(R.mipmap.default_pricture)
                    .into(holder.image);
        else
            Picasso.with(mContent).load(R.mipmap.default_pricture)
                    .placeholder(R.mipmap.default_pricture)
                    .error(R.mipmap.default_pricture)
                    .into(holder.image);

        // Name and points are rewritten on every bind, so a reused cell shows only this item; an
        // integral of 300 becomes "300积分".
        holder.name.setText(item.exchange_goods_name);
        // The same "n积分" form as the goods detail screen.
        holder.points.setText(item.exchange_goods_integral + "积分");

        return convertView;
    }

    static class ViewHolder {

        ImageView image;
        TextView name;
        TextView points;
    }
}
