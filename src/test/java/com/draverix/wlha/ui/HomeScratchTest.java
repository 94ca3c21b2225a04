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
