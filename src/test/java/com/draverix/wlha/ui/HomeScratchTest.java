package com.draverix.wlha.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.dynamic.ChildColumnsFragment;
import com.draverix.wlha.ui.dynamic.DynamicCommonActivity;
import com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity;
import com.draverix.wlha.ui.mainTab.MainTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeScratchTest extends AppTestSupport {

    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float first = fromY + Math.signum(toY - fromY) * 40;
        float[] ys = {fromY, first, toY, toY};
        int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), acts[i], 100, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void textTitle() {
        MainTabActivity main = logIn("13800000001", "123456");
        waitUntil(() -> main.findViewById(R.id.community_party_building).getVisibility() == View.VISIBLE);
        click(main, R.id.community_party_building);
        DynamicTextTitleActivity t = open(main, DynamicTextTitleActivity.class);
        android.widget.GridView tabs = (android.widget.GridView) t.findViewById(R.id.type_grid);
        ListView hlv = (ListView) t.findViewById(R.id.data_show_hlv);
        waitUntil(() -> hlv.getAdapter() != null && hlv.getAdapter().getCount() == 2);
        System.out.println("HOME tabs " + tabs.getAdapter().getCount() + " children " + tabs.getChildCount());
        ViewGroup pager = (ViewGroup) t.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        waitUntil(() -> pager.getChildCount() > 0);
        System.out.println("HOME dtt slider children " + pager.getChildCount() + " hlvchildren " + hlv.getChildCount());
        tabs.performItemClick(tabs.getChildAt(1), 1, 0);
        waitUntil(() -> hlv.getAdapter().getCount() == 1);
        tabs.performItemClick(tabs.getChildAt(3), 3, 0);
        android.widget.GridView hgv = (android.widget.GridView) t.findViewById(R.id.data_show_hgv);
        waitUntil(() -> hgv.getVisibility() == View.VISIBLE && hgv.getAdapter() != null && hgv.getAdapter().getCount() > 0);
        System.out.println("HOME club grid " + hgv.getAdapter().getCount());
        click(t, R.id.arrow_down);
        android.widget.PopupWindow pop = shadowOf(android.app.Application.class.cast(t.getApplication())) == null ? null : org.robolectric.shadows.ShadowPopupWindow.class == null ? null : null;
        settle();
        Object latest = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("HOME popup " + latest);
        android.widget.PopupWindow pw = (android.widget.PopupWindow) latest;
        android.widget.GridView pg = (android.widget.GridView) pw.getContentView().findViewById(R.id.view_type_grid);
        System.out.println("HOME popgrid " + pg.getAdapter().getCount() + " ch " + pg.getChildCount());
        pg.performItemClick(pg.getChildAt(2), 2, 0);
        settle();
        System.out.println("HOME after popup hlv vis " + hlv.getVisibility() + " count " + (hlv.getAdapter()==null?-1:hlv.getAdapter().getCount()) + " hgv " + hgv.getVisibility());
        settle();
        click(t, R.id.arrow_down);
        settle();
        pg.performItemClick(pg.getChildAt(0), 0, 0);
        waitUntil(() -> hlv.getVisibility() == View.VISIBLE && hlv.getAdapter().getCount() == 2);
        hlv.performItemClick(hlv.getChildAt(0), 0, 0);
        InteractDetailsActivity d = open(t, InteractDetailsActivity.class);
        settle();
        System.out.println("HOME dtt detail " + text(d, R.id.title) + " bar " + d.findViewById(R.id.comment_layout).getVisibility() + text(d, R.id.comment_tv) + text(d, R.id.agree_tv));
    }

    @Test
    public void detail() {
        MainTabActivity main = logIn("13800000001", "123456");
        waitUntil(() -> main.findViewById(R.id.community_party_building).getVisibility() == View.VISIBLE);
        click(main, R.id.community_party_building);
        DynamicTextTitleActivity t = open(main, DynamicTextTitleActivity.class);
        ListView hlv = (ListView) t.findViewById(R.id.data_show_hlv);
        waitUntil(() -> hlv.getAdapter() != null && hlv.getAdapter().getCount() == 2);
        hlv.performItemClick(hlv.getChildAt(0), 0, 0);
        InteractDetailsActivity d = open(t, InteractDetailsActivity.class);
        android.webkit.WebView web = (android.webkit.WebView) d.findViewById(R.id.content_web);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        System.out.println("HOME web " + shadowOf(web).getLastLoadDataWithBaseURL().data);
        waitUntil(() -> text(d, R.id.agree_tv).equals("赞(3)"));
        click(d, R.id.agree);
        waitUntil(() -> text(d, R.id.agree_tv).equals("赞(4)"));
        click(d, R.id.agree);
        waitForToast("您已点过赞");
        click(d, R.id.comment);
        Intent ci = nextStarted(d, CommentListActivity.class);
        CommentListActivity cl = org.robolectric.Robolectric.buildActivity(CommentListActivity.class, ci).setup().get();
        ListView cv = (ListView) cl.findViewById(R.id.comment_list);
        waitUntil(() -> cv.getAdapter().getCount() == 1);
        settle();
        System.out.println("HOME comment rows " + cv.getChildCount());
        click(cl, R.id.commit_tv);
        waitForToast("您未输入评论");
        type(cl, R.id.comment_content_et, "写得好");
        click(cl, R.id.commit_tv);
        waitForToast("获得2积分");
        waitUntil(() -> cv.getAdapter().getCount() == 2);
        settle();
        for (int i = 0; i < cv.getChildCount(); i++) dump("HOME crow" + i, cv.getChildAt(i));
        type(cl, R.id.comment_content_et, "再评");
        click(cl, R.id.commit_tv);
        waitUntil(() -> cv.getAdapter().getCount() == 3);
        click(cl, R.id.return_back);
        System.out.println("HOME cl result " + shadowOf(cl).getResultCode());
        shadowOf(d).receiveResult(ci, shadowOf(cl).getResultCode(), shadowOf(cl).getResultIntent());
        waitUntil(() -> text(d, R.id.comment_tv).equals("评论(3)"));
        click(d, R.id.share);
        android.widget.PopupWindow pw = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        com.tencent.mm.sdk.openapi.WXAPIFactory.getSentRequests().clear();
        pw.getContentView().findViewById(R.id.share_weixin).performClick();
        waitUntil(() -> text(d, R.id.share_tv).equals("分享(1)"));
        System.out.println("HOME sent " + com.tencent.mm.sdk.openapi.WXAPIFactory.getSentRequests());
        click(d, R.id.share);
        pw = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pw.getContentView().findViewById(R.id.share_copy).performClick();
        waitForToast("复制成功");
        android.content.ClipboardManager cm = (android.content.ClipboardManager) d.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        System.out.println("HOME clip " + cm.getPrimaryClip().getItemAt(0).getText());
    }

    static void dump(String p, View v) {
        if (v instanceof android.widget.TextView) System.out.println(p + " " + ((android.widget.TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(p, ((ViewGroup) v).getChildAt(i));
    }

    @Test
    public void quiz() {
        MainTabActivity main = logIn("13800000001", "123456");
        waitUntil(() -> main.findViewById(R.id.community_security).getVisibility() == View.VISIBLE);
        click(main, R.id.community_security);
        DynamicCommonActivity c = open(main, DynamicCommonActivity.class);
        ChildColumnsFragment f0 = (ChildColumnsFragment) c.getSupportFragmentManager().getFragments().get(0);
        AdapterView<?> grid = (AdapterView<?>) f0.getView().findViewById(R.id.common_security_columns);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        DynamicTextTitleActivity t = open(c, DynamicTextTitleActivity.class);
        ListView hlv = (ListView) t.findViewById(R.id.data_show_hlv);
        waitUntil(() -> hlv.getAdapter() != null && hlv.getAdapter().getCount() == 2);
        hlv.performItemClick(hlv.getChildAt(0), 0, 0);
        InteractDetailsActivity d = open(t, InteractDetailsActivity.class);
        waitUntil(() -> d.findViewById(R.id.participate_in_question).getVisibility() == View.VISIBLE);
        settle();
        click(d, R.id.participate_in_question);
        com.draverix.wlha.ui.commonService.ParticipateInQuestionActivity q = open(d, com.draverix.wlha.ui.commonService.ParticipateInQuestionActivity.class);
        ListView ql = (ListView) q.findViewById(R.id.list_view);
        waitUntil(() -> ql.getAdapter().getCount() == 3);
        settle();
        System.out.println("HOME q rows " + ql.getChildCount());
        int[] right = {R.id.currect, R.id.error, R.id.currect};
        for (int i = 0; i < 3; i++) ql.getChildAt(i).findViewById(right[i]).performClick();
        click(q, R.id.commit_tv);
        waitForToast("全对！获得积分10");
        click(q, R.id.commit_tv);
        waitForToast("今天已经获取过积分");
        ql.getChildAt(0).findViewById(R.id.error).performClick();
        click(q, R.id.commit_tv);
        waitForToast("答对2题, 答错1题");
    }

    @Test
    public void common() {
        MainTabActivity main = logIn("13800000001", "123456");
        waitUntil(() -> main.findViewById(R.id.community_security).getVisibility() == View.VISIBLE);
        click(main, R.id.community_security);
        DynamicCommonActivity c = open(main, DynamicCommonActivity.class);
        ListView lv = (ListView) c.findViewById(R.id.list_view);
        waitUntil(() -> lv.getAdapter().getCount() == 20);
        PullToRefreshView rv = (PullToRefreshView) c.findViewById(R.id.refreshable_view);
        System.out.println("HOME rv h=" + rv.getHeight() + " content " + rv.getChildAt(1) + " canDown " + rv.getChildAt(1).canScrollVertically(1));
        rv.getChildAt(1).scrollTo(0, 100000);
        System.out.println("HOME scrolled canDown " + rv.getChildAt(1).canScrollVertically(1));
        drag(rv, 400, 50);
        waitUntil(() -> lv.getAdapter().getCount() == 22);
        System.out.println("HOME rows 22 lvchildren " + lv.getChildCount());
        rv.getChildAt(1).scrollTo(0, 0);
        System.out.println("HOME at y200 " + rv.getChildAt(1).canScrollVertically(-1)); drag(rv, 200, 420);
        waitUntil(() -> lv.getAdapter().getCount() == 20);
        ViewGroup vp = (ViewGroup) c.findViewById(R.id.child_columns_frag_vp);
        System.out.println("HOME vp children " + vp.getChildCount());
        ChildColumnsFragment f0 = (ChildColumnsFragment) c.getSupportFragmentManager().getFragments().get(0);
        AdapterView<?> grid = (AdapterView<?>) f0.getView().findViewById(R.id.common_security_columns);
        System.out.println("HOME grid count " + grid.getAdapter().getCount() + " children " + grid.getChildCount());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            grid.performItemClick(grid.getChildAt(i), i, 0);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent in = shadowOf(c).getNextStartedActivity();
            System.out.println("HOME grid " + i + " -> " + in);
        }
        // like row 0
        lv.getChildAt(0).findViewById(R.id.agree_tv).performClick();
        settle();
        System.out.println("HOME liked " + ShadowToast.getTextOfLatestToast());
        lv.getChildAt(0).findViewById(R.id.agree_tv).performClick();
        settle();
        System.out.println("HOME liked2 " + ShadowToast.getTextOfLatestToast());
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        InteractDetailsActivity d = open(c, InteractDetailsActivity.class);
        waitUntil(() -> text(d, R.id.comment_tv).length() > 0);
        settle();
        System.out.println("HOME detail " + text(d, R.id.title) + " bar " + d.findViewById(R.id.comment_layout).getVisibility() + " " + text(d, R.id.share_tv) + text(d, R.id.comment_tv) + text(d, R.id.agree_tv));
    }
}
