/*
 * Screen for filing a declaration: it loads the declaration types from the server, lets the user
 * pick one from a popup, shows that type's notice text and submits the form. Each onStart posts a
 * getDeclareType request, and the shared responseListener tells the two kinds of reply apart by
 * whether the raw text contains getDeclareType or addDeclare. Parsed types go into bigTypeList as
 * maps with id, name and remark keys. Picking one in the popup sets bigTypeName, bigTypeID and
 * strKnow, which the submit and notice actions read. Submitting validates the four inputs, copies
 * them into the str fields and posts addDeclare; the activity finishes on a "200" result.
 */
package com.draverix.wlha.ui.commonService;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.draverix.wlha.R;
import com.draverix.wlha.adapter.PopAdapter;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.Json2Object;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.volley.ApiParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDeclareActivity extends ProjBaseActivity implements
        View.OnClickListener {

    @InjectView(R.id.tab_name)
    TextView tabName;
    @InjectView(R.id.one_type_name)
    TextView bigTypeName;
    @InjectView(R.id.one_type_layout)
    LinearLayout bigTypeLayout;
    @InjectView(R.id.two_type_name)
    TextView twoTypeName;
    @InjectView(R.id.two_type_layout)
    LinearLayout twoTypeLayout;
    @InjectView(R.id.declare_title)
    EditText declareTitle;
    @InjectView(R.id.declare_phone)
    EditText declarePhone;
    @InjectView(R.id.declare_details)
    EditText declareDetails;
    @InjectView(R.id.subsmit)
    Button subsmit;

    private String TAG = AddDeclareActivity.class.getCanonicalName();
    /**
     * The view that opened the popup; the item listener compares its id to decide which fields a
     * choice fills.
     */
    private View clickView;
    public String strDeclareTitle;
    public String strDeclarePhone;
    public String strDeclareDetails;
    private ArrayList<HashMap<String, String>> bigTypeList = new ArrayList<HashMap<String, String>>();
    private String bigTypeID;
    /**
     * Set by json2Obj and then read by bigTypeJsonDate, so the two must run in that order.
     */
    private JSONArray jsonArray;
    /**
     * Remark of the chosen type, shown as the notice; it is null until a type is picked.
     */
    private String strKnow;

    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-pan shifts the window instead of resizing it, so the focused text field stays
        // visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_declare);
        initView();
    }

    private void initView() {
        // The name and phone fields start with the stored nickname and login name, and the user
        // may edit them before submitting.
        tabName.setText(R.string.my_declare);
        declareTitle.setText(PropertiesUtil.getProperties("nickname"));
        declarePhone.setText(PropertiesUtil.getProperties("loginName"));

        bigTypeLayout.setOnClickListener(this);
        twoTypeLayout.setOnClickListener(this);
        subsmit.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen fetches the types again and replaces
        // bigTypeList.
        getEventInfoData();
    }

    private void getEventInfoData() {
        executeRequest(new StringRequest(Request.Method.POST, Config.SERVER_URL,
                responseListener(), errorListener()) {

            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when the request is sent, so the JSON is built at that
                // moment.
                return new ApiParams().with("requestValue",
                        obj2Json(4));
            }
        });
    }

    /**
     * Flag 4 builds the getDeclareType request and flag 5 the addDeclare request; any other flag
     * yields an empty object "{}". Flag 5 reads the str fields and bigTypeName, so onClick sets
     * those before sending.
     */
    public String obj2Json(int falg) {
        JSONObject jsonInfo = new JSONObject();
        switch (falg) {
            case 4:
                try {
                    jsonInfo.put("module", "Common");
                    jsonInfo.put("method", "getDeclareType");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 5:
                try {
                    jsonInfo.put("module", "Common");
                    jsonInfo.put("method", "addDeclare");
                    // The details text is sent as title, and the declareTitle field's text is sent
                    // as name.
                    jsonInfo.put("title", strDeclareDetails);
                    jsonInfo.put("name", strDeclareTitle);
                    jsonInfo.put("phone", strDeclarePhone);
                    jsonInfo.put("type", bigTypeName.getText().toString());
                    jsonInfo.put("communityId", PropertiesUtil.getProperties("communitys"));
                    jsonInfo.put("loginId", PropertiesUtil.getProperties("userID"));


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }

        String info = jsonInfo.toString();
        Log.i(TAG, "发送请求信息：" + info);

        return info;
    }

    private Response.Listener<String> responseListener() {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String responeData) {
                if (pd != null) {
                    changeDialogStatus();
                }
                Log.i(TAG, "大类报修记录信息=============" + responeData);
                // Dispatch is by substring of the whole response, so a reply containing neither
                // name is ignored, and any reply containing getDeclareType is parsed as a type
                // list.
                if (responeData.contains("getDeclareType")) {
                    setBigTypeDownMenu(responeData);
                } else if (responeData.contains("addDeclare")) {
                    // Only the result "200" counts as success; any other reply is a failure.
                    if ("200".equals(getResultStr(responeData))) {
                        activity.finish();
                        toast("添加成功");
                    } else {
                        toast("添加失败");
                    }
                }
            }
        };
    }

    private void setBigTypeDownMenu(String responeData) {
        Json2Object json2Object = new Json2Object();
        try {
            // If parsing throws, this assignment never happens, so bigTypeList keeps its earlier
            // contents and the exception message is toasted.
            bigTypeList = (ArrayList<HashMap<String, String>>) json2Obj(
                    responeData, 4);
            Log.i(TAG, "大类下拉菜单数据==========================" + bigTypeList.size());
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * With flag 4 it returns the declareType_list array turned into maps; otherwise it returns the
     * parsed JSONObject itself. A JSONException is rethrown unchanged.
     */
    private Object json2Obj(String jso, int flag) throws JSONException {
        Log.i(TAG, "要解析的JSON数据::::::::::::");
        try {
            JSONObject jsonObject = new JSONObject(jso);
            if (flag == 4) {
                jsonArray = jsonObject.getJSONArray("declareType_list");
                return bigTypeJsonDate(jsonArray);
            }
            return jsonObject;
        } catch (JSONException e) {
            throw e;
        }
    }

    private Object bigTypeJsonDate(JSONArray jsonArray) throws JSONException {
        ArrayList<HashMap<String, String>> spinnerData = new ArrayList<HashMap<String, String>>();
        try {
            HashMap<String, String> mMapItem = new HashMap<String, String>();
            JSONObject jsonObject;
            for (int i = 0; i < jsonArray.length(); i++) {
                mMapItem = new HashMap<String, String>();
                // Reads through the jsonArray field, not the parameter, which in the one call from
                // json2Obj is the same array. The server's value key becomes id, so {value:"3",
                // name:"A", remark:"R"} gives {id=3, name=A, remark=R}; an element lacking any of
                // the three keys throws, and the whole list is lost.
                jsonObject = (JSONObject) this.jsonArray.get(i);
                mMapItem.put("id", jsonObject.getString("value"));
                mMapItem.put("name", jsonObject.getString("name"));
                mMapItem.put("remark", jsonObject.getString("remark"));

                spinnerData.add(mMapItem);
            }
            return spinnerData;
        } catch (JSONException e) {
            throw e;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subsmit:
                strDeclareTitle = declareTitle.getText().toString();
                strDeclarePhone = declarePhone.getText().toString();
                strDeclareDetails = declareDetails.getText().toString();

                // Checks run in order and stop at the first empty input, so only one message shows
                // at a time; text made of spaces passes.
                if (bigTypeName.getText().toString().length() == 0) {
                    Toast.makeText(this, "请选择类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (strDeclareTitle.length() == 0) {
                    Toast.makeText(this, "请输入姓名！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (strDeclarePhone.length() == 0) {
                    Toast.makeText(this, "请输入联系电话！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (strDeclareDetails.length() == 0) {
                    Toast.makeText(this, "请输入描述内容！", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringRequest sr = new StringRequest(Request.Method.POST, Config.SERVER_URL,
                        responseListener(), errorListener()) {

                    @Override
                    protected Map<String, String> getParams() {
                        return new ApiParams().with("requestValue",
                                obj2Json(5));

                    }
                };
                // A 10 second timeout with zero retries, so a slow submit is never sent a second
                // time; the backoff multiplier has no effect without retries.
                sr.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                executeRequest(sr);
                break;
            // bigTypeList stays empty until a getDeclareType reply has been parsed, and the popup
            // opens only when it has entries.
            case R.id.one_type_layout:
                //点击弹出大类菜单
                if (bigTypeList.size() == 0 || bigTypeList == null) {
                    toast("暂无申报类型");
                } else {
                    MLog.i(TAG, "one_type_layout============================");
                    // Stored before the popup is shown so the item listener knows which layout
                    // opened it.
                    clickView = view;
                    showPopupWindow(bigTypeList, clickView, "事件类型");
                }
                break;
            // The notice is the remark of the selected type, so a type must be chosen first.
            case R.id.two_type_layout:
                //点击弹出申报须知
                if (bigTypeName.getText().toString().length() == 0) {
                    Toast.makeText(this, "请选择类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AlertDialog.Builder(this)
                        .setTitle("申报须知：")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage(strKnow)
                        .setPositiveButton("确定", null).show();

                break;
        }
    }

    /**
     * Builds a fresh popup on each call and stores it, with its adapter and list, in fields
     * inherited from the base activity, which the item listener reads.
     */
    @Override
    public void showPopupWindow(
            final ArrayList<HashMap<String, String>> spinnerValue, View view,
            String title) {
        View popupView = LayoutInflater.from(getContext()).inflate(
                R.layout.popmenu, null);
        spinnerTitle = (TextView) popupView.findViewById(R.id.spinner_title);
        spinnerTitle.setText(title);
        // adapter
        popAdapter = new PopAdapter(getContext(), spinnerValue);
        popListView = (ListView) popupView.findViewById(R.id.listView);
        popListView.setOnItemClickListener(popmenuItemClickListener);
        popListView.setAdapter(popAdapter);
        popListView.setFocusableInTouchMode(true);
        popListView.setFocusable(true);
        // 创建一个PopuWidow对象
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Together with the background drawable set just above, these settings let a touch outside
        // the popup dismiss it, and focusable lets the list take key events.
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();

        popupWindow.showAsDropDown(view);
    }

    AdapterView.OnItemClickListener popmenuItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Only choices from the type popup change state; the popup is dismissed after any
            // choice.
            HashMap<String, String> map = (HashMap<String, String>) popAdapter
                    .getItem(position);
            //根据点击的位置来确认请求的数据类型
            if (clickView.getId() == R.id.one_type_layout) {
                bigTypeName.setText(map.get("name"));
                bigTypeID = map.get("id");
                strKnow = map.get("remark");
            }
            popupWindow.dismiss();
        }
    };

}
