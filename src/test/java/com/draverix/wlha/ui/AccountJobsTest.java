/*
 * Drives the account screens through their widgets against the server, with every test starting
 * from the seed accounts: 13800000001 and 13800000002 with password 123456, and 13800000003, which
 * is deleted. The helpers build on each other: stepOne fills registration step one, pickCommunity
 * chooses the community, stepTwo opens step two, and getCode asks it for a code. Stored
 * preferences carry the login from one step of a test to the next; the splash's auto-login is
 * checked by building BranchActivity after logIn. Results are read from toasts, from started
 * intents and from PropertiesUtil.
 */
package com.draverix.wlha.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.DraverixApplication;
import com.draverix.wlha.R;
import com.draverix.wlha.bean.DirectionsTree;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.ui.user.AboutInformationActivity;
import com.draverix.wlha.util.PropertiesUtil;

import java.time.Duration;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Account: splash and auto-login, log in, register, agreement, reset password, switch account. */
public class AccountJobsTest extends AppTestSupport {

    /**
     * Builds the login screen directly, skipping the splash and its timer.
     */
    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Waits out the splash (a real 3 s timer) and returns what it opens. */
    private static <T extends Activity> T splashOpens(Class<T> screen) {
        // open waits up to 10 s for the started intent, which covers the splash's 3 s timer.
        BranchActivity splash = Robolectric.buildActivity(BranchActivity.class).setup().get();
        return open(splash, screen);
    }

    private static void pressBack(MainTabActivity main) {
        // true means the tab screen consumed back and showed its exit dialog rather than leaving.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    private static void toastAfter(Activity activity, int id, String toast) {
        // Clearing the latest toast first means waitForToast cannot match a toast with the same
        // text left over from an earlier click.
        ShadowToast.reset();
        click(activity, id);
        waitForToast(toast);
    }

    /** Step one with nickname, ID number, address and the region 广东省-深圳市-南山区 / 西丽街道-西园社区. */
    private static RegistActivity stepOne(LoginActivity login) {
        click(login, R.id.login_register);
        RegistActivity regist = open(login, RegistActivity.class);
        waitUntil(() -> regist.dialog != null); // the "region" dictionary has arrived
        type(regist, R.id.regist_name, "赵六");
        type(regist, R.id.regist_identity, "440305199001011234");
        type(regist, R.id.regist_place, "西园路9号");
        click(regist, R.id.regist_address_layout_1);
        // Each tap on row 0 picks the first entry and moves down a level: province, city,
        // district. With the seed data this gives 广东省-深圳市-南山区.
        for (int level = 0; level < 3; level++) {
            regist.listView.performItemClick(null, 0, 0);
        }
        // The region dialog closes once the third level has been chosen.
        waitUntil(() -> !regist.dialog.isShowing());
        return regist;
    }

    private static void pickCommunity(RegistActivity regist) {
        click(regist, R.id.regist_address_layout);
        regist.listView_sq.performItemClick(null, 0, 0); // 西丽街道
        regist.listView_sq.performItemClick(null, 0, 0); // 西园社区
        waitUntil(() -> "西丽街道-西园社区".equals(text(regist, R.id.regist_address)));
    }

    private static RegistSecondActivity stepTwo(RegistActivity regist) {
        // On step one, login_btn is the button that goes on to step two; the test has already
        // checked that it refuses to go on without nickname, region and community.
        click(regist, R.id.login_btn);
        return open(regist, RegistSecondActivity.class);
    }

    /** Step two's "get code": the server's reason, which is the code, is the toast. */
    private static String getCode(RegistSecondActivity second, String phone) {
        type(second, R.id.regist_phone, phone);
        ShadowToast.reset();
        // Any toast ends the wait, so getCode returns the server's error text as well as a code.
        click(second, R.id.regist_code_num);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void fill(Activity activity, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            type(activity, ids[i], values[i]);
        }
    }

    /**
     * The field order is code, password, confirmation; fill indexes its values by these ids, so
     * passing fewer values than ids throws.
     */
    private static final int[] REGIST = {R.id.regist_code, R.id.regist_password, R.id.regist_password_too};
    private static final int[] RESET = {R.id.verify_code, R.id.input_password, R.id.affirm_password};

    /** The code sent by SMS: the one the reset screen received from the server. */
    private static String smsCode(ForgetPasswordActivity forget) throws Exception {
        // Read by reflection from the private field verifyCodeStr, so renaming that field breaks
        // this test only when it runs.
        java.lang.reflect.Field f = ForgetPasswordActivity.class.getDeclaredField("verifyCodeStr");
        f.setAccessible(true);
        return (String) f.get(forget);
    }

    private static ForgetPasswordActivity forgetScreen() {
        LoginActivity login = loginScreen();
        click(login, R.id.forget_password);
        return open(login, ForgetPasswordActivity.class);
    }

    private static void logInFails(String name, String pwd, String toast) {
        LoginActivity login = loginScreen();
        fill(login, new int[]{R.id.login_name, R.id.password}, name, pwd);
        toastAfter(login, R.id.login_btn, toast);
        // The failed login must start no screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void freshInstallSplashOpensLoginWhichExitsOnASecondBack() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DraverixApplication);
        // A fresh install has no stored loginName, so the splash opens the login screen.
        LoginActivity login = splashOpens(LoginActivity.class);
        // The first back press only warns and leaves the screen open; the second finishes it.
        login.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInChecksTheFieldsAndTheReply() {
        // A name of a single space is refused like an empty one.
        logInFails(" ", "123456", "用户名或密码不能为空");
        logInFails("13800000001", "", "用户名或密码不能为空");
        logInFails("13800000001", "654321", "账号名或密码错误");
        // This account is deleted in the seed data, so the server refuses it with its own reason.
        logInFails("13800000003", "123456", "账户已删除，请重新注册");
        logIn("13800000001", "123456");
        // These values come from the server's login reply, stored under the keys that
        // Tools.setUserFlag writes.
        assertEquals("1", PropertiesUtil.getProperties("userID"));
        assertEquals("张三", PropertiesUtil.getProperties("nickname"));
        assertEquals("111111", PropertiesUtil.getProperties("communitys"));
        assertEquals("西园社区", PropertiesUtil.getProperties("communitysName"));
        // Logging in also records in first_pref that the first run is over.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE)
                .getBoolean("isFirstIn", true));
    }

    @Test
    public void splashLogsInAgainWithTheStoredLoginAndTheTabsAskBeforeExit() throws Exception {
        logIn("13800000002", "123456");
        // The splash logs in with the loginName and password stored by the logIn above and opens
        // the tabs directly.
        MainTabActivity main = splashOpens(MainTabActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        pressBack(main);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出吗？", shadowOf(exit).getMessage());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 取消 (确定 would System.exit)
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // the password was changed elsewhere: the splash's login fails and the login screen opens
        PropertiesUtil.setProperties("password", "stale");
        // Here the login fails at the server, and the splash falls back to the login screen.
        splashOpens(LoginActivity.class);

        // the network is down (every request goes to a proxy that is not there): the login screen opens too
        int deadPort;
        // The socket is closed at once, so the port it picked has no listener, and connecting
        // through it is refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        PropertiesUtil.setProperties("password", "123456");
        // The JVM's default nonProxyHosts exempts loopback addresses, which would let requests
        // reach the loopback server directly; emptying it sends them to the dead proxy.
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(deadPort));
        try {
            splashOpens(LoginActivity.class);
        } finally {
            // Cleared in finally so that tests run later in the same JVM connect directly again.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
    }

    @Test
    public void registerInTwoStepsThenLogIn() {
        LoginActivity login = loginScreen();
        RegistActivity regist = stepOne(login);
        // Installed before the camera result arrives, so the media store lookup that follows finds
        // a provider.
        installMediaStore();
        click(regist, R.id.regist_head_photo);
        // Item 0 of the photo dialog is 拍照.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        Intent camera = shadowOf(regist).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result has null data because the photo is written to the file; the screen
        // then starts the crop.
        shadowOf(regist).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(regist).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries a 30 x 30 bitmap in its "data" extra, the picture that gets
        // uploaded.
        shadowOf(regist).receiveResult(crop, Activity.RESULT_OK,
                cropped());
        pickCommunity(regist);

        RegistSecondActivity second = stepTwo(regist);
        // 111111 is the id of 西园社区, the community chosen in pickCommunity.
        assertEquals("111111", second.getIntent().getStringExtra("community_id"));
        String code = getCode(second, "13900000009");
        // On success the server's reason is the code itself, a six-digit number.
        assertTrue(code, code.matches("\\d{6}"));
        // The delay tip stays visible while the resend countdown runs.
        assertEquals(View.VISIBLE, second.findViewById(R.id.delay_tip).getVisibility());
        fill(second, REGIST, code, "abc123", "abc123");
        toastAfter(second, R.id.login_btn, "注册成功");
        nextStarted(second, LoginActivity.class);
        assertTrue(second.isFinishing());

        logIn("13900000009", "abc123");
        assertEquals("赵六", PropertiesUtil.getProperties("nickname"));
        assertEquals("西园社区", PropertiesUtil.getProperties("communitysName"));
        assertEquals("西园路9号", PropertiesUtil.getProperties("address"));
        // The profile picture path comes from the upload, which shows the cropped photo reached
        // the server.
        assertTrue(PropertiesUtil.getProperties("header_url").startsWith("/public/upload/"));
        // Lets replies still in flight after the login arrive before the test ends.
        settle();
    }

    @Test
    public void registerChecksEachStepAndTheServerCodes() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_register);
        RegistActivity regist = open(login, RegistActivity.class);
        waitUntil(() -> regist.dialog != null);
        // Step one checks in this order: nickname, then region, then community; each toast appears
        // only while the fields before it are valid.
        toastAfter(regist, R.id.login_btn, "请输入昵称");
        type(regist, R.id.regist_name, "赵六");
        toastAfter(regist, R.id.login_btn, "请选择地区");
        // This screen is discarded, and stepOne opens a new one from the same login screen.
        regist.finish();
        RegistActivity picked = stepOne(login);
        toastAfter(picked, R.id.login_btn, "请选择社区");
        pickCommunity(picked);

        RegistSecondActivity second = stepTwo(picked);
        toastAfter(second, R.id.login_btn, "请输入手机号");
        // Ten digits, an already registered number and a non-digit character each get their own
        // reply from the server.
        assertEquals("电话号码不正确", getCode(second, "1390000000"));
        assertEquals("手机号码已被注册，请输入其他号码", getCode(second, "13800000001"));
        assertEquals("获取验证码失败", getCode(second, "1390000000x"));
        String code = getCode(second, "13900000009");
        // Appending a digit gives seven digits, which can never equal the six-digit code.
        fill(second, REGIST, code + "9", "", "");
        toastAfter(second, R.id.login_btn, "输入的校验码不一致");
        fill(second, REGIST, code, "", "");
        toastAfter(second, R.id.login_btn, "请输入密码");
        fill(second, REGIST, code, "abc123", "");
        toastAfter(second, R.id.login_btn, "请确认密码");
        fill(second, REGIST, code, "abc123", "abc124");
        toastAfter(second, R.id.login_btn, "密码不一致，请重新输入");

        // a second step two gets a new code for the same number, so the first's no longer holds;
        // the second registers, and a second tap finds the number taken
        RegistSecondActivity other = stepTwo(picked);
        // The server keeps the latest code for a number, so the code the first step-two screen
        // received stops working.
        String otherCode = getCode(other, "13900000009");
        fill(second, REGIST, code, "abc123", "abc123");
        toastAfter(second, R.id.login_btn, "注册失败");
        fill(other, REGIST, otherCode, "abc123", "abc123");
        toastAfter(other, R.id.login_btn, "注册成功");
        // The same tap again fails because the number is now registered.
        toastAfter(other, R.id.login_btn, "注册失败");

        // the countdown runs out (a minute, plus the fake clock's drift) and a code can be asked for again
        assertEquals(View.VISIBLE, other.findViewById(R.id.delay_tip).getVisibility());
        assertFalse(other.findViewById(R.id.regist_code_num).isEnabled());
        // Advancing the main looper's clock by 65 s runs out the 60 s countdown and re-enables the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals(View.GONE, other.findViewById(R.id.delay_tip).getVisibility());
        assertTrue(other.findViewById(R.id.regist_code_num).isEnabled());
    }

    /** Picking the region again: its level 3 waits for level 2, and the community dialog shows the new rows. */
    @Test
    public void pickingTheRegionAgainStartsItsLowerLevelsAfresh() {
        RegistActivity regist = stepOne(loginScreen()); // 广东省-深圳市-南山区
        pickCommunity(regist); // 西丽街道-西园社区
        click(regist, R.id.regist_address_layout_1);
        // rb1 goes back to the province list.
        regist.rb1.performClick();
        // Positions 0, 1, 0 pick the first province, its second city and that city's first
        // district.
        for (int position : new int[]{0, 1, 0}) { // 广东省-广州市-天河区
            regist.listView.performItemClick(null, position, 0);
        }
        click(regist, R.id.regist_address_layout_1);
        regist.rb1.performClick();
        // Choosing another province drops the lower levels chosen before, so the level-3 tab is
        // hidden until a new city is picked.
        regist.listView.performItemClick(null, 1, 0); // 北京市: the level 3 of 广州市 is gone
        assertEquals(View.GONE, regist.rb3.getVisibility());
        regist.listView.performItemClick(null, 0, 0); // 北京市辖区
        regist.listView.performItemClick(null, 0, 0); // 海淀区
        waitUntil(() -> "北京市-北京市辖区-海淀区".equals(text(regist, R.id.regist_address_1)));
        click(regist, R.id.regist_address_layout);
        regist.listView_sq.performItemClick(null, 0, 0); // 中关村街道
        regist.listView_sq.performItemClick(null, 0, 0); // 北园社区
        waitUntil(() -> "中关村街道-北园社区".equals(text(regist, R.id.regist_address)));
        // 121111 is the id of 北园社区, so step two gets the newly chosen community.
        assertEquals("121111", stepTwo(regist).getIntent().getStringExtra("community_id"));
    }

    /** A level-2 region without children (added to the app's copy of the tree: the seed has none) drops the community. */
    @Test
    public void aRegionWithoutChildrenDropsTheCommunityChosenBefore() {
        RegistActivity regist = stepOne(loginScreen()); // 广东省-深圳市-南山区
        pickCommunity(regist); // 西丽街道-西园社区
        // A node with no children, added to the screen's own copy of the tree and not on the
        // server.
        DirectionsTree.DirectionsTreeNode leaf = new DirectionsTree.DirectionsTreeNode();
        leaf.setId("1130");
        leaf.setName("珠海市");
        // list1.get(0) is 广东省; after 深圳市 and 广州市 the new city sits at position 2.
        regist.list1.get(0).getChilds().add(leaf);
        click(regist, R.id.regist_address_layout_1);
        regist.rb2.performClick();
        regist.listView.performItemClick(null, 2, 0); // 珠海市
        // The address text ends in "-" because the region has no third level.
        waitUntil(() -> "广东省-珠海市-".equals(text(regist, R.id.regist_address_1)));
        assertEquals(View.GONE, regist.findViewById(R.id.regist_address_layout).getVisibility());
        // With no community, the id passed to step two is that of the level-2 region, 1130.
        assertEquals("1130", stepTwo(regist).getIntent().getStringExtra("community_id"));
    }

    @Test
    public void agreementOpensFromStepTwo() {
        RegistActivity regist = stepOne(loginScreen());
        pickCommunity(regist);
        RegistSecondActivity second = stepTwo(regist);
        click(second, R.id.agree_tv);
        AgreementActivity agreement = open(second, AgreementActivity.class);
        assertEquals("西园用户协议", text(agreement, R.id.tab_name));
        assertEquals("file:///android_asset/UserRegistrationProtocol.html",
                shadowOf((android.webkit.WebView) agreement.findViewById(R.id.wv_show)).getLastLoadedUrl());
        click(agreement, R.id.return_back);
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithTheNewOne() throws Exception {
        ForgetPasswordActivity forget = forgetScreen();
        type(forget, R.id.phone, "13800000001");
        toastAfter(forget, R.id.get_verify_code, "短信发送成功");
        assertEquals(View.VISIBLE, forget.findViewById(R.id.delay_tip).getVisibility());
        // The code the server sent is read from the screen, as if it had arrived by SMS.
        fill(forget, RESET, smsCode(forget), "newpw1", "newpw1");
        toastAfter(forget, R.id.login_btn, "密码修改成功");
        assertTrue(forget.isFinishing());

        // After the reset the old password is refused.
        logInFails("13800000001", "123456", "账号名或密码错误");
        logIn("13800000001", "newpw1");
        settle();
    }

    @Test
    public void resetPasswordChecksAndServerCodes() throws Exception {
        ForgetPasswordActivity forget = forgetScreen();
        // The server checks the number in this order: empty, not 11 characters, non-digit, not
        // registered, deleted.
        toastAfter(forget, R.id.get_verify_code, "请输入手机号");
        type(forget, R.id.phone, "1380000000");
        toastAfter(forget, R.id.get_verify_code, "请输入11位手机号码");
        type(forget, R.id.phone, "1380000000x");
        toastAfter(forget, R.id.get_verify_code, "用户与手机不匹配");
        type(forget, R.id.phone, "13900000009");
        toastAfter(forget, R.id.get_verify_code, "手机号码还没有注册");
        type(forget, R.id.phone, "13800000003");
        toastAfter(forget, R.id.get_verify_code, "用户不存在");
        // Resetting without a code is refused before anything is sent.
        toastAfter(forget, R.id.login_btn, "请输入验证码");

        type(forget, R.id.phone, "13800000001");
        toastAfter(forget, R.id.get_verify_code, "短信发送成功");
        String code = smsCode(forget);
        fill(forget, RESET, code + "9", "", "");
        toastAfter(forget, R.id.login_btn, "输入的校验码不一致");
        fill(forget, RESET, code, "", "");
        toastAfter(forget, R.id.login_btn, "请输入密码");
        fill(forget, RESET, code, "newpw1", "");
        toastAfter(forget, R.id.login_btn, "请确认密码");
        fill(forget, RESET, code, "newpw1", "newpw2");
        toastAfter(forget, R.id.login_btn, "密码不一致，请重新输入");
        // An empty number is refused even when a code is already held.
        type(forget, R.id.phone, "");
        toastAfter(forget, R.id.login_btn, "请输入手机号");

        // another number typed after the code came: the reset still goes to the number the code was sent to
        type(forget, R.id.phone, "13800000002");
        // The reset uses the number the code was sent to, 13800000001, not the number now typed.
        fill(forget, RESET, code, "newpw1", "newpw1");
        toastAfter(forget, R.id.login_btn, "密码修改成功");
        logInFails("13800000002", "newpw1", "账号名或密码错误");
        logIn("13800000001", "newpw1");
        settle();
    }

    /** The server resets a password or registers a number only with the code it sent to that number. */
    @Test
    public void resetAndRegistrationNeedTheCodeSentToTheNumber() throws Exception {
        // Without a code, modifyResetPsw answers result "300".
        assertEquals("300", call("modifyResetPsw", "phone", "13800000002", "newPassword", "newpw1").getString("result"));
        String code = call("getToResetPsw", "phone", "13800000001").getString("code");
        // A code sent to 13800000001 is refused for 13800000002, whose password stays 123456, as
        // the login below shows.
        assertEquals("300", call("modifyResetPsw", "phone", "13800000002", "newPassword", "newpw1", "code", code)
                .getString("result"));
        logIn("13800000002", "123456");

        String[] user = {"user_name", "赵六", "password", "abc123"};
        assertEquals("300", call("register", concat(user, "cellphone", "13900000009")).getString("result"));
        // The code goes to 13900000008, so registering 13900000009 with it is refused.
        code = call("getMesssageCode", "cellphone", "13900000008").getString("reg_code");
        assertEquals("300", call("register", concat(user, "cellphone", "13900000009", "reg_code", code))
                .getString("result"));
        // Neither register call succeeded, so the number cannot log in.
        logInFails("13900000009", "abc123", "账号名或密码错误");
    }

    private static String[] concat(String[] a, String... b) {
        // copyOf pads the longer array with nulls, which the arraycopy then overwrites with b.
        String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /** The server's reply to a request sent straight to it, not through the app. */
    private static JSONObject call(String method, String... keysAndValues) throws Exception {
        // Every request goes to module Home. Keys and values alternate in the arguments, so an odd
        // count throws.
        JSONObject req = new JSONObject().put("module", "Home").put("method", method);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            req.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The reply is converted by way of its text, from Gson's JsonObject to org.json's
        // JSONObject.
        return new JSONObject(server(req.toString()).toString());
    }

    @Test
    public void switchAccountClearsTheLoginAndTheSplashDoesNotLogInAgain() {
        MainTabActivity main = logIn("13800000001", "123456");
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("个人中心");
        // The tab's fragment is added asynchronously, so the test waits for it before using its
        // list.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("个人中心") != null);
        ((ListView) main.getSupportFragmentManager().findFragmentByTag("个人中心").getView()
                .findViewById(R.id.about_me_lv)).performItemClick(null, 0, 0); // 账户信息
        AboutInformationActivity about = open(main, AboutInformationActivity.class);
        click(about, R.id.subsmit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定切换吗？", shadowOf(dialog).getMessage());
        // The assertions below show that confirming removes the stored loginName and userID and
        // opens the login screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        nextStarted(about, LoginActivity.class);
        assertTrue(about.isFinishing());
        assertNull(PropertiesUtil.getProperties("loginName"));
        assertNull(PropertiesUtil.getProperties("userID"));

        // Without a stored loginName the splash opens the login screen instead of logging in
        // again.
        splashOpens(LoginActivity.class);
    }
}
