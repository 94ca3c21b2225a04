/*
 * Signs a user in: onClick checks that both fields are filled, Login sends the credentials through
 * homeApi, and resOfLogin branches on the result code. On code 200 the response is copied into a
 * UserBeanInfo and stored through Tools.setUserFlag, the first-run flag is cleared, and
 * MainTabActivity replaces this screen; other codes only show a message. A back press exits the
 * app only when it is repeated within 1.5 seconds.
 */
package com.draverix.wlha.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.bean.UserBeanInfo;
import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.net.home.module.LoginReq;
import com.draverix.wlha.net.home.module.LoginRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.util.AppManager;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.Tools;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class LoginActivity extends ProjBaseActivity {

    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    private String TAG = LoginActivity.class.getCanonicalName();
    @InjectView(R.id.tab_name)
    TextView tabName;
    @InjectView(R.id.login_name)
    EditText mEtUserId;
    @InjectView(R.id.password)
    EditText mEtPwd;

    /**
     * Trimmed copies of the inputs, filled by verification and read later by Login and
     * processCustomersInfo.
     */
    private String mUserId;
    private String mPwd;
    /**
     * Request codes passed when starting the register and forgot-password screens.
     */
    private final int registCode = 100;
    private final int forgetCode = 200;

    @Inject
    HomeApi homeApi;


    @OnClick({R.id.login_btn, R.id.login_register, R.id.forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                if (verification())
                    Login();
                break;
            case R.id.forget_password:
                startActivityForResult(new Intent(activity, ForgetPasswordActivity.class), forgetCode);
                break;
            case R.id.login_register:
                startActivityForResult(new Intent(activity, RegistActivity.class), registCode);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused input stays visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.login_page);
        initView();
    }

    private void initView() {
        tabName.setText(R.string.login);
        // The shared header's back button is hidden on this screen.
        findViewById(R.id.return_back).setVisibility(View.GONE);
    }

    private boolean verification() {
        mUserId = mEtUserId.getText().toString().trim();
        mPwd = mEtPwd.getText().toString().trim();
        // Whitespace-only input counts as empty because both values were trimmed first.
        if (!TextUtils.isEmpty(mUserId) && !TextUtils.isEmpty(mPwd)) {
            return true;
        } else {
            toast("用户名或密码不能为空");
            return false;
        }
    }

    private void Login() {
        homeApi.login(new LoginReq.Builder()
                        .setLogin_name(mUserId)
                        .setPwd(mPwd)
                        .build(),
                null).doOnError(e -> toast("网路异常或获取数据有问题"))
                .onErrorResumeNext(Observable.<LoginRes>empty())
                .subscribe(new Action1<LoginRes>() {
                    @Override
                    public void call(LoginRes loginRes) {
                        resOfLogin(loginRes);
                    }
                });
    }

    public void resOfLogin(LoginRes loginRes) {
        if ("200".equals(loginRes.result)) {
            MLog.i(TAG, "LoginRes======" + loginRes);
            processCustomersInfo(loginRes);
        } else {
            // Codes other than 200, 300 and 400 show nothing.
            if (loginRes.result.equals("300")) {
                //  用户名或密码错误
                toast("账号名或密码错误");
            } else if (loginRes.result.equals("400")) {
                //  已删除账号
                toast("账户已删除，请重新注册");

            }
        }
    }

    /**
     * 存用户信息  设置guided是否为false
     *
     * @param loginRes
     */
    private void processCustomersInfo(LoginRes loginRes) {
        MLog.i(TAG, "保存数据111111111============" + loginRes.userid);
        UserBeanInfo userBeanInfo;
        try {
            userBeanInfo = new UserBeanInfo();
            userBeanInfo.setLoginName(mUserId);
            userBeanInfo.setPassword(mPwd);
            userBeanInfo.setId(loginRes.userid);
            userBeanInfo.setHeader_url(loginRes.header_url);

            userBeanInfo.setNickname(loginRes.nickname);
            userBeanInfo.setScore(loginRes.score);
            userBeanInfo.setCommunity(loginRes.community);
            userBeanInfo.setAddress(loginRes.address);
            userBeanInfo.setCommunitys(loginRes.communitys);
            userBeanInfo.setCommunitysName(loginRes.communitysName);
            userBeanInfo.setActiveCount(loginRes.activeCount);
            userBeanInfo.setIdNumber(loginRes.idNumber);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Tools.setUserFlag(userBeanInfo);
        setGuided();
        Intent intent = new Intent(this, MainTabActivity.class);
        startActivity(intent);
        finish();
        finish();
    }

    private void setGuided() {
        SharedPreferences preferences = activity.getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Writes isFirstIn as false in the first_pref file; commit writes synchronously on this
        // thread.
        editor.putBoolean("isFirstIn", false);
        editor.commit();
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    long time = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms stores time, and a second press at 11,200 ms comes 1,200
        // ms later, under 1,500, so the app exits; a press at 12,000 ms would instead restart the
        // window. The first press always shows the hint, since time starts at 0.
        if ((System.currentTimeMillis() - time) < 1500) {
            super.onBackPressed();
            AppManager.getAppManager().AppExit(this);
        } else {
            time = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
    }
}
