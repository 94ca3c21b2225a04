/*
 * Shows a numbered list of true/false questions, each row holding a "currect" and an "error" radio
 * button. Checking a button writes "1" or "0" into that item's answer field in the shared list.
 * getAnswerResult() later reads every id and answer from the same list and joins them into one
 * string, so the answers it reports are whatever the rows have written so far.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.net.function.module.QuestionListsRes;

import java.util.ArrayList;

public class AnswerListAdapter extends BaseAdapter {

    ArrayList<QuestionListsRes.QuestionItem> mList;
    private Context mContent;

    public AnswerListAdapter(Context mContent, ArrayList<QuestionListsRes.QuestionItem> list) {
        this.mContent = mContent;
        this.mList = list;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item; rows read mList directly by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 获取最后进行答题的结果
     */
    public String getAnswerResult() {

        // Builds a bracketed array by concatenation. For example, two items give
        // "[{'id':'7','answer':'1'},{'id':'8','answer':'0'},]", where every entry, the last
        // included, is followed by a comma. An empty list gives "[]", and a null answer prints as
        // 'null'.
        String result = "[";

        for (int i = 0; i < mList.size(); i++) {

            result += "{" + "'id':" + "'" + mList.get(i).id + "'," + "'answer':" + "'" + mList.get(i).answer + "'},";
        }

        result += "]";

        return result;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_answer_list_item, null);

            holder = new ViewHolder();
            holder.error = (RadioButton) convertView.findViewById(R.id.error);
            holder.currect = (RadioButton) convertView.findViewById(R.id.currect);
            holder.title = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Numbering starts at 1, so position 0 with title "Q" shows "1.Q".
        holder.title.setText((position + 1) + "." + mList.get(position).title);

        // Listeners are set on every bind because a recycled row keeps the previous row's
        // listeners. Setting them again ties each write to the current position; the row then
        // shows the current item's own choice, or none.
        holder.currect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    mList.get(position).answer = "1";
                }
            }
        });

        holder.error.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    mList.get(position).answer = "0";
                }
            }
        });
        // A stored "1" checks currect, "0" checks error, and anything else passes -1, which clears
        // the group. Checking fires the newly attached listener, which only writes back the same
        // value.
        String answer = mList.get(position).answer;
        ((RadioGroup) holder.currect.getParent()).check("1".equals(answer) ? R.id.currect : "0".equals(answer) ? R.id.error : -1);

        return convertView;
    }

    /**
     * Kept in the row's tag so that recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {

        TextView title;
        RadioButton error;
        RadioButton currect;
    }
}
