package com.draverix.wlha.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.util.ConstantValue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class BusinessJobsTest extends AppTestSupport {

    /** The app's caches start empty, as on a fresh start. */
    @Before
    public void freshApp() {
        ConstantValue.businessColumn = null;
        ConstantValue.directionsTree = null;
    }

    /** The texts of each row of a list, grid or strip, joined with "|". */
    private static List<String> rows(AdapterView<?> view) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(view.getAdapter().getView(i, null, view), row);
            rows.add(row.toString());
        }
        return rows;
    }

    private static void collect(View view, StringBuilder row) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            row.append(row.length() > 0 ? "|" : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }

    private static AdapterView<?> list(View root, int id, int count) {
        AdapterView<?> view = (AdapterView<?>) root.findViewById(id);
        waitUntil(() -> view.getAdapter() != null && view.getAdapter().getCount() == count);
        return view;
    }

    private static void tap(AdapterView<?> view, int position) {
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClassName("com.draverix.wlha", screen.getName())).setup().get();
    }

    private static View businessTab(MainTabActivity main) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("商圈");
        waitUntil(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("商圈");
            return f != null && f.getView() != null;
        });
        return main.getSupportFragmentManager().findFragmentByTag("商圈").getView();
    }

    private static MainTabActivity homeLoaded(String loginName) {
        MainTabActivity main = logIn(loginName, "123456");
        waitUntil(() -> ConstantValue.businessColumn != null);
        return main;
    }

    @Test
    public void businessAreaShowsBannerChildTabsAndGoods() {
        MainTabActivity main = homeLoaded("13800000001");
        View tab = businessTab(main);
        assertEquals("商圈", ((TextView) tab.findViewById(R.id.tab_name)).getText().toString());
        AdapterView<?> grid = list(tab, R.id.data_show_hgv, 2);
        assertEquals("老王面馆", rows(grid).get(0));
        AdapterView<?> strip = list(tab, R.id.type_grid, 3);
        assertEquals("[美食, 超市, 便民]", rows(strip).toString());

        SliderLayout slider = (SliderLayout) tab.findViewById(R.id.home_slider_layout);
        waitUntil(() -> slider.getCurrentSlider() != null);
        slider.getCurrentSlider().getView().performClick();
        assertEquals("p4", nextStarted(main, GraphicsDetailsActivity.class).getStringExtra("id"));

        tap(strip, 1);
        AdapterView<?> shops = list(tab, R.id.data_show_hlv, 1);
        waitUntil(() -> rows(shops).get(0).startsWith("便民超市"));

        tab.findViewById(R.id.arrow_down).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView<?> picker = (AdapterView<?>) popup.getContentView().findViewById(R.id.view_type_grid);
        assertEquals("[美食, 超市, 便民]", rows(picker).toString());
        tap(picker, 2);
        waitUntil(() -> rows(shops).size() == 1 && rows(shops).get(0).startsWith("修鞋配钥匙"));
        tap(shops, 0);
        Intent detail = nextStarted(main, GraphicsDetailsActivity.class);
        assertEquals("p9", detail.getStringExtra("id"));
        settle();
    }

    @Test
    public void businessTabOpenedBeforeTheHomeColumnsArriveFetchesThemItself() {
        MainTabActivity main = homeLoaded("13800000001");
        ConstantValue.businessColumn = null;
        View tab = businessTab(main);
        list(tab, R.id.data_show_hgv, 2);
        assertEquals("商圈", ((TextView) tab.findViewById(R.id.tab_name)).getText().toString());
        settle();
    }

    @Test
    public void businessBannerCollapsesWhenTheColumnHasNone() {
        MainTabActivity main = homeLoaded("13800000002");
        View tab = businessTab(main);
        AdapterView<?> shops = list(tab, R.id.data_show_hlv, 1);
        assertTrue(rows(shops).get(0).startsWith("北园修车铺"));
        View banner = tab.findViewById(R.id.slider_layout);
        settle();
        System.out.println("BIZ anim " + banner.getAnimation() + " dn " + tab.findViewById(R.id.do_nothing_tv).getVisibility() + " h " + banner.getHeight() + " vis " + banner.getVisibility()+ " lp " + banner.getLayoutParams().height);
        View root = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        root.draw(canvas);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        root.draw(canvas);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(0, banner.getLayoutParams().height);
        settle();
    }
}
