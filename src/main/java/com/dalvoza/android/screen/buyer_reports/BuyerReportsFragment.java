/*
 * Shows buyer reports as three swipeable tabs, Daily, Weekly and Monthly, each a
 * BuyerReportDetailsFragment whose "period" argument is "day", "week" or "month". onCreateView
 * inflates the tab layout and populate fills two parallel lists, tab titles and page fragments,
 * which the inner pager adapter reads by position, so both lists must keep the same order and
 * length. The pager keeps all three pages alive and opens on the weekly tab.
 */
package com.dalvoza.android.screen.buyer_reports;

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

public class BuyerReportsFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager viewPager;

    /**
     * Page fragments, indexed in step with titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private View parentView;
    private Strings strings;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_tabs, container, false);
        // Created here rather than at field initialisation, using the hosting activity.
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
        ButterKnife.bind(this, parentView);
        // Both lists are rebuilt on every onCreateView; FragmentPagerAdapter only asks getItem for
        // pages its fragment manager does not already hold.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add(strings.daily());
        titles.add(strings.weekly());
        titles.add(strings.monthly());
        Bundle bundle = new Bundle();
        bundle.putString("period", "day");
        BuyerReportDetailsFragment day = new BuyerReportDetailsFragment();
        day.setArguments(bundle);
        fragments.add(day);
        Bundle bundle1 = new Bundle();
        bundle1.putString("period", "week");
        BuyerReportDetailsFragment week = new BuyerReportDetailsFragment();
        week.setArguments(bundle1);
        fragments.add(week);
        // The variable is reassigned to a new Bundle, so the daily fragment keeps its own "day"
        // arguments.
        bundle = new Bundle();
        bundle.putString("period", "month");
        BuyerReportDetailsFragment month = new BuyerReportDetailsFragment();
        month.setArguments(bundle);
        fragments.add(month);
        // The child fragment manager keeps the pages nested inside this fragment.
        NavigationAdapter adapter = new NavigationAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 with three pages keeps every tab created while swiping.
        viewPager.setOffscreenPageLimit(3);
        // Position 1 is the weekly tab, the second one added above.
        viewPager.setCurrentItem(1);
    }

    /**
     * Serves pages and tab titles straight from the outer fragment's lists, so its count always
     * equals the number of fragments added.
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
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
