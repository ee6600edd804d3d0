/*
 * Shows a paged, searchable list of purchase orders in a sticky-header list. populateData installs
 * an empty adapter over the items list and requests the first page through
 * Purchase.getHistoryOrders with the current query. parseJSONFeed appends orders from a response's
 * "data" array, and onScroll requests again each time a new end of the list is reached. A change
 * in the search text resets the query, the paging counters and the list. The show methods switch
 * which of the list, loading, empty and no-internet views is visible, and isDataLoaded decides how
 * showError reacts.
 */
package com.dalvoza.android.screen.resturant_orders;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.restaurant_order.PurchaseOrderHistoryAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.OrderDTO;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Sticky Header Orders Listing
 */
public class PurchaseOrderHistoryActivity extends AppCompatActivity implements AbsListView.OnScrollListener {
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
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
    /**
     * Created during field initialization with the activity itself as its argument; getLabels
     * reads the toolbar title from it.
     */
    Strings strings = new Strings(this);
    private MaterialProgressBar progressBar;
    /**
     * Orders shown by the adapter. When paging restarts it is replaced by a new list with a new
     * adapter; otherwise parseJSONFeed appends to it in place.
     */
    public List<OrderDTO> items;
    private PurchaseOrderHistoryAdapter adapter;
    /**
     * Search text sent with every history request; it stays empty until the search view reports a
     * change.
     */
    private String query = "";
    /**
     * End position (firstVisibleItem + visibleItemCount) at which a load was last triggered, so
     * repeated scroll callbacks at the same end don't request again; zero means no load has been
     * triggered yet.
     */
    public int preLast = 0;
    /**
     * Counts orders added to items since the last reset; it is reset to zero when the search text
     * changes.
     */
    public int skip = 0;
    /**
     * False until a response has been parsed; showError uses it to choose between the full
     * no-internet view and keeping the list on screen.
     */
    private boolean isDataLoaded = false;

    /**
     * Set content view and populate view objects
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview_orders);
        populate();
    }

    /**
     * Initialize All view objects
     */
    private void populate() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because getLabels writes the title into the toolbar's own
        // txtTitle view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /** set scroller listener */
        listItems.setOnScrollListener(this);

        /** populate lables */
        getLabels();

        /** Add and populate footer view as Loading adapter */
        View view = getLayoutInflater().inflate(R.layout.footer_loading, null);
        // The footer is added before any adapter is set, because older ListView versions accept
        // footers only before setAdapter. It stays in place when the adapter is later replaced.
        listItems.addFooterView(view);
        // The footer's progress bar is the load-more indicator: parseJSONFeed hides it after an
        // empty page and shows it after a non-empty one.
        progressBar = ButterKnife.findById(view, R.id.progressBar);

        /** Search view set query listener */
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // Paging restarts for the new text. With preLast at zero, the next end-of-list
                    // scroll requests again with the new query, and with isDataLoaded false a
                    // failure shows the no-internet view.
                    preLast = 0;
                    skip = 0;
                    query = newText;
                    isDataLoaded = false;
                    // A fresh list and adapter empty the screen, so results of the old query are
                    // not mixed with the new ones.
                    items = new ArrayList<>();
                    adapter = new PurchaseOrderHistoryAdapter(PurchaseOrderHistoryActivity.this, items);
                    listItems.setAdapter(adapter);
                } catch (Exception ex) {
                    showError();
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
        populateData();
    }

    /**
     * Populate Listing
     */
    public void populateData() {
        items = new ArrayList<>();
        adapter = new PurchaseOrderHistoryAdapter(PurchaseOrderHistoryActivity.this, items);
        listItems.setAdapter(adapter);
        // The empty list is shown at once; there is no call to showLoading here.
        showData();
        loadData();
    }

    /**
     * Handle API feed
     *
     * @param response - JsonObject
     * @throws Exception
     */
    public void parseJSONFeed(JSONObject response) throws Exception {
        Gson gson = new Gson();
        // The response must hold a "data" array; if it doesn't, getJSONArray throws and the
        // exception goes to the caller.
        JSONArray feed = response.getJSONArray("data");
        showData();
        // An empty page means there are no more orders for this query, so the load-more spinner in
        // the footer is hidden.
        if (feed.length() == 0) {
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            for (int i = 0; i < feed.length(); i++) {
                JSONObject obj = feed.getJSONObject(i);
                OrderDTO order = gson.fromJson(obj.toString(), OrderDTO.class);
                // Duplicates are skipped using OrderDTO equality, so an order that comes back in a
                // later response is listed once. For example, a page of 10 in which 3 are already
                // listed adds 7 and raises skip by 7.
                if (!items.contains(order)) {
                    items.add(order);
                    skip++;
                }
            }
            adapter.notifyDataSetChanged();
            listItems.requestLayout();
        }

        isDataLoaded = true;
    }

    /**
     * Request purchase order history for the current query
     */
    private void loadData() {
        try {
            // Only exceptions thrown while starting the request reach showError here.
            new Purchase().getHistoryOrders(PurchaseOrderHistoryActivity.this, query);
        } catch (Exception ex) {
            showError();
        }
    }

    /**
     * Scroll listener for sticky header view
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 12, 8 visible and total 20 give lastItem 20, the end of the list.
        // If preLast isn't already 20, a load starts and preLast becomes 20, so later callbacks at
        // that end do nothing until the total grows. The footer counts toward totalItemCount.
        final int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount && preLast != lastItem) {
            loadData();
            preLast = lastItem;
        }
    }

    /**
     * Show just data
     */
    public void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Show just error view
     */
    public void showError() {
        // Before any data arrives, show only the no-internet view. After that, keep the list and
        // let the next scroll to the end request again.
        if (!isDataLoaded) {
            viewLoading.setVisibility(View.GONE);
            viewNoHistory.setVisibility(View.GONE);
            listItems.setVisibility(View.GONE);
            viewNoInternet.setVisibility(View.VISIBLE);
        } else {
            preLast = 0;
            viewLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Show just loading view
     */
    public void showLoading() {
        viewLoading.setVisibility(View.VISIBLE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }


    /**
     * No data case: keep the list visible and hide the other views
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * On no history listener
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        // Tapping the empty-history view retries the request with the current query and paging
        // state.
        loadData();
    }

    /**
     * on no internet listener
     */
    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        // Tapping the no-internet view retries; the view stays visible until a parsed response
        // calls showData.
        loadData();
    }

    /**
     * Set-up Toolbar search menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the toolbar search action to the search view, so tapping it opens the search bar.
        searchView.setMenuItem(item);
        return true;
    }

    /**
     * Sets the toolbar title from Strings; the cast requires txtTitle in the toolbar layout to be
     * a FontTextView.
     */
    private void getLabels() {
        ((FontTextView) ButterKnife.findById(toolbar, R.id.txtTitle)).setText(strings.purchase_history());
    }
}
