/*
 * Shows the detail report for one item as a tabbed pager. onCreate reads three Intent extras:
 * "item" and "_item" as JSON that Gson turns into NotificationsDTO and NotificationDetailsDTO, and
 * "period" as a plain string. populate then binds the views, titles the toolbar with the item's
 * name and builds up to two SupplierReportItemWiseProfitDetailsFragment pages, chosen by the
 * template flags. The fragments and titles lists are shared with the inner NavigationAdapter,
 * which serves both by position. Each page reaches back into this activity for _item.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.os.Bundle;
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

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.pojo.TemplateDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class SupplierReportItemDetailsReportActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public FontTextView txtTitle;
    public NotificationsDTO item;
    public String period;
    /**
     * Each SupplierReportItemWiseProfitDetailsFragment casts its host to this class and reads
     * _item.getItem().getId() for its request, so this field must be set before the pager creates
     * any page.
     */
    public NotificationDetailsDTO _item;
    private Strings strings = new Strings(this);
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager viewPager;
    /**
     * Pages in tab order; the entry at index i is paired with the title at the same index in
     * titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tabs);

        // getExtras() and the three keys are used without null checks, so the launching Intent
        // must carry all of them.
        Bundle extras = getIntent().getExtras();
        this.item = new Gson().fromJson(extras.getString("item"), NotificationsDTO.class);
        this.period = extras.getString("period");
        this._item = new Gson().fromJson(extras.getString("_item"), NotificationDetailsDTO.class);
        // populate runs after parsing because it reads _item for the toolbar title.
        populate();

    }

    private void populate() {

        // Binding after setContentView fills toolbar, tabLayout and viewPager; binding any earlier
        // would find no views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // txtTitle has no @BindView, so it is looked up inside the toolbar by hand.
        txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);

        txtTitle.setText(StringUtility.caps(_item.getItem().getName()));

        // Both lists are rebuilt together so that a call to populate never adds to pages left from
        // an earlier call.
        this.titles = new ArrayList<>();
        this.fragments = new ArrayList<>();

        // The template picks the pages: with both flags set there are two tabs, purchase first and
        // then sales; with one flag there is a single page; with neither the pager has no pages.
        TemplateDTO templateDTO = AppConfig.getTemplateDTO(this);

        // Titles are added alongside their fragments so tabs stay in step with pages
        if (templateDTO.isPurchase()) {
            titles.add(strings.supplier_purchase());
            Bundle purchaseArgs = new Bundle();
            // The fragment reads "type" in onCreateView and passes it to its request, its adapter
            // and its onResume check.
            purchaseArgs.putString("type", "purchase");
            SupplierReportItemWiseProfitDetailsFragment purchaseFragment = new SupplierReportItemWiseProfitDetailsFragment();
            purchaseFragment.setArguments(purchaseArgs);
            fragments.add(purchaseFragment);
        }
        if (templateDTO.isSales()) {
            titles.add(strings.supplier_sales());
            Bundle salesArgs = new Bundle();
            salesArgs.putString("type", "sales");
            SupplierReportItemWiseProfitDetailsFragment salesFragment = new SupplierReportItemWiseProfitDetailsFragment();
            salesFragment.setArguments(salesArgs);
            fragments.add(salesFragment);
        }

        NavigationAdapter mSectionsPagerAdapter = new NavigationAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 is more than the two pages built here, so every page stays alive once it
        // has been created.
        viewPager.setOffscreenPageLimit(3);

        // A lone tab strip is hidden because there is nothing to switch to; with two pages it
        // stays shown.
        if (titles.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }

    }

    /**
     * getCount is taken from fragments while getPageTitle reads titles, so both lists must stay
     * the same length or a title lookup goes out of range.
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
