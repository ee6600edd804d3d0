/*
 * Lists a contact's orders so the user can choose which ones go on an invoice, either to start a
 * new invoice or to change the orders on an existing one. onCreate binds the views, reads
 * invoiceId, isSupplier and the contact from the intent extras, and calls the Accounts network
 * class with this activity to load orders. The public setAdapter and show methods take the loaded
 * list and switch which of the four content views is visible. The done button gathers the selected
 * orders. With invoiceId 0 it hands them over through AppConfig.orders and opens
 * CreateAccountInvoiceActivity; otherwise it sends their ids to Invoices.updateInvoice.
 */
package com.dalvoza.android.screen.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.accounts.CreateInvoiceOrderAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.network.Invoices;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CreateInvoiceOrdersActivity extends AppCompatActivity {

    /**
     * Every order the list shows; populateData resets it to an empty list before loading, and
     * setAdapter replaces it, so done and selectAll always iterate a non-null list once onCreate
     * has run.
     */
    public List<OrderDTO> items;
    /**
     * Rebuilt from scratch on every done click, so orders unchecked since the last click are not
     * carried over.
     */
    public List<OrderDTO> selectedOrders = new ArrayList<>();

    private CreateInvoiceOrderAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    @BindView(R.id.btnRight)
    FontButton btnRight;

    private ContactDTO contact;
    /**
     * Zero means new-invoice mode and any other value names an existing invoice; this choice
     * drives the title, which Accounts call loads data, and what done does.
     */
    private int invoiceId = 0;
    public boolean isSupplier = false;

    Strings strings = new Strings(this);

    /**
     * Selection state lives on each OrderDTO, so five loaded orders with two checked give a
     * selectedOrders list of two, kept in list order.
     */
    @OnClick (R.id.btnRight)
    void done () {

        selectedOrders = new ArrayList<>();
        for (OrderDTO order : items) {
            if (order.isSelected()) {
                selectedOrders.add(order);
            }
        }

        // Opening a new invoice needs at least one selected order; with none, only an error dialog
        // appears.
        if (invoiceId == 0) {

            if (selectedOrders.size() == 0) {
                CustomDialog.error(CreateInvoiceOrdersActivity.this, strings.select_orders_for_invoice());
            } else {
                openInvoice();
            }
        } else {
            // Update mode posts {"order_ids": [...]} with the selected ids in list order; with
            // nothing selected the array is sent empty.
            try {
                JSONObject data = new JSONObject();
                JSONArray orderIds = new JSONArray();

                for (OrderDTO order : selectedOrders) {
                    orderIds.put(order.getId());
                }

                data.put("order_ids", orderIds);

                new Invoices().updateInvoice(this, invoiceId, data);
            }  catch (Exception e) {
                // A JSON or network exception is reported through its message in an error dialog.
                CustomDialog.error(this, e.getMessage());
            }
        }
    }

    public void openInvoice () {

        // The selected list travels through the static AppConfig.orders field, while the intent
        // extras carry only the contact as Gson JSON, the invoice id and the supplier flag.
        AppConfig.orders = selectedOrders;

        Intent intent = new Intent(this, CreateAccountInvoiceActivity.class);
        Bundle extras = new Bundle();
        extras.putString("contact", new Gson().toJson(contact));
        extras.putInt("invoiceId", invoiceId);
        extras.putBoolean("isSupplier", isSupplier);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sticky_listview_orders);

        populate();
    }

    private void populate () {

        // Binding has to run before any annotated view field is touched below.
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

        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the extra is absent, which puts the screen into new-invoice mode.
        invoiceId = extras.getInt("invoiceId");
        isSupplier = extras.getBoolean("isSupplier");
        contact = new Gson().fromJson(extras.getString("contact"), ContactDTO.class);

        FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        if (invoiceId == 0) {
            txtTitle.setText(strings.unbilled_orders_title());
        } else {
            txtTitle.setText(strings.invoice_orders());
        }

        // A blank footer view is added after the last row.
        View footerView = getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(footerView);

        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(strings.create_invoice_button());

        populateData();
    }

    public void populateData() {
        items = new ArrayList<OrderDTO>();

        loadData();
    }

    private void loadData () {
        try {

            // New mode loads the contact's orders by contact id; edit mode loads the orders of the
            // given invoice. A synchronous exception switches to the no-internet view.
            if (invoiceId == 0) {
                new Accounts().getInvoiceOrders(this, contact.getId(), isSupplier);
            } else {
                new Accounts().getExistingInvoiceOrders(this, invoiceId, isSupplier);
            }

        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * A fresh adapter is built on every load, so anything that must survive a reload has to live
     * in the OrderDTO objects.
     */
    public void setAdapter(List<OrderDTO> items) {
        this.items = items;

        adapter = new CreateInvoiceOrderAdapter(this, this.items);
        listItems.setAdapter(adapter);

        showData();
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
     * In this screen the no-data state leaves the list visible rather than the no-history view.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the error or empty view retries the same load without resetting items.
     */
    @OnClick (R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }

    @OnClick (R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    /**
     * Needs setAdapter to have run first, because adapter is only created there.
     */
    public void selectAll() {
        for (int i=0; i < items.size(); i++) {
            items.get(i).setSelected(true);
        }

        adapter.notifyDataSetChanged();
        listItems.requestLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (AppConfig.RECONCILE) {
            // The flag is cleared before reloading, so each time it is set the screen reloads
            // once.
            AppConfig.RECONCILE = false;

            loadData();
        }
    }
}
