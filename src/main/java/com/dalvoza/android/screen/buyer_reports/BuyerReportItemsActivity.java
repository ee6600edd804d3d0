/*
 * Lists the items of one cost category for a report period. onCreate reads the period, category
 * name, cost percentage, category id and the JSON-encoded notification from the intent extras,
 * populate shows the cost in the title and the category as subtitle, and then
 * BuyerReports.getReportDetails receives the activity itself; its public fields and setAdapter and
 * show-state methods are open to callers outside this class. The four state methods keep exactly
 * one of the loading, no-history, no-internet and list views visible. onResume reloads once
 * whenever the global AppConfig.TRANSACTIONS flag is set.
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
import com.dalvoza.android.adapter.buyer_reports.BuyerReportItemsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.BuyerReports;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class BuyerReportItemsActivity extends AppCompatActivity {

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

    private BuyerReportItemsAdapter adapter;

    private Strings strings = new Strings(this);
    private List<FoodCostItemDTO> items = new ArrayList<>();

    public NotificationsDTO item;
    /**
     * Defaults to 0; getInt also returns 0 when the extra is missing.
     */
    public int category_id = 0;
    public String category = "", period = "";
    /**
     * Used only for the title; getDouble returns 0.0 when the extra is missing.
     */
    private double cost = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_double_toolbar);
        Bundle extras = getIntent().getExtras();
        // A missing "period" or "category" extra leaves the field null, replacing the empty-string
        // default.
        period = extras.getString("period");
        category = extras.getString("category");
        cost = extras.getDouble("cost");
        category_id = extras.getInt("category_id");
        item = new Gson().fromJson(extras.getString("item"), NotificationsDTO.class);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        // The no-data placeholder image is swapped and shown here, which needs viewNoHistory
        // already bound by the line above.
        ImageView imgNoHistory = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imgNoHistory.setImageResource(R.drawable.no_rates_fluctutation);
        imgNoHistory.setVisibility(View.VISIBLE);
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
        FontTextView txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);
        // Example: a cost of 12.5 gives "<title> : 12.5 %"; the value is a double, so 12 shows as
        // "12.0".
        txtTitle.setText(strings.buyer_items_title() + " : " + cost + " %");
        txtSubTitle.setText(StringUtility.caps(category));
        populateData();
    }

    /**
     * Starts from an empty list before each fetch; the retry taps come through here.
     */
    public void populateData() {
        items = new ArrayList<>();
        loadData();
    }

    /**
     * Any exception thrown while starting the request switches to the no-internet view and shows
     * its message in a dialog.
     */
    private void loadData() {
        try {
            new BuyerReports().getReportDetails(this);
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }

    /**
     * Each call stores the new rows and builds a fresh adapter over them.
     */
    public void setAdapter(List<FoodCostItemDTO> items) {
        this.items = items;
        adapter = new BuyerReportItemsAdapter(this, this.items);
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


    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        populateData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        populateData();
    }


    /**
     * The flag is cleared before loading so only one resume reacts to it. loadData is called
     * directly here, so the stored rows are not reset first; if the flag is already set at the
     * first resume, a second request follows the one started in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.TRANSACTIONS) {
            AppConfig.TRANSACTIONS = false;
            loadData();
        }
    }
}
