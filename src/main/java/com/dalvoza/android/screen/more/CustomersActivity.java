/*
 * Shows the customer contacts in a sticky-header list with the same four screen states as the city
 * list: loading, data, no data and no connection. populate binds the views and titles the toolbar.
 * It optionally adds an add-customer header row, always adds a blank footer, then starts
 * Suppliers.getAllCustomers. setAdapter and the show methods are public so the code that delivers
 * the result can call them. onResume refetches once whenever AppConfig.userAdded is true on return
 * to this screen.
 */
package com.dalvoza.android.screen.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.more.CustomersAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Suppliers;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CustomersActivity extends AppCompatActivity {

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    /**
     * Last list given to setAdapter; null until the first call.
     */
    public List<ContactDTO> items;
    private CustomersAdapter adapter;
    private Strings strings = new Strings(CustomersActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sticky_listview_orders);
        populate();
    }

    private void populate() {
        // Binding must come first; the lookup below then blanks the no-data view's message text,
        // so that view shows no message.
        ButterKnife.bind(CustomersActivity.this);

        ((FontTextView) viewNoHistory.findViewById(R.id.txtNoData)).setText("");

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(strings.customers_title()));

        // The add-customer header depends on the template flag isAdd_contact; without it the list
        // starts directly with customer rows.
        if (AppConfig.getTemplateDTO(CustomersActivity.this).isAdd_contact()) {
            View viewHeader = getLayoutInflater().inflate(R.layout.header_single_basic, null);
            FontTextView txtLabel = ButterKnife.findById(viewHeader, R.id.txtLabel);
            txtLabel.setText(strings.add_customer());
            viewHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustomersActivity.this, AddContactActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSupplier", false);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            // Added here in populate, before loadData can supply an adapter.
            listItems.addHeaderView(viewHeader);
        }

        // The blank footer is added in every case, after any header.
        View viewFooter = getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(viewFooter);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadData();

    }

    /**
     * Only exceptions thrown while starting the request reach this catch and show the
     * no-connection view.
     */
    private void loadData() {
        try {
            new Suppliers().getAllCustomers(CustomersActivity.this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Builds a new adapter on each call; unlike the city list there is no search query to reapply.
     */
    public void setAdapter(List<ContactDTO> items) {
        this.items = items;
        adapter = new CustomersAdapter(CustomersActivity.this, this.items);
        listItems.setAdapter(adapter);
    }

    /**
     * Both fallback views act as retry buttons that re-run loadData.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }

    public void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showError() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        viewLoading.setVisibility(View.VISIBLE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Unlike the other three states, two views end up visible: the no-data view and the list,
     * which keeps any header and the footer rows on screen.
     */
    public void showNoData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before reloading, so each time it is set causes one reload rather
        // than one on every later resume.
        if (AppConfig.userAdded) {
            AppConfig.userAdded = false;
            loadData();
        }
    }
}
