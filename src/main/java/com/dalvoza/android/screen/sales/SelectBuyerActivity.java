/*
 * Lets the user pick a supplier contact from a searchable list and opens PlaceSalesOrderActivity
 * for the one picked. onCreate binds the views, sets the title and search listeners, and requests
 * all suppliers through Sales.getAllSuppliers with this activity. setAdapter installs a returned
 * list, and the show methods switch between the loading, empty, error and list views. The search
 * text kept in currentQuery filters the list while typing and again once a list arrives. onResume
 * requests the list again after AppConfig.userAdded is set.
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
import com.dalvoza.android.adapter.sales.SelectBuyerAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Sales;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SelectBuyerActivity extends AppCompatActivity {
    public List<ContactDTO> items;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    private SelectBuyerAdapter adapter;
    /**
     * Latest search text; null until the user types.
     */
    private String currentQuery;
    private Strings strings = new Strings(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview_orders);

        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        ((FontTextView) viewNoHistory.findViewById(R.id.txtNoData)).setText("");

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((FontTextView) toolbar.findViewById(R.id.txtTitle)).setText(StringUtility.caps(strings.sales_select_supplier_title()));

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the search view.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                currentQuery = newText;
                // Any exception from filtering is swallowed, leaving the list as it was.
                try {
                    // adapter stays null until setAdapter runs, so text typed before the list
                    // arrives is kept and applied there.
                    if (adapter != null) {
                        adapter.getFilter().filter(newText);
                    }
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
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A blank footer pads the end of the list.
        View viewFooter = getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(viewFooter);

        loadData();
    }

    /**
     * An exception thrown while starting the request shows the no-internet view.
     */
    private void loadData() {
        try {
            new Sales().getAllSuppliers(this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Each call replaces the list and adapter. A non-empty pending query is applied again, while a
     * null or empty query leaves the list unfiltered.
     */
    public void setAdapter(List<ContactDTO> dtoList) {
        items = dtoList;
        adapter = new SelectBuyerAdapter(this, items);
        listItems.setAdapter(adapter);
        if (currentQuery != null && !currentQuery.isEmpty()) {
            adapter.getFilter().filter(currentQuery);
        }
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
     * Unlike the other states, keeps the list visible beside the empty view.
     */
    public void showNoData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty or no-internet view requests the list again.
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

        // refresh if new user added to contact list
        if (AppConfig.userAdded) {
            // Clearing the flag before loading means one added contact causes a single reload.
            AppConfig.userAdded = false;
            loadData();
        }
    }

    /**
     * The chosen contact goes to PlaceSalesOrderActivity as Gson JSON under the "supplier" extra.
     */
    public void select(ContactDTO dto) {
        Intent intent = new Intent(this, PlaceSalesOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("supplier", new Gson().toJson(dto));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Hooks the search view to the search menu action; returning true shows the menu.
        searchView.setMenuItem(item);

        return true;
    }
}
