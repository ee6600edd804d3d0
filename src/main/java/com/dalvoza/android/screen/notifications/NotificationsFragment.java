/*
 * Shows two tabbed pages, week-wise and month-wise, in a ViewPager that is linked to a TabLayout,
 * and adds two options-menu entries that jump to the same pages. onCreateView inflates the tab
 * layout and creates the Strings helper, then populate binds the views and fills two parallel
 * lists that the inner adapter reads by position. The menu titles reuse the same Strings labels,
 * so the menu depends on strings having been set in onCreateView.
 */
package com.dalvoza.android.screen.notifications;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends Fragment {

    /* VIEW */
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.container)
    ViewPager viewPager;

    private View parentView;
    /**
     * Holds the pages and is kept parallel to titles: index 0 is the week page and index 1 is the
     * month page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, matched by index to fragments, so getPageTitle(1) labels the month page.
     */
    private List<String> titles = new ArrayList<>();
    private Strings strings;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_tabs, container, false);
        // Created before populate and before the menu callbacks, because both read their labels
        // from it.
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
        // Binding must follow the inflate above, because parentView is where the tab and pager
        // views are searched for.
        ButterKnife.bind(this, parentView);
        // The lists are replaced rather than appended to, so a recreated view still gets two tabs
        // and not four.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add(strings.week_wise());
        titles.add(strings.month_wise());
        fragments.add(new WeeksNotificationFragment());
        fragments.add(new MonthsNotificationFragment());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        NavigationAdapter navigationAdapter = new NavigationAdapter(getChildFragmentManager());
        viewPager.setAdapter(navigationAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With only two pages, a limit of 2 keeps both pages alive while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_two_action, menu);
        MenuItem action1 = menu.findItem(R.id.action1);
        MenuItem action2 = menu.findItem(R.id.action2);
        action1.setTitle(strings.week_wise());
        action2.setTitle(strings.month_wise());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action1 selects page 0 (week) and action2 selects page 1 (month), which matches the
        // order the lists were filled in.
        if (item.getItemId() == R.id.action1) {
            viewPager.setCurrentItem(0);
        } else if (item.getItemId() == R.id.action2) {
            viewPager.setCurrentItem(1);
        }
        // Returns the result from super, so the selection is not reported as handled here even
        // after the page changes.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the outer lists directly; getCount follows fragments, so titles must hold at least as
     * many entries.
     */
    private class NavigationAdapter extends FragmentPagerAdapter {

        public NavigationAdapter(FragmentManager manager) {
            super(manager);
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
