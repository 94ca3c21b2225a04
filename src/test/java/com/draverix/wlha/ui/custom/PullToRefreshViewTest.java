package com.draverix.wlha.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Pull-down and pull-up of PullToRefreshView around a content that cannot scroll (so it is at its
 * top and its bottom at once): a full pull fires the listener once, the refresh holds until the
 * caller completes it, and a pull that is too short or not allowed fires nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshViewTest {

    private PullToRefreshView view;
    private int headerCalls;
    private int footerCalls;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PullToRefreshView(activity, null);
        view.addView(new View(activity), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        view.setOnHeaderRefreshListener(v -> headerCalls++);
        view.setOnFooterRefreshListener(v -> footerCalls++);
    }

    /** One finger drag from fromY to toY: down, a first move past the touch slop, move, up. */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float firstMove = fromY + Math.signum(toY - fromY) * 40;
        send(t, MotionEvent.ACTION_DOWN, fromY);
        send(t, MotionEvent.ACTION_MOVE, firstMove);
        send(t, MotionEvent.ACTION_MOVE, toY);
        send(t, MotionEvent.ACTION_UP, toY);
    }

    private void send(long downTime, int action, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void headerRefreshFiresOnceAndHoldsUntilComplete() {
        drag(100, 700);
        assertEquals(1, headerCalls);
        assertTrue("header stays shown while refreshing", view.getScrollY() < 0);

        drag(100, 700); // no new refresh while one is in progress
        assertEquals(1, headerCalls);

        view.onHeaderRefreshComplete();
        assertEquals(0, view.getScrollY());

        drag(100, 700);
        assertEquals(2, headerCalls);
        view.completeNow();
        assertEquals(0, view.getScrollY());

        drag(100, 150); // released before the header was fully shown
        assertEquals(2, headerCalls);
        assertEquals(0, view.getScrollY());
        assertEquals(0, footerCalls);
    }

    @Test
    public void footerRefreshFiresOnceAndOnlyWhileLoadMoreIsAllowed() {
        drag(700, 100);
        assertEquals(1, footerCalls);
        assertTrue("footer stays shown while loading", view.getScrollY() > 0);

        drag(700, 100);
        assertEquals(1, footerCalls);

        view.onFooterRefreshComplete();
        assertEquals(0, view.getScrollY());

        view.setAllowToLoadMore(false);
        drag(700, 100);
        assertEquals(1, footerCalls);
        assertEquals(0, view.getScrollY());

        view.setAllowToLoadMore(true);
        drag(700, 100);
        assertEquals(2, footerCalls);
        assertEquals(0, headerCalls);
    }
}
