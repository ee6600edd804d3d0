package com.dalvoza.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the dashboard's bottom navigation, one fragment per tab, in list order. It remembers
 * the page the pager shows, for getCurrentFragment.
 */
public class DashboardNavigationAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private Fragment currentFragment;

    public DashboardNavigationAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * The fragment shown by the pager, or null before the pager has laid out its first page.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
