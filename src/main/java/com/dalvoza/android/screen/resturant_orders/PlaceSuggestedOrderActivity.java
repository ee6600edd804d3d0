/*
 * Shows the items suggested for one contact's existing order and lets the user set quantities,
 * search, cancel the order or move on to review. onCreate reads the order as JSON from the intent
 * and sets up the toolbar and search handlers. loadData then asks Purchase for the contact's
 * suggested items; setAdapter installs a list, and the show methods choose which of the loading,
 * list, no-history or no-internet panels is visible. The items list is shared: the adapter
 * displays it, syncCart and clearCart edit quantities in it, and cart reads it to build the order
 * passed to ReviewSuggestedOrderActivity.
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
import com.dalvoza.android.adapter.restaurant_order.PlaceSuggestedOrderItemsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PlaceSuggestedOrderActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.searchView)
    MaterialSearchView searchView;

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    @BindView(R.id.btnRight)
    FontButton btnRight;

    private Strings strings = new Strings(this);

    /**
     * Starts empty and is replaced by setAdapter; syncCart, clearCart and cart all work on
     * whichever list is current, so a position passed to syncCart must index this list.
     */
    public List<ItemsDTO> items;
    private List<CategoryDTO> categories = new ArrayList<>();

    private PlaceSuggestedOrderItemsAdapter adapter;
    /**
     * Latest search text, kept so a list installed later by setAdapter is filtered the same way.
     */
    private String currentQuery;
    /**
     * The items already on the order when the screen opened, taken from the order passed in the
     * intent.
     */
    public List<ItemsDTO> oldItems;
    private ContactDTO contactDTO;
    private OrderDTO orderDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id bound by the fields above, or binding throws.
        setContentView(R.layout.activity_place_purchase_order);
        populate();
    }

    private void populate() {
        // Must run first: every bound field used below is null until this call.
        ButterKnife.bind(this);

        FontTextView fontTextView = viewNoHistory.findViewById(R.id.txtNoData);
        // Blanks the message label inside the no-history panel.
        fontTextView.setText("");

        Gson gson = new Gson();
        // Requires the launching intent to carry extras with an "order" entry; missing extras
        // throw here. The parsed order must also carry a contact, since its id, name and
        // sub-categories are read below.
        String order = getIntent().getExtras().getString("order");
        orderDTO = gson.fromJson(order, OrderDTO.class);

        contactDTO = orderDTO.getContact();

        btnRight.setText(strings.place_order_review_order());

        categories = contactDTO.getSub_categories();
        items = new ArrayList<>();
        oldItems = orderDTO.getItems();

        // Keeps the keyboard hidden when the screen opens.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        );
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
                currentQuery = newText;
                // adapter is null until setAdapter runs, so typing before a list arrives throws
                // here and is swallowed; the query saved above is still applied once the list is
                // installed.
                try {
                    adapter.getFilter().filter(newText);
                } catch (Exception ignored) {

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

        loadData();
    }

    private void loadData() {
        try {
            Purchase purchase = new Purchase();
            // If starting the request throws, the no-internet panel is shown together with an
            // error dialog carrying the exception message.
            purchase.getSuggestedItems(this, contactDTO.getId());
        } catch (Exception ex) {
            showError();
            CustomDialog.error(this, ex.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_one_action, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        MenuItem menuItem = menu.findItem(R.id.action1);
        // The menu's first action is relabelled as cancelling the order.
        menuItem.setTitle(strings.cancel_order());
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Cancelling asks Purchase to delete this order by id; the item still falls through to the
        // default handling below.
        if (id == R.id.action1) {
            try {
                Purchase purchase = new Purchase();
                purchase.delete(this, orderDTO.getId());
            } catch (Exception e) {
                e.printStackTrace();
                CustomDialog.error(this, e.getMessage());
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the quantity of the item at position and redraws; a bad position or a null adapter is
     * caught and only logged.
     */
    public void syncCart(int position, double quantity) {
        try {
            items.get(position).setQuantity(quantity);
            adapter.notifyDataSetChanged();
            listItems.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zeroes every quantity; unlike syncCart it has no guard, so adapter must already be set.
     */
    public void clearCart() {
        for (int q = 0; q < items.size(); q++) {
            items.get(q).setQuantity(0);
        }
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
    }

    /**
     * The review screen receives the order as JSON under "order" and false under "first".
     */
    void review(OrderDTO order) {
        Intent i = new Intent(this, ReviewSuggestedOrderActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("first", false);
        b.putString("order", new Gson().toJson(order));
        i.putExtras(b);
        startActivity(i);
    }

    @OnClick(R.id.btnRight)
    void cart() {
        // Only items with a quantity above zero are kept; for example, quantities 2, 0 and 1.5
        // give two selected items, while all zeros stops with an error dialog.
        List<ItemsDTO> selected = new ArrayList<>();
        for (ItemsDTO item : items
                ) {
            if (item.getQuantity() > 0)
                selected.add(item);
        }

        if (selected.size() == 0) {
            CustomDialog.error(this, strings.place_order_select_items());
            return;
        }

        // Builds a new order instead of editing orderDTO, copying the original id, delivery date
        // and contact alongside the selected items.
        OrderDTO order = new OrderDTO();
        order.setId(orderDTO.getId());
        order.setDelivery_date(orderDTO.getDelivery_date());
        order.setContact(contactDTO);
        order.setItems(selected);
        review(order);
    }

    public void clearSearch() {
        searchView.setQuery("", true);
    }

    /**
     * Replaces both the shared list and the adapter, then reapplies any non-empty saved query so
     * that a reload keeps the user's filter.
     */
    public void setAdapter(List<ItemsDTO> items) {
        this.items = items;
        adapter = new PlaceSuggestedOrderItemsAdapter(this, items);
        listItems.setAdapter(adapter);
        if (currentQuery != null && !currentQuery.isEmpty()) {
            adapter.getFilter().filter(currentQuery);
        }
    }

    /**
     * Each show method sets all four panels, so exactly one is visible after any call; here it is
     * the list.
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

    /**
     * Shows the list and hides the loading, no-history and no-internet panels.
     */
    public void showNoData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping either empty-state panel retries loadData.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // userAdded works as a one-shot flag: it is cleared together with isOrder before
        // reloading, so later resumes do not reload unless something sets it again.
        if (AppConfig.userAdded) {
            AppConfig.userAdded = false;
            AppConfig.isOrder = false;
            this.categories = AppConfig.categories;
            loadData();
        }
    }
}
