package com.draverix.wlha.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.ListView;

import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.bean.DirectionsTree.DirectionsTreeNode;
import com.draverix.wlha.bean.UserBeanInfo;
import com.draverix.wlha.ui.BranchActivity;
import com.draverix.wlha.ui.LoginActivity;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.ui.user.ChoseAreaActivity;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.Tools;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

/**
 * Rules of the activities' base that jobs rest on: the dictionary cache, auto-login from what a
 * login stored, and work a screen or its fragment takes on after it was stopped.
 */
public class ProjBaseActivityTest extends AppTestSupport {

    @Before
    public void emptyDictionaryCache() {
        ConstantValue.directionsTree = null;
    }

    @Test
    public void aDictionaryIsCachedOnceAndReusedByTheNextScreen() {
        // Both screens ask for "region" unless the first reply is already in (each calls
        // requestWindowFeature before setContentView).
        Robolectric.buildActivity(ChoseAreaActivity.class).setup();
        Robolectric.buildActivity(ChoseAreaActivity.class).setup();
        waitUntil(() -> ConstantValue.directionsTree != null);
        settle();

        assertEquals(1, regionNodes());

        // The next screen finds the node in the cache and lists its children at once.
        ChoseAreaActivity third = Robolectric.buildActivity(ChoseAreaActivity.class).setup().get();
        ListView list = (ListView) third.findViewById(R.id.listview);
        assertNotNull(list.getAdapter());
        assertEquals(findRegion().getChilds().size(), list.getAdapter().getCount());

        // Asked again while cached: no second node.
        third.getDictionsOne("region");
        settle();
        assertEquals(1, regionNodes());
    }

    @Test
    public void twoRepliesForOneDictionaryAddOneNode() {
        ChoseAreaActivity screen = Robolectric.buildActivity(ChoseAreaActivity.class).setup().get();
        waitUntil(() -> ConstantValue.directionsTree != null);
        ConstantValue.directionsTree.dictionsData.clear();

        // Both requests go out before either reply is handled on the main thread.
        screen.getDictionsOne("region");
        screen.getDictionsOne("region");
        waitUntil(() -> regionNodes() > 0);
        settle();

        assertEquals(1, regionNodes());
    }

    @Test
    public void aStoredLoginLogsInAgainOnTheNextStart() {
        Tools.setUserFlag(new UserBeanInfo().setLoginName("13800000001").setPassword("123456").setId("1"));
        notFirstStart();

        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class).setup().get();

        nextStarted(branch, MainTabActivity.class);
    }

    @Test
    public void afterSwitchingAccountTheNextStartAsksForALogin() {
        Tools.setUserFlag(new UserBeanInfo().setLoginName("13800000001").setPassword("123456").setId("1"));
        PropertiesUtil.clearProperties(1);
        notFirstStart();

        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class).setup().get();

        nextStarted(branch, LoginActivity.class);
    }

    @Test
    public void workAddedInOnStartRunsAfterTheScreenWasStopped() {
        ActivityController<BranchActivity> controller = Robolectric.buildActivity(BranchActivity.class).setup();
        // Stopping drops the splash timer armed by the first onStart; coming back arms a new one.
        controller.pause().stop();
        controller.start().resume();

        nextStarted(controller.get(), LoginActivity.class);
    }

    @Test
    public void aFragmentTakesNewWorkAfterTheScreenWasStopped() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        waitUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("首页") != null);
        ProjBaseFragment home = (ProjBaseFragment) controller.get().getSupportFragmentManager().findFragmentByTag("首页");
        controller.pause().stop();
        controller.start().resume();

        // Work the fragment adds once it is back is kept, not cancelled at once.
        Subscription work = new BooleanSubscription();
        home.subscription.add(work);
        assertFalse(work.isUnsubscribed());
    }

    private static void notFirstStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", false).commit();
    }

    private static DirectionsTreeNode findRegion() {
        for (DirectionsTreeNode node : ConstantValue.directionsTree.dictionsData) {
            if ("region".equals(node.getValue())) {
                return node;
            }
        }
        return null;
    }

    private static int regionNodes() {
        int count = 0;
        for (DirectionsTreeNode node : ConstantValue.directionsTree.dictionsData) {
            if ("region".equals(node.getValue())) {
                count++;
            }
        }
        return count;
    }
}
