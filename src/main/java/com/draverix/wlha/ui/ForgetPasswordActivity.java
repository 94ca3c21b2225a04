/*
 * Runs the forgot-password screen in two steps: it first asks the server to text a code to an
 * 11-digit phone number, then posts the new password together with that code. Both requests are
 * POSTs to Config.SERVER_URL that carry a JSON string in the "requestValue" parameter. They share
 * one response listener, which tells them apart by whether the reply contains "getToResetPsw" or
 * "modifyResetPsw". A successful code reply stores the code in verifyCodeStr and starts a
 * once-a-second countdown through handler and runnable that keeps the get-code button disabled.
 * checkInput compares the typed code with the stored one, so a reset is only sent after a code
 * request has succeeded.
 */
package com.draverix.wlha.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.draverix.wlha.R;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.volley.ApiParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 忘记密码
 */
public class ForgetPasswordActivity extends ProjBaseActivity {
    @InjectView(R.id.tab_name)
    TextView tabName;
    @InjectView(R.id.get_verify_code)
    TextView getVerifyCode;//获取验证码
    @InjectView(R.id.delay_tip)
    TextView delayTip;//提示用户重新获取验证码时间
    @InjectView(R.id.input_password)
    EditText inputPassword;
    @InjectView(R.id.affirm_password)
    EditText affirmPassword;
    @InjectView(R.id.verify_code)
    EditText verifyCode;
    @InjectView(R.id.phone)
    EditText phone;

    private String TAG = ForgetPasswordActivity.class.getCanonicalName();

    /**
     * Stays empty until a getToResetPsw reply with result 200 fills it. While it is empty,
     * checkInput rejects every reset attempt.
     */
    private String verifyCodeStr = "";//验证码
    /**
     * Created with the activity on the main thread, so the posted countdown runs there and may
     * touch the views.
     */
    private Handler handler = new Handler();//用来显示重置获取验证码按钮的时间显示

    /**
     * Set only when the get-code button is tapped. obj2Json sends this number, not whatever is in
     * the phone field at reset time.
     */
    String strPhone;
    /**
     * password and comparePassword are read from the fields in onClick(View) just before
     * checkInput validates them.
     */
    String password;
    String comparePassword;

    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initView();
    }

    private void initView() {
        tabName.setText(R.string.froget_paw);
        getVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: empty first, then a length of exactly 11. For example,
                // a 10-character entry gets the 11-digit message. Only the length is checked, not
                // which characters were typed.
                strPhone = phone.getText().toString();
                if (strPhone == null || strPhone.equals("")) {
                    toast("请输入手机号");
                } else {
                    if (strPhone.length() != 11) {
                        toast("请输入11位手机号码");
                    } else {//发送验证码到指定手机
                        JSONObject jsonInfo = new JSONObject();
                        try {
                            jsonInfo.put("module", "Home");
                            jsonInfo.put("method", "getToResetPsw");
                            jsonInfo.put("phone", strPhone);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // info is final so that the anonymous request below can read it when
                        // Volley builds the body.
                        final String info = jsonInfo.toString();
                        Log.i(TAG, "请求手机验证码信息：" + info);
                        StringRequest sr = new StringRequest(Request.Method.POST, Config.SERVER_URL,
                                responseListener(), errorListener()) {
                            // Volley calls getParams to build the form-encoded POST body, here a
                            // single "requestValue" entry.
                            protected Map<String, String> getParams() {
                                return new ApiParams().with("requestValue", info);
                            }
                        };
                        // A 10 s timeout with 0 retries and a backoff multiplier of 1.0 means one
                        // attempt only, so a slow reply does not resend the SMS request.
                        sr.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
                        executeRequest(sr);
                    }
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the countdown reposts itself each second; it ends with the screen
        handler.removeCallbacks(runnable);
    }

    /**
     * Only login_btn is wired here. Any other id falls through to default and does nothing.
     */
    @OnClick(R.id.login_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // The fields are copied before checkInput, which reads these copies rather than
                // the EditTexts.
                password = inputPassword.getText().toString();
                comparePassword = affirmPassword.getText().toString();
                if (checkInput()) {
                    StringRequest sr = new StringRequest(Request.Method.POST, Config.SERVER_URL,
                            responseListener(), errorListener()) {
                        protected Map<String, String> getParams() {
                            // obj2Json runs when Volley builds the body, so it reads the code
                            // field as it is at that moment.
                            return new ApiParams().with("requestValue", obj2Json());
                        }
                    };
                    sr.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
                    executeRequest(sr);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 将当前参数转换为json
     */
    public String obj2Json() {
        // Sends comparePassword, which checkInput has already proved equal to password. The phone
        // sent is strPhone, taken from the code request.
        JSONObject jsonInfo = new JSONObject();
        try {
            jsonInfo.put("module", "Home");
            jsonInfo.put("method", "modifyResetPsw");
            jsonInfo.put("phone", strPhone);
            jsonInfo.put("newPassword", comparePassword);
            jsonInfo.put("code", verifyCode.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String info = jsonInfo.toString();
        // Only the method name is logged, never the body with the new password.
        Log.i(TAG, "请求信息：modifyResetPsw");
        return info;
    }

    /**
     * 检查输入格式是否正确
     */
    private boolean checkInput() {
        // The typed number, for the checks only: the reset goes to strPhone, the number the
        // code was sent to.
        String typedPhone = phone.getText().toString();
        // Each check shows its own toast and returns at the first failure, so the user sees one
        // problem at a time.
        if (typedPhone == null || typedPhone.equals("")) {
            toast("请输入手机号");
            return false;
        }

        if (verifyCodeStr == null || verifyCodeStr.equals("")) {
            toast("请输入验证码");
            return false;
        }

        // An exact string match, so extra spaces in the typed code make it fail.
        if (!verifyCodeStr.equals(verifyCode.getText().toString())) {
            toast("输入的校验码不一致");
            return false;
        }

        if (password == null || password.equals("")) {
            toast("请输入密码");
            return false;
        }

        if (comparePassword == null || comparePassword.equals("")) {
            toast("请确认密码");
            return false;
        }

        if (!password.equals(comparePassword)) {
            toast("密码不一致，请重新输入");
            return false;
        }

        // The length check comes last, so the empty and mismatch messages take precedence over it.
        if (phone.getText().toString().length() != 11) {
            toast("请输入11位手机号码");
            return false;
        }

        return true;
    }

    /**
     * 正确返回的响应监听
     */
    private Response.Listener<String> responseListener() {
        // One listener serves both requests. The reply's text decides which branch handles it.
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String responeData) {
                // When the base class's pd is set, changeDialogStatus is called before the reply
                // is parsed.
                if (pd != null) {
                    changeDialogStatus();
                }
                MLog.i(TAG, "信息=============" + responeData);


                // The two branches are separate ifs, not else-if. A reply containing both markers
                // would run both branches.
                if (responeData.contains("getToResetPsw")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responeData);
                        String result = jsonObject.getString("result");
                        // 200 stores the code and starts the countdown, and 300, 301 and 302 each
                        // show a message. Any other result shows nothing.
                        if (result.equals("200")) {
                            toast("短信发送成功");
                            verifyCodeStr = jsonObject.getString("code");
                            displaySwitch();
                        } else if (result.equals("300")) {
                            toast("用户与手机不匹配");
                        } else if (result.equals("301")) {
                            toast("手机号码还没有注册");
                        } else if (result.equals("302")) {
                            toast("用户不存在");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (responeData.contains("modifyResetPsw")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responeData);
                        String result = jsonObject.getString("result");
                        // Only 300 and 200 are named here. Every other result shows the
                        // phone-not-found message.
                        if (result.equals("300")) {
                            toast("密码修改失败");
                        } else if (result.equals("200")) {
                            toast("密码修改成功");
                            finish();
                        } else {
                            toast("手机号未被找到");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Shared between runnable and its resets. It goes back to 60 each time the countdown ends.
     */
    int countTime = 60;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            delayTip.setText("剩余" + countTime + "秒后重新获取校验码");
            // The comparison uses the value before the decrement. Starting at 60, the text shows
            // 60 down to 0 and each run reposts itself. The next run sets -1 and, because -1 >= 0
            // fails, hides the tip in the same pass, about 61 seconds after the start.
            if (countTime-- >= 0) {
                handler.postDelayed(this, 1000);
            } else {//用来判断是否需要重新获取验证码
                Log.i(TAG, "重置获取校验码按钮");
                // Resetting here lets the next code request count down from 60 again.
                countTime = 60;
                delayTip.setVisibility(View.GONE);
                getVerifyCode.setEnabled(true);
                getVerifyCode.getBackground().setAlpha(255);
                getVerifyCode.setBackgroundResource(R.drawable.no_back_shape_click_bg);
                // This run did not repost itself, so the countdown stops here.
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * 根据点击获取验证码的状态来显示控件的显示及是否可点击
     */
    private void displaySwitch() {
        // Shows the tip, disables the button and dims it to 30 of 255 alpha. The runnable then
        // takes over the tip text.
        delayTip.setVisibility(View.VISIBLE);
        getVerifyCode.setEnabled(false);
        getVerifyCode.getBackground().setAlpha(30);
        // A zero delay still goes through the message queue, so the first tick runs on the next
        // loop pass, not inside this call.
        handler.postDelayed(runnable, 0);
    }

    /**
     * 解析获取到的验证码
     */
    private void parseVerifyCode(String responeData) {
        try {
            JSONObject jsonObject = new JSONObject(responeData);
            // getString throws when "error_code" is absent. In that case the code is not stored
            // and the exception message is shown as a toast.
            jsonObject.getString("error_code");
            verifyCodeStr = jsonObject.getString("code");
        } catch (JSONException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
