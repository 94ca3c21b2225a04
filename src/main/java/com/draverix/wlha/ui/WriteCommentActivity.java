/*
 * Lets the user write a comment on a photo and post it. onCreate reads the photo id from the
 * "takePhotoId" extra, and initView relabels the title bar and wires the send button. setTvSend
 * checks that the text is not empty, then posts a Volley form request whose requestValue field is
 * the JSON from obj2Json. On a "200" result the screen closes.
 */
package com.draverix.wlha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.draverix.wlha.R;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.volley.ApiParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteCommentActivity extends ProjBaseActivity {

    private String TAG = WriteCommentActivity.class.getCanonicalName();

    Intent mIntent;

    @InjectView(R.id.return_back)
    TextView returnBack;
    @InjectView(R.id.tab_name)
    TextView tabName;
    @InjectView(R.id.sign_in)
    TextView tvSend;
    @InjectView(R.id.et_write_status)
    EditText etWrite;

    private String photoInfoId;
    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_write_status);
        mIntent = getIntent();
        photoInfoId = mIntent.getStringExtra("takePhotoId");
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        tabName.setText("发评论");
        tvSend.setText("发表");
        returnBack.setText("取消");
        // Clears the button's drawables so only its "取消" text shows.
        returnBack.setCompoundDrawables(null,null,null,null);
        tvSend.setVisibility(View.VISIBLE);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTvSend();
            }
        });
    }

    /**
     * Set by setTvSend before the request is queued, and read later by obj2Json when Volley builds
     * the form body.
     */
    private String etWriteStatus;
    /**
     * 点击（tvSend）需要触发的方法
     */
    private void setTvSend() {
        etWriteStatus = etWrite.getText().toString();
        // Empty text only shows a toast; no request is sent.
        if (etWriteStatus == null || etWriteStatus.equals(""))
            toast("请添加评论");
        else {
            StringRequest request = new StringRequest(Request.Method.POST, Config.SERVER_URL, responseListener(), errorListener()){
                @Override
                protected Map<String, String> getParams() {
                    // getParams runs when Volley sends the request, so the JSON is built at that
                    // point from the current fields.
                    return new ApiParams().with("requestValue", obj2Json());
                }
            };
            executeRequest(request);
        }
    }

    /**
     * service发单次请求所需参数
     * @return
     */
    private String obj2Json(){
        JSONObject jsonInfo = new JSONObject();
        try {
            jsonInfo.put("module", "TakingPhoto");
            jsonInfo.put("method", "addPhotoComment");
            jsonInfo.put("userId", PropertiesUtil.getProperties("userID"));
            jsonInfo.put("takePhotoId", photoInfoId);
            jsonInfo.put("commentContent", etWriteStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String info =jsonInfo.toString();
        MLog.i(TAG, "发送请求信息：" + info);
        return info;
    }

    /**
     * service一次请求收到的内容
     * @return
     */
    private Response.Listener<String> responseListener(){
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String responeData) {
                // The progress dialog is closed only if one exists. A result other than "200"
                // leaves the screen open with the typed text intact.
                if (pd!=null) {
                    changeDialogStatus();
                }
                if("200".equals(getResultStr(responeData))){
                    toast("评价成功");
                    finish();
                }
            }
        };
    }

}
