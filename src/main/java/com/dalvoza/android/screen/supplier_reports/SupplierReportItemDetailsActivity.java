/*
 * Shows report details for one item from one supplier contact, for the period and type given in
 * the intent, and can send a changed rate and quantity. onCreate decodes item, _item and contact
 * with Gson and reads period and type. populate then titles the toolbar with the item and contact
 * names and calls populateData, which requests getItemReportDetails for the item's id. setAdapter
 * puts returned rows on screen, and syncQuantity posts a row's new rate and quantity for this
 * contact.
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
import com.dalvoza.android.adapter.supplier_reports.SupplierReportItemDetailsReportAdapter;
import com.dalvoza.android.network.SupplierReport;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SupplierReportItemDetailsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public FontTextView txtTitle, txtSubTitle;

    @BindView(R.id.listItems)
    public ListView listItems;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    public View header, footer;

    private List<FoodCostItemDTO> items;
    private SupplierReportItemDetailsReportAdapter adapter;

    public NotificationsDTO item;
    /**
     * _item supplies the item's name and id; contact supplies the subtitle name and the contact id
     * used by syncQuantity.
     */
    public NotificationDetailsDTO _item, contact;
    public String period;
    public String type;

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

        Bundle bundle = this.getIntent().getExtras();
        Gson gson = new Gson();

        // Gson returns null for a null string, so "_item" and "contact" must be present, because
        // populate dereferences both.
        item = gson.fromJson(bundle.getString("item"), NotificationsDTO.class);
        period = bundle.getString("period");
        type = bundle.getString("type");
        _item = gson.fromJson(bundle.getString("_item"), NotificationDetailsDTO.class);
        contact = gson.fromJson(bundle.getString("contact"), NotificationDetailsDTO.class);

        populate();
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

        txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);

        // Both names come from the decoded DTOs; a null item or contact inside them throws here.
        txtTitle.setText(StringUtility.caps(_item.getItem().getName()));
        txtSubTitle.setText(StringUtility.caps(contact.getContact().getName()));

        populateData();
    }

    public void populateData() {
        items = new ArrayList<>();

        loadData();
    }

    /**
     * Requests rows for _item's id, period and type. If starting the request throws, the
     * no-internet view appears and a dialog shows the message.
     */
    public void loadData() {
        try {
            new SupplierReport().getItemReportDetails(this, _item.getItem().getId(), period, type);
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }

    /**
     * Shows the list and builds a new adapter over the given rows, passing type along, on every
     * call.
     */
    public void setAdapter(List<FoodCostItemDTO> items) {
        showData();

        this.items = items;

        adapter = new SupplierReportItemDetailsReportAdapter(this, this.items, type);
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
     * Hides the list and shows the empty view, so an empty result appears as the no-history
     * notice.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Builds a JSON body with "rate" and "quantity" and sends it for this contact and the row's
     * item id. Example: rate 2.5 and quantity 4.0 are stored under those two keys. JSONObject.put
     * throws for NaN or infinite values; any failure shows a dialog and leaves the view state
     * unchanged.
     */
    public void syncQuantity(FoodCostItemDTO item, double rate, double quantity) {
        try {
            JSONObject params = new JSONObject();
            params.put("rate", rate);
            params.put("quantity", quantity);

            new SupplierReport().updateReportDetails(this, contact.getContact().getId(), item.getItem_id(), params);
        } catch (Exception e) {
            CustomDialog.error(this, e.getMessage());
            e.printStackTrace();
        }
    }
}
