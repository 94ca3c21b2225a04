/*
 * Robolectric tests of the photo-post screens: the post list, adding a post, the detail view, the
 * picture pager, comments, likes and shares. The list helpers open the list from the home tab or
 * the personal centre and wait until the type strip has an adapter and the post grid is visible.
 * Post titles are read from the grid's laid-out children. Detail and add screens are built through
 * ActivityController from the intent the caller started, so tests can hold back or repeat
 * lifecycle steps. addPicture hands the add screen the camera or gallery result and then the crop
 * result through the activity shadow. reply calls a screen's private responseListener by
 * reflection to give it a raw reply body.
 */
package com.draverix.wlha.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draverix.wlha.AppTestSupport;
import com.android.volley.Response;
import com.draverix.wlha.R;
import com.draverix.wlha.net.photo.module.TakePhotoListRes;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.util.PropertiesUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Photo posts (随手拍): browse, post, view, like, comment, share. */
public class PhotoJobsTest extends AppTestSupport {

    /** Home tab "随手拍" (TypeTag "2": everyone's released posts). */
    private static ReadilyShootListActivity homeList(MainTabActivity main) {
        // The home fragment's button starts the list; open and loaded then wait for its first
        // reply.
        main.getSupportFragmentManager().findFragmentByTag("首页").getView()
                .findViewById(R.id.readily_shoot).performClick();
        return loaded(open(main, ReadilyShootListActivity.class));
    }

    /** Personal centre "我的随手拍" (TypeTag "1": the user's own posts, released or not). */
    private static ReadilyShootListActivity myList(MainTabActivity main) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("个人中心");
        // Switching tabs attaches the fragment later, so the lookup waits until the fragment
        // exists.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("个人中心") != null);
        ((ListView) main.getSupportFragmentManager().findFragmentByTag("个人中心").getView()
                .findViewById(R.id.about_me_lv)).performItemClick(null, 3, 3);
        return loaded(open(main, ReadilyShootListActivity.class));
    }

    private static ReadilyShootListActivity loaded(ReadilyShootListActivity list) {
        // The grid is hidden while a page is loading, so a visible grid together with a type
        // adapter means both requests have been answered.
        waitUntil(() -> list.typeGV.getAdapter() != null && list.merchantGV.getVisibility() == View.VISIBLE);
        return list;
    }

    private static String typeName(ReadilyShootListActivity list, int position) {
        // A fresh view is built for the position, so the type's text is read even if the strip has
        // not laid that position out.
        return ((TextView) list.typeAdapter.getView(position, null, list.typeGV).findViewById(R.id.type_item))
                .getText().toString();
    }

    /** The titles of the posts the list shows, top first. */
    private static List<String> titles(ReadilyShootListActivity list) {
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, so posts the grid has not laid out are left out.
        for (int i = 0; i < list.merchantGV.getChildCount(); i++) {
            titles.add(((TextView) list.merchantGV.getChildAt(i).findViewById(R.id.repairs_address)).getText().toString());
        }
        return titles;
    }

    /** Whether the row of the post with this title shows the "waiting for review" marker. */
    private static boolean waiting(ReadilyShootListActivity list, String title) {
        // The title must be on screen: a missing title gives index -1, getChildAt then returns
        // null, and the lookup throws.
        View row = list.merchantGV.getChildAt(titles(list).indexOf(title));
        return row.findViewById(R.id.is_waiting_deal).getVisibility() == View.VISIBLE;
    }

    /** Taps the post with this title and opens its detail screen (the controller, to leave and come back). */
    private static ActivityController<ReadilyShootInfoActivity> openPost(ReadilyShootListActivity list, String title) {
        int position = titles(list).indexOf(title);
        // The on-screen child and its index are passed as both position and id, in the same way a
        // user's tap would.
        list.merchantGV.performItemClick(list.merchantGV.getChildAt(position), position, position);
        // setup runs create, start, resume and visible on the detail screen, and the controller is
        // returned so a test can later stop and restart it.
        ActivityController<ReadilyShootInfoActivity> info = Robolectric.buildActivity(ReadilyShootInfoActivity.class,
                nextStarted(list, ReadilyShootInfoActivity.class)).setup();
        // The detail list gets its adapter only when the post's reply arrives.
        waitUntil(() -> info.get().listView.getAdapter() != null);
        return info;
    }

    /** The detail's header view (author, type, time, title, description, pictures). */
    private static View header(ReadilyShootInfoActivity info) {
        // Position 0 of the detail adapter is the header, and the comments follow it.
        return info.listView.getAdapter().getView(0, null, info.listView);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** One finger drag on the view from fromY to toY, past the touch slop first. */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // The first move goes 40 px past the start to clear the touch slop. For 100 to 700 the y
        // values are 100, 140, 700, 700, which gives down, two moves, then up.
        float[] ys = {fromY, fromY + Math.signum(toY - fromY) * 40, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Every event shares the down time t and uses x = 100, and each is recycled once it
            // has been dispatched.
            MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Adds a picture as the user does: the dialog's camera (0) or gallery (1), then the system crop. */
    private static void addPicture(AddReadilyShootActivity add, int source) {
        // The media store is set up before the dialog's camera or gallery item is chosen.
        installMediaStore();
        click(add, R.id.take_photo);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
        IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // Item 0 must start the camera capture and item 1 the gallery pick.
        assertEquals(source == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, pick.intent.getAction());
        // The camera result carries no data, and the gallery result carries a content URI, so both
        // paths into the crop step are covered.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(source == 0 ? null : Uri.parse("content://media/external/images/media/7")));
        // After either source, the screen must start the system crop, and its result supplies the
        // picture itself.
        IntentForResult crop = shadowOf(add).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(add).receiveResult(crop.intent, Activity.RESULT_OK,
                cropped());
    }

    private static void submitExpecting(AddReadilyShootActivity add, String toast) {
        // Earlier toasts are cleared so the wait can only be met by the toast from this submit.
        ShadowToast.reset();
        click(add, R.id.subsmit);
        waitForToast(toast);
    }

    /** Hands the screen a reply to its request, as Volley does when one arrives. */
    @SuppressWarnings("unchecked")
    private static void reply(Activity screen, String body) throws Exception {
        // getDeclaredMethod looks only at the screen's own class, so responseListener must be
        // declared there and not inherited.
        Method listener = screen.getClass().getDeclaredMethod("responseListener");
        listener.setAccessible(true);
        ((Response.Listener<String>) listener.invoke(screen)).onResponse(body);
    }

    private static int shownResource(View row, int id) {
        // The drawable's shadow reports the resource it was inflated from, which lets the test
        // tell a default image from a loaded one.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void browseByTypeFromHomeAndOwnPostsFromPersonalCentre() {
        MainTabActivity main = logIn("13800000001", "123456");
        ReadilyShootListActivity list = homeList(main);
        // Four types, with the all-types entry first.
        assertEquals(4, list.typeAdapter.getCount());
        assertEquals("全部", typeName(list, 0));
        assertEquals("环境卫生", typeName(list, 1));
        // Everyone's released posts, newest first; 张三's r3 still waits for review.
        assertEquals(Arrays.asList("路灯不亮", "楼下垃圾堆积"), titles(list));

        // Position 1 on the strip filters to one type and reloads page 1.
        list.typeGV.performItemClick(null, 1, 1); // 环境卫生 on the strip
        waitUntil(() -> titles(list).equals(Collections.singletonList("楼下垃圾堆积")));

        // The arrow opens a popup grid of the same types, and position 3 there picks another type.
        click(list, R.id.arrow_down); // the type popup
        ((AdapterView<?>) list.popWindow.getContentView().findViewById(R.id.view_type_grid))
                .performItemClick(null, 3, 3); // 设施损坏
        waitUntil(() -> titles(list).equals(Collections.singletonList("路灯不亮")));

        drag(list.refreshableView, 100, 700); // pull down: page 1 again, same type
        // A pull-down hides the grid at once while page 1 reloads.
        assertEquals(View.GONE, list.merchantGV.getVisibility());
        waitUntil(() -> list.merchantGV.getVisibility() == View.VISIBLE && list.refreshableView.getScrollY() == 0);
        assertEquals(Collections.singletonList("路灯不亮"), titles(list));
        drag(list.refreshableView, 700, 100); // pull up: page 2 is empty, nothing is repeated
        // A positive scroll offset means the loading footer is showing. Once it scrolls back to 0,
        // the list still holds its single post.
        assertTrue(list.refreshableView.getScrollY() > 0);
        waitUntil(() -> list.refreshableView.getScrollY() == 0);
        assertEquals(Collections.singletonList("路灯不亮"), titles(list));

        ReadilyShootListActivity mine = myList(main);
        // The user's own list also shows the post still under review, and only that row shows the
        // waiting marker.
        assertEquals(Arrays.asList("围墙破损", "路灯不亮"), titles(mine));
        assertTrue(waiting(mine, "围墙破损"));
        assertFalse(waiting(mine, "路灯不亮"));
    }

    @Test
    public void postWithCameraAndGalleryPicturesShowsAmongOwnPosts() {
        MainTabActivity main = logIn("13800000001", "123456");
        ReadilyShootListActivity mine = myList(main);
        click(mine, R.id.add_readily);
        assertEquals("添加随手拍", ShadowToast.getTextOfLatestToast());
        Intent toAdd = nextStarted(mine, AddReadilyShootActivity.class);
        // A new post starts from the user's own list.
        AddReadilyShootActivity add = Robolectric.buildActivity(AddReadilyShootActivity.class, toAdd).setup().get();

        addPicture(add, 0);
        addPicture(add, 1);
        // One picture from the camera and one from the gallery give two entries.
        assertEquals(2, add.imgLayout.getAdapter().getCount());
        // Clicking is repeated because the types only arrive after onStart, and the popup opens
        // only once they are there.
        waitUntil(() -> { // the types arrive on onStart
            click(add, R.id.big_type_layout);
            return add.popupWindow != null && add.popupWindow.isShowing();
        });
        add.popListView.performItemClick(null, 2, 2);
        assertEquals("设施损坏", text(add, R.id.big_type_name));
        type(add, R.id.event_address, "井盖松动");
        type(add, R.id.event_details, "2栋门口井盖松动");
        // A successful submit finishes the screen with RESULT_OK.
        submitExpecting(add, "随手拍提交成功，请等待审核通过后显示");
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The list gets the result and reloads: the new post first, waiting for review.
        shadowOf(mine).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitUntil(() -> titles(mine).size() == 3 && mine.merchantGV.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("井盖松动", "围墙破损", "路灯不亮"), titles(mine));
        assertTrue(waiting(mine, "井盖松动"));
        assertFalse(waiting(mine, "路灯不亮"));

        // The server kept it with both pictures; unreleased, so no like/comment/share bar.
        ReadilyShootInfoActivity info = openPost(mine, "井盖松动").get();
        assertEquals("设施损坏", text(header(info), R.id.tv_type));
        GridView pictures = (GridView) header(info).findViewById(R.id.gv_images);
        assertEquals(2, pictures.getAdapter().getCount());
        // The second picture's path shows the server kept the uploaded file.
        assertTrue(((String) pictures.getAdapter().getItem(1)).startsWith("/public/upload/"));
        assertEquals(View.GONE, info.status_detail_controlbar.getVisibility());
        assertEquals(View.VISIBLE, info.un_release.getVisibility());
    }

    @Test
    public void postChecksComeInOrderAndARefusalKeepsTheScreen() {
        MainTabActivity main = logIn("13800000001", "123456");
        ReadilyShootListActivity mine = myList(main);
        click(mine, R.id.add_readily);
        ActivityController<AddReadilyShootActivity> controller = Robolectric.buildActivity(
                AddReadilyShootActivity.class, nextStarted(mine, AddReadilyShootActivity.class)).create().start();
        AddReadilyShootActivity add = controller.get();
        click(add, R.id.big_type_layout); // before the types have arrived
        assertEquals("暂无事件类型", ShadowToast.getTextOfLatestToast());
        // Resuming lets the type request complete.
        controller.resume().visible();

        // The checks come in a fixed order: picture, type, title, then description. Each submit
        // fixes one missing field and expects the next message.
        submitExpecting(add, "请添加图片");
        addPicture(add, 0);
        submitExpecting(add, "请选择事件类型！");
        waitUntil(() -> {
            click(add, R.id.big_type_layout);
            return add.popupWindow != null && add.popupWindow.isShowing();
        });
        add.popListView.performItemClick(null, 0, 0);
        submitExpecting(add, "请输入标题！");
        type(add, R.id.event_address, "井盖松动");
        submitExpecting(add, "请输入描述内容！");
        type(add, R.id.event_details, "2栋门口井盖松动");

        // An account the server no longer knows: "300".
        PropertiesUtil.setProperties("userID", "99");
        submitExpecting(add, "随手拍提交失败");
        // A refused post leaves the screen open with what the user entered.
        assertFalse(add.isFinishing());
    }

    @Test
    public void viewPostWithPicturesAndComments() {
        MainTabActivity main = logIn("13800000001", "123456");
        ReadilyShootInfoActivity info = openPost(homeList(main), "楼下垃圾堆积").get();
        View header = header(info);
        assertEquals("李四", text(header, R.id.tv_subhead));
        assertEquals("环境卫生", text(header, R.id.tv_type));
        assertEquals("2025-01-05 09:00:00", text(header, R.id.tv_time));
        assertEquals("楼下垃圾堆积", text(header, R.id.tv_title));
        assertEquals("3栋楼下垃圾两天没清理", text(header, R.id.tv_content));
        assertEquals(View.VISIBLE, info.status_detail_controlbar.getVisibility());
        // The comments tab label shows the count of two comments.
        assertEquals("评论 2", info.rb2Toolbar.getText().toString());
        assertEquals(2, info.listAdapter.getCount());
        assertEquals("确实如此", info.listAdapter.getItem(0).commentContent);
        assertEquals("张三", info.listAdapter.getItem(0).commentNickName);
        // The comments are listed oldest first.
        assertEquals("管理员", info.listAdapter.getItem(1).commentNickName);

        GridView pictures = (GridView) header.findViewById(R.id.gv_images);
        assertEquals(2, pictures.getAdapter().getCount());
        // Tapping the second picture opens the pager on that picture: item 1 of 2.
        pictures.performItemClick(null, 1, 1);
        ImagePageActivity page = open(info, ImagePageActivity.class);
        ViewPager pager = (ViewPager) page.findViewById(R.id.image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void likeOnceThenAlreadyLiked() {
        MainTabActivity main = logIn("13800000001", "123456");
        ReadilyShootInfoActivity info = openPost(homeList(main), "楼下垃圾堆积").get();
        assertEquals("赞 1", info.like_bottomToolbar.getText().toString());
        click(info, R.id.ll_like_bottom);
        waitForToast("点赞成功");
        // The first like raises the count from 1 to 2. The updated label has no space after the
        // word, unlike the label first loaded.
        assertEquals("赞2", info.like_bottomToolbar.getText().toString());
        ShadowToast.reset();
        click(info, R.id.ll_like_bottom);
        // A second like is refused and the count stays at 2.
        waitForToast("您已经点过赞了。");
        assertEquals("赞2", info.like_bottomToolbar.getText().toString());
    }

    @Test
    public void commentShowsOnThePostAfterwards() {
        MainTabActivity main = logIn("13800000001", "123456");
        ActivityController<ReadilyShootInfoActivity> controller = openPost(homeList(main), "楼下垃圾堆积");
        ReadilyShootInfoActivity info = controller.get();
        click(info, R.id.ll_comment_bottom);
        IntentForResult toWrite = shadowOf(info).peekNextStartedActivityForResult();
        // The comment screen is started for result with request code 1.
        assertEquals(1, toWrite.requestCode);
        WriteCommentActivity write = open(info, WriteCommentActivity.class);
        // The detail screen is paused and stopped while the comment screen is in front, as it
        // would be on a device.
        controller.pause().stop();

        click(write, R.id.sign_in);
        // An empty comment only gives a toast, and the screen stays open.
        assertEquals("请添加评论", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        type(write, R.id.et_write_status, "物业已经来清理了");
        click(write, R.id.sign_in);
        waitForToast("评价成功");
        assertTrue(write.isFinishing());

        // Restarting the detail screen reloads it, so the new comment appears last with the count
        // now at three.
        controller.restart().start().resume(); // back on the post: it reloads
        waitUntil(() -> info.listAdapter.getCount() == 3);
        assertEquals("物业已经来清理了", info.listAdapter.getItem(2).commentContent);
        assertEquals("张三", info.listAdapter.getItem(2).commentNickName);
        assertEquals("评论 3", info.rb2Toolbar.getText().toString());
    }

    @Test
    public void shareToWeChatAndCopyRaiseTheCount() {
        MainTabActivity main = logIn("13800000001", "123456");
        ReadilyShootInfoActivity info = openPost(homeList(main), "楼下垃圾堆积").get();
        // Sending requests are cleared first, so the two counted below come only from this test.
        WXAPIFactory.getSentRequests().clear();

        click(info, R.id.ll_share_bottom);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.share_weixin).performClick();
        // Each share raises the forward count by one: chat first, then moments.
        waitUntil(() -> "转发1".equals(info.share_bottomToolbar.getText().toString()));
        popup.getContentView().findViewById(R.id.share_pyq).performClick();
        waitUntil(() -> "转发2".equals(info.share_bottomToolbar.getText().toString()));
        assertEquals(2, WXAPIFactory.getSentRequests().size());
        SendMessageToWX.Req friend = (SendMessageToWX.Req) WXAPIFactory.getSentRequests().get(0);
        SendMessageToWX.Req moments = (SendMessageToWX.Req) WXAPIFactory.getSentRequests().get(1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals("安全智慧社区", friend.message.title);
        assertEquals("楼下垃圾堆积", friend.message.description);
        String pageUrl = ((WXWebpageObject) friend.message.mediaObject).webpageUrl;
        // Both shares link to the photo page under the server's base URL.
        assertEquals(SERVER.baseUrl() + "public/html/photo.html", pageUrl);

        popup.getContentView().findViewById(R.id.share_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the same link on the clipboard, closes the popup and also counts as a
        // share, bringing the total to three.
        assertEquals(pageUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitUntil(() -> "转发3".equals(info.share_bottomToolbar.getText().toString()));
    }

    @Test
    public void typeArrowBeforeTheTypesArriveDoesNothing() {
        MainTabActivity main = logIn("13800000001", "123456");
        main.getSupportFragmentManager().findFragmentByTag("首页").getView()
                .findViewById(R.id.readily_shoot).performClick();
        // The list is only created, so its type request has not completed yet.
        ActivityController<ReadilyShootListActivity> controller = Robolectric.buildActivity(
                ReadilyShootListActivity.class, nextStarted(main, ReadilyShootListActivity.class)).create();
        click(controller.get(), R.id.arrow_down); // before the types have arrived
        // With no types yet, the arrow builds no popup.
        assertNull(controller.get().popWindow);
        // The rest of the lifecycle then runs, and the test waits for the first load to finish.
        loaded(controller.start().resume().visible().get());
    }

    @Test
    public void recycledRowsShowTheirOwnEntry() {
        MainTabActivity main = logIn("13800000001", "123456");
        // the admin's comment without a portrait, in the row that showed 张三's
        ReadilyShootInfoActivity info = openPost(homeList(main), "楼下垃圾堆积").get();
        // Building row 1 into the view made for row 0 checks that a recycled comment row is
        // rebound. A commenter without a portrait must get the default avatar and not keep the
        // previous one.
        View comment = info.listAdapter.getView(0, null, info.listView);
        info.listAdapter.getView(1, comment, info.listView);
        assertEquals(R.mipmap.user_photo_gl, shownResource(comment, R.id.iv_avatar));

        ReadilyShootListActivity mine = myList(main);
        View row = mine.takePhotoAdapter.getView(titles(mine).indexOf("围墙破损"), null, mine.merchantGV);
        assertEquals(View.VISIBLE, row.findViewById(R.id.is_waiting_deal).getVisibility());
        // Rebinding the waiting row with a released post must hide the marker again.
        mine.takePhotoAdapter.getView(titles(mine).indexOf("路灯不亮"), row, mine.merchantGV);
        assertEquals(View.GONE, row.findViewById(R.id.is_waiting_deal).getVisibility());

        // an entry without a picture, the first one a new list binds: the placeholder
        ReadilyShootListActivity fresh = Robolectric.buildActivity(ReadilyShootListActivity.class,
                new Intent().putExtra("TypeTag", "1")).create().get();
        TakePhotoListRes.TakePhotoList bare = new TakePhotoListRes.TakePhotoList();
        bare.postStatus = "1";
        // An entry with a status but no picture must show the placeholder image.
        fresh.takePhotoAdapter.add(bare);
        assertEquals(R.mipmap.default_picture,
                shownResource(fresh.takePhotoAdapter.getView(0, null, fresh.merchantGV), R.id.repairs_img));
        // settle lets the work still pending from the screens opened above finish.
        settle();
    }

    @Test
    public void refusalWhoseReplyHoldsA200ElsewhereKeepsTheScreen() throws Exception {
        ReadilyShootListActivity mine = myList(logIn("13800000001", "123456"));
        click(mine, R.id.add_readily);
        AddReadilyShootActivity add = open(mine, AddReadilyShootActivity.class);
        // settle lets the add screen's own startup requests finish, so no reply of theirs follows
        // the test's reply.
        settle();
        // The result field is "300" while a "200" appears only inside another field. The screen
        // must read the result field itself: it shows the failure toast and stays open.
        reply(add, "{\"result\":\"300\",\"method\":\"addTakePhoto\",\"userId\":\"1200\"}");
        assertEquals("随手拍提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
