/*
 * Drives the community-service screens end to end under Robolectric, each test starting from logIn
 * and reaching its screen through fromColumn (the home tab's public-service column page) or
 * fromPersonalCentre (a row of the personal-centre tab). The private helpers poll with waitUntil
 * instead of asserting at once, because lists, popups and started intents appear only after the
 * app has handled its replies. Results are read through Robolectric shadows of the application and
 * activities: the latest popup window, the next started intent, the latest alert dialog and
 * toasts. Several tests call ShadowToast.reset between steps, so that a toast already shown cannot
 * satisfy the next waitForToast.
 */
package com.draverix.wlha.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.ui.commonService.AddDeclareActivity;
import com.draverix.wlha.ui.commonService.CommunityOfferActivity;
import com.draverix.wlha.ui.commonService.CommunityOfferDetailsActivity;
import com.draverix.wlha.ui.commonService.ComplainSuggestionAddActivity;
import com.draverix.wlha.ui.commonService.ComplainSuggestionInfoActivity;
import com.draverix.wlha.ui.commonService.ComplainSuggestionListActivity;
import com.draverix.wlha.ui.dynamic.DynamicCommonActivity;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.ui.user.MyDeclareActivity;
import com.draverix.wlha.ui.user.MyDeclareInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Community services from the app's start: patrol reports, job offers, declarations and
 * complaints/suggestions, opened from the 公共服务 column page or the personal centre.
 */
public class ServiceJobsTest extends AppTestSupport {

    /** Opens 公共服务 on the home tab and taps its child column with the code. */
    private static <T extends Activity> T fromColumn(MainTabActivity main, String code, Class<T> screen) {
        // The button is tapped only once it is visible; until then the click would have no effect.
        waitUntil(() -> main.findViewById(R.id.public_server).getVisibility() == View.VISIBLE);
        click(main, R.id.public_server);
        DynamicCommonActivity page = open(main, DynamicCommonActivity.class);
        waitUntil(() -> page.findViewById(R.id.common_security_columns) != null);
        AdapterView<?> grid = (AdapterView<?>) page.findViewById(R.id.common_security_columns);
        // Every item is compared against the code and each match is clicked; a null view is
        // passed, so the adapter's click listener gets its position but no row view.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (code.equals(((ChildColumn) grid.getAdapter().getItem(i)).getCode())) {
                grid.performItemClick(null, i, i);
            }
        }
        // Whatever the column item started is handed to open, which returns it as the requested
        // screen class.
        return open(page, screen);
    }

    /** Switches to the personal centre and taps its row. */
    private static <T extends Activity> T fromPersonalCentre(MainTabActivity main, int row, Class<T> screen) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("个人中心");
        // Changing the tab adds the fragment later, so its tag is polled until the fragment exists
        // and has inflated its view; only then can the list be looked up.
        waitUntil(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("个人中心");
            return f != null && f.getView() != null;
        });
        ListView rows = (ListView) main.getSupportFragmentManager().findFragmentByTag("个人中心")
                .getView().findViewById(R.id.about_me_lv);
        // The row number is a position in the personal-centre list, e.g. 4 for the declarations
        // and 2 for the complaints in the tests below.
        rows.performItemClick(null, row, row);
        return open(main, screen);
    }

    /** The list once it shows count rows. */
    private static AdapterView<?> rows(Activity activity, int id, int count) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
        // An adapter being set is not enough: the list must hold exactly count rows and be
        // visible, so a stale or empty first load does not pass.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count
                && list.getVisibility() == View.VISIBLE);
        return list;
    }

    /** The text of view id in row position of the list. */
    private static String cell(AdapterView<?> list, int position, int id) {
        // A new row is built from the adapter with no view to recycle, so the text is read even
        // when the list has never been laid out on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list of the popup now showing, once it has count entries. */
    private static ListView popup(int listId, int count) {
        // The popup is taken from the application's shadow, which records the latest popup window
        // shown by any screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView items = (ListView) popup.getContentView().findViewById(listId);
        // The popup can show before its entries arrive, so the count is polled.
        waitUntil(() -> items.getAdapter().getCount() == count);
        return items;
    }

    /** Any started intent, e.g. one for another app. */
    private static Intent started(Activity from) {
        // peek leaves the intent in place while polling; the get below takes it off the queue, so
        // a second call sees the next one.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** A finger drag upwards over the pull-to-refresh view: a full pull-up (load more). */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position: down at 600, a first short move of 40, then up
        // to 0, for a 600 pixel upward drag at x 100.
        float[][] moves = {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 560},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}};
        for (float[] m : moves) {
            // The action is stored as a float in the array and cast back to an int here; every
            // event shares the down time t, so the view treats them as one gesture.
            MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), (int) m[0], 100, m[1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Hands the screen a reply to its request, as Volley does when one arrives. */
    @SuppressWarnings("unchecked")
    private static void reply(Activity screen, String body) throws Exception {
        // The screen's private no-argument method returns its Volley listener; calling onResponse
        // on it runs the reply handling on the test thread with no network request.
        Method listener = screen.getClass().getDeclaredMethod("responseListener");
        listener.setAccessible(true);
        ((Response.Listener<String>) listener.invoke(screen)).onResponse(body);
    }

    @Test
    public void patrolReportDownloadsTheExcelFileAndOpensIt() {
        // XCBB is the child column code whose item opens the patrol report list.
        PatrolReportActivity list = fromColumn(logIn("13800000001", "123456"), "XCBB", PatrolReportActivity.class);
        AdapterView<?> reports = rows(list, R.id.list_view, 2);
        assertEquals("patrol_202501.xls", cell(reports, 0, R.id.repairs_name));
        reports.performItemClick(null, 0, 0);
        PatrolReportInfoActivity info = open(list, PatrolReportInfoActivity.class);
        assertEquals("2025年1月巡查报告", text(info, R.id.tv_title));
        // Opening the report starts the file download; the intent to view it is started only after
        // the file is on disk, hence the wait.
        Intent view = started(info);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.ms-excel", view.getType());
        // The intent carries a file URI, so its path names the downloaded file on the device.
        File file = new File(view.getData().getPath());
        assertEquals("patrol_202501.xls", file.getName());
        assertTrue("downloaded", file.isFile() && file.length() > 0);

        // no app opens Excel files
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent, which is what the toast below reports.
        reports.performItemClick(null, 1, 1);
        open(list, PatrolReportInfoActivity.class);
        waitForToast("系统中没有默认的excel应用");
    }

    @Test
    public void patrolReportWhoseFileIsGoneSaysSoAndOpensNothing() {
        // The screen is built straight from an intent with the three extras the list passes, so
        // the file path can point at a file that is not on the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatrolReportInfoActivity.class)
                .putExtra("title", "2025年2月巡查报告").putExtra("excelName", "patrol_202502.xls")
                .putExtra("excelFile", "/public/file/patrol_202502.xls");
        PatrolReportInfoActivity info = Robolectric.buildActivity(PatrolReportInfoActivity.class, intent).setup().get();
        waitForToast("下载失败");
        // Null here means the failed download started no viewer.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void jobOffersFilterByTypeAndDialTheEmployer() {
        // JYFF is the child column code whose item opens the job offers grid.
        CommunityOfferActivity offers = fromColumn(logIn("13800000001", "123456"), "JYFF", CommunityOfferActivity.class);
        AdapterView<?> jobs = rows(offers, R.id.content_gv, 3);
        assertEquals("6000元", cell(jobs, 0, R.id.salary));
        assertEquals("面议", cell(jobs, 1, R.id.salary));

        // Tapping the type label opens a popup listing all types.
        click(offers, R.id.offer_name);
        ListView types = popup(R.id.first_list, 4); // 全部 and the jobType dictionary
        types.performItemClick(null, 2, 2);
        assertEquals("服务类", text(offers, R.id.offer_name));
        // The label changes at once, while the grid is polled until it holds the single offer of
        // the chosen type.
        waitUntil(() -> jobs.getAdapter().getCount() == 1);
        assertEquals("保洁员", cell(jobs, 0, R.id.position));

        jobs.performItemClick(null, 0, 0);
        CommunityOfferDetailsActivity details = open(offers, CommunityOfferDetailsActivity.class);
        waitUntil(() -> "保洁员".equals(text(details, R.id.position_job_name)));
        assertEquals("面议", text(details, R.id.position_salary_tv));
        // no description page: the placeholder from the assets
        assertEquals("file:///android_asset/no_page.html",
                shadowOf((WebView) details.findViewById(R.id.descript_position_webview)).getLastLoadedUrl());
        // Tapping the phone number starts a dial intent rather than a call, so the user still
        // confirms it.
        click(details, R.id.phone_tv);
        Intent dial = started(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075512345678", dial.getDataString());
    }

    @Test
    public void declarationIsCheckedSentAndListedAsUnhandled() {
        MainTabActivity main = logIn("13800000001", "123456");
        AddDeclareActivity add = fromColumn(main, "WYSB", AddDeclareActivity.class);
        assertEquals("张三", text(add, R.id.declare_title));
        assertEquals("13800000001", text(add, R.id.declare_phone));
        // Submitting before any type is chosen is refused with a toast.
        click(add, R.id.subsmit);
        waitForToast("请选择类型");
        // Without the reset, the toast just shown would satisfy the next waitForToast and the
        // check below would prove nothing.
        ShadowToast.reset();
        click(add, R.id.two_type_layout);
        waitForToast("请选择类型");

        // Clicking is repeated inside the poll, because a click made before the types arrived
        // shows no popup.
        waitUntil(() -> {
            click(add, R.id.one_type_layout); // the types arrive after the screen starts
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        popup(R.id.listView, 3).performItemClick(null, 0, 0);
        assertEquals("房屋维修", text(add, R.id.one_type_name));
        // With a first type chosen, tapping the second type shows an alert whose message is a hint
        // for the chosen type.
        click(add, R.id.two_type_layout);
        assertEquals("请写明房号和损坏情况",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Each empty field is cleared in turn to check the order of the checks: name, then phone,
        // then description, each with its own toast.
        type(add, R.id.declare_title, "");
        click(add, R.id.subsmit);
        waitForToast("请输入姓名！");
        type(add, R.id.declare_title, "张三");
        type(add, R.id.declare_phone, "");
        click(add, R.id.subsmit);
        waitForToast("请输入联系电话！");
        type(add, R.id.declare_phone, "13800000001");
        click(add, R.id.subsmit);
        waitForToast("请输入描述内容！");
        type(add, R.id.declare_details, "卫生间墙面渗水");
        click(add, R.id.subsmit);
        waitForToast("添加成功");
        // A successful submit closes the screen.
        assertTrue(add.isFinishing());

        // The new declaration is expected first in the list, with the unhandled status.
        MyDeclareActivity mine = fromPersonalCentre(main, 4, MyDeclareActivity.class);
        AdapterView<?> list = rows(mine, R.id.list_view, 3);
        assertEquals("卫生间墙面渗水", cell(list, 0, R.id.declare_title));
        assertEquals("未处理", cell(list, 0, R.id.declare_status));
    }

    @Test
    public void declarationRefusalsAreToldWhateverTheReplyHolds() throws Exception {
        AddDeclareActivity add = fromColumn(logIn("13800000001", "123456"), "WYSB", AddDeclareActivity.class);
        // settle lets the requests made at start finish; the reset then drops their toasts, so
        // only the replies below are checked.
        settle();
        ShadowToast.reset();
        // Both replies carry a non-success result, one with an extra field and one without; each
        // gives the same failure toast.
        reply(add, "{\"result\":\"300\",\"method\":\"addDeclare\",\"loginId\":\"1200\"}");
        assertEquals("添加失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        reply(add, "{\"result\":\"500\",\"method\":\"addDeclare\"}");
        assertEquals("添加失败", ShadowToast.getTextOfLatestToast());
        // A refused declaration leaves the screen open so it can be sent again.
        assertFalse(add.isFinishing());
    }

    @Test
    public void myDeclarationsShowTheirStatus() {
        MyDeclareActivity mine = fromPersonalCentre(logIn("13800000001", "123456"), 4, MyDeclareActivity.class);
        AdapterView<?> list = rows(mine, R.id.list_view, 2);
        assertEquals("门禁卡补办", cell(list, 0, R.id.declare_title));
        pullUp(mine.findViewById(R.id.refreshable_view)); // one unpaged list: nothing more to load
        settle();
        // The count is still 2 after the pull-up and settle, so loading more added no rows.
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        // Each row opens its own info screen showing the status and type of that declaration.
        MyDeclareInfoActivity refused = open(mine, MyDeclareInfoActivity.class);
        assertEquals("处理状态：不通过", text(refused, R.id.tv_yes_no));
        assertEquals("类型：其他", text(refused, R.id.tv_type));
        list.performItemClick(null, 1, 1);
        assertEquals("处理状态：已通过", text(open(mine, MyDeclareInfoActivity.class), R.id.tv_yes_no));
    }

    @Test
    public void suggestionWithPictureIsSentAndListedAsWaiting() {
        // TSJY is the child column code whose item opens the complaint and suggestion list.
        ComplainSuggestionListActivity list = fromColumn(logIn("13800000001", "123456"), "TSJY",
                ComplainSuggestionListActivity.class);
        AdapterView<?> grid = rows(list, R.id.handle_grid, 1);
        assertEquals("楼道灯坏了", cell(grid, 0, R.id.repairs_content));

        click(list, R.id.sign_in);
        // The add screen is built from the started intent, so the list can later be given a result
        // for that same intent.
        Intent addIntent = nextStarted(list, ComplainSuggestionAddActivity.class);
        ComplainSuggestionAddActivity add = Robolectric.buildActivity(ComplainSuggestionAddActivity.class, addIntent)
                .setup().get();
        click(add, R.id.commit);
        waitForToast("请输入标题");
        type(add, R.id.repair_title, "电梯异响");
        click(add, R.id.commit);
        waitForToast("请输入内容");
        type(add, R.id.repair_community, "2号电梯运行时有异响");

        // Tapping the photo button shows a dialog of choices; item 1 is the album.
        click(add, R.id.take_photo);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从相册选择
        // The first started intent is the album pick; answering it with a content URI makes the
        // screen start the crop.
        Intent pick = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(add).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // cropped() supplies the crop result the screen needs to make its image.
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK,
                cropped());
        assertEquals(1, new File(add.getFilesDir(), "images").list().length); // a copy in the app's files
        click(add, R.id.commit);
        waitForToast("建议提交成功");
        assertTrue(add.isFinishing());
        // RESULT_OK tells the list that a suggestion was added.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Giving the add screen's result back to the list makes it reload; the new suggestion is
        // expected first among two rows.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals("电梯异响", cell(grid, 0, R.id.repairs_content));
        grid.performItemClick(null, 0, 0);
        ComplainSuggestionInfoActivity info = open(list, ComplainSuggestionInfoActivity.class);
        waitUntil(() -> "待处理".equals(text(info, R.id.tv_status)));
        assertEquals("2号电梯运行时有异响", text(info, R.id.tv_count));
        AdapterView<?> pictures = (AdapterView<?>) info.findViewById(R.id.photo_img_layout);
        assertEquals(1, pictures.getAdapter().getCount());
        // The answer block stays hidden while a suggestion is waiting.
        assertEquals(View.GONE, info.findViewById(R.id.ly_end).getVisibility());
        pictures.performItemClick(null, 0, 0);
        // Tapping a picture opens the image pager with the URLs of the uploaded pictures.
        String[] urls = nextStarted(info, ImagePageActivity.class).getStringArrayExtra("image_urls");
        assertTrue(urls[0], urls[0].startsWith("/public/upload/"));
    }

    @Test
    public void handledSuggestionShowsItsAnswer() {
        // Row 2 of the personal centre opens the same list screen as the column.
        ComplainSuggestionListActivity list = fromPersonalCentre(logIn("13800000001", "123456"), 2,
                ComplainSuggestionListActivity.class);
        AdapterView<?> grid = rows(list, R.id.handle_grid, 1);
        // Each tab button reloads the grid, so the first cell is polled until it shows that tab's
        // item.
        click(list, R.id.in_handle);
        waitUntil(() -> "噪音扰民".equals(cell(grid, 0, R.id.repairs_content)));
        click(list, R.id.handled_button);
        waitUntil(() -> "绿化修剪".equals(cell(grid, 0, R.id.repairs_content)));
        grid.performItemClick(null, 0, 0);
        ComplainSuggestionInfoActivity info = open(list, ComplainSuggestionInfoActivity.class);
        waitUntil(() -> "已处理".equals(text(info, R.id.tv_status)));
        // Once handled, the answer block is shown with the reply text.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ly_end).getVisibility());
        assertEquals("已安排园林工人修剪完毕", text(info, R.id.tv_end));
        AdapterView<?> pictures = (AdapterView<?>) info.findViewById(R.id.photo_img_layout);
        // The pager receives every picture URL and the tapped position, here 1 of 2.
        pictures.performItemClick(null, 1, 1);
        Intent photos = nextStarted(info, ImagePageActivity.class);
        assertEquals(2, photos.getStringArrayExtra("image_urls").length);
        assertEquals(1, photos.getIntExtra("image_index", 0));
    }
}
