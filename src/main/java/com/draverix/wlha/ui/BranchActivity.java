/*
 * Splash screen that waits 3000 ms and then routes the user. onStart reads a first-run flag from
 * the "first_pref" preferences, and an Rx timer posts GO_HOME or GO_GUIDE to MyHandler. The
 * handler either opens LoginActivity or, when a login name is stored, sends a login request
 * through the injected HomeApi; resOfLogin turns that reply into MainTabActivity or LoginActivity.
 * The handler is created in onCreate, so it exists before onStart schedules the timer. setJson,
 * registered as the ServiceProcess JSON callback, forwards messages into the same handler.
 */
package com.draverix.wlha.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.Response;
import com.draverix.wlha.R;
import com.draverix.wlha.logic.JsonDataCallback;
import com.draverix.wlha.logic.PopDialog;
import com.draverix.wlha.logic.ServiceProcess;
import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.net.home.module.LoginReq;
import com.draverix.wlha.net.home.module.LoginRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.Tools;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 展示logo启动页，进行一些 初始化操作
 */
public class BranchActivity extends ProjBaseActivity implements JsonDataCallback {

	private String TAG = BranchActivity.class.getCanonicalName();
	private MyHandler mHandler;
	private static final int GO_GUIDE = 1001;
	private static final int GO_HOME = 1000;
	/**
	 * Delay before routing, in milliseconds; the splash stays visible at least this long.
	 */
	private static final long BRANCH_DELAY_MILLIS = 3000;
	@Inject
	HomeApi homeApi;
	/**
	 * 判断是否第一次启动APP
	 */
	private static final String SHAREDPREFERENCES_NAME = "first_pref";
	/**
	 * Set in init; true, which is the default when the key is absent, selects GO_GUIDE, and false
	 * selects GO_HOME.
	 */
	boolean isFirstIn = false;
	private ServiceProcess processEngine;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			//透明导航栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			// Lays content out clear of the now translucent status and navigation bars instead of
			// underneath them.
			getWindow().getDecorView().setFitsSystemWindows(true);
		}
		setContentView(R.layout.branch_page);
		Tools.checkNet(this);
		initProcessEngine();
		processEngine.setJsonCallback(this);
		// Created with no Looper argument, so it binds to the main thread's looper and the
		// navigation it performs runs on the UI thread.
		mHandler = new MyHandler(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so coming back to this activity schedules a fresh timer.
		init();
	}

	private void initProcessEngine() {
		processEngine = ServiceProcess.getInstance();
	}

	/**
	 * 
	 * 函数标题: init 函数描述: 读取是否首次启动，延时后发送跳转消息
	 * 
	 */
	private void init() {
		// 读取SharedPreferences中需要的数据
		SharedPreferences preferences = getSharedPreferences(
				SHAREDPREFERENCES_NAME, MODE_PRIVATE);
		// 取得相应的值，如果没有该值，则返回true
		isFirstIn = preferences.getBoolean("isFirstIn", true);
		// RxJava 1's timer emits on the computation scheduler, so the emission only posts a
		// message, and the handler does the UI work on the main thread.
		subscription.add(Observable.timer(BRANCH_DELAY_MILLIS, TimeUnit.MILLISECONDS).subscribe(aLong ->
			// 根据是否第一次运行发送不同的跳转消息
			mHandler.sendEmptyMessage((!isFirstIn) ? GO_HOME : GO_GUIDE)));
	}

	private Response.Listener<String> responseListener() {
		// Parses the reply's "result" field: "200" opens the main tabs, "300" does nothing, and a
		// body that is not JSON or lacks "result" only prints a stack trace.
		return response -> {
			if (pd != null) {
				changeDialogStatus();
			}
			try {
				JSONObject resJson = new JSONObject(response);
				String result = resJson.getString("result");
				if (result.equals("300")) {
				} else if(result.equals("200")){
					goCustomerHome();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		};
	}

	/**
	 * 
	 * 函数标题: isAutoLogin 函数描述: 判断用户是否自动登录，返回true则登录，否则不登录
	 * 
	 */
	private boolean isAutoLogin() {
		String loginName = PropertiesUtil.getProperties("loginName");
		Log.i(TAG, "判断用户是否自动登录==================" + loginName);
		// Both null and an empty string count as no stored account, so a user who never logged in
		// gets false and is sent to LoginActivity.
		if (loginName == null || loginName.equals("")) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * 函数标题: obj2Json
	 * 函数描述: 将Object型用户登录信息转换成json格式String串
	 *
	 */
	private String obj2Json() {
		// Produces e.g. {"module":"Home","method":"login","loginName":...,"password":...}; with
		// org.json a null property value removes that key instead of writing null.
		JSONObject jsonInfo = new JSONObject();
		try {
			jsonInfo.put("module", "Home");
			jsonInfo.put("method", "login");
			jsonInfo.put("loginName", PropertiesUtil.getProperties("loginName"));
			jsonInfo.put("password", PropertiesUtil.getProperties("password"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonInfo.toString();
	}

	/**
	 * A failed request (no network, no server) becomes a reply without a result, which resOfLogin
	 * answers with LoginActivity.
	 */
	private void Login(){
		// Credentials come from the same stored properties that isAutoLogin checked.
		homeApi.login(new LoginReq.Builder()
						.setLogin_name(PropertiesUtil.getProperties("loginName"))
						.setPwd(PropertiesUtil.getProperties("password"))
						.build(), null
		).onErrorReturn(e -> new LoginRes()).subscribe(res -> resOfLogin(res));
	}

	public void resOfLogin(LoginRes res){
		// "200" opens the tabs. Any other reply (the stored password no longer holds, the account
		// was deleted, or the request failed) opens LoginActivity instead of leaving the user on
		// the splash.
		if("200".equals(res.result)){
			new PopDialog(activity,"登录成功", Toast.LENGTH_LONG);
			goCustomerHome();
			finish();
		} else {
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
	}

	/**
	 * 跳转到引导页面
	 */
	private void goGuide() {
		Intent intent = new Intent(BranchActivity.this, GuidancePageActivity.class);
		BranchActivity.this.startActivity(intent);
		BranchActivity.this.finish();
	}

	/**
	 * 跳转到主页面
	 */
	private void goCustomerHome() {
		Intent intent = new Intent(this, MainTabActivity.class);
		startActivity(intent);
		// Finishing after startActivity takes the splash off the back stack, so Back from the next
		// screen does not return here.
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void setJson(android.os.Message message) {
		// obtainMessage(what, obj) stores the Bundle in msg.obj, which is where handleMessage
		// reads it.
		mHandler.sendMessage(mHandler.obtainMessage(message.what, message
				.getData()));
	}

	class MyHandler extends Handler {
		/**
		 * Weak reference, so a pending message does not keep a destroyed activity reachable.
		 */
		WeakReference<BranchActivity> mActivity;

		MyHandler(BranchActivity activity) {
			mActivity = new WeakReference<>(activity);
		}

		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			BranchActivity theActivity = mActivity.get();
			Bundle bundle = (Bundle) msg.obj;
			if (bundle != null) {
				bundle.getString("responeData");
			}
			// Any open progress dialog is updated first, whatever the message code.
			if (theActivity.pd != null) {
				theActivity.changeDialogStatus();
			}
			switch (msg.what) {
				case GO_HOME:
					if (theActivity.isAutoLogin()) {
						Log.i(theActivity.TAG, "用户自动登录=================");
						// Set before the request is sent, so it is already true while the login is
						// in flight.
						ConstantValue.isLogin = true;
						Login();
					} else {
						Log.i(theActivity.TAG, "用户未自动登录=================");
						Intent intent = new Intent(theActivity,
								LoginActivity.class);
						theActivity.startActivity(intent);
						theActivity.finish();
					}
					break;
				// A first run also opens LoginActivity here.
				case GO_GUIDE:
					Intent intent = new Intent(theActivity,
							LoginActivity.class);
					theActivity.startActivity(intent);
					theActivity.finish();
					break;
			}
		}
	}
}
