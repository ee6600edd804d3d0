/*
 * Lists rate items for one notification period. onCreate decodes the "item" JSON extra and the
 * "type" and "selectionType" strings. populate sets the toolbar title to the formatted date range
 * and calls populateData, which shows the loading view and hands this activity to
 * Reports.getRateItems. The show methods each leave exactly one of the loading, list, no-history
 * and no-internet views visible. onResume consumes the AppConfig.NOTIFICATIONS flag: it clears it,
 * sets the month and week flags, and reloads.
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
import com.dalvoza.android.adapter.notifications.NotificationsSavingActivityAdapter;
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

public class NotificationsSavingActivity extends AppCompatActivity {

    public NotificationsDTO item;
    @BindView(R.id.listItems)
    ListView listItems;
    /**
     * Passed with the start and end dates to getDateString for the title.
     */
    public String type = "";
    public String selectionType = "";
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
     * Current rows; emptied on each populateData and replaced in setAdapter.
     */
    private List<NotificationDetailsDTO> items;

    private NotificationsSavingActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        Bundle extras = getIntent().getExtras();
        Gson gson = new Gson();
        // The intent must carry a JSON string under "item" plus "type" and "selectionType"
        // strings.
        item = gson.fromJson(extras.getString("item"), NotificationsDTO.class);
        type = extras.getString("type");
        selectionType = extras.getString("selectionType");
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        FontTextView txtNoData = viewNoHistory.findViewById(R.id.txtNoData);
        // Blanks the message text inside the no-history view.
        txtNoData.setText("");
        setSupportActionBar(toolbar);
        // The default title is hidden because the date range goes into the toolbar's txtTitle view
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsSavingActivity.this.onBackPressed();
            }
        });
        FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        // Adds a blank footer row at the end of the list.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
        txtTitle.setText(StringUtility.getDateString(type, item.getStart_date(), item.getEnd_date()));
        populateData();
    }

    public void populateData() {
        // Clears the rows and shows the loading view before the request starts.
        items = new ArrayList<>();
        viewNoHistory.setVisibility(View.GONE);
        viewLoading.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        loadData();
    }

    /**
     * A failure while starting the request switches to the no-internet view and shows the
     * exception message in an error dialog.
     */
    private void loadData() {
        try {
            Reports r = new Reports();
            r.getRateItems(this);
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
        adapter = new NotificationsSavingActivityAdapter(this, this.items);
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
     * Tapping the no-internet view retries from the loading state.
     */
    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        populateData();
    }

    /**
     * Tapping the empty view also reloads.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        populateData();
    }
    /**
     * onResume also follows onCreate, so a flag that is set at launch causes a second loadData
     * after populate's. Clearing the flag before loading means a later resume reloads only if
     * something sets the flag again. loadData is called without first switching to the loading
     * view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(AppConfig.NOTIFICATIONS){
            AppConfig.NOTIFICATIONS = false;
            AppConfig.MONTH_NOTIFICATIONS = true;
            AppConfig.WEEK_NOTIFICATIONS = true;
            loadData();
        }
    }

}
