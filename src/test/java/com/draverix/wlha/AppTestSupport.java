package com.draverix.wlha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import com.draverix.wlha.ui.LoginActivity;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.util.ConstantValue;

import replacement.server.ReplacementServer;

/**
 * Runs the app under Robolectric against the replacement server. The server starts once, on a
 * free loopback port, and the app's Config reads its address from the "wlha.server" property;
 * each test starts from the seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static final ReplacementServer SERVER = ReplacementServer.start(0);

    static {
        System.setProperty("wlha.server", SERVER.baseUrl());
    }

    @Before
    public void resetServer() {
        SERVER.reset();
        // the app's process-wide values start afresh, as in a new process
        ConstantValue.directionsTree = null;
        ConstantValue.businessColumn = null;
        ConstantValue.Safety_Question_Id = null;
        ConstantValue.selectTabsID = null;
        ConstantValue.isLogin = false;
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending replies arrive for a while, for checks that nothing happens. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The intent the activity started next, which must open the given screen. */
    protected static Intent nextStarted(Activity from, Class<? extends Activity> screen) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the activity started next, as Android would. */
    protected static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, nextStarted(from, screen)).setup().get();
    }

    /** Logs in through the login screen, as a user does, and returns the tab screen it opens. */
    protected static MainTabActivity logIn(String loginName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, loginName);
        type(login, R.id.password, password);
        click(login, R.id.login_btn);
        return open(login, MainTabActivity.class);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // ButterKnife takes the next click only after the main looper has run once
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
