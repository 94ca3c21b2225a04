package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.net.home.module.IntegralTasksRes;

import java.util.ArrayList;

/**
 * Points tasks: the task name, from its task_type, and whether it is done. Keeps the caller's
 * list.
 */
public class MallTasksAdapter extends BaseAdapter {

    private Context mContent;

    ArrayList<IntegralTasksRes.Item> mList;

    public MallTasksAdapter(Context mContent, ArrayList<IntegralTasksRes.Item> mList) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_mall_task_item, null);

            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.task_name);
            holder.status = (TextView) convertView.findViewById(R.id.task_status);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        IntegralTasksRes.Item item = mList.get(position);

        // The names follow the screens MallTaskListActivity opens for each type: "1" the account
        // information, "2" the sign-in calendar, "3" the photo list. Type "4" opens nothing, as
        // questions are answered from an article's detail screen. Any other type is shown as sent.
        String name;
        if ("1".equals(item.task_type))
            name = "完善个人信息";

        else if ("2".equals(item.task_type))
            name = "每日签到";

        else if ("3".equals(item.task_type))
            name = "随手拍";

        else if ("4".equals(item.task_type))
            name = "参与答题";

        else
            name = item.task_type;

        holder.name.setText(name);

        // "1" means done, as in MallTaskListActivity's click handler; both branches set text and
        // color, so a recycled row never keeps the other state.
        if ("1".equals(item.task_isFinished)) {

            holder.status.setText("已完成");
            holder.status.setTextColor(mContent.getResources().getColor(R.color.tab_text_off));
        } else {

            holder.status.setText("去完成");
            holder.status.setTextColor(mContent.getResources().getColor(R.color.jacinth));
        }

        return convertView;
    }

    static class ViewHolder {

        TextView name;
        TextView status;
    }
}
