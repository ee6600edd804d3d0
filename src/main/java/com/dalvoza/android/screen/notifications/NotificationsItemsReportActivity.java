/*
 * Lists the categories of one notification entry in a plain ListView. onCreate decodes the "item"
 * and "category" JSON extras and the "type" string. populate sets the toolbar, with the category
 * name as title and the date range as subtitle, then populateData shows the loading view and hands
 * this activity to Reports.getItemsReports. Four views (loading, list, no-history, no-internet)
 * are switched by the show methods, each of which leaves exactly one visible. onResume reloads
 * whenever AppConfig.NOTIFICATIONS is set.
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
import com.dalvoza.android.adapter.notifications.NotificationsItemsReportActivityAdapter;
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

public class NotificationsItemsReportActivity extends AppCompatActivity {

    public NotificationsDTO item;
    /**
     * Its getCategory().getName() becomes the toolbar title.
     */
    public NotificationDetailsDTO category;
    @BindView(R.id.listItems)
    ListView listItems;
    public FontTextView txtTitle;
    public FontTextView txtSubTitle;
    /**
     * Passed with the dates to getDateString to format the subtitle.
     */
    public String type = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    private Strings strings = new Strings(this);
    /**
     * Current rows; replaced with an empty list on each populateData and with the loaded list in
     * setAdapter.
     */
    private List<NotificationDetailsDTO> items;

    private NotificationsItemsReportActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_double_toolbar);
        Bundle extras = getIntent().getExtras();
        Gson gson = new Gson();
        item = gson.fromJson(extras.getString("item"), NotificationsDTO.class);
        // The intent must carry JSON strings under the keys "item" and "category" and a string
        // under "type".
        category = gson.fromJson(extras.getString("category"), NotificationDetailsDTO.class);
        type = extras.getString("type");
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        FontTextView txtNoData = viewNoHistory.findViewById(R.id.txtNoData);
        // Blanks the message text inside the no-history view.
        txtNoData.setText("");
        setSupportActionBar(toolbar);
        // Hides the default title so the toolbar's custom text views are the ones shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsItemsReportActivity.this.onBackPressed();
            }
        });
        txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);
        // Adds a blank footer row at the end of the list.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
        txtTitle.setText(StringUtility.caps(category.getCategory().getName()));
        txtSubTitle.setText(StringUtility.getDateString(type, item.getStart_date(), item.getEnd_date()));
        populateData();
    }

    public void populateData() {
        // Clears the rows and switches to the loading view before requesting, so stale data is not
        // shown while loading.
        items = new ArrayList<>();
        viewNoHistory.setVisibility(View.GONE);
        viewLoading.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        loadData();
    }

    /**
     * A failure while starting the request switches to the no-internet view and shows the
     * exception message in a dialog.
     */
    private void loadData() {
        try {
            Reports r = new Reports();
            r.getItemsReports(this);
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }

    /**
     * Makes the list visible, then installs a new adapter over the given rows.
     */
    public void setAdapter(List<NotificationDetailsDTO> items) {
        showData();
        this.items = items;
        adapter = new NotificationsItemsReportActivityAdapter(this, this.items);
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


    /**
     * Tapping the no-internet view retries through populateData.
     */
    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        populateData();
    }

    /**
     * Tapping the empty view reloads the same way.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        populateData();
    }
    /**
     * onResume also runs right after onCreate, so when the flag is set on first launch, loadData
     * runs a second time. It calls loadData directly, without switching to the loading view, and
     * leaves AppConfig.NOTIFICATIONS unchanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(AppConfig.NOTIFICATIONS){
            loadData();
        }
    }
}
