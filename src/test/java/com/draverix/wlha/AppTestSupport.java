package com.draverix.wlha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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

    /**
     * Stands in for the system media store, which Robolectric lacks and which Android scans a
     * camera picture into before the app gets it back.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    protected static void installMediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** What the system crop hands back: the picture in the "data" extra. */
    protected static Intent cropped() {
        return new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888));
    }

    /**
     * A full pull over a pull-to-refresh view: down (refresh) from its content's top, or up (load
     * more) from its content's end.
     */
    protected static void pull(View refresh, boolean up) {
        View content = ((ViewGroup) refresh).getChildAt(1);
        if (content instanceof ScrollView) {
            content.scrollTo(0, up ? Integer.MAX_VALUE : 0);
        }
        long t = SystemClock.uptimeMillis();
        float[] ys = up ? new float[] {600, 560, 0, 0} : new float[] {0, 40, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), actions[i], 100, ys[i], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** A request straight to the replacement server, as the app posts it; returns its reply. */
    protected static JsonObject server(String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER.baseUrl() + "app/terminalapi/call").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("requestValue=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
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
