/*
 * Drives the app's business-area tab, dictionary list screens, seek-help pages, police points and
 * address selector under Robolectric, and checks what each shows and which screen a tap opens.
 * Each test signs in or starts a screen straight from an intent, then waits for lists to reach an
 * exact row count before reading them. The rows helper turns every adapter row into one string of
 * its non-empty texts, so a test can compare whole lists as text. The static caches in
 * ConstantValue are shared by the screens and are cleared before every test.
 */
package com.draverix.wlha.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.ui.mainTab.BusinessAreaFragment;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.util.ConstantValue;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class BusinessJobsTest extends AppTestSupport {

    /** The app's caches start empty, as on a fresh start. */
    @Before
    public void freshApp() {
        // Both fields are static, so clearing them keeps one test's loaded columns or region tree
        // from reaching the next test.
        ConstantValue.businessColumn = null;
        ConstantValue.directionsTree = null;
    }

    /** The texts of each row of a list, grid or strip, joined with "|". */
    private static List<String> rows(AdapterView<?> view) {
        List<String> rows = new ArrayList<>();
        // The adapter is checked on every pass, so a view without an adapter gives an empty list
        // rather than throwing.
        for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            // Each row is built fresh from the adapter with no recycled view, so the texts are
            // what the adapter binds for that position now.
            collect(view.getAdapter().getView(i, null, view), row);
            rows.add(row.toString());
        }
        return rows;
    }

    /**
     * Walks the view depth first and appends each non-empty TextView's text. A row holding texts
     * A, an empty one, and B becomes "A|B". Empty TextViews are skipped because a TextView is not
     * a ViewGroup.
     */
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
        // Matches only an exact count, so a list that grows past count never satisfies the wait.
        // The view is looked up again on each check because it may not exist yet.
        waitUntil(() -> {
            AdapterView<?> view = (AdapterView<?>) root.findViewById(id);
            return view != null && view.getAdapter() != null && view.getAdapter().getCount() == count;
        });
        return (AdapterView<?>) root.findViewById(id);
    }

    private static AdapterView<?> list(Activity screen, int id, int count) {
        return list(screen.getWindow().getDecorView(), id, count);
    }

    /**
     * Opens the type popup with the down arrow and takes its grid from the most recent popup
     * window, so no other popup may open in between.
     */
    private static AdapterView<?> picker(Activity screen) {
        click(screen, R.id.arrow_down);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (AdapterView<?>) popup.getContentView().findViewById(R.id.view_type_grid);
    }

    private static void detail(Activity from, String id, byte type) {
        Intent intent = nextStarted(from, InteractDetailsActivity.class);
        assertEquals(id, intent.getStringExtra("id"));
        // A missing type extra reads as 0, which fails unless the expected type is 0 too.
        assertEquals(type, intent.getByteExtra("type", (byte) 0));
    }

    private static void tap(AdapterView<?> view, int position) {
        // Passes a newly built row view as the clicked view and the position as the row id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        // The class name is set on the caller's intent so its extras reach the screen. setup()
        // runs the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(screen, extras.setClassName("com.draverix.wlha", screen.getName())).setup().get();
    }

    private static View businessTab(MainTabActivity main) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("商圈");
        // The tab's fragment and its view are created after the tab switch rather than at once, so
        // the view is waited for before it is used.
        waitUntil(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("商圈");
            return f != null && f.getView() != null;
        });
        return main.getSupportFragmentManager().findFragmentByTag("商圈").getView();
    }

    private static MainTabActivity homeLoaded(String loginName) {
        MainTabActivity main = logIn(loginName, "123456");
        // Home is treated as loaded once the business column cache is filled. The tests below that
        // need the tab read that cache.
        waitUntil(() -> ConstantValue.businessColumn != null);
        return main;
    }

    /** One finger drag down over the view: a pull to refresh. */
    private static void pullDown(View view) {
        // Every event shares this down time, so together they form one gesture.
        long t = SystemClock.uptimeMillis();
        // The finger moves 40 pixels, then 560 more, and lifts at 700. The second move makes a
        // 600-pixel drag in all.
        float[] ys = {100, 140, 700, 700};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(e);
            // Each obtained event is recycled after dispatch and is not used again.
            e.recycle();
        }
    }

    @Test
    public void businessAreaShowsBannerChildTabsAndGoods() {
        MainTabActivity main = homeLoaded("13800000001");
        View tab = businessTab(main);
        assertEquals("商圈", ((TextView) tab.findViewById(R.id.tab_name)).getText().toString());
        // Two goods are in the grid, and the first row has only the one text.
        AdapterView<?> grid = list(tab, R.id.data_show_hgv, 2);
        assertEquals("老王面馆", rows(grid).get(0));
        assertEquals(2, grid.getCount());
        AdapterView<?> strip = list(tab, R.id.type_grid, 3);
        assertEquals("[美食, 超市, 便民]", rows(strip).toString());

        SliderLayout slider = (SliderLayout) tab.findViewById(R.id.home_slider_layout);
        // getCurrentSlider throws ArithmeticException while no slides have been added, so that
        // case counts as not ready yet.
        waitUntil(() -> {
            try {
                return slider.getCurrentSlider() != null;
            } catch (ArithmeticException noSlidesYet) {
                return false;
            }
        });
        assertEquals(View.VISIBLE, tab.findViewById(R.id.slider_layout).getVisibility());
        slider.getCurrentSlider().getView().performClick();
        // The slide showing at the click may be either banner item, so both ids are accepted.
        assertTrue(nextStarted(main, GraphicsDetailsActivity.class).getStringExtra("id").matches("p4|p5"));

        // Position 1 is 超市 in the strip read above.
        tap(strip, 1);
        AdapterView<?> shops = list(tab, R.id.data_show_hlv, 1);
        waitUntil(() -> rows(shops).get(0).startsWith("便民超市"));

        // The popup offers the same three types as the strip. Choosing position 2, 便民, replaces
        // the single shop row.
        AdapterView<?> picker = picker(main);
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
        // As when the tab is opened before the home tab's column list has arrived.
        ConstantValue.businessColumn = null;
        View tab = businessTab(main);
        list(tab, R.id.data_show_hgv, 2);
        assertEquals("商圈", ((TextView) tab.findViewById(R.id.tab_name)).getText().toString());
        settle();
    }

    @Test
    public void businessColumnWithoutChildrenLoadsMoreAndStartsAgainWhenShownAgain() {
        MainTabActivity main = homeLoaded("13800000001");
        // a community whose business column has no child columns
        ConstantValue.businessColumn = new Gson().fromJson(
                "{id:'2021',name:'商圈',type:t01,layout:allText,style:grid,childs:[]}", ChildColumn.class);
        View tab = businessTab(main);
        list(tab, R.id.data_show_hgv, 2);
        ((BusinessAreaFragment) main.getSupportFragmentManager().findFragmentByTag("商圈")).countPage = 1;
        View refresh = tab.findViewById(R.id.refreshable_view);
        // The two pulls differ only in their flag. The list shows one row after the first and two
        // after the second.
        pull(refresh, false);
        list(tab, R.id.data_show_hgv, 1);
        pull(refresh, true);
        list(tab, R.id.data_show_hgv, 2);
        assertEquals("the loading footer is hidden again", 0, refresh.getScrollY());

        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("个人中心");
        // Runs the main looper's pending work so the switch away from the tab finishes before it
        // is shown again.
        shadowOf(Looper.getMainLooper()).idle();
        View again = businessTab(main);
        // Shown again, the tab starts over with one row headed by 老王面馆.
        assertEquals("老王面馆", rows(list(again, R.id.data_show_hgv, 1)).get(0));
        settle();
    }

    @Test
    public void businessTypeChosenLastIsTheOneListed() {
        View tab = businessTab(homeLoaded("13800000001"));
        list(tab, R.id.data_show_hgv, 2);
        AdapterView<?> strip = list(tab, R.id.type_grid, 3);
        synchronized (SERVER) { // the server's calls lock it: the 超市 reply waits until 便民 is chosen
            tap(strip, 1);
            tap(strip, 2);
        }
        // Only the type chosen last, 便民, may fill the list.
        AdapterView<?> shops = list(tab, R.id.data_show_hlv, 1);
        waitUntil(() -> rows(shops).size() == 1 && rows(shops).get(0).startsWith("修鞋配钥匙"));
        // The count is checked again after settling, so a late 超市 reply adding rows would fail
        // here.
        settle();
        assertEquals(1, rows(shops).size());
    }

    @Test
    public void businessBannerCollapsesWhenTheColumnHasNone() {
        // 李四's community has its own business column, without banner items.
        MainTabActivity main = homeLoaded("13800000002");
        View tab = businessTab(main);
        AdapterView<?> shops = list(tab, R.id.data_show_hlv, 1);
        assertTrue(rows(shops).get(0).startsWith("北园修车铺"));
        View banner = tab.findViewById(R.id.slider_layout);
        // Collapsing means invisible and also zero height, so the banner leaves no empty gap.
        waitUntil(() -> banner.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(0, banner.getLayoutParams().height);
        settle();
    }

    @Test
    public void dictionaryScreensListTheNodesItemsAndOpenThem() {
        ImgTextGridActivity grid = start(ImgTextGridActivity.class,
                new Intent().putExtra("dictions", "seekhelp").putExtra("activityName", "寻医助药"));
        // The activityName extra becomes the screen's title.
        assertEquals("寻医助药", text(grid, R.id.tab_name));
        tap(list(grid, R.id.grid_view, 1), 0);
        detail(grid, "p41", ConstantValue.GRAPH_BASE);

        IconTextListActivity icons = start(IconTextListActivity.class, new Intent().putExtra("dictions", "asylumFacilities"));
        AdapterView<?> strip = list(icons, R.id.type_grid, 3);
        assertEquals("[全部, 西园广场, 中心公园]", rows(strip).toString());
        AdapterView<?> items = list(icons, R.id.list_view, 1);
        assertTrue(rows(items).get(0).startsWith("西园广场避难点"));
        // Position 2, 中心公园, has no items. The no-data view shows and the adapter is emptied, not
        // left with the old row.
        tap(strip, 2);
        waitUntil(() -> icons.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, items.getAdapter().getCount());
        // Going back to 西园广场 brings its one item back before it is opened.
        tap(strip, 1);
        list(icons, R.id.list_view, 1);
        tap(items, 0);
        detail(icons, "p44", ConstantValue.GRAPH_BASE);

        TextListActivity texts = start(TextListActivity.class,
                new Intent().putExtra("dictions", "communityPolicePoint").putExtra("showBtn", false));
        // With showBtn false the seek-help button is gone, not just hidden.
        assertEquals(View.GONE, texts.findViewById(R.id.seek_help).getVisibility());
        assertEquals("[西园警务室, 东园警务室]", rows(list(texts, R.id.type_grid, 2)).toString());
        AdapterView<?> lines = list(texts, R.id.list_view, 1);
        assertTrue(rows(lines).get(0).startsWith("西园警务室"));
        tap(lines, 0);
        detail(texts, "p43", ConstantValue.GRAPH_BASE);
        settle();
    }

    @Test
    public void quizListsPassTheirNodeAndAListWithoutNodeIgnoresAPull() {
        ImgTextGridActivity grid = start(ImgTextGridActivity.class,
                new Intent().putExtra("dictions", "seekhelp").putExtra("isAnswer", true));
        tap(list(grid, R.id.grid_view, 1), 0);
        // In quiz mode the detail screen receives the node id instead of the id and type pair that
        // detail() checks.
        assertEquals("3201", nextStarted(grid, InteractDetailsActivity.class).getStringExtra("node_id"));

        // No node of this name exists. The test passes if the pull on the empty list throws
        // nothing.
        TextListActivity none = start(TextListActivity.class, new Intent().putExtra("dictions", "noSuchNode"));
        settle();
        pullDown(none.findViewById(R.id.refreshable_view));
        settle();
    }

    @Test
    public void seekHelpFromTheCareListOpensPagesOfTheServerOnly() {
        // The text list is the first screen here, so it fetches its dictionary itself.
        TextListActivity care = start(TextListActivity.class, new Intent().putExtra("dictions", "seekhelp")
                .putExtra("activityName", "人文关怀").putExtra("flag", "humanisticCare"));
        assertEquals("[附近医院, 附近药店]", rows(list(care, R.id.type_grid, 2)).toString());
        assertTrue(rows(list(care, R.id.list_view, 1)).get(0).startsWith("大众药房"));
        assertEquals(View.VISIBLE, care.findViewById(R.id.seek_help).getVisibility());
        click(care, R.id.seek_help);
        // The seek-help screen lists one place, and opening it shows a page whose data holds the
        // expected text.
        SeekHelpActivity help = open(care, SeekHelpActivity.class);
        AdapterView<?> places = list(help, R.id.list_view, 1);
        assertEquals("[社区医院]", rows(places).toString());
        tap(places, 0);
        SeekHelpInfoActivity info = open(help, SeekHelpInfoActivity.class);
        WebView page = (WebView) info.findViewById(R.id.wv_show);
        waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("就医和购药信息"));

        // The same page named through another authority is not loaded.
        String port = String.valueOf(SERVER.getPort());
        // Content that starts with "@" names the same host and path through another authority. The
        // page must never reach the WebView.
        SeekHelpInfoActivity other = start(SeekHelpInfoActivity.class,
                new Intent().putExtra("content", "@localhost:" + port + "/public/html/seekhelp.html"));
        settle();
        assertNull(shadowOf((WebView) other.findViewById(R.id.wv_show)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void policePointsSwitchCategoryAndType() {
        PolicePointActivity police = start(PolicePointActivity.class, new Intent());
        AdapterView<?> strip = list(police, R.id.type_grid, 3);
        assertEquals("[全部, 西园警务室, 东园警务室]", rows(strip).toString());
        AdapterView<?> points = list(police, R.id.list_view, 1);
        assertTrue(rows(points).get(0).startsWith("西园警务室"));
        // Chooses the first type through the picker with no clicked view, which reloads the
        // current category.
        picker(police).performItemClick(null, 0, 0);

        // its reload's reply first, or it would be added to the next category's list
        waitUntil(() -> police.findViewById(R.id.process_bar).getVisibility() == View.GONE);
        // After the switch to shelters, the list holds only the shelter category's one item.
        click(police, R.id.asylum_facilities_RB);
        waitUntil(() -> rows(points).size() == 1 && rows(points).get(0).startsWith("西园广场避难点"));
        // The picker now offers the shelter category's types, not the police ones.
        AdapterView<?> picker = picker(police);
        assertEquals("[全部, 西园广场, 中心公园]", rows(picker).toString());
        tap(picker, 2);
        waitUntil(() -> police.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, points.getAdapter().getCount());
        // The strip is looked up again with its three types before position 1 is tapped.
        tap(list(police, R.id.type_grid, 3), 1);
        list(police, R.id.list_view, 1);
        tap(points, 0);
        detail(police, "p44", ConstantValue.GRAPH_BASE);
        settle();
    }

    @Test
    public void policePointsShowTheLastTypeTappedAndKeepEachCategorysOwn() {
        PolicePointActivity police = start(PolicePointActivity.class, new Intent());
        AdapterView<?> strip = list(police, R.id.type_grid, 3);
        AdapterView<?> points = list(police, R.id.list_view, 1);
        // Two taps before the first reply arrives must leave one row, with no duplicate from the
        // earlier request.
        tap(strip, 0);
        tap(strip, 1); // before the first reply: 西园警务室 once, not twice
        waitUntil(() -> police.findViewById(R.id.process_bar).getVisibility() == View.GONE);
        settle();
        assertEquals(1, points.getAdapter().getCount());

        tap(picker(police), 2); // 东园警务室, then the other category
        waitUntil(() -> police.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // Switching category after 东园 was chosen shows the shelter list, not an empty one, so each
        // category keeps its own type.
        click(police, R.id.asylum_facilities_RB);
        waitUntil(() -> rows(points).size() == 1 && rows(points).get(0).startsWith("西园广场避难点"));
        picker(police);
        // Dismissing without a choice must leave the list as it was.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // a tap outside
        waitUntil(() -> police.findViewById(R.id.process_bar).getVisibility() == View.GONE);
        settle();
        assertTrue(rows(points).get(0).startsWith("西园广场避难点"));
    }

    @Test
    public void addressSelectorStepsDownTheRegionTreeAndLeavesItWhole() {
        addressSelectorActivity picker = start(addressSelectorActivity.class, new Intent());
        AdapterView<?> levels = list(picker, R.id.lv_department_1, 1);
        // Each tap on the first row steps one level down. At the bottom, below 西园社区, the list is
        // empty, so no tap follows the last check.
        String[] path = {"[地区]", "[广东省, 北京市]", "[深圳市, 广州市]", "[南山区, 福田区]", "[西丽街道, 粤海街道]",
                "[西园社区, 东园社区]", "[]"};
        for (int i = 0; i < path.length; i++) {
            assertEquals(path[i], rows(levels).toString());
            if (i + 1 < path.length) {
                tap(levels, 0);
            }
        }
        // each heading takes one level's name in turn
        assertEquals("地区 广东省 深圳市 南山区", text(picker, R.id.city_1) + " " + text(picker, R.id.city_2) + " "
                + text(picker, R.id.city_3) + " " + text(picker, R.id.city_4));
        // The fourth heading stays visible once the path is deep enough to fill it.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.city_4).getVisibility());

        // A new selector starts at the top again, and one tap shows the provinces. Stepping down
        // in the first screen left the shared region tree whole.
        addressSelectorActivity again = start(addressSelectorActivity.class, new Intent());
        AdapterView<?> top = list(again, R.id.lv_department_1, 1);
        tap(top, 0);
        assertEquals("[广东省, 北京市]", rows(top).toString());
    }
}
