/*
 * Builds a tabbed pager whose pages depend on the stored template. Sales, purchases and expenses
 * are added in that order, each only when its flag is true. Titles and fragments are kept in two
 * lists that line up by position and are read by the inner adapter. When exactly one page exists
 * the tab strip is hidden.
 */
package com.dalvoza.android.screen.accounts;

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
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.TemplateDTO;

import java.util.ArrayList;
import java.util.List;

public class AccountsFragment extends Fragment
{
    private View parentView;

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager viewPager;

    /**
     * The two lists stay in step: the title at index i labels the fragment at index i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Strings strings;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        parentView = inflater.inflate(R.layout.fragment_tabs, container, false);
        strings = new Strings(getActivity());
        setHasOptionsMenu(true);
        populate();
        return parentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void populate()
    {
        ButterKnife.bind(this, parentView);

        // Both lists are rebuilt each time the view is created, so page order always follows the
        // current template.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        TemplateDTO template = AppConfig.getTemplateDTO(getActivity());
        if(template.isSales())
        {
            titles.add(strings.account_sales_tab());
            fragments.add(new AccountSalesFragment());
        }

        if(template.isPurchase())
        {
            titles.add(strings.account_purchases_tab());
            fragments.add(new AccountPurchaseFragment());
        }

        if(template.isExpenses())
        {
            titles.add(strings.account_expenses_tab());
            fragments.add(new ExpensesFragment());
        }

        // Only a count of exactly one hides the tabs; with no pages enabled the strip stays
        // visible and the pager is empty.
        if(titles.size() == 1)
            tabLayout.setVisibility(View.GONE);
        
        // The child fragment manager is used because the pages are nested inside this fragment.
        NavigationAdapter adapter = new NavigationAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // At most three pages exist here, so a limit of 3 keeps every page alive while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * FragmentPagerAdapter calls getItem only when its manager has no fragment for that position
     * yet, so a list entry is used only the first time its page is needed.
     */
    private class NavigationAdapter extends FragmentPagerAdapter
    {
        public NavigationAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles.get(position);
        }
    }
}
