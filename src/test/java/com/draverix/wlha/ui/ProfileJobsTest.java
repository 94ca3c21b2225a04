/*
 * Robolectric tests that drive the personal centre tab of the main screen and the profile screens
 * it opens, against the test server set up by AppTestSupport. Each test logs in through inherited
 * helpers, switches tabs, clicks views or list rows, then checks started intents, toasts, locally
 * stored properties and the server's own replies, which are fetched directly with post and login
 * rather than through the app. The helpers at the end wrap the repeated steps: tab and center wait
 * for a tab's fragment and data, row and pick click list items, and answer completes a screen's
 * pending startActivityForResult. Picasso's singleton is cleared before every test, and the shared
 * toast and dialog records are reset inside a test wherever a later wait must see only newer ones.
 */
package com.draverix.wlha.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.ui.commonService.ComplainSuggestionListActivity;
import com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.ui.shoppingMall.InOutPointsDetialActivity;
import com.draverix.wlha.ui.shoppingMall.MallTaskListActivity;
import com.draverix.wlha.ui.shoppingMall.ShoppingMallConvertRecordActivity;
import com.draverix.wlha.ui.user.AboutInformationActivity;
import com.draverix.wlha.ui.user.AboutPassionlifeActivity;
import com.draverix.wlha.ui.user.AddRecieverAddressActivity;
import com.draverix.wlha.ui.user.ChoseAreaActivity;
import com.draverix.wlha.ui.user.ChosePhoneActivity;
import com.draverix.wlha.ui.user.ModifyPasswordActivity;
import com.draverix.wlha.ui.user.MyActivity;
import com.draverix.wlha.ui.user.MyDeclareActivity;
import com.draverix.wlha.util.PropertiesUtil;
import com.sharyuke.tool.update.UpdateManager;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The 个人中心 tab and the profile jobs. */
public class ProfileJobsTest extends AppTestSupport {

    /**
     * A new Picasso, as in a new process. The one of an earlier test can keep a download whose
     * completion was still queued when that test ended (Robolectric then clears the queue): a
     * request for the same picture joins it and never completes.
     */
    @Before
    public void freshPicasso() {
        // Nulling the static singleton makes the next Picasso use build a new instance, so no
        // request can attach to a download left pending by an earlier test.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    @Test
    public void personalCentreLogsInAgainAndItsRowsOpenTheirScreens() {
        // The seeded account has 120 points, the name 张三 and one activity; center returns only
        // once the points are no longer 0, so these texts are already filled in.
        MainTabActivity main = center(logIn("13800000001", "123456"));
        assertEquals("120\n积分", text(main, R.id.tv_score));
        assertEquals("张三", text(main, R.id.about_user));
        assertEquals("1\n我的活动", text(main, R.id.my_hd));
        click(main, R.id.user_photo);
        nextStarted(main, AboutInformationActivity.class);
        click(main, R.id.tv_score);
        nextStarted(main, InOutPointsDetialActivity.class);
        click(main, R.id.my_hd);
        nextStarted(main, MyActivity.class);
        // Rows 0 to 4 of the personal centre list open these screens in this order; rows 5 and 6,
        // the update check and the about screen, are exercised in other tests.
        List<Class<? extends Activity>> rows = Arrays.asList(AboutInformationActivity.class,
                ShoppingMallConvertRecordActivity.class, ComplainSuggestionListActivity.class,
                ReadilyShootListActivity.class, MyDeclareActivity.class);
        for (int i = 0; i < rows.size(); i++) {
            row(main, i);
            Intent intent = nextStarted(main, rows.get(i));
            // Only row 3 (ReadilyShootListActivity) carries TypeTag "1"; for the others
            // getStringExtra returns null because the extra is absent.
            assertEquals(i == 3 ? "1" : null, intent.getStringExtra("TypeTag"));
        }
    }

    @Test
    public void accountInfoShowsTheProfileAndAboutShowsTheVersion() throws Exception {
        MainTabActivity main = center(logIn("13800000001", "123456"));
        AboutInformationActivity about = aboutInfo(main);
        assertEquals("张三", text(about, R.id.about_department));
        assertEquals("13800000001", text(about, R.id.about_phone));
        assertEquals("西园社区", text(about, R.id.my_address_tv));
        // The seeded account has no ID number yet, so the identity field starts empty.
        assertEquals("", text(about, R.id.about_identity));
        ImageView avatar = (ImageView) about.findViewById(R.id.ivHeaderPic);
        // The avatar loads asynchronously. Each poll advances the main looper by 250 ms so
        // Picasso's posted completion can run, until the ImageView holds Picasso's own drawable
        // class, which shows that the downloaded picture was set.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return avatar.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        // Row 6 opens the about-the-app screen, which shows the app name and version.
        row(main, 6);
        AboutPassionlifeActivity app = open(main, AboutPassionlifeActivity.class);
        assertEquals("关于安全智慧社区", text(app, R.id.tab_name));
        assertEquals("版本号：V1.1", text(app, R.id.about_version));
    }

    /** Camera, then gallery; each through the crop to setHeadImg. */
    @Test
    public void avatarGoesThroughCameraOrGalleryAndCropToTheServer() throws Exception {
        AboutInformationActivity about = aboutInfo(center(logIn("13800000001", "123456")));
        installMediaStore();
        click(about, R.id.ivHeaderPic);
        // Item 0 of the chooser dialog is the camera and item 1 is the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The camera (request 100) returns no data, and the screen must then start the crop with
        // request 102. Because answer checks each request code, a crop started out of order fails
        // here.
        answer(about, 100, null);
        answer(about, 102, cropped());
        waitForToast("头像修改成功");
        // The stored path must be a server upload path, match the header_url in the server's own
        // login reply, and serve a non-empty file.
        String url = PropertiesUtil.getProperties("header_url");
        assertTrue(url, url.startsWith("/public/upload/"));
        assertEquals(url, login("13800000001", "123456").getString("header_url"));
        assertTrue(get(url).length > 0);

        // Clears the recorded toasts so that the second 头像修改成功 must come from the gallery upload,
        // not the camera one.
        ShadowToast.reset();
        click(about, R.id.ivHeaderPic);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The gallery (request 101) returns a content URI for the picked image, and the crop
        // follows as before.
        answer(about, 101, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        answer(about, 102, cropped());
        waitForToast("头像修改成功");
        // A second upload gets a new server path, so the stored header_url changes.
        assertFalse(url.equals(PropertiesUtil.getProperties("header_url")));
    }

    @Test
    public void nicknameAndIdNumberDialogsCheckAndSave() throws Exception {
        AboutInformationActivity about = aboutInfo(center(logIn("13800000001", "123456")));
        click(about, R.id.about_department);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修改昵称", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Submitting the nickname dialog while it is empty only raises a toast.
        dialog.findViewById(R.id.submit).performClick();
        waitForToast("输入项不能为空");
        // Takes the newest dialog again so the text goes into the one just opened.
        click(about, R.id.about_department);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.idea_add)).setText("张小三");
        dialog.findViewById(R.id.submit).performClick();
        // The label updates only after the server accepts the name, so the test polls instead of
        // asserting at once.
        waitUntil(() -> "张小三".equals(text(about, R.id.about_department)));
        assertEquals("张小三", PropertiesUtil.getProperties("nickname"));

        click(about, R.id.rl_about_identity);
        AlertDialog idDialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText id = (EditText) idDialog.findViewById(R.id.id_number);
        // Five digits is not a valid ID number: the toast appears and the dialog stays open
        // (checked below).
        id.setText("12345");
        idDialog.findViewById(R.id.submit).performClick();
        waitForToast("请输入正确的身份证号");
        assertTrue(idDialog.isShowing());
        // An 18-character number ending in a lower-case x is accepted.
        id.setText("44030519900101123x");
        idDialog.findViewById(R.id.submit).performClick();
        waitUntil(() -> "44030519900101123x".equals(text(about, R.id.about_identity)));
        click(about, R.id.rl_about_identity); // the check character may be an upper-case X too
        AlertDialog upper = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) upper.findViewById(R.id.id_number)).setText("44030519900101123X");
        upper.findViewById(R.id.submit).performClick();
        waitUntil(() -> "44030519900101123X".equals(text(about, R.id.about_identity)));
        // The server holds the last value saved, with the upper-case X.
        JSONObject user = login("13800000001", "123456");
        assertEquals("张小三", user.getString("nickname"));
        assertEquals("44030519900101123X", user.getString("idNumber"));
    }

    @Test
    public void phoneChangeNeedsAFreeNumberAndItsCodeThenLogsInWithIt() throws Exception {
        AboutInformationActivity about = aboutInfo(center(logIn("13800000001", "123456")));
        click(about, R.id.about_phone);
        // The phone row starts ChosePhoneActivity for a result with request code 98.
        assertEquals(98, shadowOf(about).peekNextStartedActivityForResult().requestCode);
        ChosePhoneActivity phone = open(about, ChosePhoneActivity.class);
        // The code button is checked in this order: empty number, 10 digits, a number that belongs
        // to another account (13800000002), and 11 characters that are not all digits, each with
        // its own toast.
        click(phone, R.id.get_verify_code);
        waitForToast("请输入手机号");
        type(phone, R.id.phone, "1390000000");
        click(phone, R.id.get_verify_code);
        waitForToast("请输入11位手机号码");
        type(phone, R.id.phone, "13800000002");
        click(phone, R.id.get_verify_code);
        waitForToast("手机号已被使用");
        type(phone, R.id.phone, "1390000000x");
        click(phone, R.id.get_verify_code);
        waitForToast("手机号码异常");
        // With no code typed, the confirm button stops at 请输入验证码.
        click(phone, R.id.login_btn);
        waitForToast("请输入验证码");
        type(phone, R.id.phone, "13900000009");
        click(phone, R.id.get_verify_code);
        waitForToast("短信发送成功");
        // The code sent by the server is read from the activity's verifyCodeStr field so the test
        // can type the right one.
        String code = ReflectionHelpers.getField(phone, "verifyCodeStr");
        type(phone, R.id.verify_code, "000");
        click(phone, R.id.login_btn);
        waitForToast("输入的校验码不一致");
        // the server takes the change only with the code sent to the number
        assertEquals("300", post("{\"method\":\"setUserPhone\",\"user_id\":\"1\",\"phone\":\"13900000009\"}")
                .getString("result"));
        type(phone, R.id.verify_code, code);
        // another number typed after the code came: the change still goes to the number the code was sent to
        type(phone, R.id.phone, "13900000008");
        click(phone, R.id.login_btn);
        waitForToast("手机号修改成功");
        // After a successful change the app opens the login screen, finishes this screen and
        // clears the stored loginName.
        nextStarted(phone, LoginActivity.class);
        assertTrue(phone.isFinishing());
        assertEquals(null, PropertiesUtil.getProperties("loginName"));
        // The old number and the number typed after the code both fail to log in; only the number
        // the code went to works, still with the old password.
        assertEquals("300", login("13800000001", "123456").getString("result"));
        assertEquals("300", login("13900000008", "123456").getString("result"));
        logIn("13900000009", "123456");
        assertEquals("13900000009", PropertiesUtil.getProperties("loginName"));
    }

    /** Also: 确定 before a community is chosen changes nothing. */
    @Test
    public void communityChangeShowsInTheProfileAndDecidesTheHomeColumns() throws Exception {
        MainTabActivity main = center(logIn("13800000001", "123456"));
        AboutInformationActivity about = aboutInfo(main);
        click(about, R.id.my_address);
        ChoseAreaActivity area = open(about, ChoseAreaActivity.class);
        ListView list = (ListView) area.findViewById(R.id.listview);
        // The first level of the area list has two entries.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        pick(list, 0); // 广东省
        pick(list, 1); // 广州市
        // rb1 returns to level 1, and picking another city there drops the level-3 tab that 广州市
        // had opened.
        click(area, R.id.rb1);
        pick(list, 1); // 北京市: the level 3 of 广州市 is gone
        assertEquals(View.GONE, area.findViewById(R.id.rb3).getVisibility());
        // 确定 before a full community is chosen leaves the screen open and the stored community
        // unchanged.
        click(area, R.id.sign_in);
        settle();
        assertFalse(area.isFinishing());
        assertEquals("西园社区", PropertiesUtil.getProperties("communitysName"));
        // Picks the first entry at each of levels 2 to 5; the last pick completes the choice and
        // the screen finishes by itself.
        for (int level = 2; level <= 5; level++) {
            pick(list, 0);
        }
        waitUntil(area::isFinishing);
        assertEquals("121111", PropertiesUtil.getProperties("communitys"));
        assertEquals("北园社区", login("13800000001", "123456").getString("communitysName"));
        // Robolectric does not pass a finished screen's result back on its own, so the area
        // screen's result is handed to the account screen here.
        shadowOf(about).receiveResult(new Intent(about, ChoseAreaActivity.class),
                shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("北园社区", text(about, R.id.my_address_tv));

        // The home tab then shows the new community, and its dynamics column opens with that
        // community's column.
        tab(main, "首页");
        waitUntil(() -> main.findViewById(R.id.community_dynamics).getVisibility() == View.VISIBLE);
        assertEquals("北园社区", text(main, R.id.community_name));
        click(main, R.id.community_dynamics);
        Intent intent = nextStarted(main, DynamicTextTitleActivity.class);
        assertEquals("北园动态", ((ChildColumn) intent.getSerializableExtra("column")).getName());
    }

    @Test
    public void deliveryAddressIsCheckedAndSaved() throws Exception {
        AboutInformationActivity about = aboutInfo(center(logIn("13800000001", "123456")));
        click(about, R.id.my_place);
        AddRecieverAddressActivity address = open(about, AddRecieverAddressActivity.class);
        assertEquals("张三", text(address, R.id.recevie_name));
        assertEquals("13800000001", text(address, R.id.recevie_tel));
        assertEquals("西园路1号3栋101", text(address, R.id.recevie_address));
        // The address field stays disabled until change_address is clicked.
        assertFalse(address.findViewById(R.id.recevie_address).isEnabled());
        click(address, R.id.change_address);
        assertTrue(address.findViewById(R.id.recevie_address).isEnabled());
        click(address, R.id.save_address);
        waitForToast("收货地址不能为空");
        type(address, R.id.recevie_address, "北园路8号");
        click(address, R.id.save_address);
        waitForToast("修改地址成功");
        assertTrue(address.isFinishing());
        // Saving finishes the screen with result code 16 and returns the new address as the
        // "address" extra; it is also stored locally and on the server.
        assertEquals(16, shadowOf(address).getResultCode());
        assertEquals("北园路8号", shadowOf(address).getResultIntent().getStringExtra("address"));
        assertEquals("北园路8号", PropertiesUtil.getProperties("address"));
        assertEquals("北园路8号", login("13800000001", "123456").getString("address"));
    }

    /** The checks, then the new password logs in by the splash and by hand. */
    @Test
    public void passwordChangeIsCheckedAndTheNewPasswordLogsIn() throws Exception {
        AboutInformationActivity about = aboutInfo(center(logIn("13800000001", "123456")));
        click(about, R.id.change_password);
        ModifyPasswordActivity modify = open(about, ModifyPasswordActivity.class);
        // Each row holds the old password, new password, confirmation and expected toast. Every
        // row fixes the field the previous row failed on: first an empty old password, then a
        // wrong one, a missing new password, a missing confirmation, and two new passwords that
        // differ, until the last row succeeds.
        String[][] checks = {{"", "", "", "请输入原始密码"}, {"654321", "", "", "原密码输入错误"},
                {"123456", "", "", "请输入新密码"}, {"123456", "abcdef", "", "请确认新密码"},
                {"123456", "abcdef", "abcdeg", "两次新密码不相等"}, {"123456", "abcdef", "abcdef", "密码修改成功"}};
        for (String[] check : checks) {
            type(modify, R.id.old_pasword, check[0]);
            type(modify, R.id.input_password, check[1]);
            type(modify, R.id.affirm_password, check[2]);
            click(modify, R.id.login_btn);
            waitForToast(check[3]);
        }
        // A successful change leads to the login screen, and the old password no longer logs in on
        // the server.
        nextStarted(modify, LoginActivity.class);
        assertEquals("300", login("13800000001", "123456").getString("result"));

        // The splash screen still reaches the main screen after the change.
        BranchActivity splash = Robolectric.buildActivity(BranchActivity.class).setup().get();
        open(splash, MainTabActivity.class);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, "13800000001");
        type(login, R.id.password, "123456");
        click(login, R.id.login_btn);
        // Typing the old password by hand fails with 账号名或密码错误, while the new one logs in.
        waitForToast("账号名或密码错误");
        logIn("13800000001", "abcdef");
    }

    /** By hand from the 版本更新 row; quietly when the home tab opens. */
    @Test
    public void updateCheckSaysNoneOrOffersTheNewVersion() throws Exception {
        MainTabActivity main = center(logIn("13800000001", "123456"));
        // Waits for the update manager to return to NORMAL before starting the check from row 5.
        waitUntil(() -> UpdateManager.getInstance().getStatus() == UpdateManager.Status.NORMAL);
        row(main, 5);
        waitForToast("已是最新版本");
        // When the server version is not newer, only the toast appears and no dialog is shown.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // With the server at version 1200, "1.2.0", the same row offers the update. Accepting it
        // downloads the file and starts an install intent for an APK whose file is not empty.
        SERVER.setVersion(1200, "1.2.0");
        row(main, 5);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("最新版本：1.2.0，是否下载更新？", shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("下载完成");
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);

        // Clears the dialog record so the wait below can only be satisfied by a dialog shown after
        // this login, when the home tab checks quietly and titles its dialog 发现新版本.
        ShadowDialog.reset();
        logIn("13800000002", "123456");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Points task 1 (account info) shows as done once the ID number is entered from it. */
    @Test
    public void profileTaskListReloadsAfterAccountInfo() throws Exception {
        // Here the main screen stays on its first tab; the points mall tab is opened instead of
        // the personal centre.
        MainTabActivity main = logIn("13800000001", "123456");
        tab(main, "积分商城");
        click(main, R.id.shopping_task);
        MallTaskListActivity tasks = open(main, MallTaskListActivity.class);
        ListView list = (ListView) tasks.findViewById(R.id.list_view);
        // The task list loads four tasks, and item 0 is the account-info task that opens
        // AboutInformationActivity.
        waitUntil(() -> list.getAdapter().getCount() == 4);
        pick(list, 0);
        AboutInformationActivity about = open(tasks, AboutInformationActivity.class);
        click(about, R.id.rl_about_identity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.id_number)).setText("440305199001011234");
        dialog.findViewById(R.id.submit).performClick();
        waitUntil(() -> "440305199001011234".equals(text(about, R.id.about_identity)));
        click(about, R.id.return_back);
        // Passes the account screen's result to the task list by hand, as Robolectric does not do
        // it.
        shadowOf(tasks).receiveResult(new Intent(tasks, AboutInformationActivity.class),
                shadowOf(about).getResultCode(), shadowOf(about).getResultIntent());
        ShadowToast.reset();
        // The list reloads asynchronously, so item 0 is clicked again on each poll until its toast
        // reports the task as done.
        waitUntil(() -> {
            pick(list, 0);
            return "该任务已完成".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    // ---- helpers ----

    private static void tab(MainTabActivity main, String tag) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        // The tab counts as shown only once its fragment exists and has created its view; the
        // tests look up views by id right after this.
        waitUntil(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
    }

    /** Shows the 个人中心 tab once its re-login has set the points. */
    private static MainTabActivity center(MainTabActivity main) {
        tab(main, "个人中心");
        // The score text starts with "0\n" until the re-login's points arrive, so this waits for
        // the real points.
        waitUntil(() -> !text(main, R.id.tv_score).startsWith("0\n"));
        return main;
    }

    private static void row(MainTabActivity main, int position) {
        pick((ListView) main.findViewById(R.id.about_me_lv), position);
    }

    private static void pick(ListView list, int position) {
        // Builds the row's view from the adapter and clicks it with its position as the id, so the
        // list needs no layout pass and no visible children.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static AboutInformationActivity aboutInfo(MainTabActivity main) {
        row(main, 0);
        return open(main, AboutInformationActivity.class);
    }

    /** Answers the screen's pending startActivityForResult, which must have this request code. */
    private static void answer(Activity activity, int requestCode, Intent data) {
        // Takes the next started-for-result intent and fails clearly if there is none or its
        // request code differs; the answer is always RESULT_OK with the given data.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(requestCode, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** The server's login reply, read straight from it. */
    private static JSONObject login(String name, String pwd) throws Exception {
        // Returns the server's login reply; the tests read "result" "300" as a refused login and
        // otherwise read the user's fields from it.
        return post("{\"module\":\"Home\",\"method\":\"login\",\"login_name\":\"" + name + "\",\"pwd\":\"" + pwd + "\"}");
    }

    /** The server's reply to a request sent straight to it, not through the app. */
    private static JSONObject post(String json) throws Exception {
        // The server helper's reply is turned into text and parsed as a JSON object.
        return new JSONObject(server(json).toString());
    }

    private static byte[] get(String path) throws Exception {
        // Drops the stored path's leading slash before appending it to the base URL, so
        // "/public/upload/…" becomes "public/upload/…".
        return read(new URL(SERVER.baseUrl() + path.substring(1)).openStream());
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // With a 4096-byte buffer, read returns at least one byte until the end of the stream,
        // where it returns -1, so the loop copies the whole body.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
