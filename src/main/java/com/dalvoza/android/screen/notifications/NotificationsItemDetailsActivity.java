/*
 * Shows a sticky-header list of item details for one notification entry. onCreate decodes three
 * intent extras: two Gson JSON objects and a type string. populate then sets up the toolbar, with
 * back navigation, a capitalised item name as title and a date-range subtitle, and calls
 * populateData. populateData switches to the loading view and hands this activity to
 * Reports.getItemsDetails. There are four view states (loading, list, no-history, no-internet),
 * and each show method makes exactly one of them visible. syncRate sends a rate and quantity
 * change for one row, and setRate applies such a change to the local list.
 */
package com.dalvoza.android.screen.notifications;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.notifications.NotificationsItemsDetailsActivityAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Reports;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class NotificationsItemDetailsActivity extends AppCompatActivity {

    /**
     * Source of the start and end dates shown in the subtitle.
     */
    public NotificationsDTO item;
    /**
     * Its getItem().getName() supplies the toolbar title.
     */
    public NotificationDetailsDTO _item;
    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    public FontTextView txtTitle;
    public FontTextView txtSubTitle;
    /**
     * Passed together with the dates to StringUtility.getDateString to format the subtitle.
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
     * Rows by list position; syncRate and setRate index into it with the same position the adapter
     * uses.
     */
    private List<ItemsDTO> items;

    private NotificationsItemsDetailsActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stick_listview_double_toolbar);
        Bundle extras = getIntent().getExtras();
        Gson gson = new Gson();
        // The intent must carry JSON strings under the keys "item", "_item" and "type".
        item = gson.fromJson(extras.getString("item"), NotificationsDTO.class);
        _item = gson.fromJson(extras.getString("_item"), NotificationDetailsDTO.class);
        type = extras.getString("type");
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        FontTextView txtNoData = viewNoHistory.findViewById(R.id.txtNoData);
        // Blanks the message text inside the no-history view.
        txtNoData.setText("");
        setSupportActionBar(toolbar);
        // Hides the built-in title so that the toolbar's own txtTitle and txtSubTitle views show
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsItemDetailsActivity.this.onBackPressed();
            }
        });
        txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);
        // Appends an empty footer row at the end of the list.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
        txtTitle.setText(StringUtility.caps(_item.getItem().getName()));
        txtSubTitle.setText(StringUtility.getDateString(type, item.getStart_date(), item.getEnd_date()));
        populateData();
    }

    public void populateData() {
        // Starts with an empty list, so positions from an earlier load are not used until
        // setAdapter supplies new rows.
        items = new ArrayList<>();
        viewNoHistory.setVisibility(View.GONE);
        viewLoading.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        loadData();
    }

    /**
     * An exception thrown while the request starts switches to the no-internet view and shows its
     * message in an error dialog.
     */
    private void loadData() {
        try {
            Reports r = new Reports();
            r.getItemsDetails(this);
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }

    /**
     * Shows the list first, then replaces both the row list and the adapter, so syncRate and
     * setRate work on these rows afterwards.
     */
    public void setAdapter(List<ItemsDTO> items) {
        showData();
        this.items = items;
        adapter = new NotificationsItemsDetailsActivityAdapter(this, this.items);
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
     * Tapping the empty view also reloads, through the same path as the no-internet retry.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        populateData();
    }

    /**
     * Builds a JSON body from the two values, so rate 12.5 with quantity 3.0 gives the keys rate
     * and quantity with those numbers. It sends that body together with the row id, the row's
     * contact id and the position. Any exception, including a bad position, is only printed.
     */
    public void syncRate(int position, double rate, double quantity) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rate", rate);
            jsonObject.put("quantity", quantity);
            Reports r = new Reports();
            r.updateReportDetails(this, items.get(position).getId(), items.get(position).getContact().getId(), position, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the row in place, then notifyDataSetChanged redraws the list and requestLayout asks
     * for a new layout pass.
     */
    public void setRate(int position, double rate, double quantity) {
        items.get(position).setRate(rate);
        items.get(position).setQuantity(quantity);
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
    }

}
