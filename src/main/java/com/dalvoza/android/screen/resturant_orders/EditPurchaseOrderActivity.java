/*
 * Lets the user change an existing purchase order. It reads the order as JSON from the "order"
 * intent extra, requests the supplier's editable items, and shows them in a searchable
 * sticky-header list. syncCart and clearCart change item quantities locally. The place-order
 * button collects every item with a quantity above zero, adds the original order's id and delivery
 * date, and sends the result as JSON to ReviewEditPurchaseOrderActivity. The menu action opens a
 * cancel dialog whose listener deletes the order by id, and the show methods switch between the
 * loading, list, no-data and no-internet views.
 */
package com.dalvoza.android.screen.resturant_orders;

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
import com.dalvoza.android.adapter.restaurant_order.EditPurchaseOrderItemsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.CategoryDTO;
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

public class EditPurchaseOrderActivity extends AppCompatActivity {

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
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

    private Strings strings = new Strings(this);
    private EditPurchaseOrderItemsAdapter adapter;
    private String currentQuery;
    /**
     * Starts as an empty list in populate and is replaced by setAdapter; the adapter, syncCart and
     * clearCart all work on this same list, so positions passed in refer to it.
     */
    public List<ItemsDTO> items;
    /**
     * The order's lines as first loaded, each inner item carrying the quantity that was ordered.
     */
    public List<ItemsDTO> oldItems;
    private ContactDTO contactDTO;
    private List<CategoryDTO> categories = new ArrayList<>();
    /**
     * Order parsed from the intent; cart copies its id and delivery date into the reviewed order,
     * and the cancel action deletes by its id.
     */
    private OrderDTO orderDTO;

    /**
     * Keeps only items with a positive quantity; for example, quantities 2, 0 and 0.5 give a
     * two-line order, and all zeros show the add-items error and return.
     */
    @OnClick(R.id.btnRight)
    void cart ()
    {
        List<ItemsDTO> selectedItems = new ArrayList<>();
        if (items != null)
        for (ItemsDTO itemsDTO : items)
        {
            if (itemsDTO.getQuantity() > 0)
            {
                selectedItems.add(itemsDTO);
            }
        }

        if (selectedItems.size() == 0)
        {
            CustomDialog.error(this, strings.purchase_edit_order_add_items());
            return;
        }

        // A fresh OrderDTO receives only the id, delivery date, contact and selected items, so no
        // other field of the loaded order is forwarded.
        OrderDTO order = new OrderDTO();
        order.setId(orderDTO.getId());
        order.setDelivery_date(orderDTO.getDelivery_date());
        order.setContact(contactDTO);
        order.setItems(selectedItems);
        review(order);
    }

    /**
     * Gson turns the order into a string under the "order" key, the same key populate reads, so
     * the review screen receives it as JSON.
     */
    void review (OrderDTO order)
    {
        Intent intent = new Intent(this, ReviewEditPurchaseOrderActivity.class);
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("order", gson.toJson(order));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_purchase_order);
        populate();
    }

    /**
     * ButterKnife.bind must run first because every later line uses the bound views. The intent
     * must carry an "order" extra, since the order, its contact and its items are used without
     * null checks.
     */
    private void populate() {
        ButterKnife.bind(this);
        ((FontTextView)viewNoHistory.findViewById(R.id.txtNoData))
                .setText("");
        Gson gson = new Gson();

        orderDTO = gson.fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);
        this.contactDTO = orderDTO.getContact();
        btnRight.setText(strings.purchase_edit_place_order_button());
        categories = contactDTO.getSub_categories();
        List<ItemsDTO> orderItems = orderDTO.getItems();

        this.items = new ArrayList<>();
        oldItems = new ArrayList<>();

        // Each order line wraps an item; the loop copies the line's quantity onto that wrapped
        // item before keeping it in oldItems.
        for (int i = 0; i < orderItems.size(); i++)
        {
            ItemsDTO item = orderItems.get(i).getItem();
            item.setQuantity(orderItems.get(i).getQuantity());
            oldItems.add(item);
        }
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((FontTextView)toolbar.findViewById(R.id.txtTitle)).setText(StringUtility.caps(contactDTO.getName()));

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
                // Remembered so setAdapter can apply the same query to an adapter built later.
                currentQuery = newText;

                try {
                    // The adapter is null until setAdapter runs. The exception is swallowed, and
                    // setAdapter applies text typed before data arrives.
                    adapter.getFilter().filter(newText);
                } catch (Exception e){}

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

        // Loading is started last, after the views, toolbar and search listeners are ready.
        loadData();
    }

    /**
     * Requests editable items for the contact's id; an exception thrown by the request call
     * switches to the no-internet view and shows the exception message.
     */
    private void loadData ()
    {
        try{

            Purchase purchase = new Purchase();
            purchase.getEditItems(this, contactDTO.getId());
        } catch (Exception e){
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }

    /**
     * Hooks the search menu item to the search view and relabels the extra action as the
     * cancel-order button.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_one_action, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem action1 = menu.findItem(R.id.action1);
        action1.setTitle(strings.purchase_cancel_order_menu_button());
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dialog listener calls delete with the order id; a thrown exception is logged and
        // shown, and the item is still passed to the superclass.
        if (item.getItemId() == R.id.action1) {
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setMessage(strings.purchase_cancel_order_message());
            customDialog.setTitle(strings.purchase_cancel_title());
            customDialog.setPositiveMessage(strings.purchase_cancel_button());
            customDialog.setNegativeMessage(strings.cancel());

            customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                @Override
                public void customDialogClickListener(boolean confirmed) {
                    try {
                        Purchase purchase = new Purchase();
                        purchase.delete(EditPurchaseOrderActivity.this, orderDTO.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(EditPurchaseOrderActivity.this, e.getMessage());
                    }
                }
            });
            customDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the quantity of the item at position and redraws the list; a position outside items
     * throws inside the try, so it is only logged and nothing changes.
     */
    public void syncCart (final int position, double quantity)
    {
        try {
            JSONObject obj = new JSONObject();
            obj.put("item_id", items.get(position).getId());
            obj.put("quantity", quantity);

            items.get(position).setQuantity(quantity);
            adapter.notifyDataSetChanged();
            // requestLayout makes the sticky list measure again after the rows are rebound.
            listItems.requestLayout();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Zeroes every quantity in place, so a later cart() finds no selection and shows the add-items
     * error.
     */
    public void clearCart ()
    {
        for (int i = 0; i < items.size(); i++)
            items.get(i).setQuantity(0);

        adapter.notifyDataSetChanged();
        listItems.requestLayout();
    }

    public void clearSearch ()
    {
        // Empties the search box; the true flag asks the search view to submit the empty query.
        searchView.setQuery("", true);
    }

    /**
     * Swaps in the loaded list and builds a new adapter over it; a non-empty query typed earlier
     * is filtered again so the rows match the search box.
     */
    public void setAdapter(List<ItemsDTO> items) {

        this.items = items;

        adapter = new EditPurchaseOrderItemsAdapter(this, this.items);
        listItems.setAdapter(adapter);
        if (currentQuery != null && !currentQuery.isEmpty()) {
            adapter.getFilter().filter(currentQuery);
        }
    }

    /**
     * Each show method leaves exactly one of the four views visible; this one shows the list.
     */
    public void showData ()
    {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showError ()
    {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.VISIBLE);
    }

    public void showLoading ()
    {
        viewLoading.setVisibility(View.VISIBLE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Leaves the list visible and the no-data view hidden, the same visibility as showData.
     */
    public void showNoData ()
    {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the no-data or no-internet view retries the load.
     */
    @OnClick (R.id.viewNoHistory)
    void noHistory ()
    {
        loadData();
    }

    @OnClick (R.id.viewNoInternet)
    void noInternet ()
    {
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flags are reset before reloading, so one setting of userAdded triggers one reload;
        // categories take the shared AppConfig value first.
        if (AppConfig.userAdded)
        {
            AppConfig.userAdded = false;
            AppConfig.isOrder = false;
            categories = AppConfig.categories;
            loadData();
        }
    }
}
