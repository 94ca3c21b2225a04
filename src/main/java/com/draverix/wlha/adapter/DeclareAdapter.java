/*
 * Lists the user's declarations from the caller's list, one row of type, status, title and time
 * each. getView reuses rows through the tagged ViewHolder and copies type, title and createTime
 * unchanged. It maps the status code to a Chinese label and leaves the status blank for any code
 * it does not know.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.net.declare.module.DeclareListRes;

import java.util.ArrayList;

/**
 * The user's declarations: type, handling status, reason and time. Keeps the caller's list;
 * getItem returns the DeclareList at the position.
 */
public class DeclareAdapter extends BaseAdapter {

    private Context mContent;

    /**
     * The caller's list itself; a change to it shows only after notifyDataSetChanged.
     */
    ArrayList<DeclareListRes.DeclareList> mList;

    public DeclareAdapter(Context mContent, ArrayList<DeclareListRes.DeclareList> mList) {
        this.mContent = mContent;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the DeclareList object, which a caller casts to reach its fields.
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

            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_declare_item, null);

            holder = new ViewHolder();
            holder.type = (TextView) convertView.findViewById(R.id.declare_type);
            holder.status = (TextView) convertView.findViewById(R.id.declare_status);
            holder.title = (TextView) convertView.findViewById(R.id.declare_title);
            holder.time = (TextView) convertView.findViewById(R.id.declare_time);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        DeclareListRes.DeclareList item = mList.get(position);

        // Type is copied as sent. Each status test below calls equals on the literal, so a null
        // status falls through to the blank label without throwing.
        holder.type.setText(item.type);

        // The same labels as MyDeclareInfoActivity. An unknown status shows nothing, so a
        // recycled row never keeps another row's label.
        if ("unsent".equals(item.status))
            holder.status.setText("未处理");
        else if ("pass".equals(item.status))
            holder.status.setText("已通过");
        else if ("refuse".equals(item.status))
            holder.status.setText("不通过");
        else
            holder.status.setText("");

        holder.title.setText(item.title);
        holder.time.setText(item.createTime);

        return convertView;
    }

    static class ViewHolder {

        TextView type;
        TextView status;
        TextView title;
        TextView time;
    }
}
