/*
 * Exercises the main tabs, the 首页 tab and the column and article screens under Robolectric against
 * the test server. It covers switching the four tabs, opening tiles and carousel slides, paging
 * and refreshing a list by touch, likes, shares to WeChat and to the clipboard, comments, and the
 * safety quiz. Small helpers wait for adapter views to fill and be laid out, read row text, tap
 * rows, find sub-column page fragments, and drive pull-to-refresh with synthetic touch events.
 * Screens the app starts are checked through the next started intent and, where a test goes on,
 * built from that intent with Robolectric. Tests log in as 13800000001, or as 13800000002, whose
 * community has its own columns.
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
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.ui.commonService.AddDeclareActivity;
import com.draverix.wlha.ui.commonService.CommunityOfferActivity;
import com.draverix.wlha.ui.commonService.ComplainSuggestionListActivity;
import com.draverix.wlha.ui.commonService.ParticipateInQuestionActivity;
import com.draverix.wlha.ui.dynamic.ChildColumnsFragment;
import com.draverix.wlha.ui.dynamic.DynamicCommonActivity;
import com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity;
import com.draverix.wlha.ui.mainTab.BusinessAreaFragment;
import com.draverix.wlha.ui.mainTab.HomePageFragment;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.ui.mainTab.PersionalCenterFragment;
import com.draverix.wlha.ui.mainTab.ShoppingMallFragment;
import com.draverix.wlha.ui.signIn.SignInInfoActivity;
import com.draverix.wlha.util.ConstantValue;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The tabs, the 首页 tab, reading columns and articles, likes, comments, shares, the quiz. */
public class HomeJobsTest extends AppTestSupport {

    /** Logs in and waits for the home tiles, which show once the columns have arrived. */
    private static MainTabActivity home(String loginName) {
        // Both test users share the password 123456, so only the login name varies.
        MainTabActivity main = logIn(loginName, "123456");
        waitUntil(() -> main.findViewById(R.id.public_server).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Waits until the list or grid holds n rows and returns it. */
    private static AdapterView<?> rows(Activity activity, int id, int n) {
        // A one-element array carries the found view out of the lambda, which can only capture
        // effectively final locals.
        AdapterView<?>[] list = new AdapterView<?>[1];
        waitUntil(() -> {
            list[0] = (AdapterView<?>) activity.findViewById(id);
            // Both counts must equal n: the adapter can hold the rows before layout has made the
            // child views that row() and tap() read.
            return list[0] != null && list[0].isShown() && list[0].getAdapter() != null
                    && list[0].getAdapter().getCount() == n && list[0].getChildCount() == n;
        });
        return list[0];
    }

    private static String row(AdapterView<?> list, int i, int textId) {
        // i indexes laid-out children, so it matches the adapter position only while the list's
        // first child is row 0.
        return ((TextView) list.getChildAt(i).findViewById(textId)).getText().toString();
    }

    private static void tap(AdapterView<?> list, int i) {
        // Passes the laid-out child, so only rows already on screen can be tapped this way.
        list.performItemClick(list.getChildAt(i), i, 0);
    }

    /** The first slide shown by the slider of the screen (slides are added when the list arrives). */
    private static View slide(View root) {
        ViewGroup pager = (ViewGroup) root.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // The pager has no children until the slide list arrives, so the wait comes before
        // getChildAt(0).
        waitUntil(() -> pager.getChildCount() > 0);
        return pager.getChildAt(0);
    }

    /** The HTML the detail screen's web view was given. */
    private static String page(Activity detail, String baseUrl) {
        WebView web = (WebView) detail.findViewById(R.id.content_web);
        // The HTML is loaded only after the detail's server reply, so the test waits for the last
        // loadDataWithBaseURL call; it then checks that call's base URL and returns its data.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(baseUrl, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** One finger drag on the pull-to-refresh view, from fromY to toY. */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Four points: down at fromY, a move 40 px toward toY (direction from signum), a move to
        // toY, and up at toY; drag(view, 400, 50) gives 400, 360, 50, 50.
        float[] ys = {fromY, fromY + Math.signum(toY - fromY) * 40, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Every event shares down time t, so all four form one gesture; x stays at 100.
            MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static ChildColumnsFragment subColumnPage(DynamicCommonActivity screen, int index) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Sub-column pages are told apart only by their "index" argument; the first match is
            // returned, and none found fails the test.
            if (f instanceof ChildColumnsFragment && f.getArguments().getInt("index") == index) {
                return (ChildColumnsFragment) f;
            }
        }
        throw new AssertionError("no sub-column page " + index);
    }

    @Test
    public void fourTabsShowTheirFragments() {
        MainTabActivity main = home("13800000001");
        FragmentTabHost host = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // 首页 comes last, so the loop ends back on the home tab and the wait below can check its
        // tiles again.
        String[] tags = {"商圈", "积分商城", "个人中心", "首页"};
        Class<?>[] types = {BusinessAreaFragment.class, ShoppingMallFragment.class, PersionalCenterFragment.class,
                HomePageFragment.class};
        for (int i = 0; i < tags.length; i++) {
            String tag = tags[i];
            host.setCurrentTabByTag(tag);
            waitUntil(() -> {
                // FragmentTabHost adds each tab's fragment under the tab's tag, which is how it is
                // found here.
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
                return f != null && f.isVisible();
            });
            assertTrue(types[i].isInstance(main.getSupportFragmentManager().findFragmentByTag(tag)));
        }
        // back on 首页 its view is built again and the tiles come back with the columns
        waitUntil(() -> main.findViewById(R.id.public_server).getVisibility() == View.VISIBLE);
        settle();
    }

    @Test
    public void homeTabShowsTheCarouselAndOpensEachTileByItsLayout() {
        MainTabActivity main = home("13800000001");
        assertEquals("西园社区", text(main, R.id.community_name));
        slide(main.findViewById(R.id.home_slider_layout)).performClick();
        Intent intent = nextStarted(main, InteractDetailsActivity.class);
        // The first slide may be any of p1 to p3, so only the id's pattern is checked.
        assertTrue(intent.getStringExtra("id").matches("p[123]"));
        InteractDetailsActivity detail = Robolectric.buildActivity(InteractDetailsActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("title"), text(detail, R.id.title));
        // An article opened from the carousel hides the comment bar.
        assertEquals(View.GONE, detail.findViewById(R.id.comment_layout).getVisibility());
        // The article HTML is loaded with the server's article page as its base URL.
        assertTrue(page(detail, SERVER.baseUrl() + "public/html/article.html").contains("这是一篇社区文章的正文"));

        int[] tiles = {R.id.community_party_building, R.id.community_security, R.id.community_dynamics, R.id.public_server};
        String[] names = {"社区党建", "安全社区", "社区动态", "公共服务"};
        Class<?>[] screens = {DynamicTextTitleActivity.class, DynamicCommonActivity.class, DynamicTextTitleActivity.class,
                DynamicCommonActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            @SuppressWarnings("unchecked")
            Intent column = nextStarted(main, (Class<? extends Activity>) screens[i]);
            // Each tile passes its column in the "column" extra: 社区党建 and 社区动态 open the text-title
            // screen, and the other two open the common screen.
            assertEquals(names[i], ((ChildColumn) column.getSerializableExtra("column")).getName());
        }
        click(main, R.id.readily_shoot);
        // The 随手拍 tile opens its list with TypeTag "2".
        assertEquals("2", nextStarted(main, ReadilyShootListActivity.class).getStringExtra("TypeTag"));
        click(main, R.id.sign_in);
        nextStarted(main, SignInInfoActivity.class);
        settle();
    }

    @Test
    public void aTileTappedBeforeTheColumnsArriveSaysSoAndTheyAreFetchedAgain() {
        logIn("13800000002", "123456");
        MainTabActivity main;
        // holding the server's lock keeps the column list from coming back for now
        synchronized (SERVER) {
            main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            // While the lock is held, the tile stays hidden; tapping it toasts 获取栏目失败 and starts
            // nothing.
            assertEquals(View.GONE, main.findViewById(R.id.community_dynamics).getVisibility());
            click(main, R.id.community_dynamics);
            waitForToast("获取栏目失败");
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // Once the lock is released, the column request can complete and the tile shows.
        waitUntil(() -> main.findViewById(R.id.community_dynamics).getVisibility() == View.VISIBLE);
        click(main, R.id.community_dynamics);
        // the columns are those of 李四's community, whose own 社区动态 column comes first
        Intent intent = nextStarted(main, DynamicTextTitleActivity.class);
        // The tile opens the first matching column of this user's community, 北园动态.
        assertEquals("北园动态", ((ChildColumn) intent.getSerializableExtra("column")).getName());
        settle();
    }

    @Test
    public void commonColumnShowsBannerPagedListSubColumnsAndLikesFromTheRow() {
        MainTabActivity main = home("13800000001");
        click(main, R.id.community_security);
        DynamicCommonActivity screen = open(main, DynamicCommonActivity.class);
        assertEquals("安全社区", text(screen, R.id.tab_name));
        slide(screen.findViewById(R.id.home_slider_layout)).performClick();
        assertEquals("p14", nextStarted(screen, InteractDetailsActivity.class).getStringExtra("id"));
        // 7 sub-columns at 6 a page: two pages with the dots shown
        assertEquals(6, subColumnPage(screen, 0).getView().<AdapterView<?>>findViewById(R.id.common_security_columns).getCount());
        // The seventh sub-column sits alone on the second page.
        assertEquals(1, subColumnPage(screen, 1).getView().<AdapterView<?>>findViewById(R.id.common_security_columns).getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.indicator_ly).getVisibility());

        // The first page holds 20 rows.
        AdapterView<?> list = rows(screen, R.id.list_view, 20);
        ViewGroup refresh = (ViewGroup) screen.findViewById(R.id.refreshable_view);
        // The refresh view's second child is scrolled to its bottom, so the upward drag from 400
        // to 50 loads the next page; 22 rows means that page held 2.
        refresh.getChildAt(1).scrollTo(0, 100000);
        drag(refresh, 400, 50);
        waitUntil(() -> list.getAdapter().getCount() == 22);
        drag(refresh, 400, 50); // the last page is in: no more loading
        settle();
        assertEquals(22, list.getAdapter().getCount());
        // Scrolled back to the top, a downward drag from 200 to 420 refreshes and reloads page 1
        // alone, so the count drops back to 20.
        refresh.getChildAt(1).scrollTo(0, 0);
        drag(refresh, 200, 420);
        waitUntil(() -> list.getAdapter().getCount() == 20);

        // Waits again so the child views are laid out anew after the refresh before rows are read.
        rows(screen, R.id.list_view, 20);
        assertEquals("安全提示 1", row(list, 0, R.id.title_tv));
        assertEquals("赞(1)", row(list, 0, R.id.agree_tv));
        // The first like raises 赞(1) to 赞(2); a second like from the same user is refused with
        // 您已点过赞.
        list.getChildAt(0).findViewById(R.id.agree_tv).performClick();
        waitUntil(() -> row(list, 0, R.id.agree_tv).equals("赞(2)"));
        list.getChildAt(0).findViewById(R.id.agree_tv).performClick();
        waitForToast("您已点过赞");

        tap(list, 1);
        Intent intent = nextStarted(screen, InteractDetailsActivity.class);
        assertEquals("p16", intent.getStringExtra("id"));
        // A list row opens the detail with its id and the GRAPH_INTERACT type.
        assertEquals(ConstantValue.GRAPH_INTERACT, intent.getSerializableExtra("type"));
        settle();
    }

    @Test
    public void textTitleColumnShowsTabsPopupAndListStyles() {
        MainTabActivity main = home("13800000001");
        click(main, R.id.community_party_building);
        DynamicTextTitleActivity screen = open(main, DynamicTextTitleActivity.class);
        slide(screen.findViewById(R.id.home_slider_layout)).performClick();
        assertEquals("p13", nextStarted(screen, InteractDetailsActivity.class).getStringExtra("id"));
        // The type strip shows four types; position 1 is 党员风采.
        AdapterView<?> strip = rows(screen, R.id.type_grid, 4);
        assertEquals("党员风采", row(strip, 1, R.id.type_item));

        AdapterView<?> list = rows(screen, R.id.data_show_hlv, 2); // list-text: titles only
        assertEquals("党支部换届通知", row(list, 0, R.id.title));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.icon).getVisibility());
        // Type 1 uses the image-text style, so its single row shows the picture that the text-only
        // style hides.
        tap(strip, 1);
        waitUntil(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertEquals("优秀党员风采", row(list, 0, R.id.title)); // list-imagetext: with the picture
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.icon).getVisibility());

        click(screen, R.id.arrow_down);
        // The popup picker lists the same four types; picking type 0 shows the strip again and
        // reloads its two-row list.
        AdapterView<?> picker = (AdapterView<?>) popup().getContentView().findViewById(R.id.view_type_grid);
        assertEquals(4, picker.getCount());
        tap(picker, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.horizontal_scrollview).getVisibility());
        rows(screen, R.id.data_show_hlv, 2);
        assertEquals("学习纪要", row(list, 1, R.id.title));
        tap(list, 1);
        InteractDetailsActivity detail = open(screen, InteractDetailsActivity.class);
        // An article opened from a column list shows the comment bar, unlike one opened from the
        // carousel.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_layout).getVisibility());
        // a text that is no page address is laid out here
        assertTrue(page(detail, "fake://not/needed").contains("<h3"));
        settle();
    }

    @Test
    public void likeShareAndCommentOnAnArticle() {
        MainTabActivity main = home("13800000001");
        click(main, R.id.community_party_building);
        DynamicTextTitleActivity column = open(main, DynamicTextTitleActivity.class);
        tap(rows(column, R.id.data_show_hlv, 2), 0);
        InteractDetailsActivity detail = open(column, InteractDetailsActivity.class);
        // The like count arrives with the detail's server reply, so it is waited for before the
        // other counts are read.
        waitUntil(() -> text(detail, R.id.agree_tv).equals("赞(3)"));
        assertEquals("评论(1)", text(detail, R.id.comment_tv));
        assertEquals("分享", text(detail, R.id.share_tv));

        click(detail, R.id.agree);
        waitUntil(() -> text(detail, R.id.agree_tv).equals("赞(4)"));
        click(detail, R.id.agree);
        waitForToast("您已点过赞");

        // The recorded requests are cleared first, so indexes 0 and 1 are this test's two shares.
        WXAPIFactory.getSentRequests().clear();
        click(detail, R.id.share);
        popup().getContentView().findViewById(R.id.share_weixin).performClick();
        waitUntil(() -> text(detail, R.id.share_tv).equals("分享(1)"));
        click(detail, R.id.share);
        popup().getContentView().findViewById(R.id.share_pyq).performClick();
        waitUntil(() -> text(detail, R.id.share_tv).equals("分享(2)"));
        SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.getSentRequests().get(0);
        // 微信 sends to the chat scene and 朋友圈 to the timeline; both carry the article page URL,
        // with the article title as description.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        assertEquals(SERVER.baseUrl() + "public/html/article.html", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        assertEquals("党支部换届通知", sent.message.description);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXAPIFactory.getSentRequests().get(1)).scene);
        click(detail, R.id.share);
        popup().getContentView().findViewById(R.id.share_copy).performClick();
        waitForToast("复制成功");
        // 复制 puts the same page URL on the clipboard.
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SERVER.baseUrl() + "public/html/article.html", clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(detail, R.id.comment);
        Intent toComments = nextStarted(detail, CommentListActivity.class);
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, toComments).setup().get();
        // The comment list opens with one comment, floor 1.
        AdapterView<?> list = rows(comments, R.id.comment_list, 1);
        assertEquals("1楼", row(list, 0, R.id.comment_floor));
        click(comments, R.id.commit_tv);
        waitForToast("您未输入评论");
        type(comments, R.id.comment_content_et, "写得好");
        click(comments, R.id.commit_tv);
        waitForToast("获得2积分"); // the first comment on the article earns points
        rows(comments, R.id.comment_list, 2);
        assertEquals("张三", row(list, 0, R.id.comment_name));
        // The list reloads newest first, so the new comment takes row 0 as floor 2.
        assertEquals("2楼", row(list, 0, R.id.comment_floor));
        assertEquals("写得好", row(list, 0, R.id.comment_content));
        type(comments, R.id.comment_content_et, "再说一句");
        click(comments, R.id.commit_tv);
        rows(comments, R.id.comment_list, 3);
        assertEquals("3楼", row(list, 0, R.id.comment_floor));
        // The second comment earns no new points, so the latest toast is still the one from the
        // first comment.
        assertEquals("获得2积分", ShadowToast.getTextOfLatestToast());

        click(comments, R.id.return_back);
        // Activities built apart do not pass results to each other, so the comment list's result
        // is handed to the detail by hand.
        shadowOf(detail).receiveResult(toComments, shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        // the counts come again from the server
        waitUntil(() -> text(detail, R.id.comment_tv).equals("评论(3)"));
        assertEquals("赞(4)", text(detail, R.id.agree_tv));
        assertEquals("分享(2)", text(detail, R.id.share_tv));
        click(detail, R.id.return_back);
        // Leaving the detail sets result 16.
        assertEquals(16, shadowOf(detail).getResultCode());
    }

    /** 安全社区 → 安全小问答 → the article at row i of the tab at position tab → 参与答题. */
    private static ParticipateInQuestionActivity quiz(DynamicTextTitleActivity column, int tab, int listId, int n, int i) {
        // The 安全小问答 strip has three types; listId and n choose the list or grid style and the row
        // count to wait for.
        AdapterView<?> strip = rows(column, R.id.type_grid, 3);
        tap(strip, tab);
        AdapterView<?> list = rows(column, listId, n);
        tap(list, i);
        InteractDetailsActivity detail = open(column, InteractDetailsActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.participate_in_question).getVisibility());
        // The button is tapped only after the detail has set picManInfoRes from its server reply.
        waitUntil(() -> detail.picManInfoRes != null);
        click(detail, R.id.participate_in_question);
        return open(detail, ParticipateInQuestionActivity.class);
    }

    private static DynamicTextTitleActivity safetyQuestions() {
        MainTabActivity main = home("13800000001");
        click(main, R.id.community_security);
        DynamicCommonActivity security = open(main, DynamicCommonActivity.class);
        // Position 0 on the first sub-column page is 安全小问答.
        AdapterView<?> grid = subColumnPage(security, 0).getView().findViewById(R.id.common_security_columns);
        tap(grid, 0);
        DynamicTextTitleActivity column = open(security, DynamicTextTitleActivity.class);
        rows(column, R.id.data_show_hlv, 2); // the first tab's list, before a tab is tapped
        return column;
    }

    private static void answer(ParticipateInQuestionActivity quiz, int... radios) {
        // Each question row gets one radio click, right (currect) or wrong (error), in order,
        // before commit.
        AdapterView<?> list = rows(quiz, R.id.list_view, radios.length);
        for (int i = 0; i < radios.length; i++) {
            list.getChildAt(i).findViewById(radios[i]).performClick();
        }
        click(quiz, R.id.commit_tv);
    }

    @Test
    public void safetyQuizGivesItsPointsOnceADay() {
        DynamicTextTitleActivity column = safetyQuestions();
        assertEquals("安全小问答", text(column, R.id.tab_name));
        ParticipateInQuestionActivity quiz = quiz(column, 0, R.id.data_show_hlv, 2, 0);
        AdapterView<?> questions = rows(quiz, R.id.list_view, 3);
        assertEquals("1.发现火情应立即拨打119", row(questions, 0, R.id.name));
        // Right, wrong, right are the correct answers and earn 10 points; a second commit that day
        // gets no points, and one wrong answer gives 答对2题, 答错1题.
        answer(quiz, R.id.currect, R.id.error, R.id.currect);
        waitForToast("全对！获得积分10");
        click(quiz, R.id.commit_tv);
        waitForToast("今天已经获取过积分");
        answer(quiz, R.id.error, R.id.error, R.id.currect);
        waitForToast("答对2题, 答错1题");

        // an article without points
        answer(quiz(column, 0, R.id.data_show_hlv, 2, 1), R.id.currect, R.id.error, R.id.currect);
        waitForToast("答对3题, 但该文章无积分");
    }

    @Test
    public void quizRowReusedForAnotherQuestionShowsThatQuestionsChoice() {
        ParticipateInQuestionActivity quiz = quiz(safetyQuestions(), 0, R.id.data_show_hlv, 2, 0);
        AdapterView<?> list = rows(quiz, R.id.list_view, 3);
        View row = list.getChildAt(0);
        row.findViewById(R.id.currect).performClick(); // question 1: right
        // getView with this row as convertView rebinds it to question 3, which has no choice yet,
        // so currect must come back unchecked.
        list.getAdapter().getView(2, row, list); // the row reused for question 3, as on scrolling
        assertFalse(((RadioButton) row.findViewById(R.id.currect)).isChecked());
        row.findViewById(R.id.currect).performClick();
        list.getChildAt(1).findViewById(R.id.error).performClick();
        // Rebinding the row to question 1 must restore the right answer chosen first; with
        // question 2 wrong and question 3 right, all three answers are correct.
        list.getAdapter().getView(0, row, list);
        assertTrue(((RadioButton) row.findViewById(R.id.currect)).isChecked());
        click(quiz, R.id.commit_tv);
        waitForToast("全对！获得积分10");

        // opened without a question type: no questions, nothing to send
        ParticipateInQuestionActivity empty = Robolectric.buildActivity(ParticipateInQuestionActivity.class,
                new Intent().putExtra("picManId", "p1")).setup().get();
        click(empty, R.id.commit_tv);
        settle();
    }

    @Test
    public void safetyQuizNeedsQuestionsAndTheirNumber() {
        DynamicTextTitleActivity column = safetyQuestions();
        // Tab 1's article has no question count set; tab 2's article, shown in the grid style, has
        // no questions.
        quiz(column, 1, R.id.data_show_hlv, 1, 0);
        waitForToast("未设置答题数目");
        quiz(column, 2, R.id.data_show_hgv, 1, 0); // the grid style
        waitForToast("后台未添加题目，无法答题");
        settle();
    }

    @Test
    public void subColumnsOpenByTypeLayoutAndCode() {
        MainTabActivity main = home("13800000001");
        click(main, R.id.public_server);
        DynamicCommonActivity services = open(main, DynamicCommonActivity.class);
        AdapterView<?> grid = subColumnPage(services, 0).getView().findViewById(R.id.common_security_columns);
        // The first page holds 8 sub-columns.
        assertEquals(8, grid.getCount());
        // The first four sub-columns open their own screens, chosen by the column's code.
        Class<?>[] byCode = {CommunityOfferActivity.class, AddDeclareActivity.class, ComplainSuggestionListActivity.class,
                PatrolReportActivity.class};
        for (int i = 0; i < byCode.length; i++) {
            tap(grid, i);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) byCode[i];
            open(services, screen);
        }
        tap(grid, 4); // t02 club column
        assertEquals("社区活动", ((ChildColumn) nextStarted(services, DynamicTextTitleActivity.class)
                .getSerializableExtra("column")).getName());
        tap(grid, 5); // allText
        nextStarted(services, DynamicTextTitleActivity.class);
        tap(grid, 6); // t03: the address outside the app
        // A t03 column starts an ACTION_VIEW intent for its address instead of an app screen.
        Intent web = shadowOf(services).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(SERVER.baseUrl() + "public/html/site.html", web.getDataString());
        tap(grid, 7); // 3to2
        nextStarted(services, DynamicCommonActivity.class);
        AdapterView<?> page2 = subColumnPage(services, 1).getView().findViewById(R.id.common_security_columns);
        // A sub-column with an unknown code starts nothing, as the null check after settle
        // confirms.
        tap(page2, 0); // an unknown code opens nothing
        settle();
        assertNull(shadowOf(services).getNextStartedActivity());
        // checkActivities(true) makes startActivity throw when no activity handles the intent;
        // with no browser, the address tile then toasts the URL followed by " error!".
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no browser
        tap(grid, 6);
        waitForToast(SERVER.baseUrl() + "public/html/site.html error!");
    }
}
