/*
 * Shows three SupplierReportDetailsFragment pages, daily, weekly and monthly, as tabs over a
 * ViewPager. onCreateView inflates the tab layout, creates the Strings helper and then calls
 * populate. populate binds the views, fills the parallel titles and fragments lists and hands them
 * to NavigationAdapter, which reads both lists by position, so titles.get(i) must label
 * fragments.get(i). Each page receives a "period" key and a "dashboard" flag in its arguments.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;

import java.util.ArrayList;
import java.util.List;

public class SupplierReportsFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager viewPager;

    /**
     * Kept parallel to titles: the fragment at position i is the page titled by titles.get(i).
     * Both lists are replaced in populate.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Strings strings;
    private View parentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_tabs, container, false);
        // Must be created before populate, which reads the three tab titles from it.
        strings = new Strings(getActivity());
        setHasOptionsMenu(true);
        populate();
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void populate() {
        // Binding needs parentView, so populate can only run after the inflate in onCreateView.
        ButterKnife.bind(this, parentView);

        // New lists are built on every view creation, so a recreated view starts from three pages
        // instead of appending three more.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add(strings.daily());
        titles.add(strings.weekly());
        titles.add(strings.monthly());

        //DAY
        Bundle dayBundle = new Bundle();
        // The period key differs per page ("day", "week", "month"), while every page gets
        // dashboard set to true.
        dayBundle.putString("period", "day");
        dayBundle.putBoolean("dashboard", true);
        SupplierReportDetailsFragment dayFragment = new SupplierReportDetailsFragment();
        dayFragment.setArguments(dayBundle);
        fragments.add(dayFragment);

        //WEEK
        Bundle weekBundle = new Bundle();
        weekBundle.putString("period", "week");
        weekBundle.putBoolean("dashboard", true);
        SupplierReportDetailsFragment weekFragment = new SupplierReportDetailsFragment();
        weekFragment.setArguments(weekBundle);
        fragments.add(weekFragment);

        //MONTH
        Bundle monthBundle = new Bundle();
        monthBundle.putString("period", "month");
        monthBundle.putBoolean("dashboard", true);
        SupplierReportDetailsFragment monthFragment = new SupplierReportDetailsFragment();
        monthFragment.setArguments(monthBundle);
        fragments.add(monthFragment);

        // The child fragment manager makes the pages nested fragments of this fragment.
        NavigationAdapter adapter = new NavigationAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // With three pages, a limit of 3 keeps every page alive once it has been created, so
        // switching tabs does not tear a page down.
        viewPager.setOffscreenPageLimit(3);
        // Opens on index 1, which is the weekly page in the order the lists were filled.
        viewPager.setCurrentItem(1);
    }

    private class NavigationAdapter extends FragmentPagerAdapter {

        public NavigationAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for the position, so each page keeps the arguments set
            // in populate.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
