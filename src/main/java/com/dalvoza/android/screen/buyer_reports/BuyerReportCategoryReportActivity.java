/*
 * Shows a per-category breakdown for one report entry. The intent supplies a period and a
 * NotificationsDTO as JSON, and the toolbar shows either a total or a cost percentage above a date
 * range. onCreate binds views and sets up the header once, then populateData hands the activity
 * itself to BuyerReports.getCategoryReport. The public setAdapter and show methods let other code
 * fill the list and switch between four states: loading, list, no data and no internet. Tapping
 * either empty view retries, and a shared AppConfig flag triggers one reload on resume.
 */
package com.dalvoza.android.screen.buyer_reports;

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
import com.dalvoza.android.adapter.buyer_reports.BuyerReportCategoryAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.BuyerReports;
import com.dalvoza.android.pojo.FoodCostDTO;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class BuyerReportCategoryReportActivity extends AppCompatActivity {
    public NotificationsDTO item;
    private Strings strings = new Strings(this);
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public FontTextView txtTitle;
    public FontTextView txtSubTitle;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    ListView listItems;

    /**
     * Read from the intent in onCreate, so the empty default only holds before that point.
     */
    public String period = "";
    public double cost = 0;
    private List<FoodCostDTO> items;
    private BuyerReportCategoryAdapter adapter;

    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        populateData();

    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        populateData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_double_toolbar);
        // The launching intent must carry both 'period' and 'item', the item as NotificationsDTO
        // JSON, because populate reads item's fields right away.
        period = getIntent().getExtras().getString("period");
        item = new Gson().fromJson(getIntent().getExtras().getString("item"), NotificationsDTO.class);
        populate();
    }

    private void populate() {
        // Binding has to come after setContentView, because the bound fields are looked up in the
        // inflated layout and every later step here uses them.
        ButterKnife.bind(this);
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
        // The two title views are not bound fields, so they are looked up inside the toolbar's own
        // layout.
        txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);
        // Free templates show the purchase amount, while other templates show food cost as a
        // percentage, so only the second branch appends a percent sign.
        if (AppConfig.getTemplateDTO(this).is_free()) {
            txtTitle.setText(strings.buyer_total_purchases() + " : " + StringUtility.roundedUnsigned(item.getFood_cost().getAmount()));
        } else {
            txtTitle.setText(strings.food_cost() + " : " + StringUtility.roundedUnsigned(item.getFood_cost().getCost()) + " %");
        }
        txtSubTitle.setText(StringUtility.getDateString(period, item.getStart_date(), item.getEnd_date()));
        // The blank footer is added once here rather than in populateData, so repeated retries
        // don't stack extra footers.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
        populateData();

    }

    /**
     * Both retry taps use this method. It drops the current rows before starting a new request,
     * and setAdapter later installs whatever list comes back.
     */
    public void populateData() {
        items = new ArrayList<>();
        loadData();
    }

    private void loadData() {
        try {
            new BuyerReports().getCategoryReport(BuyerReportCategoryReportActivity.this);

        } catch (Exception ex) {
            showError();
            CustomDialog.error(BuyerReportCategoryReportActivity.this, ex.getMessage());
        }
    }

    public void setAdapter(List<FoodCostDTO> items) {
        this.items = items;
        // A fresh adapter is built on every call, so each result fully replaces the shown rows
        // instead of adding to them.
        adapter = new BuyerReportCategoryAdapter(BuyerReportCategoryReportActivity.this, this.items);
        listItems.setAdapter(adapter);
    }

    /**
     * Each show method leaves exactly one of the four state views visible and hides the other
     * three.
     */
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
        // The flag is cleared before the reload so that one change causes only one reload. Because
        // it lives in AppConfig, clearing it here is visible to any other code that reads it.
        if (AppConfig.CATEGORY_UPDATED) {
            AppConfig.CATEGORY_UPDATED = false;
            loadData();
        }
    }
}
