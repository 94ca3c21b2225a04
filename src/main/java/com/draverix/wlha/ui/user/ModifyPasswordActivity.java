/*
 * Screen for changing the password. On submit, checkInput copies the three fields into
 * strOldPasword, strNewPassword and strCompareNewPassword and compares the old one with the stored
 * password. It then posts a modifypasswordInfo request that obj2Json builds from those copies. The
 * reply listener reads the result code, and on 200 it saves the new password in the stored
 * properties and returns to LoginActivity.
 */
package com.draverix.wlha.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
 * 修改密码界面
 */
public class ModifyPasswordActivity extends ProjBaseActivity {
	@InjectView(R.id.tab_name)
	TextView tabName;
	@InjectView(R.id.old_pasword)
	TextView oldPasword;
	@InjectView(R.id.input_password)
	TextView newPassword;
	@InjectView(R.id.affirm_password)
	TextView compareNewPassword;
	private String TAG = ModifyPasswordActivity.class.getCanonicalName();
	/**
	 * Filled by checkInput and read later by obj2Json and the reply listener, so checkInput must
	 * run before a request is built.
	 */
	String strOldPasword;
	String strNewPassword;
	String strCompareNewPassword;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_password_view);
		initView();
	}

	private void initView() {
		tabName.setText(R.string.change_paw);
	}

	@OnClick(R.id.return_back)
	public void onClick() {
		finish();
	}

	@OnClick(R.id.login_btn)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.login_btn:
				if(checkInput()){
					StringRequest sr = new StringRequest(
							Request.Method.POST, Config.SERVER_URL, responseListener(), errorListener()) {
						@Override
						protected Map<String, String> getParams() {
							return new ApiParams().with("requestValue", obj2Json());
						}
					};
					// A 10 s timeout with no retries gives one error callback for a slow server,
					// not repeated submissions.
					sr.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 1.0f));
					executeRequest(sr);
				}
				break;
		}
	}

	/**
	 * 将Obj对象封装成JSON字符串
	 */
	private String obj2Json() {
		JSONObject jsonInfo = new JSONObject();
		try {
			jsonInfo.put("module", "Home");
			jsonInfo.put("method", "modifypasswordInfo");
			jsonInfo.put("userid", PropertiesUtil.getProperties("userID"));
			// Once checkInput passes, this equals strNewPassword, so either copy carries the same
			// value.
			jsonInfo.put("new_password", strCompareNewPassword);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonInfo.toString();
	}


	private Response.Listener<String> responseListener() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String responeData) {
				MLog.i(TAG, "\u4fe1\u606f=============" + responeData);
				try {
					JSONObject jsonObject = new JSONObject(responeData);
					String result = jsonObject.getString("result");
					// Codes other than 300 and 200 leave the screen unchanged and show no message.
					if(result.equals("300")){
						toast("\u5bc6\u7801\u4fee\u6539\u5931\u8d25");
					}else if(result.equals("200")){
						toast("\u5bc6\u7801\u4fee\u6539\u6210\u529f");
						// The stored password is updated, so the next checkInput compares against
						// the new value.
						PropertiesUtil.setProperties("password", strCompareNewPassword);
						startActivity(new Intent(activity, LoginActivity.class));
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		};
	}

	private boolean checkInput() {
		strOldPasword = oldPasword.getText().toString();
		strNewPassword = newPassword.getText().toString();
		strCompareNewPassword = compareNewPassword.getText().toString();

		if (strOldPasword == null || strOldPasword.equals("")) {
			toast("\u8bf7\u8f93\u5165\u539f\u59cb\u5bc6\u7801");
		} else if (!strOldPasword.equals(PropertiesUtil.getProperties("password"))) {
			toast("\u539f\u5bc6\u7801\u8f93\u5165\u9519\u8bef");
		} else if (strNewPassword == null || strNewPassword.equals("")) {
			toast("\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801");
		}else if(strCompareNewPassword == null || strCompareNewPassword.equals("") ){
			toast("\u8bf7\u786e\u8ba4\u65b0\u5bc6\u7801");
		}else if(!strCompareNewPassword.equals(strNewPassword)){
			toast("\u4e24\u6b21\u65b0\u5bc6\u7801\u4e0d\u76f8\u7b49");
		}
		else {
			return true;
		}
		return false;
	}
}
