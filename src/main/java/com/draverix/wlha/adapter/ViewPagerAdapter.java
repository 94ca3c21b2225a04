/*
 * Backs a view pager with the caller's fragment list: the page count is the list size and each
 * position returns the fragment at that index, and the list is held as passed in, not copied.
 */
package com.draverix.wlha.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the caller's list, in list order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> mList;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
