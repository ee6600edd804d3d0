/*
 * Shows an order's items in a sticky-header list where quantities and rates can change, keeps a
 * footer total current, and sends the received items to the server. populate parses the order from
 * the intent's "order" JSON extra, copies its items into a separate list, sorts that list with
 * ItemsItemNameComparator and hands it to the adapter. Row edits come back through syncQuantity
 * and syncRate, which change the shared items list and recompute the footer total. The right-hand
 * button opens a confirmation dialog whose listener posts each item's ids, quantity and rate
 * through Purchase.receive. Orders whose status is not "completed" get a menu action that opens
 * the order editor.
 */
package com.dalvoza.android.screen.receiving;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.receiving.ReceiveOrderActivityAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.modals.ItemsItemNameComparator;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.resturant_orders.EditPurchaseOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReceiveOrderActivity extends AppCompatActivity {

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    /**
     * Filled by addFooter from the inflated footer, not by binding, so they stay null until
     * addFooter has run.
     */
    FontTextView txtSub, txtSubTotal, txtSubDetail;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.btnRight)
    FontButton btnRight;

    private ReceiveOrderActivityAdapter adapter;
    /**
     * A separate list holding the same ItemsDTO objects as order.getItems(), so quantity and rate
     * edits also show up in the order that onOptionsItemSelected serializes.
     */
    public List<ItemsDTO> items;
    private OrderDTO order;

    private Strings strings = new Strings(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_sticky_listview_double_header);

        populate();
    }


    private void populate() {

        // Has to run after setContentView and before any bound field such as btnRight or toolbar
        // is touched. Otherwise those fields are still null.
        ButterKnife.bind(this);

        // If the extra is missing or is not valid order JSON, this throws or leaves order null,
        // and the first order.getContact() call below fails.
        order = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);

        btnRight.setVisibility(View.VISIBLE);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //Set the toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        FontTextView txtSubTitle = toolbar.findViewById(R.id.txtSubTitle);

        txtTitle.setText(StringUtility.caps(order.getContact().getName()));
        txtSubTitle.setText(StringUtility.getDateString(order.getDelivery_date()));

        // Must come before showTotal, which writes to txtSubTotal, a field assigned only in
        // addFooter.
        addFooter();

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Copying into a new list lets the sort below reorder rows without reordering the order's
        // own item list.
        items = new ArrayList<>();

        List<ItemsDTO> orderItems = order.getItems();

        for (int i = 0; i < orderItems.size(); i++) {
            ItemsDTO item = orderItems.get(i);
            items.add(item);
        }

        // The sum does not depend on item order, so running it before the sort gives the same
        // figure.
        showTotal();

        Collections.sort(this.items, new ItemsItemNameComparator());
        // Each tag is the item's index in the sorted list, which the edits from the rows index.
        for (int i = 0; i < items.size(); i++) items.get(i).setTag(i);

        adapter = new ReceiveOrderActivityAdapter(this, items);

        listItems.setAdapter(adapter);

        btnRight.setText(strings.receive_order_button());

        showData();

    }

    /**
     * Bound to btnRight through the view binding.
     */
    @OnClick(R.id.btnRight)
    void done() {

        CustomDialog dialog = new CustomDialog(this);
        dialog.setNegativeMessage(strings.cancel());
        dialog.setTitle(strings.receive_order_title());
        dialog.setMessage(strings.receive_order_message());
        dialog.setPositiveMessage(strings.receive_order_dialog_button());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean positive) {
                try {
                    // Builds a body shaped like
                    // {"items":[{"item_id":…,"id":…,"quantity":…,"rate":…}, …]}, with one entry
                    // per row in sorted order and the current edited values.
                    JSONObject obj = new JSONObject();

                    JSONArray itemsJson = new JSONArray();

                    for (ItemsDTO item : items) {
                        JSONObject itemJson = new JSONObject();
                        itemJson.put("item_id", item.getItem_id());
                        itemJson.put("id", item.getId());
                        itemJson.put("quantity", item.getQuantity());
                        itemJson.put("rate", item.getRate());
                        itemsJson.put(itemJson);
                    }

                    obj.put("items", itemsJson);

                    // The order id comes from the parsed order. The activity is passed as the
                    // context for the request.
                    new Purchase().receive(ReceiveOrderActivity.this, order.getId(), obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(ReceiveOrderActivity.this, e.getMessage());
                }
            }
        });
        dialog.show();
    }


    private void addFooter() {

        // Inflated without a parent, then attached as the list's footer so the total scrolls with
        // the rows.
        View view = getLayoutInflater().inflate(R.layout.footer_order, null);

        listItems.addFooterView(view);

        txtSub = ButterKnife.findById(view, R.id.txtSub);
        txtSubTotal = ButterKnife.findById(view, R.id.txtSubTotal);
        txtSubDetail = ButterKnife.findById(view, R.id.txtSubDetail);

        txtSub.setText(strings.receive_order_total());
        txtSubDetail.setText(strings.receive_order_details());
    }

    /**
     * Hides the loading, empty and offline placeholders and shows the list. The data is already
     * local, so nothing needs loading.
     */
    private void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * pos indexes the sorted items list, which matches the tags set in populate. If pos is out of
     * range, the exception is caught and logged, and the item and total stay unchanged.
     */
    public void syncQuantity(int pos, double quantity) {
        try {
            items.get(pos).setQuantity(quantity);
            adapter.notifyDataSetChanged();
            // Asks the list to lay itself out again after the adapter change.
            listItems.requestLayout();
            showTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same flow as syncQuantity, but for the rate.
     */
    public void syncRate(int pos, double rate) {
        try {

            items.get(pos).setRate(rate);
            adapter.notifyDataSetChanged();
            listItems.requestLayout();
            showTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sums quantity × rate over every item and rounds with AppConfig.round. For example, 2.5 × 40
     * plus 3 × 10 gives 130 before rounding. An empty list shows 0.
     */
    private void showTotal() {
        double subTotal = 0;
        for (ItemsDTO g : items) {
            double d = g.getQuantity() * g.getRate();
            subTotal = subTotal + d;
        }
        subTotal = AppConfig.round(subTotal);
        txtSubTotal.setText(strings.Rs() + " " + subTotal);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The case-insensitive match means "Completed" or "COMPLETED" also hides the edit action.
        if (!order.getStatus().equalsIgnoreCase("completed")) {
            getMenuInflater().inflate(R.menu.menu_one_action, menu);
            menu.findItem(R.id.action1).setTitle(strings.receive_order_edit_order());
        }
        // Returns true even when nothing was inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action1) {
            Intent intent = new Intent(this, EditPurchaseOrderActivity.class);
            Bundle bundle = new Bundle();
            // The serialized order carries any quantity and rate edits made here, because items
            // shares its objects with the order.
            bundle.putString("order", new Gson().toJson(order));
            intent.putExtras(bundle);
            startActivity(intent);
        }

        // Every selection also passes through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

}
