/*
 * Lets the user walk a region tree of up to five levels and posts the chosen community's id to the
 * server. The root's children come from a cached tree, and a row of radio tabs shows one tab per
 * level. Picking a list item records its position, labels the tab and checks the next tab, whose
 * checked-change listener refills the shared list from the chosen node's children. When a picked
 * node at level three or four has no children, or any level-five node is picked, its id and name
 * are stored and submitted. A 200 reply for that method saves the community locally and returns it
 * to the caller.
 */
package com.draverix.wlha.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.draverix.wlha.R;
import com.draverix.wlha.adapter.CityAdapter;
import com.draverix.wlha.bean.DirectionsTree;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.TreeTools;
import com.draverix.wlha.volley.ApiParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseAreaActivity extends ProjBaseActivity {
    private String TAG = ChoseAreaActivity.class.getCanonicalName();
    /**
     * currentNodeRegion is the tree node found under the key region; currentNodeRegion_1 is just
     * the last child copied from it into list1.
     */
    public DirectionsTree.DirectionsTreeNode currentNodeRegion;
    public DirectionsTree.DirectionsTreeNode currentNodeRegion_1;
    //当前选中的是第几级
    byte level = 1;

    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.sign_in)
    TextView tvSubmit;

    @InjectView(R.id.listview)
    ListView listview;
    /**
     * The single list handed to the adapter; it is cleared and refilled in place, so
     * notifyDataSetChanged is enough to show a new level.
     */
    private ArrayList<DirectionsTree.DirectionsTreeNode> listRegion = new ArrayList<>();

    CityAdapter cityAdapter;
    RadioGroup rg;
    RadioButton rb1, rb2, rb3, rb4, rb5;
    ArrayList<DirectionsTree.DirectionsTreeNode> list1 = new ArrayList<>();
    /**
     * Childs_2 to Childs_5 hold the child list shown at each deeper level, set when that level's
     * tab is checked or, for levels 4 and 5, when the parent is picked.
     */
    List<DirectionsTree.DirectionsTreeNode> Childs_1;
    List<DirectionsTree.DirectionsTreeNode> Childs_2;
    List<DirectionsTree.DirectionsTreeNode> Childs_3;
    List<DirectionsTree.DirectionsTreeNode> Childs_4;
    List<DirectionsTree.DirectionsTreeNode> Childs_5;
    /**
     * Position last tapped at each level; the tab listener uses index1 to index4 to find the
     * parent whose children it shows.
     */
    int index1, index2, index3, index4, index5;
    /**
     * Set only when a leaf is picked; submitCommunity sends community_id, and the success handler
     * saves and returns both values.
     */
    String communityName, community_id;

    @OnClick(R.id.return_back)
    public void back() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_chose_area);
        initView();
    }

    private void initView() {
        activityName.setText("修改社区");
        // The tabs are looked up by hand because they have no injected fields.
        rg = (RadioGroup) findViewById(R.id.rg);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);
        rb5 = (RadioButton) findViewById(R.id.rb5);
        checkDictions();
    }

    @Override
    public void checkDictions() {
        // Looks up the cached node for the key region; if it is missing, getDictionsOne is asked
        // for the same key, and initDataView is not reached on this path.
        currentNodeRegion = TreeTools.findNodeByValue("region", ConstantValue.directionsTree);
        if (currentNodeRegion == null) {
            getDictionsOne("region");
        } else {
            // Copies each direct child of the root into list1, the fixed level-one list.
            for (int i = 0; i < currentNodeRegion.getChilds().size(); i++) {
                currentNodeRegion_1 = currentNodeRegion.getChilds().get(i);
                list1.add(currentNodeRegion_1);
            }
            MLog.i(TAG, "list=====" + list1.toString());
            initDataView();

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick(R.id.sign_in)
    public void OnClick(View view) {
        switch (view.getId()) {
            // Submits whatever community_id currently holds; before any leaf is picked it is null,
            // and JSONObject drops a key whose value is null.
            case R.id.sign_in:
                //请求网络，修改社区
                submitCommunity();
                break;

        }


    }


    private void initDataView() {

        // Level one is shown first, matching the starting level of 1.
        listRegion.addAll(list1);
        //设置list区域数据
        cityAdapter = new CityAdapter(ChoseAreaActivity.this, listRegion) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                return super.getView(position, convertView, parent);
            }
        };
        listview.setAdapter(cityAdapter);
        // A tap is interpreted by refresh according to the current level.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                refresh(position);
            }
        });


        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Rebuilds the list for the newly checked tab from list1 and the stored indexes.
                // For example, with index1 = 2 and index2 = 0, checking rb3 shows the children of
                // Childs_2.get(0), where Childs_2 is the children of list1.get(2).
                listRegion.clear();
                switch (checkedId) {
                    case R.id.rb1:
                        level = 1;
                        listRegion.addAll(list1);
                        break;
                    case R.id.rb2:
                        level = 2;
                        // A null child list leaves this level's list empty.
                        Childs_2 = list1.get(index1).getChilds();
                        if (Childs_2 != null) {
                            listRegion.addAll(Childs_2);
                        }
                        break;
                    case R.id.rb3:
                        level = 3;
                        Childs_3 = Childs_2.get(index2).getChilds();
                        if (Childs_3 != null) {
                            listRegion.addAll(Childs_3);

                        }
                        break;
                    case R.id.rb4:
                        level = 4;
                        Childs_4 = Childs_3.get(index3).getChilds();
                        if (Childs_4 != null) {
                            listRegion.addAll(Childs_4);
                        }
                        break;
                    case R.id.rb5:
                        level = 5;
                        Childs_5 = Childs_4.get(index4).getChilds();
                        if (Childs_5 != null) {
                            listRegion.addAll(Childs_5);
                        }
                        break;
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Handles a tap at position index on the current level: it stores the position, writes the
     * picked name on that level's tab, then either moves to the next tab or submits.
     */
    private void refresh(int index) {

        switch (level) {
            case 1:
                // index1 is stored before rb2 is checked, because checking rb2 fires the tab
                // listener, which reads index1 to load Childs_2.
                index1 = index;
                rb1.setText(list1.get(index).getName());
                if (rb2.getVisibility() == View.GONE) {
                    rb2.setVisibility(View.VISIBLE);
                }
                // the deeper tabs belonged to the earlier pick; they show again as each level is picked
                rb3.setVisibility(View.GONE);
                rb4.setVisibility(View.GONE);
                rb5.setVisibility(View.GONE);
                // The next tab is reset to the choose prompt until an item is picked on it.
                rb2.setText(R.string.dialog_choose);
                ((RadioButton) rg.findViewById(R.id.rb2)).setChecked(true);
                break;
            case 2:
                index2 = index;
                rb2.setText(Childs_2.get(index).getName());
                if (rb3.getVisibility() == View.GONE) {
                    rb3.setVisibility(View.VISIBLE);
                }
                rb4.setVisibility(View.GONE);
                rb5.setVisibility(View.GONE);
                rb3.setText(R.string.dialog_choose);
                ((RadioButton) rg.findViewById(R.id.rb3)).setChecked(true);
                break;
            case 3:
                index3 = index;
                rb3.setText(Childs_3.get(index).getName());
                // A node with children opens level four; a childless node at this level is the
                // chosen community and is submitted at once.
                if (Childs_3.get(index).getChilds() != null) {
                    Childs_4 = Childs_3.get(index).getChilds();
                    if (rb4.getVisibility() == View.GONE) {
                        rb4.setVisibility(View.VISIBLE);
                    }
                    rb4.setText(R.string.dialog_choose);
                    rb5.setVisibility(View.GONE);
                    RadioButton rb4 = (RadioButton) rg.findViewById(R.id.rb4);
                    rb4.setChecked(true);
                } else {
                    community_id = Childs_3.get(index).getId();
                    communityName = Childs_3.get(index).getName();
                    rb4.setVisibility(View.GONE);
                    rb5.setVisibility(View.GONE);
                    // Clearing Childs_4 marks that no level-four list belongs to this pick.
                    Childs_4 = null;
                    submitCommunity();

                }
                break;
            case 4:
                index4 = index;
                rb4.setText(Childs_4.get(index).getName());
                if (Childs_4.get(index).getChilds() != null) {
                    Childs_5 = Childs_4.get(index).getChilds();
                    if (rb5.getVisibility() == View.GONE) {
                        rb5.setVisibility(View.VISIBLE);
                    }
                    rb5.setText(R.string.dialog_choose);
                    RadioButton rb5 = (RadioButton) rg.findViewById(R.id.rb5);
                    rb5.setChecked(true);

                } else {
                    community_id = Childs_4.get(index).getId();
                    communityName = Childs_4.get(index).getName();
                    rb5.setVisibility(View.GONE);
                    Childs_5 = null;
                    submitCommunity();
                }
                // Uses return rather than break, so notifyDataSetChanged below does not run for
                // this level; the tab listener notifies when rb5 is checked.
                return;
            case 5:
                index5 = index;
                // Level five has no deeper tab, so any pick here is submitted.
                rb5.setText(Childs_5.get(index).getName());
                community_id = Childs_5.get(index).getId();
                communityName = Childs_5.get(index).getName();
                submitCommunity();
                break;

        }
        cityAdapter.notifyDataSetChanged();
    }

    //提交所选社区
    public void submitCommunity() {
        StringRequest sr = new StringRequest(Request.Method.POST, Config.SERVER_URL,
                responseListener(), errorListener()) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the body, so the JSON reflects
                // community_id at that moment.
                return new ApiParams().with("requestValue", obj2Json(ConstantValue.SET_USER_COMMUNITYS));
            }
        };
        // Volley policy: a 10,000 ms timeout, zero retries and a backoff multiplier of 1.0, so a
        // slow reply fails after one attempt.
        sr.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        executeRequest(sr);
    }

    private String obj2Json(int requestFlag) {
        JSONObject jsonInfo = new JSONObject();
        // Only SET_USER_COMMUNITYS adds fields; any other flag yields an empty JSON object.
        switch (requestFlag) {
            case ConstantValue.SET_USER_COMMUNITYS:
                try {
                    jsonInfo.put("module", "Home");
                    jsonInfo.put("method", "setUserCommunitys");
                    jsonInfo.put("user_id", PropertiesUtil.getProperties("userID"));
                    jsonInfo.put("communitys", community_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        String info = jsonInfo.toString();

        MLog.i(TAG, "请求信息：" + info);
        return info;
    }

    private Response.Listener<String> responseListener() {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String responeData) {
                MLog.i(TAG, "信息=============" + responeData);
                try {
                    JSONObject json = new JSONObject(responeData);
                    String result = json.getString("result");
                    // Success needs both the method name somewhere in the raw text and a result of
                    // 200. Anything else, including a reply without a result key, leaves the
                    // screen open.
                    if (responeData.contains("setUserCommunitys") && "200".equals(result)) {
                        // The picked community is saved before the caller receives its name with
                        // RESULT_OK.
                        PropertiesUtil.setProperties("communitysName", communityName);
                        PropertiesUtil.setProperties("communitys", community_id);
                        Intent intent = new Intent();
                        intent.putExtra("communitysName", communityName);
                        setResult(RESULT_OK, intent);
                        ChoseAreaActivity.this.finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }
}
