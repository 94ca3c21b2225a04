/*
 * Base fragment that gives every subclass injected services and shared network plumbing. onCreate
 * caches the host activity and asks the application's object graph to inject commonApi. Volley
 * requests sent through executeRequest are tagged with the fragment, so onStop can cancel them
 * while it clears the Rx subscriptions. getDictionsOne asks the server for a dictionary node only
 * when the global ConstantValue.directionsTree cache lacks its value; the reply is added to that
 * cache and then the checkDictions hook runs.
 */
package com.draverix.wlha.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.draverix.wlha.DraverixApplication;
import com.draverix.wlha.bean.DirectionsTree;
import com.draverix.wlha.bean.DirectionsTree.DirectionsTreeNode;
import com.draverix.wlha.net.common.CommonApi;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.Json2Object;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.volley.ApiParams;
import com.draverix.wlha.volley.RequestManager;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public class ProjBaseFragment extends Fragment {
    private String TAG = ProjBaseFragment.class.getCanonicalName();
    /**
     * Emptied in onStop and still usable afterwards, so work a fragment adds in onStart runs again
     * each time it comes back. Unsubscribed for good in onDetach.
     */
    protected CompositeSubscription subscription = new CompositeSubscription();
    public int nowPage = 1;
    public int countPage = ConstantValue.PAGE_SIZE;
    /**
     * Read once when the fragment object is constructed, so a later change to the stored userID is
     * not seen by this instance.
     */
    public String userId = PropertiesUtil.getProperties("userID");
    public int totalPage = 1;
    protected FragmentActivity activity;
    public DirectionsTreeNode currentNode;

    @Inject
    public CommonApi commonApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because toast and errorListener use it; it stays null until onCreate runs.
        activity = getActivity();
        // Injection happens after super.onCreate, so commonApi is still null in the constructor,
        // in field initializers and in anything that runs before this point.
        DraverixApplication.get(getActivity()).inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // RxJava immediately unsubscribes anything added to a CompositeSubscription that is
        // already unsubscribed, so after this nothing added runs.
        subscription.unsubscribe();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }

    /**
     * 设置字体大小
     *
     * @param dialog
     */
    private void setDialogFontSize(Dialog dialog) {
        Window window = dialog.getWindow();
        View view = window.getDecorView();
        setViewFontSize(view, 26);
    }

    /**
     * 递归设置view字体大小
     *
     * @param view
     * @param fontSize
     */
    private void setViewFontSize(View view, int fontSize) {
        // Depth-first walk: groups are only descended into, and TextView leaves (Button and
        // EditText included, as subclasses) get the size in scaled pixels, because
        // setTextSize(float) uses SP; other leaves are left unchanged.
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                setViewFontSize(parent.getChildAt(i), fontSize);
            }
        } else if (view instanceof TextView) {
            TextView textview = (TextView) view;
            textview.setTextSize(fontSize);
        }

    }

    public void toast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending Volley requests that executeRequest tagged with this fragment, so
        // their listeners don't run while the fragment is stopped.
        RequestManager.cancelAll(this);
        subscription.clear();
        Log.i(TAG, "移除注册RX============================="
                + this.getClass().getName());
    }

    protected void executeRequest(Request<?> req) {
        RequestManager.addRequest(req, this);
    }

    /**
     * Every Volley failure, whether a timeout or a server error, shows the same long toast; the
     * error object is never inspected.
     */
    protected Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(activity, "网路异常或获取数据有问题",
                        Toast.LENGTH_LONG).show();
            }
        };
    }

    public boolean checkUser() {
        MLog.i(TAG, "是否登录============" + ConstantValue.isLogin);
        return ConstantValue.isLogin;
    }

    /**
     * Empty hook called only after a new dictionary node has been cached; subclasses override it
     * to use the updated tree.
     */
    public void checkDictions() {
    }

    public void getDictionsOne(final String value) {
        // A cache hit is matched by value: if any cached node's getValue equals value, no request
        // is sent. value must be non-null once the cache exists, because equals is called on it.
        if (ConstantValue.directionsTree != null) {
            for (DirectionsTreeNode cachedNode : ConstantValue.directionsTree.dictionsData) {
                if (value.equals(cachedNode.getValue())) {
                    return;
                }
            }
        }
        // Volley calls getParams when it builds the body, producing a single form field
        // requestValue that holds the JSON from obj2Json.
        executeRequest(new StringRequest(Request.Method.POST, Config.SERVER_URL,
                responseListener(), errorListener()) {

            @Override
            protected Map<String, String> getParams() {
                return new ApiParams().with("requestValue",
                        obj2Json(value));
            }
        });
    }

    /**
     * Produces an object with module Common, method getDictionsOne and the given value; a
     * JSONException is only printed, and a partly filled object is still returned.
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

    private Response.Listener<String> responseListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String responeData) {
                MLog.i(TAG, "返回数据：" + responeData);
                try {
                    // Only a reply whose result field is the string "200" is cached; malformed
                    // JSON or a missing result reaches the outer catch and is only printed.
                    String result = new JSONObject(responeData)
                            .getString("result");
                    if ("200".equals(result)) {
                        Json2Object j2o = new Json2Object();
                        try {
                            // The tree and its list are created lazily on the first successful
                            // reply; the list is created only together with a new tree.
                            if (ConstantValue.directionsTree == null) {
                                ConstantValue.directionsTree = new DirectionsTree();
                                if (ConstantValue.directionsTree.dictionsData == null) {
                                    ConstantValue.directionsTree.dictionsData = new ArrayList<DirectionsTree.DirectionsTreeNode>();
                                }
                            }
                            DirectionsTreeNode node = (DirectionsTreeNode) j2o
                                    .directionJsonData(responeData);
                            // Duplicates are found by id here, while getDictionsOne checks by
                            // value, so a node whose id is already cached is dropped and
                            // checkDictions is not called.
                            for (DirectionsTreeNode cachedNode : ConstantValue.directionsTree.dictionsData) {
                                if (node.getId().equals(cachedNode.getId())) {
                                    return;
                                }
                            }

                            ConstantValue.directionsTree.dictionsData.add(node);
                            checkDictions();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } catch (Exception e1) {
                    e1.printStackTrace();

                }
            }
        };
    }

}
