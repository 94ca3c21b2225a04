/*
 * Drives the activity screens end to end under Robolectric against the test server: browsing a
 * column's activity types, signing up and cancelling, commenting, paging the user's own
 * activities, and opening club lists from a column. Static helpers reach the volunteers' tab
 * through the home screen and the column screen, and read or click adapter rows by view id. Most
 * tests start from a login as 张三 (user id 1 in server calls). Tests also query the server helper
 * directly to confirm what the screens stored, such as the sign-up state or the comment count.
 */
package com.draverix.wlha.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.net.common.module.ActivityListRes;
import com.draverix.wlha.net.common.module.ClubCommentsListRes;
import com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.ui.user.MyActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** Activities: browse, sign up/cancel, comment, my activities, club list. */
public class ClubJobsTest extends AppTestSupport {

    /** Home → 社区党建 → its 志愿者 tab (t02): the volunteers' activities in DataShowFragment. */
    private static DynamicTextTitleActivity volunteers(MainTabActivity main) {
        // The tile is clicked only once it is shown, so the click is not made before the home
        // screen has laid it out.
        waitUntil(() -> main.findViewById(R.id.community_party_building).isShown());
        click(main, R.id.community_party_building);
        DynamicTextTitleActivity column = open(main, DynamicTextTitleActivity.class);
        // The column screen first loads its first type, which also has two rows; waiting for that
        // load to finish keeps the wait below from passing on the wrong list.
        waitUntil(() -> count(column, R.id.data_show_hlv) == 2); // 党建要闻 (t01) first
        // Position 2 of the type strip is the 志愿者 type.
        itemClick(column, R.id.type_grid, 2);
        // The row count alone cannot tell the two lists apart, because both hold two rows, so the
        // first item must also be an ActivityItem.
        waitUntil(() -> count(column, R.id.data_show_hlv) == 2
                && item(column, R.id.data_show_hlv, 0) instanceof ActivityListRes.ActivityItem);
        return column;
    }

    /** The details of the volunteers' activity at position (0 社区清洁日 h1, 1 关爱老人 h2, overdue). */
    private static ClubDetailsActivity details(int position) {
        // Each call logs in again and walks from home to the volunteers' list before it opens the
        // row at the given position.
        DynamicTextTitleActivity column = volunteers(logIn("13800000001", "123456"));
        itemClick(column, R.id.data_show_hlv, position);
        return open(column, ClubDetailsActivity.class);
    }

    private static int count(Activity activity, int id) {
        // Returns -1 while no adapter is set, so a waitUntil that compares counts keeps waiting
        // instead of failing on a null adapter.
        ListAdapter adapter = (ListAdapter) ((AdapterView<?>) activity.findViewById(id)).getAdapter();
        return adapter == null ? -1 : adapter.getCount();
    }

    private static Object item(Activity activity, int id, int position) {
        return ((AdapterView<?>) activity.findViewById(id)).getAdapter().getItem(position);
    }

    private static void itemClick(Activity activity, int id, int position) {
        AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
        // The row view is built from the adapter and passed with its position, so the item
        // listener gets a view and a position as a real tap would give; the row id is 0.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, 0);
    }

    private static String signedUp(String activityId) throws Exception {
        // The tests read "200" as signed up and "300" as not signed up, as the checks after
        // signing up and after cancelling show.
        return server("{method:checkSignUp,activityId:" + activityId + ",userId:'1'}").get("result").getAsString();
    }

    @Test
    public void browseAColumnsActivities() {
        DynamicTextTitleActivity column = volunteers(logIn("13800000001", "123456"));
        assertEquals("社区清洁日", ((ActivityListRes.ActivityItem) item(column, R.id.data_show_hlv, 0)).title);
        // the pinned strip's tab (which must not keep the type 志愿者) lists 党员活动 in a grid
        itemClick(column, R.id.type_grid1, 3);
        waitUntil(() -> count(column, R.id.data_show_hgv) == 1);
        assertEquals("主题党日", ((ActivityListRes.ActivityItem) item(column, R.id.data_show_hgv, 0)).title);
        // the popup's pick (which must not keep the type 党员活动) lists the volunteers' activities again
        click(column, R.id.arrow_down);
        // The type picker lives in a popup window, so it is found through the application's latest
        // popup and not through the activity's views.
        AdapterView<?> picker = (AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.view_type_grid);
        // Picking position 2 (志愿者) brings back the list style with its two rows.
        picker.performItemClick(picker.getAdapter().getView(2, null, picker), 2, 0);
        waitUntil(() -> count(column, R.id.data_show_hlv) == 2);
        assertEquals("社区清洁日", ((ActivityListRes.ActivityItem) item(column, R.id.data_show_hlv, 0)).title);
        click(column, R.id.arrow_down);
        picker.performItemClick(picker.getAdapter().getView(3, null, picker), 3, 0);
        waitUntil(() -> count(column, R.id.data_show_hgv) == 1);
        itemClick(column, R.id.data_show_hgv, 0);
        // The grid row for 主题党日 opens details for h3; the default of true makes the check fail if
        // the overdue extra is absent.
        Intent intent = nextStarted(column, ClubDetailsActivity.class);
        assertEquals("h3", intent.getStringExtra("id"));
        assertFalse(intent.getBooleanExtra("overdue", true));
        settle();
    }

    @Test
    public void signUpAndCancel() throws Exception {
        ClubDetailsActivity details = details(0);
        // The button text is known only after the server's sign-up check, so the test waits for
        // 我要报名 (not signed up) before it clicks.
        waitUntil(() -> "我要报名".equals(text(details, R.id.club_apply_tv)));
        click(details, R.id.club_apply_tv);
        Intent request = nextStarted(details, ClubApplyActivity.class);
        // The form is built from the intent the details screen started, so it gets that screen's
        // extras; name and phone come prefilled with the logged-in user's data.
        ClubApplyActivity apply = Robolectric.buildActivity(ClubApplyActivity.class, request).setup().get();
        assertEquals("张三", text(apply, R.id.name_et));
        assertEquals("13800000001", text(apply, R.id.phone_et));
        // A name of just a space is refused like an empty one; each refusal is confirmed by its
        // toast before the next field is changed.
        type(apply, R.id.name_et, " ");
        click(apply, R.id.commit_tv);
        waitForToast("请输入您的姓名");
        type(apply, R.id.name_et, "张三");
        type(apply, R.id.phone_et, "");
        click(apply, R.id.commit_tv);
        waitForToast("请输入您的电话");
        type(apply, R.id.phone_et, "13800000001");
        click(apply, R.id.commit_tv);
        waitForToast("报名成功");
        assertTrue(apply.isFinishing());
        // Result 32 marks a finished sign-up; activities built apart do not pass results to each
        // other, so it is handed to the details screen by hand.
        assertEquals(32, shadowOf(apply).getResultCode());
        assertEquals("200", signedUp("h1"));
        shadowOf(details).receiveResult(request, 32, shadowOf(apply).getResultIntent());
        assertEquals("取消报名", text(details, R.id.club_apply_tv));

        // Cancelling is done straight from the details screen, with no form, and the server then
        // answers "300".
        click(details, R.id.club_apply_tv);
        waitUntil(() -> "我要报名".equals(text(details, R.id.club_apply_tv)));
        assertEquals("300", signedUp("h1"));
        settle();
    }

    @Test
    public void overdueAndRefusedSignUps() {
        ClubDetailsActivity details = details(1);
        // Activity h2 is past its date: the button reads 活动已过期, and clicking it neither changes
        // the text nor starts the form.
        assertEquals("活动已过期", text(details, R.id.club_apply_tv));
        click(details, R.id.club_apply_tv);
        settle();
        assertEquals("活动已过期", text(details, R.id.club_apply_tv));
        assertNull(shadowOf(details).getNextStartedActivity());

        // 张三 has already signed up for h3: the server refuses
        ClubApplyActivity apply = Robolectric.buildActivity(ClubApplyActivity.class,
                new Intent().putExtra("activityId", "h3")).setup().get();
        click(apply, R.id.commit_tv);
        waitForToast("报名失败");
        assertFalse(apply.isFinishing());
    }

    @Test
    public void commentOnAnActivity() throws Exception {
        ClubDetailsActivity details = details(0);
        // The count of 1 is the existing comment by 李四.
        assertEquals("评论(1)", text(details, R.id.club_comment_tv));
        click(details, R.id.club_comment_tv);
        Intent request = nextStarted(details, ClubCommentListActivity.class);
        ClubCommentListActivity comments = Robolectric.buildActivity(ClubCommentListActivity.class, request).setup().get();
        waitUntil(() -> count(comments, R.id.comment_list) == 1);
        click(comments, R.id.commit_tv);
        waitForToast("您未输入评论");
        type(comments, R.id.comment_content_et, "周六见");
        click(comments, R.id.commit_tv);
        // After sending, the list reloads with the newest comment first, as floor 2 above 李四's
        // floor 1, and the input box is cleared.
        waitUntil(() -> count(comments, R.id.comment_list) == 2);
        ClubCommentsListRes.ActivityCommentsItem newest = (ClubCommentsListRes.ActivityCommentsItem) item(comments, R.id.comment_list, 0);
        ClubCommentsListRes.ActivityCommentsItem first = (ClubCommentsListRes.ActivityCommentsItem) item(comments, R.id.comment_list, 1);
        assertEquals("周六见 张三 2楼", newest.content + " " + newest.nickname + " " + newest.floor);
        assertEquals("我也报名了 李四 1楼", first.content + " " + first.nickname + " " + first.floor);
        assertEquals("", text(comments, R.id.comment_content_et));

        click(comments, R.id.return_back);
        // Leaving the list sets result 16, which makes the details screen show the new count
        // 评论(2).
        assertEquals(16, shadowOf(comments).getResultCode());
        shadowOf(details).receiveResult(request, 16, shadowOf(comments).getResultIntent());
        assertEquals("评论(2)", text(details, R.id.club_comment_tv));
        // The server's own list confirms that the comment count was stored, not only shown.
        JsonArray list = server("{method:getActivityList,type:志愿者}").getAsJsonArray("listmap");
        assertEquals("2", list.get(0).getAsJsonObject().get("commentsNum").getAsString());
    }

    @Test
    public void myActivitiesPageAndOpen() throws Exception {
        // The sign-up for h1 goes straight to the server before login, so My activities lists h1
        // together with h3, which 张三 had already signed up for.
        server("{method:signUp,activityId:h1,userId:'1',name:张三,phone:'13800000001'}");
        MainTabActivity main = logIn("13800000001", "123456");
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("个人中心");
        // my_hd is null until the tab's fragment has made its view, so the null check comes before
        // isShown.
        waitUntil(() -> main.findViewById(R.id.my_hd) != null && main.findViewById(R.id.my_hd).isShown());
        click(main, R.id.my_hd);
        MyActivity mine = open(main, MyActivity.class);
        waitUntil(() -> count(mine, R.id.list_view) == 2);

        // load more with a page of one (which must not reload page 1)
        mine.countPage = 1;
        mine.onHeaderRefresh(null);
        waitUntil(() -> count(mine, R.id.list_view) == 1);
        mine.onFooterRefresh(null);
        waitUntil(() -> count(mine, R.id.list_view) == 2);
        assertEquals("社区清洁日", ((ActivityListRes.ActivityItem) item(mine, R.id.list_view, 0)).title);
        assertEquals("主题党日", ((ActivityListRes.ActivityItem) item(mine, R.id.list_view, 1)).title);

        itemClick(mine, R.id.list_view, 1);
        ClubDetailsActivity details = open(mine, ClubDetailsActivity.class);
        assertEquals("主题党日", text(details, R.id.title));
        // h3 is signed up, so its details, opened from My activities, end on 取消报名.
        waitUntil(() -> "取消报名".equals(text(details, R.id.club_apply_tv)));
    }

    @Test
    public void clubListStartedWithItsColumn() throws Exception {
        // The column tree for area 111111 is fetched and each entry parsed with Gson into
        // ChildColumn, so it can be passed as the serializable "column" extra.
        JsonArray columns = server("{method:getColumnsAll,areaId:'111111'}").getAsJsonArray("column_list");
        ChildColumn party = null;
        ChildColumn services = null;
        for (int i = 0; i < columns.size(); i++) {
            ChildColumn column = new Gson().fromJson(columns.get(i), ChildColumn.class);
            if ("社区党建".equals(column.getName())) party = column;
            if ("公共服务".equals(column.getName())) services = column;
        }
        // Child 4 of 公共服务 is 社区活动, which has no child types, so the list loads its activities with
        // no type strip.
        ChildColumn events = services.getChilds().get(4); // 社区活动: no child types
        ClubListActivity list = Robolectric.buildActivity(ClubListActivity.class,
                new Intent().putExtra("column", events)).setup().get();
        waitUntil(() -> count(list, R.id.list_view) == 1); // its unpublished activity is left out
        itemClick(list, R.id.list_view, 0);
        Intent intent = nextStarted(list, ClubDetailsActivity.class);
        // A row hands its activity id and title to the details screen.
        assertEquals("h5", intent.getStringExtra("id"));
        assertEquals("亲子运动会", intent.getStringExtra("title"));

        // a column with children: its type strip picks the activity type
        ClubListActivity typed = Robolectric.buildActivity(ClubListActivity.class,
                new Intent().putExtra("column", party)).setup().get();
        // A column with children starts on its first type, 党建要闻, which has no activities, so the
        // empty view shows; type 2 then lists the two volunteer activities.
        waitUntil(() -> typed.findViewById(R.id.no_data).isShown()); // 党建要闻: none
        itemClick(typed, R.id.type_grid, 2);
        waitUntil(() -> count(typed, R.id.list_view) == 2);
        assertEquals("社区清洁日", ((ActivityListRes.ActivityItem) item(typed, R.id.list_view, 0)).title);
    }
}
