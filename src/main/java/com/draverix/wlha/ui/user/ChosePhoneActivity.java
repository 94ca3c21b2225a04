/*
 * Screen for changing the account phone number in two server round trips. Tapping the get-code
 * control validates the typed number and posts a getPhoneUsed request. A reply with result 200
 * stores the returned code in verifyCodeStr and starts a 60-second countdown that keeps that
 * control disabled. The submit control then checks the typed code against verifyCodeStr and posts
 * setUserPhone with strPhone, the number the code was requested for. Both requests share one
 * response listener, which tells the replies apart by the method name in the raw text; a
 * successful change clears the stored properties and returns to LoginActivity.
 */
package com.draverix.wlha.ui.user;

import android.content.Intent;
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
import com.draverix.wlha.ui.LoginActivity;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.volley.ApiParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改手机号码界面
 */
public class ChosePhoneActivity extends ProjBaseActivity {
	@InjectView(R.id.tab_name)
	TextView tabName;
	@InjectView(R.id.get_verify_code)
	TextView getVerifyCode;
	@InjectView(R.id.delay_tip)
	TextView delayTip;
	@InjectView(R.id.verify_code)
	EditText verifyCode;
	@InjectView(R.id.phone)
	EditText phone;
	private String TAG = ChosePhoneActivity.class.getCanonicalName();
	/**
	 * Empty until a getPhoneUsed reply with result 200 arrives, and checkInput refuses to submit
	 * while it is empty.
	 */
	private String verifyCodeStr = "";
	/**
	 * Set only when the get-code control is tapped, and later sent by obj2Json as the new phone.
	 */
	String strPhone;
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone);
		initView();
	}

	private void initView() {
		tabName.setText(R.string.change_phone_number);
		getVerifyCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				strPhone = phone.getText().toString();
				if (strPhone == null || strPhone.equals("")) {
					toast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
				} else if (strPhone.length() != 11) {
					toast("\u8bf7\u8f93\u516511\u4f4d\u624b\u673a\u53f7\u7801");
				} else {
					JSONObject jsonInfo = new JSONObject();
					try {
						jsonInfo.put("module", "Home");
						jsonInfo.put("method", "getPhoneUsed");
						jsonInfo.put("phone", strPhone);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Serialized once and captured as final, so getParams sends this exact
					// snapshot even if the field is edited before the request goes out.
					final String info = jsonInfo.toString();
					Log.i(TAG, "\u8bf7\u6c42\u624b\u673a\u9a8c\u8bc1\u7801\u4fe1\u606f\uff1a" + info);
					StringRequest sr = new StringRequest(
							Request.Method.POST, Config.SERVER_URL, responseListener(), errorListener()) {
						@Override
						protected Map<String, String> getParams() {
							return new ApiParams().with("requestValue", info);
						}
					};
					// A 10 s timeout with zero retries means a timed-out request goes to
					// errorListener instead of being resent; the 1.0 multiplier has no effect
					// without retries.
					sr.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 1.0f));
					executeRequest(sr);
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

	@OnClick(R.id.return_back)
	public void onClick() {
		finish();
	}

	@OnClick(R.id.login_btn)
	public void onClick(View view) {
		// Only login_btn is bound to this overload, so the switch has a single case.
		switch (view.getId()) {
			case R.id.login_btn:
				if (checkInput()) {
					StringRequest sr = new StringRequest(
							Request.Method.POST, Config.SERVER_URL, responseListener(), errorListener()) {
						@Override
						protected Map<String, String> getParams() {
							// obj2Json runs when Volley builds the request body, so it reads the
							// code field at that moment rather than at tap time.
							return new ApiParams().with("requestValue", obj2Json());
						}
					};
					sr.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 1.0f));
					executeRequest(sr);
				}
				break;
		}
	}

	/**
	 * 将Obj对象封装成JSON字符串
	 */
	public String obj2Json() {
		JSONObject jsonInfo = new JSONObject();
		try {
			jsonInfo.put("module", "Home");
			jsonInfo.put("method", "setUserPhone");
			jsonInfo.put("user_id", PropertiesUtil.getProperties("userID"));
			// strPhone is the number from the get-code tap, which need not match what the phone
			// field holds now.
			jsonInfo.put("phone", strPhone);
			jsonInfo.put("reg_code", verifyCode.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String info = jsonInfo.toString();
		Log.i(TAG, "\u8bf7\u6c42\u4fe1\u606f\uff1a" + info);
		return info;
	}

	private boolean checkInput() {
		// The typed number, for the checks only: the change goes to strPhone, the number the
		// code was sent to.
		String typedPhone = phone.getText().toString();

		// The order decides which message shows: empty phone, then no code received yet, then a
		// mismatched code, then the wrong length; true is returned only when all of these pass.
		if (typedPhone == null || typedPhone.equals("")) {
			toast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
		} else if (verifyCodeStr == null || verifyCodeStr.equals("")) {
			toast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
		} else if (!verifyCodeStr.equals(verifyCode.getText().toString())) {
			toast("\u8f93\u5165\u7684\u6821\u9a8c\u7801\u4e0d\u4e00\u81f4");
		} else if (phone.getText().toString().length() != 11) {
			toast("\u8bf7\u8f93\u516511\u4f4d\u624b\u673a\u53f7\u7801");
		} else {
			return true;
		}
		return false;
	}

	private Response.Listener<String> responseListener() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String responeData) {
				// pd and changeDialogStatus come from the base class, and the dialog state is
				// changed only when pd exists.
				if (pd != null) {
					changeDialogStatus();
				}
				MLog.i(TAG, "\u4fe1\u606f=============" + responeData);
				String result = "";
				// Replies are routed by substring: text containing getPhoneUsed is handled here
				// and text containing setUserPhone below, so text containing both would run both
				// branches.
				if (responeData.contains("getPhoneUsed")) {
					try {
						JSONObject jsonObject = new JSONObject(responeData);
						result = jsonObject.getString("result");
						if(result.equals("200")){
							toast("\u77ed\u4fe1\u53d1\u9001\u6210\u529f");
							// Result 200 is the only path that sets verifyCodeStr and starts the
							// countdown; codes other than 200, 300 and 301 pass without a message.
							verifyCodeStr = jsonObject.getString("reg_code");
							displaySwitch();
						}else if(result.equals("300")){
							toast("\u624b\u673a\u53f7\u5df2\u88ab\u4f7f\u7528");
						}else if(result.equals("301")){
							toast("\u624b\u673a\u53f7\u7801\u5f02\u5e38");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				if (responeData.contains("setUserPhone")) {
					try {
						JSONObject jsonObject = new JSONObject(responeData);
						result = jsonObject.getString("result");
						// Any result other than 300 or 200 falls into the final else branch.
						if(result.equals("300")){
							toast("\u624b\u673a\u53f7\u4fee\u6539\u5931\u8d25");
						}else if(result.equals("200")){
							toast("\u624b\u673a\u53f7\u4fee\u6539\u6210\u529f");
							// On success the stored properties are cleared through
							// clearProperties(1) before LoginActivity starts, and the activity
							// returned by getContext is finished.
							PropertiesUtil.clearProperties(1);
							Intent intent = new Intent(getContext(), LoginActivity.class);
							startActivity(intent);
							getContext().finish();
						}else{
							toast("\u624b\u673a\u53f7\u672a\u88ab\u627e\u5230");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
	}

	/**
	 * Disables the get-code control, dims its background to alpha 30 of 255, then runs the
	 * countdown at once with zero delay.
	 */
	private void displaySwitch() {
		delayTip.setVisibility(View.VISIBLE);
		getVerifyCode.setEnabled(false);
		getVerifyCode.getBackground().setAlpha(30);
		handler.postDelayed(runnable, 0);
	}

	/**
	 * Seconds left; successive runs of runnable share it, and it is set back to 60 when the
	 * countdown ends.
	 */
	int countTime = 60;

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			delayTip.setText("\u5269\u4f59" + countTime + "\u79d2\u540e\u91cd\u65b0\u83b7\u53d6\u6821\u9a8c\u7801");
			// The post-decrement compares the old value: starting at 60, the runs that begin with
			// 60 down to 0 each repost after 1000 ms, and the run that begins with -1 takes the
			// else branch.
			if (countTime-- >= 0) {
				handler.postDelayed(this, 1000);
			} else {
				Log.i(TAG, "\u91cd\u7f6e\u83b7\u53d6\u6821\u9a8c\u7801\u6309\u94ae");
				countTime = 60;
				delayTip.setVisibility(View.GONE);
				getVerifyCode.setEnabled(true);
				getVerifyCode.getBackground().setAlpha(255);
				getVerifyCode.setBackgroundResource(R.drawable.no_back_shape_click_bg);
				// This branch posts nothing further, so the loop stops, and removeCallbacks also
				// drops any pending copy.
				handler.removeCallbacks(this);
			}
		}
	};

	private void parseVerifyCode(String responeData) {
		try {
			JSONObject jsonObject = new JSONObject(responeData);
			jsonObject.getString("error_code");
			verifyCodeStr = jsonObject.getString("code");
		} catch (JSONException e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
