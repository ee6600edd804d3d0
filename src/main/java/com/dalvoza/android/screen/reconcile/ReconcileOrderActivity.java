/*
 * Displays one order's items for reconciliation, takes per-item quantity and rate changes, and
 * sends the result to the server. The order arrives as Gson JSON in the "order" extra. populate
 * copies its items, sorts them by name and tags each with its sorted index, and syncQuantity and
 * syncRate look items up by that tag. Each change updates the items list and recomputes the footer
 * total. The confirm button posts every item's ids, quantity and rate through Reconcile.reconcile.
 * The menu offers either editing or cancelling the order, depending on the template.
 */
package com.dalvoza.android.screen.reconcile;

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
import com.dalvoza.android.adapter.reconcile.ReconcileOrderActivityAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.modals.ItemsItemNameComparator;
import com.dalvoza.android.network.Reconcile;
import com.dalvoza.android.network.Sales;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.sales.EditSalesOrderActivity;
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

public class ReconcileOrderActivity extends AppCompatActivity {

    // order items list
    public List<ItemsDTO> items;

    // order items adapter
    private ReconcileOrderActivityAdapter adapter;

    /**
     * Order decoded from the intent. Its items are copied into items, and its contact, delivery
     * date, status and id drive the title, the menu and the server calls.
     */
    private OrderDTO order;

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.btnRight)
    FontButton btnRight;

    /**
     * Footer text views are looked up in addFooter rather than bound by ButterKnife, so they stay
     * null until addFooter runs.
     */
    FontTextView txtSub;

    FontTextView txtSubTotal;

    FontTextView txtSubDetail;

    private Strings strings = new Strings(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_sticky_listview_double_header);

        populate();

    }

    /**
     * Binding has to come before any view access, and addFooter has to run before showTotal, which
     * writes into txtSubTotal. A missing "order" extra makes the first access to order or its
     * extras throw.
     */
    private void populate() {
        ButterKnife.bind(this);

        order = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);

        btnRight.setVisibility(View.VISIBLE);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Set the title and subtitle components
        setSupportActionBar(toolbar);
        // The built-in title is hidden because the toolbar layout supplies its own txtTitle and
        // txtSubTitle.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        FontTextView txtSubTitle = toolbar.findViewById(R.id.txtSubTitle);
        txtTitle.setText(StringUtility.caps(order.getContact().getName()));
        txtSubTitle.setText(StringUtility.getDateString(order.getDelivery_date()));
        addFooter();

        // Handle on back click listener
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Initialize order items adapter
        items = new ArrayList<>();
        // Items are copied into a new list, so sorting does not reorder order.getItems(). The
        // ItemsDTO objects themselves are shared, so quantity and rate changes also show in order.
        List<ItemsDTO> items2 = order.getItems();
        for (int i = 0; i < items2.size(); i++) {
            ItemsDTO item = items2.get(i);
            items.add(item);
        }

        // The total is a plain sum, so computing it before the sort gives the same value.
        showTotal();
        Collections.sort(items, new ItemsItemNameComparator());
        // Each tag is the item's index in the sorted list, which the edits from the rows index.
        for (int i = 0; i < items.size(); i++) items.get(i).setTag(i);

        adapter = new ReconcileOrderActivityAdapter(this, items);
        listItems.setAdapter(adapter);

        btnRight.setText(strings.reconcile_order_button());

        showData();
    }

    /**
     * Inflates the totals footer, keeps its three text views and sets the fixed labels. It must
     * run before showTotal.
     */
    private void addFooter() {
        View view = getLayoutInflater().inflate(R.layout.footer_order, null);
        listItems.addFooterView(view);

        txtSub = ButterKnife.findById(view, R.id.txtSub);
        txtSubTotal = ButterKnife.findById(view, R.id.txtSubTotal);
        txtSubDetail = ButterKnife.findById(view, R.id.txtSubDetail);

        txtSub.setText(strings.reconcile_order_total());
        txtSubDetail.setText(strings.reconcile_order_details());
    }

    private void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Sets the quantity of the item at sorted index tag, redraws the rows and recomputes the
     * total. For example, tag 2 with value 3.0 sets items.get(2) to a quantity of 3.0. An
     * out-of-range tag throws IndexOutOfBoundsException, which is caught and printed, leaving the
     * previous state.
     */
    public void syncQuantity(int tag, double value) {
        try {
            items.get(tag).setQuantity(value);
            adapter.notifyDataSetChanged();
            listItems.requestLayout();

            showTotal();
        } catch (Exception e) {
            // ignore
            e.printStackTrace();
        }
    }

    /**
     * Same flow as syncQuantity, but it updates the item's rate.
     */
    public void syncRate(int tag, double value) {
        try {
            items.get(tag).setRate(value);
            adapter.notifyDataSetChanged();
            listItems.requestLayout();

            showTotal();
        } catch (Exception e) {
            // ignore
            e.printStackTrace();
        }
    }

    /**
     * Sums quantity times rate over all items and rounds with AppConfig.round. For example, 2 ×
     * 10.5 and 3 × 4.0 give 21.0 + 12.0 = 33.0, shown after strings.Rs() and a space. An empty
     * list shows 0.0.
     */
    private void showTotal() {
        double total = 0;
        for (ItemsDTO item : items) {
            total += item.getQuantity() * item.getRate();
        }
        total = AppConfig.round(total);

        txtSubTotal.setText(strings.Rs() + " " + total);
    }

    /**
     * Opens a confirmation dialog whose listener builds an "items" array from the current list and
     * hands it, with the order id, to Reconcile.reconcile. Errors thrown while building or
     * starting the request appear in an error dialog.
     */
    @OnClick(R.id.btnRight)
    void done() {
        final CustomDialog dialog = new CustomDialog(ReconcileOrderActivity.this);
        dialog.setNegativeMessage(strings.cancel());
        dialog.setTitle(strings.reconcile_order_title());
        dialog.setMessage(strings.reconcile_order_message());
        dialog.setPositiveMessage(strings.reconcile_order_dialog_button());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean positiveMessage) {
                try {
                    JSONObject data = new JSONObject();

                    // Each entry carries item_id and id to identify the line, with the current
                    // quantity and rate, so the server receives the edited values for every item,
                    // changed or not.
                    JSONArray arr = new JSONArray();
                    for (ItemsDTO item : items) {
                        JSONObject obj = new JSONObject();
                        obj.put("item_id", item.getItem_id());
                        obj.put("id", item.getId());
                        obj.put("quantity", item.getQuantity());
                        obj.put("rate", item.getRate());
                        arr.put(obj);
                    }

                    data.put("items", arr);

                    Reconcile reconcile = new Reconcile();
                    reconcile.reconcile(ReconcileOrderActivity.this, order.getId(), data);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(ReconcileOrderActivity.this, e.getMessage());
                }
            }

        });

        dialog.show();
    }

    /**
     * Completed orders get no menu action. Otherwise the single action is labelled as edit when
     * the template allows adding orders and as cancel when it does not, matching the branch in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (!order.getStatus().equalsIgnoreCase("completed")) {
            getMenuInflater().inflate(R.menu.menu_one_action, menu);
            MenuItem item = menu.findItem(R.id.action1);

            if (AppConfig.getTemplateDTO(this).isAdd_order()) {
                item.setTitle(strings.reconcile_order_edit_order());
            } else {
                item.setTitle(strings.sales_cancel_order_menu_button());
            }

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.action1) {

            // The template is read again at click time, so the chosen branch follows the current
            // setting rather than the one in effect when the menu was built.
            if (AppConfig.getTemplateDTO(this).isAdd_order()) {

                Intent intent = new Intent(this, EditSalesOrderActivity.class);
                Bundle bundle = new Bundle();
                // The order is passed on as Gson JSON under the same "order" key this screen
                // reads. Because its items are the shared objects, row edits are included.
                bundle.putString("order", new Gson().toJson(order));
                intent.putExtras(bundle);
                startActivity(intent);

            } else {
                if (item.getItemId() == R.id.action1) {
                    final CustomDialog dialog = new CustomDialog(this);
                    dialog.setMessage(strings.sales_cancel_order_message());
                    dialog.setTitle(strings.sales_cancel_title());
                    dialog.setPositiveMessage(strings.sales_cancel_button());
                    dialog.setNegativeMessage(strings.cancel());

                    // Deletes the order by id through Sales.delete. An exception thrown at once is
                    // shown in an error dialog.
                    dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                        @Override
                        public void customDialogClickListener(boolean positiveMessage) {
                            try {
                                Sales sales = new Sales();
                                sales.delete(ReconcileOrderActivity.this, order.getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                                CustomDialog.error(ReconcileOrderActivity.this, e.getMessage());
                            }
                        }

                    });

                    dialog.show();
                }
            }

        }

        return super.onOptionsItemSelected(item);
    }

}
