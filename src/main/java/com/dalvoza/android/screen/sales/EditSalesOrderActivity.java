/*
 * Lets the user change the items and quantities of an existing sales order, or cancel the order.
 * populate parses the order JSON from the "order" extra, keeps its contact, copies the ordered
 * items and quantities into oldItems, then calls loadData. loadData passes the activity and the
 * contact id to Sales.getEditItems. setAdapter shows the loaded items in an
 * EditSalesOrderItemsAdapter, and syncCart and clearCart change quantities in that list in place.
 * The right button gathers the items with a positive quantity into a new OrderDTO and sends it as
 * JSON to ReviewEditSalesOrderActivity. The menu can instead delete the order after a confirmation
 * dialog.
 */
package com.dalvoza.android.screen.sales;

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
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.sales.EditSalesOrderItemsAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Sales;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class EditSalesOrderActivity extends AppCompatActivity {


    private Strings strings = new Strings(this);

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.btnRight)
    FontButton btnRight;
    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    private EditSalesOrderItemsAdapter adapter;
    private String currentQuery;

    /**
     * Items from the latest load, whose quantities syncCart and clearCart edit. They stay null
     * until setAdapter runs, which cart checks for.
     */
    public List<ItemsDTO> items;
    /**
     * Filled once in populate from the order passed in.
     */
    public List<ItemsDTO> oldItems;
    private ContactDTO contactDTO;
    /**
     * Order parsed from the intent; cart copies its id and delivery date, and the cancel action
     * deletes by its id.
     */
    private OrderDTO orderDTO;


    @OnClick(R.id.btnRight)
    void cart() {

        // Returns quietly if no items have loaded yet.
        if (items == null) return;
        List<ItemsDTO> selected = new ArrayList<>();
        for (ItemsDTO item : items) {
            // Only positive quantities count. For example, quantities 2, 0 and 0.5 select the
            // first and third items. When none is positive, an error dialog appears instead of the
            // review screen.
            if (item.getQuantity() > 0) {

                selected.add(item);
            }
        }


        if (selected.size() == 0) {
            CustomDialog.error(this, strings.sales_edit_order_add_items());
        } else {

            // A fresh OrderDTO keeps the original id and delivery date but carries only the
            // current selection as its items.
            OrderDTO order = new OrderDTO();
            order.setId(orderDTO.getId());
            order.setDelivery_date(orderDTO.getDelivery_date());
            order.setContact(contactDTO);
            order.setItems(selected);
            review(order);


        }


    }

    /**
     * The order travels as a JSON string under the key "order".
     */
    void review(OrderDTO order) {

        Intent intent = new Intent(this, ReviewEditSalesOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order", new Gson().toJson(order));
        intent.putExtras(bundle);
        startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound ids (list, search view, toolbar, state views and btnRight) must all exist in
        // this layout, or binding fails.
        setContentView(R.layout.activity_place_purchase_order);
        populate();
    }

    private void populate() {
        // Must run first, because the fields read below are null until bound.
        ButterKnife.bind(this);
        FontTextView txtNoData = viewNoHistory.findViewById(R.id.txtNoData);
        txtNoData.setText("");
        // The extras and the "order" string must be present; the parsed order supplies the contact
        // used for the title and for loading items.
        orderDTO = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);
        contactDTO = orderDTO.getContact();

        btnRight.setText(strings.sales_edit_place_order_button());


        List<ItemsDTO> orderItems = orderDTO.getItems();
        this.items = new ArrayList<>();
        oldItems = new ArrayList<>();


        // keep the ordered items with their ordered quantities
        for (int x = 0; x < orderItems.size(); x++) {
            // Each order line holds an item through getItem() plus its own quantity; that quantity
            // is written onto the item object itself.
            ItemsDTO item = orderItems.get(x).getItem();
            item.setQuantity(orderItems.get(x).getQuantity());


            oldItems.add(item);
        }


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(contactDTO.getName()));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {


                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Saved before filtering so setAdapter can apply it later.
                currentQuery = newText;

                // adapter is null until the items load. The exception is swallowed, and setAdapter
                // applies what was typed early.
                try {
                    adapter.getFilter().filter(newText);

                } catch (Exception e) {
                }
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {

            }
        });


        // Runs after contactDTO is set, because loadData reads its id.
        loadData();
    }

    private void loadData() {
        // If starting the request fails, the offline view appears along with a dialog showing the
        // exception message.
        try {
            Sales sales = new Sales();
            sales.getEditItems(this, contactDTO.getId());
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_one_action, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem item1 = menu.findItem(R.id.action1);
        // action1 is relabelled as the cancel-order action, so the menu must contain it or
        // setTitle is called on null.
        item1.setTitle(strings.sales_cancel_order_menu_button());
        searchView.setMenuItem(item);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action1) {
            CustomDialog dlg = new CustomDialog(this);
            dlg.setMessage(strings.sales_cancel_order_message());
            dlg.setTitle(strings.sales_cancel_title());
            dlg.setPositiveMessage(strings.sales_cancel_button());
            dlg.setNegativeMessage(strings.cancel());

            // Each callback sends a delete for orderDTO's id; any exception is printed and shown
            // in a dialog.
            dlg.setCustomDialogClickListener(new CustomDialogSelectListener() {
                @Override
                public void customDialogClickListener(boolean bool) {

                    try {
                        Sales sales = new Sales();
                        sales.delete(EditSalesOrderActivity.this, orderDTO.getId());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        CustomDialog.error(EditSalesOrderActivity.this, ex.getMessage());
                    }

                }
            });
            dlg.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * pos indexes items, and quantity is a double so fractional quantities are kept. An invalid pos
     * throws before the quantity is set, and the exception is only printed.
     */
    public void syncCart(int pos, double quantity) {


        try {
            JSONObject item = new JSONObject();
            item.put("item_id", items.get(pos).getId());
            item.put("quantity", quantity);
            // The quantity is stored on the item in items, so cart later sees it; the adapter
            // refresh then redraws the rows.
            items.get(pos).setQuantity(quantity);

            adapter.notifyDataSetChanged();
            listItems.requestLayout();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    public void clearCart() {
        // Sets every loaded item's quantity to zero. Both items and adapter are null before
        // setAdapter, so this needs a completed load.
        for (int x = 0; x < items.size(); x++) {
            items.get(x).setQuantity(0);
        }
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
    }

    public void clearSearch() {
        // Empties the search box; the true argument also submits the empty query.
        searchView.setQuery("", true);
    }

    /**
     * Replaces the list and the adapter on each load, and reapplies a non-empty query typed
     * earlier, so the new list opens filtered.
     */
    public void setAdapter(List<ItemsDTO> items) {
        this.items = items;
        adapter = new EditSalesOrderItemsAdapter(this, this.items);
        listItems.setAdapter(adapter);
        if (currentQuery != null && !currentQuery.isEmpty()) {
            adapter.getFilter().filter(currentQuery);
        }
    }


    /**
     * Each show method sets all four views, so the previous state never matters.
     */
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
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty view repeats the load.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }


}
