/*
 * Shows a searchable list of suppliers and opens a purchase order for the one the user picks.
 * onCreate sets the layout, and populate binds the views, sets up the toolbar and search box, then
 * calls loadData, which hands the activity to Purchase.getAllSuppliers. setAdapter stores the
 * contacts it receives, wraps them in a SelectSupplierAdapter and reapplies any query typed before
 * they arrived. The show methods switch between the loading, empty, offline and list views. A tap
 * on the empty or offline view reloads, as does resuming while AppConfig.userAdded is raised, and
 * select passes the chosen contact on as JSON.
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
import com.dalvoza.android.adapter.restaurant_order.SelectSupplierAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.screen.more.AddContactActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SelectSupplierActivity extends AppCompatActivity {

    /**
     * Built during field initialisation, before onCreate runs, with this activity as its argument;
     * it supplies the title text and is read only after onCreate.
     */
    private Strings strings = new Strings(this);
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
    private SelectSupplierAdapter adapter;
    /**
     * Last text typed in the search box, kept so setAdapter can filter a list that arrives after
     * typing began; null until the first change.
     */
    private String currentQuery;
    /**
     * Contacts from the latest setAdapter call; null until the first load completes.
     */
    public List<ContactDTO> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview_orders);
        populate();
    }

    private void populate() {
        // Binding must come first, since every bound view used below is null until this call.
        ButterKnife.bind(this);
        FontTextView txtNoData = viewNoHistory.findViewById(R.id.txtNoData);
        txtNoData.setText("");
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        // The title is written into the toolbar's own txtTitle view, so the action bar's built-in
        // title is turned off to avoid showing two titles.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(strings.purchase_select_supplier_title()));
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {


                // Submit does no work of its own; filtering already follows each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Saved before the filter call so setAdapter can still apply it when that call
                // fails.
                currentQuery = newText;

                // the adapter is not set until the suppliers have loaded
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
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A blank footer adds empty space after the last supplier row.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
        // Loading starts only after the views and listeners are ready, so any result can be
        // displayed.
        loadData();
    }

    private void loadData() {
        // An exception while starting the request switches to the offline view; tapping that view
        // calls loadData again.
        try {
            Purchase purchase = new Purchase();
            purchase.getAllSuppliers(this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * A new adapter replaces the old one on each load. A non-empty currentQuery is applied at
     * once: if "ab" was typed before the suppliers arrived, the new list opens already filtered to
     * "ab". A null or empty query shows the full list.
     */
    public void setAdapter(List<ContactDTO> items) {
        this.items = items;
        adapter = new SelectSupplierAdapter(this, this.items);
        listItems.setAdapter(adapter);
        if (currentQuery != null && !currentQuery.isEmpty()) {
            adapter.getFilter().filter(currentQuery);
        }
    }


    /**
     * Each show method sets all four views, so the result never depends on which state was shown
     * before.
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
     * Shows the empty view and also leaves the list visible.
     */
    public void showNoData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.VISIBLE);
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

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is cleared before reloading, so each raise of the flag causes exactly
        // one reload.
        if (AppConfig.userAdded) {
            AppConfig.userAdded = false;
            loadData();
        }
    }

    /**
     * The contact travels as a JSON string under the key "supplier", so the receiving screen must
     * read that key and parse it back into a ContactDTO.
     */
    public void select(ContactDTO item) {
        Intent intent = new Intent(this, PlacePurchaseOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("supplier", new Gson().toJson(item));
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_add, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // menu_search_add must contain action_search, since findItem returns null otherwise.
        searchView.setMenuItem(item);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens AddContactActivity with isSupplier set to true; every item, this one included, is
        // still passed on to the superclass.
        if (item.getItemId() == R.id.action_add) {
            startActivity(new Intent(this, AddContactActivity.class).putExtra("isSupplier", true));
        }
        return super.onOptionsItemSelected(item);
    }
}
