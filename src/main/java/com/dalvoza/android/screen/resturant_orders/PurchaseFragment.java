/*
 * Shows the restaurant's purchase order history as a paged, searchable list. onCreateView
 * registers two local broadcast receivers and calls populate. populate binds the views, adds an
 * optional place-order header and a loading footer, and starts the first load through
 * populateData. Each load goes through Purchase.getHistoryOrders with the current query.
 * parseJSONFeed appends each page's new orders and showError handles failures. Reaching the list
 * end in onScroll requests more, and editing or closing the search resets the paging fields and
 * swaps in an empty adapter.
 */
package com.dalvoza.android.screen.resturant_orders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.restaurant_order.PurchaseFragmentAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.DashboardActivity;

import de.mivotor.fontinator.FontTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Acts as its own scroll listener so that onScroll can trigger loads. The paging fields below are
 * shared between onScroll, parseJSONFeed, showError and the search listeners.
 */
public class PurchaseFragment extends Fragment implements AbsListView.OnScrollListener {

    private PurchaseFragmentAdapter adapter;
    private FontTextView txtNoData;
    public ImageView imgNoData;
    /**
     * Backing list shared with the adapter. parseJSONFeed appends to it, and populateData and the
     * search listeners replace the list and the adapter together so both hold the same list.
     */
    private List<OrderDTO> items;
    private View parentView;
    /**
     * Search text sent with every history request. It is empty until the search view changes it,
     * and it goes back to empty when the search closes.
     */
    private String query = "";
    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    private MaterialProgressBar progressBar;
    private Strings strings;
    @BindView(R.id.btnAdd)
    FloatingActionButton btnAdd;

    /**
     * preLast is the list-end position for which a load was last requested, with 0 meaning none
     * yet. skip counts the orders appended since the last reset. Both are public and are reset on
     * every fresh load or search.
     */
    public int preLast = 0, skip = 0;
    /**
     * Becomes true once a response has been parsed. It decides whether showError replaces the list
     * with the offline view or keeps the rows already shown.
     */
    private boolean isDataLoaded = false;

    /**
     * Redraws the current rows without reloading when an AppConfig.EVENT_NAME broadcast arrives.
     * Any exception is printed and swallowed, so the broadcast cannot crash the screen.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                adapter.notifyDataSetChanged();
                listItems.requestLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);
        strings = new Strings(getActivity());
        // Both receivers stay registered until onDestroyView unregisters them.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(completeReceiver, new IntentFilter(AppConfig.EVENT_COMPLETE_NAME));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter(AppConfig.EVENT_NAME));
        setHasOptionsMenu(true);
        // populate needs parentView to be inflated first, because it binds the annotated fields
        // against it.
        populate();
        return parentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Must run once for each new view. It binds fields, resets the paging state, and adds the
     * header and footer rows to the freshly inflated list.
     */
    private void populate() {
        // Binding comes first because every annotated view used below is null until it runs.
        ButterKnife.bind(this, parentView);
        preLast = 0;
        skip = 0;
        isDataLoaded = false;
        imgNoData = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imgNoData.setImageResource(R.drawable.no_purchase_orders);
        imgNoData.setVisibility(View.VISIBLE);
        txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
        txtNoData.setText("");
        // The place-order header row opens SelectSupplierActivity. It is only added when the
        // template DTO enables adding orders.
        if (AppConfig.getTemplateDTO(getActivity()).isAdd_order()) {
            View header = getActivity().getLayoutInflater().inflate(R.layout.header_single_no_border, null);
            FontTextView txtLabel = ButterKnife.findById(header, R.id.txtLabel);
            txtLabel.setText(strings.place_order());
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SelectSupplierActivity.class);
                    startActivity(intent);
                }
            });
            listItems.addHeaderView(header);
        }
        btnAdd.setVisibility(View.GONE);
        listItems.setDivider(getResources().getDrawable(R.drawable.list_divider_order));
        // The footer row holds the progress bar. parseJSONFeed shows it while pages arrive and
        // hides it once a page adds nothing.
        View view = getActivity().getLayoutInflater().inflate(R.layout.footer_loading, null);
        listItems.addFooterView(view);
        progressBar = ButterKnife.findById(view, R.id.progressBar);
        listItems.setOnScrollListener(this);
        // Loading is skipped when the fragment has no attached activity, since both the request
        // and the adapter need it.
        if (getActivity() != null && isAdded()) {
            populateData();
        }
    }

    /**
     * Requests one page of history for the current query and passes this fragment along. If the
     * call itself throws, showError picks the failure view according to isDataLoaded.
     */
    private void loadData() {
        try {
            Purchase purchase = new Purchase();
            purchase.getHistoryOrders(getActivity(), query,this);
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * Starts over from an empty list: a new adapter replaces the old one, and the list is shown
     * before the request so the footer progress row is visible. The two retry views also call it.
     */
    public void populateData() {
        items = new ArrayList<OrderDTO>();
        adapter = new PurchaseFragmentAdapter(getActivity(), items);
        listItems.setAdapter(adapter);
        showData();
        loadData();
    }

    /**
     * Reads the "data" array, converts each element to an OrderDTO with Gson and appends only
     * those not already in the list; List.contains decides this through OrderDTO's equals. For
     * example, a page of 10 with 3 already listed adds 7 and raises skip by 7. When nothing new
     * arrives the progress bar is hidden, and if the list is still empty the no-data view appears.
     * A missing "data" key throws a JSONException to the caller.
     */
    public void parseJSONFeed(JSONObject response) throws Exception {
        Gson gson = new Gson();
        JSONArray array = response.getJSONArray("data");
        // Switches back to the list from the loading or offline view before any rows are added.
        showData();
        progressBar.setVisibility(View.VISIBLE);
        int added = 0;
        for (int i = 0; i < array.length(); i++) {
            OrderDTO orderDTO = gson.fromJson(array.getJSONObject(i).toString(), OrderDTO.class);
            if (!items.contains(orderDTO)) {
                added++;
                items.add(orderDTO);
                skip++;
            }
        }
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
        if (added == 0) {
            if (items.size() == 0) {
                showNoData();
            }
            progressBar.setVisibility(View.GONE);
        }
        // Set even when the page added nothing, so later failures keep the list instead of showing
        // the offline view.
        isDataLoaded = true;
    }

    public void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showError() {
        // Before any page has loaded, a failure shows the offline view. Afterwards, the next
        // scroll to the list end loads again.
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

    public void showLoading() {
        viewLoading.setVisibility(View.VISIBLE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Unlike showError, this keeps the list visible next to the empty-state view, so any header
     * row stays on screen.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Tapping the empty-state view or the offline view retries from scratch through populateData.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        populateData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        populateData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) { //to avoid multiple calls for last item
                loadData();
                preLast = lastItem;
            }
        }
    }

    /**
     * Unregisters both receivers registered in onCreateView before the parent tears down the view,
     * so broadcasts stop reaching views that are gone.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(completeReceiver);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = new SearchView(((DashboardActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(menuItem, searchView);
        EditText searchET = searchView.findViewById(R.id.search_src_text);
        searchET.setTextColor(getResources().getColor(R.color.white));
        searchET.setHint(strings.search());
        searchET.setHintTextColor(getResources().getColor(R.color.white));
        // Sets a white cursor through TextView's private mCursorDrawableRes field by reflection.
        // If the field is absent or inaccessible, the exception is ignored and the default cursor
        // stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchET, R.drawable.color_cursor_white);
        } catch (Exception ignored) {
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Each text change resets paging, stores the new query and swaps in an empty
                // adapter without calling loadData. With preLast back at 0, the next onScroll that
                // sees the list end requests the new query. Returning false leaves the default
                // SearchView handling in place.
                try {
                    preLast = 0;
                    skip = 0;
                    PurchaseFragment.this.query = query;
                    isDataLoaded = false;
                    items = new ArrayList<OrderDTO>();
                    adapter = new PurchaseFragmentAdapter(getActivity(), items);
                    listItems.setAdapter(adapter);
                } catch (Exception e) {
                    showError();
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search clears the query and resets the list the same way, then
                // rebuilds the options menu.
                try {
                    preLast = 0;
                    skip = 0;
                    PurchaseFragment.this.query = "";
                    isDataLoaded = false;
                    items = new ArrayList<OrderDTO>();
                    adapter = new PurchaseFragmentAdapter(getActivity(), items);
                    listItems.setAdapter(adapter);
                } catch (Exception e) {
                    showError();
                }
                getActivity().invalidateOptionsMenu();
                return false;
            }
        });
    }
}
