/*
 * Shows one contact's business-items report for a period. onCreate decodes the contact and the
 * period summary item from JSON extras and reads the type and period strings. Then populate()
 * binds views, fills the two-line toolbar and starts the request through populateData(). Loading,
 * no-history, no-internet and the list share the screen, and each show* method leaves exactly one
 * of them visible. setAdapter() switches to the list, and an exception while starting the request
 * switches to the no-internet view. Tapping either empty-state view retries, and a set
 * AppConfig.TRANSACTIONS flag reloads on resume.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.supplier_reports.SupplierReportBusinessItemsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.network.SupplierReport;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class SupplierReportBusinessItemsActivity extends AppCompatActivity {

    public FontTextView txtTitle, txtSubTitle;

    /**
     * Decoded in onCreate. populate() and loadData() dereference both item and contact, so the
     * "item" and "contact" extras have to be present.
     */
    public NotificationsDTO item;
    public NotificationDetailsDTO contact;
    /**
     * Overwritten from the extras in onCreate. period picks the subtitle format, and both values
     * are passed to the report request and period to the adapter.
     */
    public String period = "", type = "";
    public double cost = 0;

    @BindView(R.id.listItems)
    ListView listItems;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    /**
     * Reset to an empty list by each populateData() and replaced by the list handed to
     * setAdapter().
     */
    private List<NotificationDetailsDTO> items;
    private SupplierReportBusinessItemsAdapter adapter;

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        populateData();
    }

    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        populateData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_double_toolbar);

        Bundle extras = getIntent().getExtras();
        Gson gson = new Gson();

        contact = gson.fromJson(extras.getString("contact"), NotificationDetailsDTO.class);
        type = extras.getString("type");
        period = extras.getString("period");
        item = gson.fromJson(extras.getString("item"), NotificationsDTO.class);

        populate();
    }

    private void populate() {
        // Binding has to come before any bound field below is used; setContentView in onCreate has
        // already run by this point.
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

        // The title views sit inside the toolbar layout rather than among the bound fields, so
        // they are looked up from the toolbar.
        txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);

        String subTitle;

        // Chosen case-insensitively. "day" shows the start date, and "week" shows "<start> To
        // <end>". Any other value, such as "month", shows the start date's month name followed by
        // its year.
        if (period.equalsIgnoreCase("day")) {
            subTitle = StringUtility.getDateString(Long.valueOf(item.getStart_date()));
        } else if (period.equalsIgnoreCase("week")) {
            subTitle = StringUtility.getDateString(Long.valueOf(item.getStart_date())) + " To " + StringUtility.getDateString(Long.valueOf(item.getEnd_date()));
        } else {
            subTitle = StringUtility.getMonthString(Long.valueOf(item.getStart_date())) + " " + StringUtility.getYear(Long.valueOf(item.getStart_date()));
        }

        txtTitle.setText(StringUtility.caps(contact.getContact().getName()));
        txtSubTitle.setText(subTitle);

        // Added once, here, before any adapter is set, so retries through populateData() do not
        // stack extra footers.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));

        populateData();
    }

    public void populateData() {
        items = new ArrayList<>();
        loadData();
    }

    private void loadData() {
        // Only exceptions thrown while starting the request are caught. They switch to the
        // no-internet view and show the exception message in an error dialog.
        try {
            new SupplierReport().getBusinessItemsReports(SupplierReportBusinessItemsActivity.this, contact.getContact().getId(), period, type);
        } catch (Exception e) {
            showError();
            CustomDialog.error(SupplierReportBusinessItemsActivity.this, e.getMessage());
        }
    }

    /**
     * Switches to the list first, then builds a fresh adapter each time, so a reload replaces the
     * rows instead of appending to them.
     */
    public void setAdapter(List<NotificationDetailsDTO> itemsPass) {
        showData();
        items = itemsPass;
        adapter = new SupplierReportBusinessItemsAdapter(SupplierReportBusinessItemsActivity.this, items, period);
        listItems.setAdapter(adapter);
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

    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is static and shared. Clearing it before reloading means one setting of the
        // flag causes a single reload here. loadData() is called directly, so items is not reset
        // first.
        if (AppConfig.TRANSACTIONS) {
            AppConfig.TRANSACTIONS = false;
            loadData();
        }
    }

}
