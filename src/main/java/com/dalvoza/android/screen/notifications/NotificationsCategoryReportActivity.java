/*
 * Shows the category breakdown for one notification report period, with the period formatted as
 * the toolbar subtitle. onCreate reads the report from a JSON "item" extra and a "type" string in
 * the launching intent. populate then binds the views, sets up the toolbar and calls populateData,
 * which shows the loading view and starts Reports.getCategoryReports with this activity. Results
 * come back through setAdapter, which also reveals the list. onResume reacts to the static
 * AppConfig.NOTIFICATIONS flag by reloading and flagging the month and week screens to refresh.
 */
package com.dalvoza.android.screen.notifications;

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
import com.dalvoza.android.adapter.notifications.NotificationsCategoryReportActivityAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Reports;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class NotificationsCategoryReportActivity extends AppCompatActivity {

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
     * Replaced by setAdapter on each result.
     */
    private List<NotificationDetailsDTO> items;
    private NotificationsCategoryReportActivityAdapter adapter;
    private Strings strings = new Strings(this);
    public FontTextView txtTitle;
    public FontTextView txtSubTitle;
    /**
     * Decoded from the intent extra with Gson; populate reads its start and end dates.
     */
    public NotificationsDTO item;
    /**
     * Passed with the dates to StringUtility.getDateString to format the subtitle.
     */
    public String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_double_toolbar);
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with both "item" and "type" supplied.
        item = new Gson().fromJson(getIntent().getExtras().getString("item"), NotificationsDTO.class);
        type = getIntent().getExtras().getString("type");
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        ((FontTextView) viewNoHistory.findViewById(R.id.txtNoData)).setText("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The title and subtitle views live inside the toolbar layout, so they are looked up there
        // after the toolbar is bound.
        txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);
        listItems.addFooterView(this.getLayoutInflater().inflate(R.layout.footer_blank, null));
        txtTitle.setText(strings.purchases());
        // Depends on onCreate having decoded item before populate runs.
        txtSubTitle.setText(StringUtility.getDateString(type, item.getStart_date(), item.getEnd_date()));
        populateData();
    }

    /**
     * Resets items and shows only the loading view before the request; taps on the empty or error
     * view also retry through here.
     */
    public void populateData() {
        items = new ArrayList<>();
        viewNoHistory.setVisibility(View.GONE);
        viewLoading.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        loadData();
    }

    private void loadData() {
        try {
            Reports mReports = new Reports();
            mReports.getCategoryReports(this);
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }

    /**
     * showData runs first, so the list becomes visible as soon as any result arrives, even an
     * empty one; each call replaces the adapter with a new one.
     */
    public void setAdapter(List<NotificationDetailsDTO> items) {
        showData();
        this.items = items;
        adapter = new NotificationsCategoryReportActivityAdapter(this, this.items);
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

    /**
     * Leaves the empty view hidden, so "no data" looks the same as an empty list.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @OnClick({R.id.viewNoHistory})
    void noHistory() {
        populateData();
    }

    @OnClick({R.id.viewNoInternet})
    void noInternet() {
        populateData();
    }

    /**
     * Clearing NOTIFICATIONS first means one change triggers one reload. Setting
     * MONTH_NOTIFICATIONS and WEEK_NOTIFICATIONS makes those screens refetch when they next
     * resume. This path calls loadData directly, not populateData, so the current rows stay
     * visible while reloading.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.NOTIFICATIONS) {
            AppConfig.NOTIFICATIONS = false;
            AppConfig.MONTH_NOTIFICATIONS = true;
            AppConfig.WEEK_NOTIFICATIONS = true;
            loadData();
        }
    }
}
