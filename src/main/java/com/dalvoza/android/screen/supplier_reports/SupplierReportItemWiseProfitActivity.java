/*
 * Lists item-wise profit rows for one period. onCreate reads a "period" string and a Gson-encoded
 * NotificationsDTO "item" from the Intent. populate then sets the toolbar title and a date
 * subtitle and calls populateData, which starts SupplierReport.getItemWiseReports with this
 * activity and the period. setAdapter and the show* methods are public, and they switch among the
 * list, loading, no-history and no-internet views. Taps on the no-history or no-internet view
 * retry the request, and onResume reloads once whenever the shared AppConfig.CATEGORY_UPDATED flag
 * is set.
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
import com.dalvoza.android.adapter.supplier_reports.SupplierReportItemWiseProfitAdapter;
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

public class SupplierReportItemWiseProfitActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.listItems)
    ListView listItems;

    public NotificationsDTO item;

    public FontTextView txtTitle, txtSubTitle;

    private List<NotificationDetailsDTO> items;

    private SupplierReportItemWiseProfitAdapter adapter;

    private Strings strings = new Strings(this);

    /**
     * The empty default is replaced in onCreate by the "period" extra; the subtitle logic compares
     * it with "day" and "week".
     */
    public String period = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_listview_double_toolbar);
        // Both extras are read before populate because the subtitle needs period and item.
        this.period = this.getIntent().getExtras().getString("period");
        this.item = new Gson().fromJson(this.getIntent().getExtras().getString("item"), NotificationsDTO.class);

        this.populate();
    }

    private void populate() {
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

        this.txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        this.txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);

        // With "day" the subtitle is the start date alone; with "week" it is "start To end"; with
        // any other period, such as "month", it is the month name and year of the start date.
        // Long.valueOf needs numeric date strings and throws NumberFormatException on anything
        // else.
        String title = this.period.equalsIgnoreCase("day") ? StringUtility.getDateString(Long.valueOf(this.item.getStart_date())) : this.period.equalsIgnoreCase("week") ? StringUtility.getDateString(Long.valueOf(this.item.getStart_date())) + " To " + StringUtility.getDateString(Long.valueOf(this.item.getEnd_date())) : StringUtility.getMonthString(Long.valueOf(this.item.getStart_date())) + " " + StringUtility.getYear(Long.valueOf(this.item.getStart_date()));
        this.txtTitle.setText(this.strings.item_wise_profits());
        this.txtSubTitle.setText(title);

        // The blank footer is added once, here, and not in populateData, so retries do not stack
        // extra footers.
        this.listItems.addFooterView(this.getLayoutInflater().inflate(R.layout.footer_blank, null));

        this.populateData();


    }

    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        this.populateData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        this.populateData();
    }

    /**
     * Resets items to an empty list before the request; setAdapter later replaces it with the
     * returned rows.
     */
    public void populateData() {
        this.items = new ArrayList<>();
        this.loadData();
    }

    private void loadData() {
        // Only exceptions thrown while the request is being started reach this catch; they switch
        // to the no-internet view and show the message in an error dialog.
        try {
            new SupplierReport().getItemWiseReports(SupplierReportItemWiseProfitActivity.this, period);
        } catch (Exception ex) {
            this.showError();
            CustomDialog.error(SupplierReportItemWiseProfitActivity.this, ex.getMessage());
        }
    }

    /**
     * Each call builds a new adapter over the given list instead of updating the old adapter.
     */
    public void setAdapter(List<NotificationDetailsDTO> items) {
        this.showData();
        this.items = items;
        this.adapter = new SupplierReportItemWiseProfitAdapter(this, this.items);
        this.listItems.setAdapter(this.adapter);
    }

    public void showData() {
        this.viewLoading.setVisibility(View.GONE);
        this.viewNoHistory.setVisibility(View.GONE);
        this.listItems.setVisibility(View.VISIBLE);
        this.viewNoInternet.setVisibility(View.GONE);
    }

    public void showError() {
        this.viewLoading.setVisibility(View.GONE);
        this.viewNoHistory.setVisibility(View.GONE);
        this.listItems.setVisibility(View.GONE);
        this.viewNoInternet.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        this.viewLoading.setVisibility(View.VISIBLE);
        this.viewNoHistory.setVisibility(View.GONE);
        this.listItems.setVisibility(View.GONE);
        this.viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Unlike showError and showLoading, this keeps listItems visible alongside viewNoHistory.
     */
    public void showNoData() {
        this.viewNoHistory.setVisibility(View.VISIBLE);
        this.viewLoading.setVisibility(View.GONE);
        this.listItems.setVisibility(View.VISIBLE);
        this.viewNoInternet.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one setting of it causes one reload; loadData
        // is called directly, so items is not reset first.
        if (AppConfig.CATEGORY_UPDATED) {
            AppConfig.CATEGORY_UPDATED = false;
            this.loadData();
        }
    }
}
