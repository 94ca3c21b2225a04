/*
 * Shows a points history. Each row gives the signed change in points, a label for how the points
 * were earned or spent, the creation time and the remaining total. Rows read straight from the
 * list given to the constructor, which the adapter keeps by reference.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.net.shop.module.IntegralDetailsRes;

import java.util.ArrayList;

public class IntegralDetialsListAdapter extends BaseAdapter {

    private Context mContent;

    ArrayList<IntegralDetailsRes.PointsDetials> mList;

    public IntegralDetialsListAdapter(Context mContent, ArrayList<IntegralDetailsRes.PointsDetials> mList) {
        this.mContent = mContent;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns no item; getView reads mList by position instead.
     */
    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_integral_detials_list, null);

            holder = new ViewHolder();
            holder.total_points = (TextView) convertView.findViewById(R.id.total_points);
            holder.left_title = (TextView) convertView.findViewById(R.id.left_title);
            holder.create_time = (TextView) convertView.findViewById(R.id.create_title);
            holder.integral = (TextView) convertView.findViewById(R.id.integral);
            holder.surplus_total_integral = (TextView) convertView.findViewById(R.id.surplus_total_integral);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Type "1" counts as a gain, shown in green with a plus sign. Any other type, null
        // included, is shown in red with a minus sign; for example, integral "10" with type "2"
        // displays "-10".
        if ("1".equals(mList.get(position).type)) {

            holder.integral.setTextColor(mContent.getResources().getColor(R.color.green));
            holder.integral.setText("+" + mList.get(position).integral);

        } else {

            holder.integral.setTextColor(mContent.getResources().getColor(R.color.red));
            holder.integral.setText("-" + mList.get(position).integral);
        }

        // left_title codes "0" to "6" map to fixed labels, for example "1" to 签到 and "2" to 答题.
        // Any other value is shown as it is, so plain-text titles from the server pass through
        // unchanged.
        String type;
        if ("0".equals(mList.get(position).left_title))
            type = "完成注册";

        else if ("1".equals(mList.get(position).left_title))
            type = "签到";

        else if ("2".equals(mList.get(position).left_title))
            type = "答题";

        else if ("3".equals(mList.get(position).left_title))
            type = "阅读";

        else if ("4".equals(mList.get(position).left_title))
            type = "第一次社区动态评论";

        else if ("5".equals(mList.get(position).left_title))
            type = "完成随手拍获取积分任务";

        else if ("6".equals(mList.get(position).left_title))
            type = "管理员奖励积分-随手拍";

        else
            type = mList.get(position).left_title;

        holder.left_title.setText(type);

        holder.create_time.setText(mList.get(position).create_time);

        // Prefixes the remaining total, for example "剩余积分:120".
        holder.surplus_total_integral.setText("剩余积分:" + mList.get(position).surplus_total_integral);

        return convertView;
    }

    /**
     * Caches a row's text views in its tag.
     */
    static class ViewHolder {

        public TextView total_points;
        public TextView left_title;
        public TextView create_time;
        public TextView integral;
        public TextView surplus_total_integral;
    }
}
