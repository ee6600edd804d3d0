/*
 * Presents the supplier reports screen as three tabs (daily, weekly and monthly), each a
 * SupplierReportDetailsFragment. Each page gets a "period" of "day", "week" or "month" and a
 * "dashboard" flag of false. populate binds the views, sets up the toolbar with a back arrow and
 * fills the parallel titles and fragments lists, which the inner NavigationAdapter serves by
 * position. The screen opens on the weekly tab.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class SupplierReportsActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Strings strings = new Strings(this);
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_tabs);
        populate();

    }

    private void populate() {

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because txtTitle inside the toolbar shows the heading
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);

        txtTitle.setText(strings.reports_tab());

        // Both lists are rebuilt so that a repeated populate does not keep earlier pages.
        this.titles = new ArrayList<>();
        this.fragments = new ArrayList<>();
        // Titles are added in the same order as the fragments below: index 0 is daily, 1 is weekly
        // and 2 is monthly.
        titles.add(strings.daily());
        titles.add(strings.weekly());
        titles.add(strings.monthly());

        Bundle bundleDaily = new Bundle();
        bundleDaily.putString("period", "day");
        // Each page gets the same two keys, and only "period" differs between them.
        bundleDaily.putBoolean("dashboard", false);
        SupplierReportDetailsFragment fragmentDaily = new SupplierReportDetailsFragment();
        fragmentDaily.setArguments(bundleDaily);
        fragments.add(fragmentDaily);

        Bundle bundleWeekly = new Bundle();
        bundleWeekly.putString("period", "week");
        bundleWeekly.putBoolean("dashboard", false);
        SupplierReportDetailsFragment fragmentWeekly = new SupplierReportDetailsFragment();
        fragmentWeekly.setArguments(bundleWeekly);
        fragments.add(fragmentWeekly);

        Bundle bundleMonthly = new Bundle();
        bundleMonthly.putString("period", "month");
        bundleMonthly.putBoolean("dashboard", false);
        SupplierReportDetailsFragment fragmentMonthly = new SupplierReportDetailsFragment();
        fragmentMonthly.setArguments(bundleMonthly);
        fragments.add(fragmentMonthly);

        NavigationAdapter mSectionsPagerAdapter = new NavigationAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 covers all three pages, so none is destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        // Index 1 is the weekly page; this must follow setAdapter, because before that there are
        // no pages to select.
        viewPager.setCurrentItem(1);

    }

    /**
     * getItem and getPageTitle index the two parallel lists, so the lists must keep the same
     * length and order.
     */
    private class NavigationAdapter extends FragmentPagerAdapter {

        public NavigationAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
