/*
 * Builds a payment screen with two tabs: recording a payment and paying online. onCreate reads the
 * account, the transaction and the supplier flag from the intent extras into public fields, then
 * populate binds the views, sets up back navigation and the title, and builds the pager. The inner
 * adapter serves pages and titles from two lists that line up by position.
 */
package com.dalvoza.android.screen.accounts;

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
import com.dalvoza.android.pojo.AccountDTO;
import com.dalvoza.android.pojo.TransactionDTO;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class AddBuyerPaymentActivity extends AppCompatActivity
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager viewPager;

    /**
     * This, the transaction and the supplier flag are assigned in onCreate before populate creates
     * the page fragments.
     */
    public AccountDTO account;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    public TransactionDTO transaction;
    public boolean isSupplier = false;
    private Strings strings = new Strings(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        Bundle bundle = getIntent().getExtras();
        Gson gson = new Gson();
        account = gson.fromJson(bundle.getString("account"), AccountDTO.class);
        // AccountSalesDetailsActivity sends the JSON of a new TransactionDTO here, so the fields
        // of the result can be empty.
        transaction = gson.fromJson(bundle.getString("transaction"), TransactionDTO.class);
        isSupplier = bundle.getBoolean("isSupplier");
        populate();

    }

    private void populate()
    {
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // The title view sits inside the toolbar layout and is looked up there instead of being
        // bound as a field.
        FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtTitle.setText(strings.add_payment());

        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Titles and fragments are added in the same order so that index 0 is the recorded payment
        // and index 1 is online payment.
        titles.add(strings.record_payment()); titles.add(strings.pay_online());
        fragments.add(new AddPaymentFragment()); fragments.add(new OnlinePaymentFragment());

        // The activity hosts the pages directly, so its own support fragment manager backs the
        // adapter.
        NavigationAdapter adapter = new NavigationAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With two pages, a limit of 3 keeps both alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);

        if(titles.size() == 1)
            tabLayout.setVisibility(View.GONE);
    }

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
