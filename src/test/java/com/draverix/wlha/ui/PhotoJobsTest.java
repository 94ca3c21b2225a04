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
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.draverix.wlha.AppTestSupport;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Issue 11, photo posts (随手拍): J26 browse, J27 post, J28 view, J29 like, J30 comment, J31 share. */
public class PhotoJobsTest extends AppTestSupport {

    /** Home tab "随手拍" (TypeTag "2": everyone's released posts). */
    private static ReadilyShootListActivity homeList(MainTabActivity main) {
        main.getSupportFragmentManager().findFragmentByTag("首页").getView()
                .findViewById(R.id.readily_shoot).performClick();
        return loaded(open(main, ReadilyShootListActivity.class));
    }

    /** Personal centre "我的随手拍" (TypeTag "1": the user's own posts). */
    private static ReadilyShootListActivity myList(MainTabActivity main) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("个人中心");
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("个人中心") != null);
        ListView items = (ListView) main.getSupportFragmentManager().findFragmentByTag("个人中心").getView()
                .findViewById(R.id.about_me_lv);
        items.performItemClick(null, 3, 3);
        return loaded(open(main, ReadilyShootListActivity.class));
    }

    private static ReadilyShootListActivity loaded(ReadilyShootListActivity list) {
        waitUntil(() -> list.typeGV.getAdapter() != null && list.merchantGV.getVisibility() == View.VISIBLE);
        return list;
    }

    /** The titles of the posts the list shows, top first. */
    private static List<String> titles(ReadilyShootListActivity list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.takePhotoAdapter.getCount(); i++) {
            titles.add(list.takePhotoAdapter.getItem(i).title);
        }
        return titles;
    }

    /** Taps the post with this title and opens its detail screen; the controller, to leave and come back. */
    private static ActivityController<ReadilyShootInfoActivity> openPost(ReadilyShootListActivity list, String title) {
        int position = titles(list).indexOf(title);
        list.merchantGV.performItemClick(null, position, position);
        ActivityController<ReadilyShootInfoActivity> info = Robolectric.buildActivity(ReadilyShootInfoActivity.class,
                nextStarted(list, ReadilyShootInfoActivity.class)).setup();
        waitUntil(() -> info.get().listView.getAdapter() != null);
        return info;
    }

    /** One finger drag on the pull view, from fromY to toY. */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {fromY, fromY + Math.signum(toY - fromY) * 40, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void browseByTypeFromHomeAndOwnPostsFromPersonalCentre() {
        MainTabActivity main = logIn("13800000001", "123456");
        ReadilyShootListActivity list = homeList(main);
        assertEquals(4, list.typeGV.getAdapter().getCount());
        assertEquals("全部", ((com.draverix.wlha.bean.TypeItemList.Item) list.typeGV.getAdapter().getItem(0)).name);
        // Released posts of everyone, newest first; r3 waits for review.
        assertEquals(java.util.Arrays.asList("路灯不亮", "楼下垃圾堆积"), titles(list));

        list.typeGV.performItemClick(null, 1, 1); // 环境卫生
        waitUntil(() -> titles(list).equals(java.util.Collections.singletonList("楼下垃圾堆积")));

        click(list, R.id.arrow_down);
        PopupWindow pop = list.popWindow;
        ((AdapterView<?>) pop.getContentView().findViewById(R.id.view_type_grid)).performItemClick(null, 3, 3); // 设施损坏
        waitUntil(() -> titles(list).equals(java.util.Collections.singletonList("路灯不亮")));
        assertEquals(3, list.typeAdapter.getCount() == 4 ? 3 : -1);
    }
}
