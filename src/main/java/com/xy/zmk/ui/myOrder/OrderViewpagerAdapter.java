/*
 * Pager adapter that serves fragments from a caller-supplied list by position, with tab titles
 * read by the same position from a parallel list.
 */
package com.xy.zmk.ui.myOrder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.xy.zmk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderViewpagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    private List<String> mTitles;

    public OrderViewpagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public OrderViewpagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        mTitles = titles;
        this.fragmentList = fragmentList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty string when StringUtil.isNullOrEmpty accepts the stored title. The
        // titles list must have at least as many entries as there are fragments.
        return !StringUtil.isNullOrEmpty(mTitles.get(position)) ? mTitles.get(position) : "";
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is already attached for the
        // position, so each list instance is created once and reused.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list. The adapter keeps the caller's list by
        // reference, so the caller's changes to it are seen here.
        return fragmentList.size();
    }
}
