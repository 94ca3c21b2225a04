package com.draverix.wlha.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.draverix.wlha.DraverixApplication;
import com.draverix.wlha.R;
import com.draverix.wlha.adapter.PopAdapter;
import com.draverix.wlha.bean.DirectionsTree;
import com.draverix.wlha.bean.DirectionsTree.DirectionsTreeNode;
import com.draverix.wlha.net.common.CommonApi;
import com.draverix.wlha.util.AppManager;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.Json2Object;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.volley.ApiParams;
import com.draverix.wlha.volley.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

/**
 * Base for activities, the sibling of ProjBaseFragment. It injects dependencies and views, tags
 * Volley requests with this activity, fills the shared ConstantValue.directionsTree cache with
 * dictionary nodes, and holds the paging state, progress dialog and type popup the screens share.
 */
public class ProjBaseActivity extends FragmentActivity {
    private String TAG = ProjBaseActivity.class.getCanonicalName();
    /**
     * Emptied in onStop and still usable afterwards, so work a screen adds in onStart runs again
     * each time it comes back. Unsubscribed for good in onDestroy.
     */
    protected CompositeSubscription subscription = new CompositeSubscription();
    /**
     * Paging state for subclasses. nowPage starts at 1 and countPage is a page size of 20.
     */
    public int nowPage = 1;
    public int countPage = ConstantValue.PAGE_SIZE;
    /**
     * Read once, when the instance is built. A later login does not change this field.
     */
    public String userId = PropertiesUtil.getProperties("userID");
    public int totalPage = 1;
    /**
     * Set by subclasses when they reload a list.
     */
    public boolean isGetData;
    /**
     * The result a screen hands back to the one that started it.
     */
    public Intent resultData;
    protected Activity activity;
    public DirectionsTreeNode currentNode;
    /**
     * The progress dialog from setDataDialog; null until one was shown.
     */
    protected ProgressDialog pd;

    /**
     * The type popup built by showPopupWindow.
     */
    public TextView spinnerTitle;
    public PopAdapter popAdapter;
    public ListView popListView;
    public PopupWindow popupWindow;

    @Inject
    public CommonApi commonApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        AppManager.getAppManager().addActivity(this);
        // Injection runs here, so injected fields are null before onCreate. Nothing touches the
        // window here: subclasses may still call requestWindowFeature before setContentView.
        DraverixApplication.get(this).inject(this);
    }

    /**
     * Views are bound as soon as the layout is set, so subclasses can use their injected views on
     * the next line.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.inject(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels every Volley request tagged with this activity, so response listeners do not
        // run after stop.
        RequestManager.cancelAll(this);
        subscription.clear();
        Log.i(TAG, "移除注册RX============================="
                + this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
        AppManager.getAppManager().removeActivity(this);
    }

    public Activity getContext() {
        return this;
    }

    public void toast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    protected void executeRequest(Request<?> req) {
        // The activity is the tag, which lets onStop cancel everything queued from here.
        RequestManager.addRequest(req, this);
    }

    /**
     * Toasts the failure and closes the progress dialog, which nothing else closes when a
     * request fails.
     */
    protected Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (pd != null) {
                    changeDialogStatus();
                }
                Toast.makeText(activity, "网路异常或获取数据有问题",
                        Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Shows a progress dialog while a submission is sent. The response listener closes it with
     * changeDialogStatus.
     */
    public void setDataDialog() {
        pd = new ProgressDialog(activity);
        pd.setMessage("数据提交中，请稍候...");
        pd.show();
    }

    /**
     * Closes the progress dialog if it is showing; a closed one stays closed. Callers check that
     * pd is not null.
     */
    public void changeDialogStatus() {
        if (pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * The "result" code of a JSON reply, or "" when the reply has none.
     */
    public String getResultStr(String json) {
        try {
            return new JSONObject(json).getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean checkUser() {
        MLog.i(TAG, "是否登录============" + ConstantValue.isLogin);
        return ConstantValue.isLogin;
    }

    /**
     * Collapses the view (a banner with nothing to show) to zero height over 400 ms, then makes
     * it invisible.
     */
    public void hideAnimation(View view) {
        HideAnimation animation = new HideAnimation(view);
        animation.setDuration(400);
        view.startAnimation(animation);
    }

    /**
     * Shrinks hideView from its starting height to 0. initHeight is read at construction, so the
     * view must already be laid out.
     */
    class HideAnimation extends Animation {
        View hideView;
        private int initHeight;

        public HideAnimation(View view) {
            this.hideView = view;
            initHeight = view.getHeight();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            hideView.getLayoutParams().height = (int) (initHeight - initHeight * interpolatedTime);
            hideView.requestLayout();
            // At the end the view is also made invisible, so nothing is drawn at zero height.
            if (interpolatedTime == 1) {
                hideView.setVisibility(View.INVISIBLE);
            }
            super.applyTransformation(interpolatedTime, t);
        }
    }

    /**
     * Drops a popup titled title below v, listing the maps' "name" values. Picking a row closes
     * it; screens that act on the pick override this method with their own item listener.
     */
    public void showPopupWindow(ArrayList<HashMap<String, String>> spinnerValue, View v, String title) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popmenu, null);
        spinnerTitle = (TextView) popupView.findViewById(R.id.spinner_title);
        spinnerTitle.setText(title);
        popAdapter = new PopAdapter(getContext(), spinnerValue);
        popListView = (ListView) popupView.findViewById(R.id.listView);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
            }
        });
        popListView.setAdapter(popAdapter);
        popListView.setFocusableInTouchMode(true);
        popListView.setFocusable(true);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus plus a background drawable let an outside touch or back dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(v);
    }

    /**
     * Empty hook. Subclasses override it to react after a new dictionary node is cached.
     */
    public void checkDictions() {
    }

    /**
     * Skips the POST when a cached node already has this value. A null cache always sends it.
     * value must be non-null whenever the cache exists.
     */
    public void getDictionsOne(final String value) {
        if (ConstantValue.directionsTree != null) {
            for (DirectionsTreeNode cachedNode : ConstantValue.directionsTree.dictionsData) {
                if (value.equals(cachedNode.getValue())) {
                    return;
                }
            }
        }
        executeRequest(new StringRequest(Request.Method.POST, Config.SERVER_URL,
                dictionsListener(), errorListener()) {

            @Override
            protected Map<String, String> getParams() {
                return new ApiParams().with("requestValue",
                        obj2Json(value));
            }
        });
    }

    /**
     * Builds the requestValue body. For example, "x" gives
     * {"module":"Common","method":"getDictionsOne","value":"x"}.
     */
    private String obj2Json(String value) {
        JSONObject jsonInfo = new JSONObject();
        try {
            jsonInfo.put("module", "Common");
            jsonInfo.put("method", "getDictionsOne");
            jsonInfo.put("value", value);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String info = jsonInfo.toString();
        MLog.i(TAG, "发送请求信息：" + info);
        return info;
    }

    private Response.Listener<String> dictionsListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String responeData) {
                MLog.i(TAG, "返回数据：" + responeData);
                try {
                    String result = new JSONObject(responeData).getString("result");
                    // Only result "200" updates the cache. Any other value, or a missing key,
                    // leaves it unchanged.
                    if ("200".equals(result)) {
                        // The cache is created lazily on the first successful response.
                        if (ConstantValue.directionsTree == null) {
                            ConstantValue.directionsTree = new DirectionsTree();
                        }
                        if (ConstantValue.directionsTree.dictionsData == null) {
                            ConstantValue.directionsTree.dictionsData = new ArrayList<DirectionsTreeNode>();
                        }
                        DirectionsTreeNode node = (DirectionsTreeNode) new Json2Object()
                                .directionJsonData(responeData);
                        // Duplicates are found by id here, while getDictionsOne checks by value.
                        // Returning early also skips checkDictions.
                        for (DirectionsTreeNode cachedNode : ConstantValue.directionsTree.dictionsData) {
                            if (node.getId().equals(cachedNode.getId())) {
                                return;
                            }
                        }
                        ConstantValue.directionsTree.dictionsData.add(node);
                        // Called only after a node was actually added.
                        checkDictions();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
