/*
 * Shows one rates-fluctuation notification as two swipeable tabs, savings then losses, under a
 * toolbar titled with the notification's period. onCreate reads a period name and a JSON-encoded
 * NotificationsDTO from the intent. populate then binds the views, formats the title and builds
 * two RatesFluctuationFragment pages that differ only in their "type" argument. NavigationAdapter
 * serves those pages and their tab titles from two parallel lists, so both lists must be filled in
 * the same order before the adapter is set.
 */
package com.dalvoza.android.screen.buyer_reports;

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

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class RatesFluctuationActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.container)
    ViewPager viewPager;

    Strings strings = new Strings(this);

    private List<Fragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();
    /**
     * "day" and "week" each pick their own title format, and any other value falls through to the
     * month-and-year form.
     */
    public String period = "";
    public NotificationsDTO item;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        // Both extras are required. With no extras bundle, getExtras returns null and the next
        // line throws, and a null period makes populate throw at equalsIgnoreCase.
        Bundle b = getIntent().getExtras();
        period = b.getString("period");
        String json = b.getString("item");

        Gson gson = new Gson();
        item = gson.fromJson(json, NotificationsDTO.class);
        populate();
    }

    private void populate() {
        // Binding must come first, because toolbar, tabLayout and viewPager stay null until it
        // runs.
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

        FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        // Dates arrive as numeric strings; Long.valueOf throws NumberFormatException on null or
        // non-numeric text. A day gets its date, a week "start To end", a month its month and year.
        String strDate = period.equalsIgnoreCase("day") ? (StringUtility.getDateString(Long.valueOf(item.getStart_date()))) : (period.equalsIgnoreCase("week") ? (StringUtility.getDateString(Long.valueOf(item.getStart_date())) + " To " + StringUtility.getDateString(Long.valueOf(item.getEnd_date()))) : (StringUtility.getMonthString(Long.valueOf(item.getStart_date())) + " " + StringUtility.getYear(Long.valueOf(item.getStart_date()))));
        txtTitle.setText(strDate);

        // Fresh lists on every call keep titles and fragments index-aligned: position 0 is the
        // savings page with type "saving", and position 1 is the losses page with type "loss".
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add(strings.savings());
        titles.add(strings.losses());

        Bundle b1 = new Bundle();
        b1.putString("type", "saving");
        RatesFluctuationFragment f1 = new RatesFluctuationFragment();
        f1.setArguments(b1);
        fragments.add(f1);

        Bundle b2 = new Bundle();
        b2.putString("type", "loss");
        RatesFluctuationFragment f2 = new RatesFluctuationFragment();
        f2.setArguments(b2);
        fragments.add(f2);

        NavigationAdapter nAdapter = new NavigationAdapter(getSupportFragmentManager());
        viewPager.setAdapter(nAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With two pages, a limit of 3 keeps both fragments alive, so switching tabs does not
        // rebuild either page's view.
        viewPager.setOffscreenPageLimit(3);

    }

    /**
     * Reads the activity's lists at call time. getCount comes from fragments, so titles needs as
     * many entries or getPageTitle throws IndexOutOfBoundsException.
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
