/*
 * Shows a list of help entries fetched from the server for a dictionary node, and opens a detail
 * screen for the entry the user picks. onCreate sets the layout and calls initView, which reads
 * the "dictions" extra and passes control to checkDictions. When that value matches a node in the
 * directions tree, getSeekHeip posts a JSON request built by obj2Json from the node id and the
 * inherited paging counters. The response listener parses the "listmap" array into mList, and the
 * adapter and the item-click handler both read that list, so a list position maps straight to a
 * bean.
 */
package com.draverix.wlha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.draverix.wlha.R;
import com.draverix.wlha.bean.seekHelpBean;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.TreeTools;
import com.draverix.wlha.volley.ApiParams;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package: com.draverix
 * PackageName: com.draverix.wlha.ui
 * Description：寻医助药
 */

public class SeekHelpActivity extends ProjBaseActivity {
    @InjectView(R.id.tab_name)
    TextView tabName;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar processBar;
    @InjectView(R.id.list_view)
    HomeListView itemLV;

    private String TAG = SeekHelpActivity.class.getCanonicalName();
    /**
     * Holds the "dictions" intent extra and is looked up in the directions tree. It is null when
     * the extra is absent.
     */
    private String dictions = "";
    /**
     * setListData appends to this list and never clears it, so a second successful response adds
     * its rows after the first.
     */
    private ArrayList<seekHelpBean> mList = new ArrayList<>();
    SeekAdapter seekAdapter;


    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_help);
        initView();

    }

    private void initView() {
        tabName.setText(R.string.phone_help);
        dictions = getIntent().getStringExtra("dictions");
        checkDictions();
    }


    /**
     * If no node matches, getDictionsOne is called with the fixed key "securityCommunity" and the
     * list is not requested. Otherwise the list request goes out at once. obj2Json reads
     * currentNode.getId(), so the request depends on currentNode being non-null.
     */
    @Override
    public void checkDictions() {
        currentNode = TreeTools.findNodeByValue(dictions, ConstantValue.directionsTree);
        if (currentNode == null) {
            getDictionsOne("securityCommunity");
        } else {
            getSeekHeip();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * The position indexes mList directly. This works because the adapter is backed by the same
     * list. The "content" and "iconurl" extras are the ones SeekHelpInfoActivity reads.
     */
    @OnItemClick(R.id.list_view)
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(activity, SeekHelpInfoActivity.class);
        mIntent.putExtra("content", mList.get(position).getContent());
        mIntent.putExtra("iconurl", mList.get(position).getIconurl());
        MLog.i(TAG, "content=====" + mList.get(position).getContent());
        MLog.i(TAG, "iconurl=====" + mList.get(position).getIconurl());
        SeekHelpActivity.this.startActivity(mIntent);
    }

    private void getSeekHeip() {
        // Volley asks for getParams when it builds the request body, so obj2Json reads currentNode
        // and the paging counters at that point.
        executeRequest(new StringRequest(Request.Method.POST, Config.SERVER_URL, responseListener(), errorListener()) {
            @Override
            protected Map<String, String> getParams() {
                return new ApiParams().with("requestValue", obj2Json());
            }
        });
    }


    /**
     * Builds the single "requestValue" string from the module and method names, the node id, the
     * stored userID property, and the page size and index. A JSONException is printed, and the
     * object built so far is still returned and sent.
     */
    private String obj2Json() {
        JSONObject jsonInfo = new JSONObject();
        try {
            jsonInfo.put("module", "Function");
            jsonInfo.put("method", "getPicManLists");
            jsonInfo.put("commonDictionarieId", currentNode.getId());
            jsonInfo.put("userId", PropertiesUtil.getProperties("userID"));
            // Both counters are sent as strings because they are concatenated with an empty
            // string.
            jsonInfo.put("num",countPage+"");
            jsonInfo.put("index", nowPage+"");
            jsonInfo.put("setNode", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String info = jsonInfo.toString();
        MLog.i(TAG, "发送请求信息：" + info);
        return info;
    }


    private Response.Listener<String> responseListener() {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String responeData) {
                if (pd != null) {
                    changeDialogStatus();
                }
                MLog.i(TAG, "返回数据：" + responeData);


                // Success is judged by whether the raw text contains "200" anywhere, not by a
                // parsed field. Any other response is only logged.
                if (responeData.contains("200")) {

                    setListData(responeData);
                }
            }
        };
    }

    /**
     * Each element of "listmap" must be an object with string content, title and iconurl fields. A
     * missing key or malformed JSON jumps to the catch, which prints the error. Rows added before
     * the failure stay in mList, and the view is not updated.
     */
    private void setListData(String responeData) {
        try {
            JSONObject jsonObject = new JSONObject(responeData);
            JSONArray listArray = jsonObject.getJSONArray("listmap");
            for (int i = 0; i < listArray.length(); i++) {

                seekHelpBean helpItem = new seekHelpBean();
                JSONObject rowJson = (JSONObject) listArray.get(i);
                helpItem.setContent(rowJson.getString("content"));
                helpItem.setTitle(rowJson.getString("title"));
                helpItem.setIconurl(rowJson.getString("iconurl"));
                mList.add(helpItem);
            }

            // The empty state appears only when mList is still empty after parsing, for example
            // when "listmap" has length 0 on the first load.
            if (mList.size() == 0) {
                noData.setVisibility(View.VISIBLE);
                itemLV.setVisibility(View.GONE);
            } else {
                // Each non-empty response creates a new adapter over the same mList and sets it on
                // the list view.
                seekAdapter = new SeekAdapter(activity, mList);

                seekAdapter.notifyDataSetChanged();
                itemLV.setAdapter(seekAdapter);
                MLog.i(TAG,"JSONArray==========1==："+mList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * getView fills only textView and keeps the holder on the row view through setTag.
     */
    public static class ViewHolderList {
        public LinearLayout type_layout;
        public TextView textView;
        public TextView tv_caption;
        public TextView tv_comment;

    }

    /**
     * The adapter keeps a reference to the list it is given, so getCount and getView reflect later
     * changes to that list. Item ids are simply positions.
     */
    public class SeekAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        ArrayList<seekHelpBean> mList;

        public SeekAdapter(Context context, ArrayList<seekHelpBean> list) {
            this.mInflater = LayoutInflater.from(context);
            this.mList = list;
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

            // A ViewHolder keeps references to children views to avoid unneccessary calls
            // to findViewById() on each row.
            ViewHolderList holder;

            // When convertView is not null, we can reuse it directly, there is no need
            // to re-inflate it. We only inflate a new View when the convertView supplied
            // by ListView is null.
            if (convertView == null) {
                holder = new ViewHolderList();

                convertView = mInflater.inflate(R.layout.seek_help_item, null);

                // Creates a ViewHolder and stores a reference to the title view
                holder.textView = (TextView) convertView.findViewById(R.id.type_item);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolderList) convertView.getTag();
            }

            // Bind the data efficiently with the holder.
            holder.textView.setText(mList.get(position).getTitle());

            return convertView;
        }
    }


}
