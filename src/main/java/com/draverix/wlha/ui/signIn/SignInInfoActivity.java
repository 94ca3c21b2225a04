/*
 * Shows a month calendar of the user's sign-in days and lets them sign in for today. onCreate sets
 * the layout, then initView fills the labels and wires the calendar and sign-icon listeners. Every
 * onStart sends a query with type "0", and tapping the sign icon sends type "1". Both go through
 * getSignInDetails, and its response reaches updateSignInDetails, which picks the toast, the icon
 * and the calendar marks from the result code. Leaving by the back key or the return button sets
 * result NEED_REF.
 */
package com.draverix.wlha.ui.signIn;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.sign.SignInApi;
import com.draverix.wlha.net.sign.module.SignInReq;
import com.draverix.wlha.net.sign.module.SignInRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.MLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Action1;

public class SignInInfoActivity extends ProjBaseActivity {
	/** Tag */
	private final String TAG = SignInInfoActivity.class.getCanonicalName();

	@Inject SignInApi signInApi;
	@InjectView(R.id.tab_name) TextView activityName;
	@InjectView(R.id.return_back) TextView returnBack;
	@InjectView(R.id.time_sign) TextView timeSign;
	@InjectView(R.id.tv_sign) TextView tvSign;
	@InjectView(R.id.iv_sign) ImageView ivSign;
	@InjectView(R.id.popupwindow_calendar) KCalendar calendar;
	SignInRes lastSignInRes;
	public String signType=null;
	Date thisday=new Date();
	private String date=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView; Android throws if the feature is
		// requested after content is added.
		super.onCreate(savedInstanceState);
		//去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_sign_in);

		// initView reads the view fields, so it must follow setContentView.
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Uses the same result code and empty Intent as the return button, so both ways out look
		// alike to the caller.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			setResult(ConstantValue.NEED_REF,new Intent());
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Reached from the return button's listener; other ids fall to default and do nothing.
	 */
	@OnClick({R.id.return_back})
	public void OnClick(View view){
		switch (view.getId()) {
			case R.id.return_back:
				setResult(ConstantValue.NEED_REF,new Intent());
				finish();
				break;
			default:
				break;
		}
	}

	public void initView(){
		activityName.setText(R.string.sign_in);
		returnBack.setVisibility(View.VISIBLE);
		// The header starts with the calendar's current year and month, and the listener below
		// keeps it in step as the user swipes.
		timeSign.setText(calendar.getCalendarYear()+"年"+calendar.getCalendarMonth()+"月");

		calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {

			@Override
			public void onCalendarDateChanged(int year, int month) {
				timeSign.setText(year+"年"+month+"月");//日历滑动监听后得到当前日期
			}
		});
		ivSign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only this tap sends type "1"; onStart resets it, so later reloads query again.
				signType="1";
				getSignInDetails();

			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every onStart, so the calendar marks reload each time the screen comes back into
		// view. It is a query ("0"), even after the sign icon was tapped.
		signType=null;
		getSignInDetails();
	}
	/**
	 * The sign type sent is signType when non-null and non-empty, else "0": null gives "0", "1"
	 * gives "1". On failure doOnError shows a toast, then onErrorResumeNext swaps in an empty
	 * stream, so updateSignInDetails is skipped and the error goes no further.
	 */
	private void getSignInDetails() {
		subscription.add(signInApi.getSignInList(
				new SignInReq.Builder()
						.setUser_id(
								userId)
						.setSign_in_type(
								signType!=null && !signType.equals("") ? signType : "0")
						.build(),

				new ViewProxyImp<SignInRes>(null))

				.doOnError(new Action1<Throwable>() {
							   @Override
							   public void call(Throwable throwable) {
								   // NETWORK errors show 网络问题 and the other RetrofitErrors 信息异常;
								   // errors that are not RetrofitError pass silently.
								   if ((throwable instanceof RetrofitError)) {
									   switch (((RetrofitError) throwable).getKind()) {
										   case NETWORK:
											   Toast.makeText(activity, "网络问题", Toast.LENGTH_SHORT).show();
											   break;
										   case CONVERSION:
										   case HTTP:
										   case UNEXPECTED:
											   toast("信息异常");
											   break;
									   }
								   }

							   }
						   }
				)
				.onErrorResumeNext(Observable.<SignInRes>empty())
				.subscribe(
						new Action1<SignInRes>() {
							@Override
							public void call(SignInRes signInRes) {
								updateSignInDetails(signInRes);
							}
						}
				)
		);

	}

	/**
	 * Does nothing when sigin_in_record is empty. Otherwise result "200" marks thisday, the time
	 * the activity was created. "400" shows the icon as signed and marks every returned day, and
	 * "500" clears background colours before marking them. Any other code changes nothing.
	 */
	final void updateSignInDetails(SignInRes signInRes) {
		lastSignInRes = signInRes;
		lastSignInRes.getData();
		List<String> signInDays = new ArrayList<String>();
		for (SignInRes.SignInList record : lastSignInRes.getData()) {
			date = record.sign_in_time;
			// Keeps the first ten characters, e.g. the date part of a "yyyy-MM-dd HH:mm:ss" value;
			// a shorter string throws StringIndexOutOfBoundsException.
			signInDays.add(date.substring(0, 10));
		}

		MLog.i(TAG,"=========="+thisday);
       if(lastSignInRes.sigin_in_record.size()!=0){

		   if (lastSignInRes.result.equals("200")) {
			   toast("签到成功");
			   ivSign.setImageResource(R.mipmap.sign_in_on);
			   calendar.addMark(thisday, 0);
		   } else if (lastSignInRes.result.equals("300")) {
			   toast("信息异常");
		   } else if (lastSignInRes.result.equals("400")) {
			   toast("今日已签到");
			   ivSign.setImageResource(R.mipmap.sign_in_on);
			   calendar.addMarks(signInDays, 0);
		   } else if (lastSignInRes.result.equals("500")) {
			   calendar.removeAllBgColor();
			   calendar.addMarks(signInDays, 0);
		   }
	   }

	}

}
