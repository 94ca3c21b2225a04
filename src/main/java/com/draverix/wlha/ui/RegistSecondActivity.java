/*
 * Second step of sign-up: takes the name, id number, community, address and head image from the
 * launching intent, lets the user request an SMS code for an 11-digit phone, and posts the
 * registration once checkInput passes. Both server calls are Volley POSTs to the same URL carrying
 * one JSON string, and both report to one shared response listener that tells them apart by text
 * in the reply. A successful code request stores the server's reg_code in verifyCodeStr and starts
 * a 60-second countdown, driven by handler and runnable, that keeps the code button disabled.
 */
package com.draverix.wlha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.draverix.wlha.ui.widget.MyEditText;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.volley.ApiParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistSecondActivity extends ProjBaseActivity {

	private String TAG = RegistSecondActivity.class.getCanonicalName();
	private Intent mIntent;

	private final int registCode = 100;

	@InjectView(R.id.tab_name)
	TextView tabName;

	@InjectView(R.id.regist_head_photo)
	ImageView headPhoto;

	@InjectView(R.id.regist_phone)
	EditText registPhone;

	@InjectView(R.id.regist_code)
	MyEditText registNum;

	@InjectView(R.id.regist_password)
	MyEditText registPaw;

	@InjectView(R.id.regist_password_too)
	MyEditText registPaww;

	@InjectView(R.id.regist_code_num)
	TextView getVerifyCode;

	@InjectView(R.id.read_xieyi)
	CheckBox readXieyi;

	@InjectView(R.id.agree_tv)
	TextView agreeTv;

	@InjectView(R.id.delay_tip)
	TextView delayTip;

	@InjectView(R.id.login_btn)
	TextView login_btn;

	@InjectView(R.id.top_nagigat_layout)
	RelativeLayout topLayout;

	private String strRegistName;
	private String strRegistIdentity;
	private String strRegistAddress;
	private String strRegistPhone;

	/**
	 * Stays empty until a successful code response, so checkInput refuses to register before a
	 * code has been requested.
	 */
	private String verifyCodeStr = "";
	private String comparePassword, password;

	private String community_id;

	public String imgString;

	private String[] picArray;

	private Handler handler = new Handler();

	/**
	 * Seconds left on the resend countdown; runnable decrements it and puts it back to 60 once it
	 * has gone below zero.
	 */
	int countTime = 60;

	@OnClick(R.id.return_back)
	public void onClick() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_regist_second);
		// The top bar background starts fully transparent; it is made opaque again before leaving
		// for the agreement or login screen.
		topLayout.getBackground().setAlpha(0);

		mIntent = getIntent();
		// initData runs first because the extras it reads are later sent by obj2Json.
		initData();
		initView();
	}

	private void initData() {
		strRegistName = mIntent.getStringExtra("user_name");
		strRegistIdentity = mIntent.getStringExtra("id_number");
		community_id = mIntent.getStringExtra("community_id");
		strRegistAddress = mIntent.getStringExtra("details_address");
		imgString = mIntent.getStringExtra("head_img");
		MLog.i(TAG, "picArray====================" + imgString);

		MLog.i(TAG, "initData================" + strRegistName);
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

	private void initView() {
		tabName.setText(R.string.register);
		login_btn.setText(R.string.register);

		readXieyi.setChecked(true);

		getVerifyCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The phone is captured only here, before validation, so registration sends the
				// number typed when this button was last pressed.
				strRegistPhone = registPhone.getText().toString();

				// Only the length is checked; a 10-digit entry, for example, shows the
				// invalid-number toast and sends nothing.
				if (strRegistPhone != null && !strRegistPhone.equals("") && strRegistPhone.length() == 11) {
					MLog.i(TAG, "getVerifyCode点击=======================");

					JSONObject jsonInfo = new JSONObject();

					try {
						jsonInfo.put("module", "Home");
						jsonInfo.put("method", "getMesssageCode");
						jsonInfo.put("cellphone", strRegistPhone);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					final String info = jsonInfo.toString();
					MLog.i(TAG, "请求手机验证码信息" + info);
					StringRequest sr = new StringRequest(Request.Method.POST,
							Config.SERVER_URL, responseListener(), errorListener()) {
						@Override
						protected Map<String, String> getParams() {
							return new ApiParams().with("requestValue", info);

						}
					};
					// Volley waits up to 10 seconds with zero retries and a backoff multiplier of
					// 1, so a slow reply goes to errorListener instead of being sent twice.
					sr.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
					executeRequest(sr);
				} else {
					toast("电话号码不正确");
				}

			}

		});

	}

	@OnClick({ R.id.login_btn, R.id.agree_tv })
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {

		case R.id.login_btn:
			// Both password fields are read at click time, while the phone comes from the last
			// code request.
			password = registPaw.getText().toString();
			comparePassword = registPaww.getText().toString();
			if (checkInput()) {
				StringRequest sr = new StringRequest(Request.Method.POST, Config.SERVER_URL,
						responseListener(), errorListener()) {
					@Override
					protected Map<String, String> getParams() {
						// obj2Json runs when Volley collects the params, not when the request
						// object is built.
						return new ApiParams().with("requestValue",
								obj2Json(ConstantValue.SET_REGISTER_INFO));

					}
				};
				sr.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
				executeRequest(sr);
			}
			break;
		case R.id.agree_tv:
			topLayout.getBackground().setAlpha(255);
			intent = new Intent(activity, AgreementActivity.class);
			startActivity(intent);
		default:
			break;
		}

	}

	/**
	 * Builds the request JSON for the given flag; any flag other than SET_REGISTER_INFO yields an
	 * empty object, which serialises to {}. The returned string is taken before the password entry
	 * is removed, so the request itself still carries it.
	 */
	public String obj2Json(int requestFlag) {
		JSONObject jsonInfo = new JSONObject();
		switch (requestFlag) {
		case ConstantValue.SET_REGISTER_INFO:
			try {
				jsonInfo.put("module", "Home");
				jsonInfo.put("method", "register");
				jsonInfo.put("user_name", strRegistName);
				jsonInfo.put("id_number", strRegistIdentity);
				jsonInfo.put("communitys", community_id);
				jsonInfo.put("details_address", strRegistAddress);
				jsonInfo.put("cellphone", strRegistPhone);
				jsonInfo.put("password", password);
				jsonInfo.put("reg_code", registNum.getText().toString());
				// A missing head image is sent as an empty string rather than JSON null.
				jsonInfo.put("head_img", imgString != null ? imgString : "");
				Log.i(TAG, "head_img============" + imgString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
		String info = jsonInfo.toString();
		// the password is kept out of the log
		jsonInfo.remove("password");
		Log.i(TAG, "请求信息：" + jsonInfo.toString());
		return info;
	}

	/**
	 * Checks run in a fixed order and only the first failure is toasted; for example, a matching
	 * code with differing passwords shows the mismatch message and returns false. The typed code
	 * must equal the code the server returned, and the last test reads the phone field again
	 * rather than strRegistPhone.
	 */
	private boolean checkInput() {
		if (strRegistPhone == null || strRegistPhone.equals("")) {
			toast("请输入手机号");
		} else if (verifyCodeStr == null || verifyCodeStr.equals("")) {

			toast("请输入验证码");
		} else if (!verifyCodeStr.equals(registNum.getText().toString())) {
			toast("输入的校验码不一致");
		} else if (password == null || password.equals("")) {
			toast("请输入密码");
		} else if (comparePassword == null || comparePassword.equals("")) {
			toast("请确认密码");
		} else if (!password.equals(comparePassword)) {
			toast("密码不一致，请重新输入");
		} else if (registPhone.getText().toString().length() != 11) {
			toast("请输入11位手机号码");
		} else {

			return true;
		}

		return false;
	}

	/**
	 * One listener serves both requests: a reply whose text contains register is handled as a
	 * registration result, one containing getMesssageCode as a code result, and a reply containing
	 * both runs both blocks. Result values other than the ones checked show no message.
	 */
	private Response.Listener<String> responseListener() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String responeData) {
				if (pd != null) {
					changeDialogStatus();
				}
				MLog.i(TAG, "信息=============" + responeData);

				if (responeData.contains("register")) {
					try {
						JSONObject json = new JSONObject(responeData);
						String result = json.getString("result");
						if (result.equals("300")) {
							toast("注册失败");
						} else if (result.equals("200")) {
							toast("注册成功");

							Intent intent = new Intent(activity,
									LoginActivity.class);
							startActivity(intent);
							topLayout.getBackground().setAlpha(255);

							finish();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				if (responeData.contains("getMesssageCode")) {
					try {
						JSONObject json = new JSONObject(responeData);
						String result = json.getString("result");
						if (result.equals("301")) {

							toast("手机号码已被注册，请输入其他号码");
						} else if (result.equals("300")) {
							toast("获取验证码失败");
						} else if (result.equals("200")) {
							// The countdown starts before the code is parsed, so it runs even if
							// parseVerifyCode then fails.
							displaySwitch();

							parseVerifyCode(responeData);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		};
	}

	/**
	 * Locks the code button and dims its background until runnable restores it; posting with zero
	 * delay shows the first tick at once.
	 */
	private void displaySwitch() {
		delayTip.setVisibility(View.VISIBLE);
		getVerifyCode.setEnabled(false);
		getVerifyCode.getBackground().setAlpha(20);// 灰色

		handler.postDelayed(runnable, 0);
	}

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			delayTip.setText("剩余" + countTime + "秒后重新获取校验码");
			// The post-decrement compares the old value, so runs showing 60 down to 0 each repost
			// after 1000 ms, about 61 seconds in all, and the run after the one showing 0 takes
			// the reset branch.
			if (countTime-- >= 0) {
				handler.postDelayed(this, 1000);
			} else {
				Log.i(TAG, "重置获取校验码按钮");
				countTime = 60;
				delayTip.setVisibility(View.GONE);
				getVerifyCode.setEnabled(true);
				getVerifyCode.getBackground().setAlpha(255);
				getVerifyCode.setBackgroundResource(R.drawable.no_back_shape_click_bg);
				handler.removeCallbacks(this);
			}
		}
	};

	private void parseVerifyCode(String responeData) {
		try {
			JSONObject jsonObject = new JSONObject(responeData);
			String errorStr = jsonObject.getString("error_code");
			// reg_code is stored before error_code is tested, so it is kept whatever the error
			// code says; if error_code is missing, the exception comes first and the previous code
			// stays.
			verifyCodeStr = jsonObject.getString("reg_code");
			// The error code is compared as the text 0.0; both branches show the server's reason
			// and differ only in the log line.
			if (errorStr.equals("0.0")) {
				Log.i(TAG, "校验码成功===================================" + jsonObject.getString("reason"));
				Toast.makeText(this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
			} else {

				Log.i(TAG, "校验码失败===================================" + jsonObject.getString("reason"));
				Toast.makeText(this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {

			// A missing key ends up here, and the parser's message is shown as a toast.
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
