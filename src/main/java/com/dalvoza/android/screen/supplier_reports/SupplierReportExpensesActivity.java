/*
 * Shows expense details for one report entry and period, both passed in the launching intent.
 * onCreate reads "period" and decodes "item" with Gson, then populate sets up the toolbar with a
 * title and a date subtitle, adds a blank footer and calls populateData, which starts a
 * SupplierReport.getExpensesReports request. setAdapter puts a given list on screen, and the show
 * methods switch between four mutually exclusive views. onResume loads again when
 * AppConfig.CATEGORY_UPDATED is set, clearing the flag first.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.supplier_reports.SupplierReportExpensesAdapter;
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

public class SupplierReportExpensesActivity extends AppCompatActivity {

    /**
     * Created at field initialisation with this activity; it supplies the toolbar title text.
     */
    private Strings strings = new Strings(this);

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public FontTextView txtTitle, txtSubTitle;

    @BindView(R.id.listItems)
    ListView listItems;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    private List<NotificationDetailsDTO> items;
    private SupplierReportExpensesAdapter adapter;

    /**
     * Report entry decoded from the intent; its start and end dates build the toolbar subtitle.
     */
    public NotificationsDTO item;
    public String period = "";
    public double cost = 0;

    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        populateData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        populateData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listview_double_toolbar);

        // The intent must carry both "period" and "item"; the item is a JSON string decoded into
        // NotificationsDTO.
        period = this.getIntent().getExtras().getString("period");

        Gson gson = new Gson();
        item = gson.fromJson(this.getIntent().getExtras().getString("item"), NotificationsDTO.class);

        populate();
    }

    private void populate() {
        // Binding has to happen after setContentView and before the toolbar and list are used
        // below.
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

        txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);

        String subTitle;

        // Dates are parsed with Long.valueOf, so a non-numeric date string throws. "day" shows one
        // date and "week" shows "start To end"; any other period, including "month", is formatted
        // with getMonthString and getYear of the start date.
        if (period.equalsIgnoreCase("day")) {
            subTitle = StringUtility.getDateString(Long.valueOf(item.getStart_date()));
        } else if (period.equalsIgnoreCase("week")) {
            subTitle = StringUtility.getDateString(Long.valueOf(item.getStart_date())) + " To " + StringUtility.getDateString(Long.valueOf(item.getEnd_date()));
        } else {
            subTitle = StringUtility.getMonthString(Long.valueOf(item.getStart_date())) + " " + StringUtility.getYear(Long.valueOf(item.getStart_date()));
        }

        txtTitle.setText(strings.expenses_details());
        txtSubTitle.setText(subTitle);

        // The footer is added before any adapter is set, which older ListView versions require.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
        populateData();
    }

    public void populateData() {
        // Only the field is replaced here; the list on screen changes when setAdapter is called
        // with new data.
        items = new ArrayList<>();

        loadData();
    }

    private void loadData() {
        try {
            // If starting the request throws, the no-internet view appears and a dialog shows the
            // exception message.
            new SupplierReport().getExpensesReports(this, period);
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }

    /**
     * Shows the list and builds a new adapter over the given list on every call. An empty list
     * shows as an empty list, since only showNoData switches to the empty view.
     */
    public void setAdapter(List<NotificationDetailsDTO> items) {
        showData();

        this.items = items;
        adapter = new SupplierReportExpensesAdapter(this, this.items, period);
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
     * Hides the list and shows the empty view, so an empty result offers a retry.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.CATEGORY_UPDATED) {
            AppConfig.CATEGORY_UPDATED = false;
            loadData();
        }
    }
}
