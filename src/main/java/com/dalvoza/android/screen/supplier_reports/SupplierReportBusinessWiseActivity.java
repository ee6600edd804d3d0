/*
 * Shows a business-wise report for a period, split by purchase or sale type. onCreate reads the
 * type and period strings and decodes the period summary item from JSON. populate() binds views,
 * sets the no-data image and fills the toolbar, then starts the request through populateData().
 * Loading, no-history, no-internet and the list share the screen, and each show* method leaves
 * exactly one visible. setAdapter() shows the list, and an exception while starting the request
 * shows the no-internet view. Taps on either empty-state view retry, and a set
 * AppConfig.CATEGORY_UPDATED flag reloads on resume.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.supplier_reports.SupplierReportBusinessAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.SupplierReport;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class SupplierReportBusinessWiseActivity extends AppCompatActivity {

    public FontTextView txtTitle, txtSubTitle;

    public NotificationsDTO item;
    /**
     * Built at field initialization with this activity; it supplies the two title texts chosen in
     * populate().
     */
    private Strings strings = new Strings(this);
    /**
     * Overwritten from the extras in onCreate. period selects the subtitle format, type selects
     * the title, and both go to the report request.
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
     * Reset to an empty list by populateData() and replaced by the list passed to setAdapter().
     */
    private List<NotificationDetailsDTO> items;
    private SupplierReportBusinessAdapter adapter;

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

        // No contact extra is read here, so the request carries only period and type.
        type = getIntent().getExtras().getString("type");
        period = getIntent().getExtras().getString("period");
        item = new Gson().fromJson(getIntent().getExtras().getString("item"), NotificationsDTO.class);

        populate();
    }

    private void populate() {
        // Must run before the bound views below are touched.
        ButterKnife.bind(this);

        // The no-history placeholder gets this screen's image, and that image view is made
        // visible; this runs once, when populate() runs.
        ImageView imgNoData = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imgNoData.setImageResource(R.drawable.no_rates_fluctutation);
        imgNoData.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Looked up inside the toolbar, since these title views are not bound fields.
        txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);

        String subTitle;

        // Chosen case-insensitively. "day" shows the start date, and "week" shows "<start> To
        // <end>". Anything else shows the start date's month name and year.
        if (period.equalsIgnoreCase("day")) {
            subTitle = StringUtility.getDateString(Long.valueOf(item.getStart_date()));
        } else if (period.equalsIgnoreCase("week")) {
            subTitle = StringUtility.getDateString(Long.valueOf(item.getStart_date())) + " To " + StringUtility.getDateString(Long.valueOf(item.getEnd_date()));
        } else {
            subTitle = StringUtility.getMonthString(Long.valueOf(item.getStart_date())) + " " + StringUtility.getYear(Long.valueOf(item.getStart_date()));
        }

        // Only "purchase", in any case, gets the supplier-wise purchases title. Every other type,
        // including an empty one, gets client-wise sales.
        if (type.equalsIgnoreCase("purchase")) {
            txtTitle.setText(strings.supplier_wise_purchases());
        } else {
            txtTitle.setText(strings.client_wise_sales());
        }

        txtSubTitle.setText(subTitle);

        // Added once, before any adapter exists, so later retries do not add more footers.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));

        populateData();
    }

    public void populateData() {
        items = new ArrayList<>();
        loadData();
    }

    private void loadData() {
        // Only exceptions thrown while starting the request land here. They show the no-internet
        // view and an error dialog with the exception message.
        try {
            new SupplierReport().getBusinessWiseReports(SupplierReportBusinessWiseActivity.this, period, type);
        } catch (Exception e) {
            showError();
            CustomDialog.error(SupplierReportBusinessWiseActivity.this, e.getMessage());
        }
    }

    /**
     * Shows the list, then installs a new adapter each time, so a reload replaces the rows rather
     * than adding to them.
     */
    public void setAdapter(List<NotificationDetailsDTO> itemsPass) {
        showData();
        items = itemsPass;
        adapter = new SupplierReportBusinessAdapter(SupplierReportBusinessWiseActivity.this, items, period);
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
        // The static flag is cleared before reloading, so one setting of it causes a single reload
        // here. loadData() is used directly, so items is not reset first.
        if (AppConfig.CATEGORY_UPDATED) {
            AppConfig.CATEGORY_UPDATED = false;
            loadData();
        }
    }

}
