/*
 * Robolectric tests that drive the points-mall screens from login to result: switching main tabs,
 * opening started activities, reading list rows as joined text and passing results back to the
 * screen that started them. The static helpers run the main looper after every tab switch, row
 * click and tap, so queued view work has landed before an assertion reads a view. returnTo plays
 * the framework's part when a screen finishes, and the sign-in tests read the calendar's private
 * marks map by reflection to see which days are marked. TODAY uses the same key form as that map.
 */
package com.draverix.wlha.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.ui.mainTab.ShoppingMallFragment;
import com.draverix.wlha.ui.shoppingMall.ComfirmConvertAcivity;
import com.draverix.wlha.ui.shoppingMall.ExchangeGoodDetailsActivity;
import com.draverix.wlha.ui.shoppingMall.GoodsDetailsActivity;
import com.draverix.wlha.ui.shoppingMall.InOutPointsDetialActivity;
import com.draverix.wlha.ui.shoppingMall.MallTaskListActivity;
import com.draverix.wlha.ui.shoppingMall.ShoppingMallConvertRecordActivity;
import com.draverix.wlha.ui.signIn.KCalendar;
import com.draverix.wlha.ui.signIn.SignInInfoActivity;
import com.draverix.wlha.ui.signIn.SignInRuleActivity;
import com.draverix.wlha.ui.user.AboutInformationActivity;
import com.draverix.wlha.ui.user.AddRecieverAddressActivity;
import com.draverix.wlha.util.PropertiesUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MallJobsTest extends AppTestSupport {

    /**
     * Formatted once, when the class loads, in the key form the calendar marks use, so a test can
     * check whether today itself is marked.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Selecting by tag only queues the fragment change, so the looper is idled before returning.
     * The activity is returned so calls can chain, as in tab(logIn(...), tag).
     */
    private static MainTabActivity tab(MainTabActivity main, String tag) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Logs in and shows the 积分商城 tab once its goods list has arrived. */
    private static MainTabActivity mallTab(String loginName) {
        // The account logs in with the shared test password before the mall tab is selected.
        MainTabActivity main = tab(logIn(loginName, "123456"), "积分商城");
        // Both checks are needed: the grid has no adapter until the first goods reply, so asking
        // for a count straight away would throw.
        waitUntil(() -> list(main, R.id.content_grid_view).getAdapter() != null
                && list(main, R.id.content_grid_view).getAdapter().getCount() > 0);
        return main;
    }

    private static AdapterView<?> list(Activity activity, int id) {
        return (AdapterView<?>) activity.findViewById(id);
    }

    /** The texts of the rows' TextView textId, "|" between rows. */
    private static String rows(Activity activity, int listId, int textId) {
        // Row views are built from the adapter with no recycled view, so rows that are not on
        // screen are read too.
        AdapterView<?> list = list(activity, listId);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView t = (TextView) list.getAdapter().getView(i, null, list).findViewById(textId);
            // The separator goes only before rows after the first. Rows A, B, C give "A|B|C", one
            // row gives its text alone, and an empty adapter gives "".
            b.append(i == 0 ? "" : "|").append(t.getText());
        }
        return b.toString();
    }

    private static void clickRow(Activity activity, int listId, int position) {
        AdapterView<?> list = list(activity, listId);
        // The view passed is the on-screen child at that index, which lines up with the adapter
        // position only while the list is not scrolled. The position is also passed as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main looper runs: ButterKnife's listeners take one click per looper turn. */
    private static void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmDialog(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is checked before the positive button is pressed, so a test fails on an
        // unexpected dialog instead of confirming it.
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Hands a finished screen's result to the screen that started it, as Android would. */
    private static void returnTo(Activity caller, Activity finished) {
        // Results are delivered only from a screen that has called finish, so a screen that stayed
        // open fails here.
        assertTrue(finished.isFinishing());
        // The request intent is rebuilt from the caller and the finished screen's class, and the
        // finished screen's own result code and data are passed on unchanged.
        shadowOf(caller).receiveResult(new Intent(caller, finished.getClass()),
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Pages of one, from the first: the next pull-up appends one row and the footer goes away. */
    private static void loadOneMore(View refresh, Callable<Integer> rows, int expected) {
        // The true flag asks for a pull-up, the gesture that loads the next page.
        pull(refresh, true);
        // With countPage set to 1, each page adds one row: a list showing 1 row reaches 2 after
        // one call and 3 after the next.
        waitUntil(() -> rows.call() == expected);
        // A zero scroll offset means the refresh view has scrolled its loading footer back out of
        // sight.
        assertEquals("the loading footer is hidden again", 0, refresh.getScrollY());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> marks(SignInInfoActivity signIn) throws Exception {
        // The marks field is private to KCalendar, so it is read by reflection. The
        // popupwindow_calendar view must be a KCalendar, or Field.get throws
        // IllegalArgumentException.
        Field marks = KCalendar.class.getDeclaredField("marks");
        marks.setAccessible(true);
        return (Map<String, Integer>) marks.get(signIn.findViewById(R.id.popupwindow_calendar));
    }

    @Test
    public void browseGoodsByPointsRangeAndType() {
        // This account starts at 120 points, which is the sum of its five history entries: +10 +5
        // +300 -200 +5.
        MainTabActivity main = mallTab("13800000001");
        assertEquals("120积分", text(main, R.id.shopping_points));
        // The range strip has four fixed entries and is already filled. The type strip comes from
        // the server, so the next line waits for it.
        assertEquals("全部|0-500|500-1000|1000-以上", rows(main, R.id.range_grid_view, R.id.type_item));
        waitUntil(() -> rows(main, R.id.type_grid_view, R.id.type_item).equals("全部|生活用品|食品粮油|数码电器"));
        assertEquals("毛巾|洗衣液|大米|食用油|充电宝|电饭煲", rows(main, R.id.content_grid_view, R.id.goods_name_tv));
        // Position 2 is the 500-1000 range, which keeps only the goods priced at 600 and 800.
        clickRow(main, R.id.range_grid_view, 2);
        waitUntil(() -> rows(main, R.id.content_grid_view, R.id.goods_name_tv).equals("大米|食用油"));
        assertEquals("600积分|800积分", rows(main, R.id.content_grid_view, R.id.goods_points_tv));
        // Position 3 is the open-ended top range, which keeps the two dearest goods.
        clickRow(main, R.id.range_grid_view, 3);
        waitUntil(() -> rows(main, R.id.content_grid_view, R.id.goods_name_tv).equals("充电宝|电饭煲"));
        clickRow(main, R.id.type_grid_view, 3); // after the range's reply, which it would be added to
        // Both conditions must hold at once. The hidden progress bar shows the type request has
        // finished, and the list must still hold exactly the two goods.
        waitUntil(() -> main.findViewById(R.id.process_bar).getVisibility() == View.GONE
                && rows(main, R.id.content_grid_view, R.id.goods_name_tv).equals("充电宝|电饭煲"));
    }

    @Test
    public void readThePointsRules() {
        MainTabActivity main = mallTab("13800000001");
        tap(main, R.id.shopping_rule);
        // Tapping the rules entry opens a page that loads its text into a web view.
        GraphicsDetailsActivity rules = open(main, GraphicsDetailsActivity.class);
        assertEquals("积分规则", text(rules, R.id.tab_name));
        WebView web = rules.findViewById(R.id.content_web);
        // The page HTML arrives through loadDataWithBaseURL, so the test waits until the shadow
        // has recorded such a call before checking the text.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("签到、答题和评论可获得积分"));
    }

    @Test
    public void redeemPointsForGoods() {
        // This account has 2000 points, enough for one 1500-point item but not for two.
        MainTabActivity main = mallTab("13800000002");
        assertEquals("2000积分", text(main, R.id.shopping_points));
        // Position 4 in the unfiltered grid is the 1500-point power bank.
        clickRow(main, R.id.content_grid_view, 4);
        GoodsDetailsActivity details = open(main, GoodsDetailsActivity.class);
        assertEquals("充电宝", text(details, R.id.goods_name));
        waitUntil(() -> text(details, R.id.exchange_explain).endsWith("10000毫安"));
        tap(details, R.id.shopping_convert);
        ComfirmConvertAcivity confirm = open(details, ComfirmConvertAcivity.class);
        assertEquals("北园路2号", text(confirm, R.id.receiver_address));
        assertEquals("应付:1500", text(confirm, R.id.total_points));
        // Going from a count of 1 to 2 doubles the total: 2 × 1500 = 3000.
        tap(confirm, R.id.add_count);
        assertEquals("应付:3000", text(confirm, R.id.total_points));
        tap(confirm, R.id.imm_convert);
        confirmDialog("确定兑换？");
        // 3000 is more than the 2000 available, so the exchange is refused after the dialog.
        waitForToast("积分不够");
        tap(confirm, R.id.sub_count);
        // From 2, one tap reaches 1 and the second leaves it at 1, so the count has a floor of 1.
        tap(confirm, R.id.sub_count);
        assertEquals("1", text(confirm, R.id.buy_count));
        assertEquals("应付:1500", text(confirm, R.id.total_points));

        tap(confirm, R.id.receiver_info_ly);
        AddRecieverAddressActivity address = open(confirm, AddRecieverAddressActivity.class);
        tap(address, R.id.change_address);
        type(address, R.id.recevie_address, "北园路8号");
        // Saving finishes the address screen, and returnTo then carries the new address back to
        // the confirm screen.
        tap(address, R.id.save_address);
        waitUntil(address::isFinishing);
        returnTo(confirm, address);
        assertEquals("北园路8号", text(confirm, R.id.receiver_address));

        tap(confirm, R.id.imm_convert);
        confirmDialog("确定兑换？");
        waitForToast("兑换成功");
        returnTo(details, confirm);
        // The back key goes through onKeyDown, so the details screen finishes by its own back
        // handling and sets the result that returnTo hands to the main tab.
        details.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnTo(main, details);
        // After the exchange the balance is 2000 - 1500 = 500, and the tab shows it once it
        // reloads on the returned result.
        waitUntil(() -> text(main, R.id.shopping_points).equals("500积分"));

        tap(main, R.id.shopping_convert_record);
        ShoppingMallConvertRecordActivity records = open(main, ShoppingMallConvertRecordActivity.class);
        waitUntil(() -> list(records, R.id.content_grid_view).getAdapter() != null);
        assertEquals("充电宝", rows(records, R.id.content_grid_view, R.id.goods_name_tv));
        // The main tab still takes the tap while the records screen is open, so the history screen
        // is started from the main tab.
        tap(main, R.id.shopping_points);
        InOutPointsDetialActivity history = open(main, InOutPointsDetialActivity.class);
        waitUntil(() -> list(history, R.id.inout_details).getAdapter().getCount() == 1);
        assertEquals("兑换充电宝", rows(history, R.id.inout_details, R.id.left_title));
        assertEquals("-1500", rows(history, R.id.inout_details, R.id.integral));
    }

    @Test
    public void convertNeedsAnAddressAndLoadedDetails() {
        MainTabActivity main = mallTab("13800000001");
        // Blanking the stored address leaves the confirm screen with nothing to send.
        PropertiesUtil.setProperties("address", ""); // a profile without an address
        clickRow(main, R.id.content_grid_view, 0);
        GoodsDetailsActivity details;
        synchronized (SERVER) { // the server's calls lock it: the details reply waits for this block
            // While this block holds the lock, the details reply cannot be applied, so the next
            // tap happens before the details have loaded.
            details = open(main, GoodsDetailsActivity.class);
            tap(details, R.id.shopping_convert);
            // Tapping convert before the details have arrived starts nothing.
            assertNull(shadowOf(details).peekNextStartedActivity());
        }
        waitUntil(() -> text(details, R.id.exchange_explain).endsWith("每人限兑5条"));
        tap(details, R.id.shopping_convert);
        ComfirmConvertAcivity confirm = open(details, ComfirmConvertAcivity.class);
        // With no address, tapping exchange shows a toast at once and never opens the confirmation
        // dialog.
        tap(confirm, R.id.imm_convert);
        assertEquals("请选择输入收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void viewExchangeRecords() {
        MainTabActivity main = tab(logIn("13800000001", "123456"), "个人中心");
        // Row 1 of the personal-centre list opens the exchange records.
        clickRow(main, R.id.about_me_lv, 1);
        ShoppingMallConvertRecordActivity records = open(main, ShoppingMallConvertRecordActivity.class);
        waitUntil(() -> list(records, R.id.content_grid_view).getAdapter() != null);
        assertEquals("毛巾", rows(records, R.id.content_grid_view, R.id.goods_name_tv));
        clickRow(records, R.id.content_grid_view, 0);
        ExchangeGoodDetailsActivity record = open(records, ExchangeGoodDetailsActivity.class);
        // The record's 2 items for 200 points match the -200 exchange entry in this account's
        // history.
        waitUntil(() -> text(record, R.id.exchange_explain).equals("兑换个数:2"));
        assertEquals("使用积分:200", text(record, R.id.use_points));
        assertEquals("兑换时间:2025-01-06 15:00:00", text(record, R.id.exchange_time));
        assertEquals("处理状态:已处理", text(record, R.id.exchange_process));
    }

    @Test
    public void viewPointsHistoryAllInAndOut() {
        MainTabActivity main = mallTab("13800000001");
        tap(main, R.id.shopping_points);
        InOutPointsDetialActivity history = open(main, InOutPointsDetialActivity.class);
        // The list starts on the all-entries view: five entries, newest first.
        waitUntil(() -> list(history, R.id.inout_details).getAdapter().getCount() == 5);
        assertEquals("签到|兑换毛巾|管理员奖励积分-随手拍|签到|完成注册", rows(history, R.id.inout_details, R.id.left_title));
        assertEquals("+5|-200|+300|+5|+10", rows(history, R.id.inout_details, R.id.integral));
        tap(history, R.id.out_details);
        waitUntil(() -> list(history, R.id.inout_details).getAdapter().getCount() == 1);
        // Replayed oldest first, the balance goes 10, 15, 315 and then 115 after the -200
        // exchange, the figure this single outgoing row shows.
        assertEquals("剩余积分:115", rows(history, R.id.inout_details, R.id.surplus_total_integral));
        tap(history, R.id.in_details);
        // The incoming view holds the four entries left once the single outgoing one is removed.
        waitUntil(() -> list(history, R.id.inout_details).getAdapter().getCount() == 4);
    }

    @Test
    public void goodsRecordsAndPointsHistoryLoadPageAfterPage() throws Exception {
        MainTabActivity main = mallTab("13800000002");
        ShoppingMallFragment mall = (ShoppingMallFragment) main.getSupportFragmentManager().findFragmentByTag("积分商城");
        // countPage is set after the first load, so the pull-down below restarts from page 1 with
        // pages of one row.
        mall.countPage = 1;
        View goods = mall.getView().findViewById(R.id.refreshable_view);
        pull(goods, false);
        waitUntil(() -> list(main, R.id.content_grid_view).getAdapter().getCount() == 1);
        loadOneMore(goods, () -> list(main, R.id.content_grid_view).getAdapter().getCount(), 2);
        loadOneMore(goods, () -> list(main, R.id.content_grid_view).getAdapter().getCount(), 3);

        // These two calls exchange goods for user 2 directly on the server, so the records and
        // history screens have two entries to page through.
        server("{method:comfirmExchange,user_id:'2',goods_id:g1,exchange_num:'1',exchange_integral_num:'100',address:x}");
        server("{method:comfirmExchange,user_id:'2',goods_id:g2,exchange_num:'1',exchange_integral_num:'450',address:x}");
        tap(main, R.id.shopping_convert_record);
        ShoppingMallConvertRecordActivity records = open(main, ShoppingMallConvertRecordActivity.class);
        waitUntil(() -> list(records, R.id.content_grid_view).getAdapter() != null);
        // The same pattern as the goods grid: wait for the first load, switch to pages of one,
        // pull down to restart, then pull up once.
        records.countPage = 1;
        View recordsRefresh = records.findViewById(R.id.refreshable_view);
        pull(recordsRefresh, false);
        waitUntil(() -> list(records, R.id.content_grid_view).getAdapter().getCount() == 1);
        loadOneMore(recordsRefresh, () -> list(records, R.id.content_grid_view).getAdapter().getCount(), 2);
        assertEquals("洗衣液|毛巾", rows(records, R.id.content_grid_view, R.id.goods_name_tv));

        tap(main, R.id.shopping_points);
        InOutPointsDetialActivity history = open(main, InOutPointsDetialActivity.class);
        // The test waits for the first full load before shrinking the page, so that this load
        // cannot land on top of the restarted one.
        waitUntil(() -> list(history, R.id.inout_details).getAdapter().getCount() > 1);
        history.countPage = 1;
        View historyRefresh = history.findViewById(R.id.refresh_view);
        pull(historyRefresh, false);
        waitUntil(() -> list(history, R.id.inout_details).getAdapter().getCount() == 1);
        loadOneMore(historyRefresh, () -> list(history, R.id.inout_details).getAdapter().getCount(), 2);
        assertEquals("兑换洗衣液|兑换毛巾", rows(history, R.id.inout_details, R.id.left_title));
    }

    @Test
    public void pointsHistoryShowsOnlyTheTabChosenLast() {
        MainTabActivity main = mallTab("13800000001");
        tap(main, R.id.shopping_points);
        InOutPointsDetialActivity history;
        // Holding the lock queues both the screen's own all-entries request and the outgoing-tab
        // request, so their replies arrive together once the block ends.
        synchronized (SERVER) { // the server's calls lock it: the first tab's reply waits for this block
            history = open(main, InOutPointsDetialActivity.class);
            tap(history, R.id.out_details);
        }
        waitUntil(() -> list(history, R.id.inout_details).getAdapter().getCount() == 1);
        // settle lets any remaining reply land. The list must still show the outgoing entry, so a
        // late reply for the tab chosen earlier must not replace it.
        settle();
        assertEquals("兑换毛巾", rows(history, R.id.inout_details, R.id.left_title));
    }

    @Test
    public void doPointsTasks() {
        MainTabActivity main = mallTab("13800000001");
        tap(main, R.id.shopping_task);
        MallTaskListActivity tasks = open(main, MallTaskListActivity.class);
        // All four tasks load with the to-do status.
        waitUntil(() -> list(tasks, R.id.list_view).getAdapter().getCount() == 4);
        assertEquals("完善个人信息|每日签到|随手拍|参与答题", rows(tasks, R.id.list_view, R.id.task_name));
        assertEquals("去完成|去完成|去完成|去完成", rows(tasks, R.id.list_view, R.id.task_status));
        clickRow(tasks, R.id.list_view, 0);
        // Row 0 opens the profile screen.
        nextStarted(tasks, AboutInformationActivity.class);
        clickRow(tasks, R.id.list_view, 2);
        // Row 2 opens the photo list with TypeTag "2", the everyone's-posts list.
        assertEquals("2", nextStarted(tasks, ReadilyShootListActivity.class).getStringExtra("TypeTag"));
        clickRow(tasks, R.id.list_view, 3);
        // Row 3 starts no screen.
        assertNull(shadowOf(tasks).peekNextStartedActivity());

        clickRow(tasks, R.id.list_view, 1);
        SignInInfoActivity signIn = open(tasks, SignInInfoActivity.class);
        waitUntil(() -> marks(signIn).containsKey("2025-01-07")); // the screen's own query first
        signIn.findViewById(R.id.iv_sign).performClick();
        waitForToast("签到成功");
        tap(signIn, R.id.return_back);
        // Returning from sign-in makes the task list reload, which marks row 1 as done.
        returnTo(tasks, signIn);
        waitUntil(() -> rows(tasks, R.id.list_view, R.id.task_status).equals("去完成|已完成|去完成|去完成"));
        clickRow(tasks, R.id.list_view, 1);
        // A finished task only shows a toast when tapped.
        assertEquals("该任务已完成", ShadowToast.getTextOfLatestToast());

        tasks.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnTo(main, tasks);
        // Signing in adds 5 points: 120 + 5 = 125.
        waitUntil(() -> text(main, R.id.shopping_points).equals("125积分"));
    }

    @Test
    public void signInDaily() throws Exception {
        MainTabActivity main = logIn("13800000001", "123456");
        tap(main, R.id.sign_in);
        SignInInfoActivity signIn = open(main, SignInInfoActivity.class);
        // Past sign-ins are marked on the calendar, and today is not marked yet.
        waitUntil(() -> marks(signIn).containsKey("2025-01-07"));
        assertTrue(marks(signIn).containsKey("2024-12-02"));
        assertFalse(marks(signIn).containsKey(TODAY));
        // Opening the screen shows no toast until the sign button is tapped.
        assertNull(ShadowToast.getTextOfLatestToast());
        signIn.findViewById(R.id.iv_sign).performClick();
        waitForToast("签到成功");
        assertTrue(marks(signIn).containsKey(TODAY));
        // The shown toasts are cleared so the wait below can only be met by the second tap's
        // toast.
        ShadowToast.reset();
        signIn.findViewById(R.id.iv_sign).performClick();
        waitForToast("今日已签到");

        // The score on the personal-centre tab opens the same points history.
        tap(tab(main, "个人中心"), R.id.tv_score);
        InOutPointsDetialActivity history = open(main, InOutPointsDetialActivity.class);
        // The history now has six entries: the five earlier ones plus the new sign-in.
        waitUntil(() -> list(history, R.id.inout_details).getAdapter().getCount() == 6);
        assertEquals("签到", rows(history, R.id.inout_details, R.id.left_title).split("\\|")[0]);
        assertEquals("+5", rows(history, R.id.inout_details, R.id.integral).split("\\|")[0]);
        // The newest row shows the remaining balance after the sign-in: 120 + 5 = 125.
        assertEquals("剩余积分:125", rows(history, R.id.inout_details, R.id.surplus_total_integral).split("\\|")[0]);
    }

    @Test
    public void signInScreenShownAgainOnlyQueries() throws Exception {
        MainTabActivity main = logIn("13800000001", "123456");
        tap(main, R.id.sign_in);
        // The screen is built through a controller, so the test can take it through stop and
        // restart.
        ActivityController<SignInInfoActivity> screen =
                Robolectric.buildActivity(SignInInfoActivity.class, nextStarted(main, SignInInfoActivity.class)).setup();
        SignInInfoActivity signIn = screen.get();
        waitUntil(() -> marks(signIn).containsKey("2025-01-07")); // the screen's own query first
        signIn.findViewById(R.id.iv_sign).performClick();
        waitForToast("签到成功");
        SERVER.reset(); // as on the next day: not signed in yet
        // Coming back to the screen queries the calendar again, and with the server reset today's
        // mark goes away.
        screen.pause().stop().restart().start().resume();
        waitUntil(() -> !marks(signIn).containsKey(TODAY));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // One toast in total shows that coming back only queried and did not sign in again.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void signInRulesShowTheirPage() {
        // The screen is built directly, with no login first.
        SignInRuleActivity rules = Robolectric.buildActivity(SignInRuleActivity.class).setup().get();
        assertEquals("签到规则", text(rules, R.id.tab_name));
        tap(rules, R.id.return_back);
        assertTrue(rules.isFinishing());
    }
}
