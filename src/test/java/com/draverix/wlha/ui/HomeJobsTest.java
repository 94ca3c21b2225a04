package com.draverix.wlha.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.slider.library.SliderLayout;
import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.ui.mainTab.BusinessAreaFragment;
import com.draverix.wlha.ui.mainTab.HomePageFragment;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.ui.mainTab.PersionalCenterFragment;
import com.draverix.wlha.ui.mainTab.ShoppingMallFragment;

import org.junit.Test;

public class HomeJobsTest extends AppTestSupport {

    @Test
    public void fourTabsShowTheirFragments() {
        MainTabActivity main = logIn("13800000001", "123456");
        FragmentTabHost host = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        String[] tags = {"首页", "商圈", "积分商城", "个人中心"};
        Class<?>[] types = {HomePageFragment.class, BusinessAreaFragment.class, ShoppingMallFragment.class, PersionalCenterFragment.class};
        for (int i = 0; i < 4; i++) {
            host.setCurrentTabByTag(tags[i]);
            final String tag = tags[i];
            waitUntil(() -> {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
                return f != null && f.isVisible() && f.getView() != null;
            });
            assertTrue(types[i].isInstance(main.getSupportFragmentManager().findFragmentByTag(tag)));
        }
        settle();
    }

    @Test
    public void homeCarousel() {
        MainTabActivity main = logIn("13800000001", "123456");
        waitUntil(() -> main.findViewById(R.id.community_security).getVisibility() == View.VISIBLE);
        SliderLayout slider = (SliderLayout) main.findViewById(R.id.home_slider_layout);
        ViewGroup pager = (ViewGroup) slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        waitUntil(() -> pager.getChildCount() > 0);
        System.out.println("HOME pager children " + pager.getChildCount());
        pager.getChildAt(0).performClick();
        InteractDetailsActivity d = open(main, InteractDetailsActivity.class);
        System.out.println("HOME detail title " + text(d, R.id.title) + " bar " + d.findViewById(R.id.comment_layout).getVisibility());
        settle();
        click(main, R.id.community_party_building);
        com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity t = open(main, com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity.class);
        settle();
        System.out.println("HOME ttl " + text(t, R.id.tab_name));
        click(main, R.id.community_security);
        com.draverix.wlha.ui.dynamic.DynamicCommonActivity c = open(main, com.draverix.wlha.ui.dynamic.DynamicCommonActivity.class);
        settle();
        android.widget.ListView lv = (android.widget.ListView) c.findViewById(R.id.list_view);
        System.out.println("HOME common rows " + lv.getAdapter().getCount() + " " + c.findViewById(R.id.child_columns_frag_vp).getClass());
        click(main, R.id.community_dynamics);
        open(main, com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity.class);
        click(main, R.id.public_server);
        open(main, com.draverix.wlha.ui.dynamic.DynamicCommonActivity.class);
        settle();
    }
}
