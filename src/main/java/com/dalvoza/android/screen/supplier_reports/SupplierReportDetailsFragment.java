/*
 * Shows a sticky-header list of supplier report entries for the period given in the fragment
 * arguments, and loads more entries each time the user scrolls to the end. onCreateView reads the
 * arguments and calls populate, which binds the views, resets the paging fields, adds a loading
 * footer and calls populateData. populateData builds a fresh list and adapter, then starts a
 * SupplierReport request that is handed this fragment. parseJSONFeed merges a response into the
 * shared list, onScroll asks for the next page, and onResume reloads from scratch when the
 * AppConfig flag for this period is set.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.supplier_reports.SupplierNotificationsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.network.SupplierReport;
import com.dalvoza.android.pojo.NotificationsDTO;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SupplierReportDetailsFragment extends Fragment implements AbsListView.OnScrollListener {

    /**
     * Root view inflated in onCreateView; populate binds ButterKnife against it, so populate can
     * only run after inflation.
     */
    private View parentView;
    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    @BindView(R.id.viewLoading)
    View viewLoading;
    /**
     * Backing list shared with the adapter. populateData replaces it along with a new adapter, and
     * onResume clears it in place and notifies the adapter.
     */
    private List<NotificationsDTO> items;
    private SupplierNotificationsAdapter adapter;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    public ImageView imgNoData;
    private FontTextView txtNoData;
    private MaterialProgressBar progressBar;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    /**
     * preLast is the end-of-list position at which onScroll last started a load; setting it to 0
     * lets the same position trigger a load again. skip counts the entries that parseJSONFeed has
     * appended since the last reset.
     */
    public int preLast = 0;
    public int skip = 0;
    /**
     * Set by parseJSONFeed once a response has been merged; showError uses it to choose between
     * the full-screen no-internet view and keeping the list on screen.
     */
    private boolean isDataLoaded = false;

    /**
     * Compared case-insensitively with "day", "week" and "month" in onResume to choose which
     * AppConfig flag to check; it is also passed to the request and the adapter.
     */
    private String period = "";

    public boolean dashboard = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must be present and carry "period", because onResume calls
        // equalsIgnoreCase on it.
        period = this.getArguments().getString("period");
        dashboard = this.getArguments().getBoolean("dashboard");

        parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);
        setHasOptionsMenu(true);
        populate();
        return parentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Binds the views and resets the paging fields before the scroll listener is attached, so the
     * first scroll event starts from a clean state.
     */
    private void populate() {
        ButterKnife.bind(this, parentView);
        preLast = 0;
        skip = 0;
        isDataLoaded = false;

        // The no-data text and image are looked up inside the viewNoHistory layout, not in the
        // fragment root.
        txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
        txtNoData.setText("");

        listItems.setDividerHeight(0);

        imgNoData = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imgNoData.setImageResource(R.drawable.no_supplier_tracker);
        imgNoData.setVisibility(View.VISIBLE);

        // The footer's progress bar marks that more entries may follow; parseJSONFeed hides it
        // once a response adds nothing new.
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_loading, null);
        listItems.addFooterView(footerView);
        progressBar = ButterKnife.findById(footerView, R.id.progressBar);

        listItems.setOnScrollListener(this);
        if (getActivity() != null && this.isAdded()) {
            populateData();
        }
    }

    /**
     * Call API
     */
    private void loadData() {
        // Any exception thrown while starting the request is logged and routed to showError, which
        // decides what to show based on isDataLoaded.
        try {
            new SupplierReport().getReports(getActivity(), this, period);
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * Initialize adapter and screen
     */
    public void populateData() {
        // Earlier entries are dropped along with the old adapter. showData makes the empty list
        // and its footer visible while the request runs.
        items = new ArrayList<>();
        adapter = new SupplierNotificationsAdapter(getActivity(), items, period, dashboard);
        listItems.setAdapter(adapter);
        showData();

        loadData();
    }

    /**
     * Requires a "data" array in the response; if the key is missing, getJSONArray throws and the
     * exception goes to the caller. Each element is mapped to a NotificationsDTO by Gson.
     */
    public void parseJSONFeed(JSONObject response) throws Exception {
        Gson gson = new Gson();

        JSONArray feedArray = response.getJSONArray("data");
        int addedCount = 0;

        showData();
        progressBar.setVisibility(View.VISIBLE);

        for (int i = 0; i < feedArray.length(); i++) {
            JSONObject obj = feedArray.getJSONObject(i);

            NotificationsDTO item = gson.fromJson(obj.toString(), NotificationsDTO.class);

            // Entries already in the list, as judged by NotificationsDTO.equals, are skipped, so
            // overlapping responses add no duplicate rows. Example: with 10 entries held and a
            // response of 10 that holds 3 new ones, addedCount becomes 3 and skip grows by 3.
            if (!items.contains(item)) {
                addedCount++;
                items.add(item);
                skip++;
            }
        }

        adapter.notifyDataSetChanged();
        listItems.requestLayout();

        // When a response adds nothing, the footer spinner is hidden; if the list is also empty,
        // the no-data view replaces the list. When entries are added, the spinner stays visible
        // for the next page.
        if (addedCount == 0) {
            if (items.size() == 0) {
                showNoData();
            }
            progressBar.setVisibility(View.GONE);
        }
        isDataLoaded = true;
    }

    /**
     * The four state views are mutually exclusive; each show method makes exactly one of them
     * visible.
     */
    public void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Before any data has loaded, this shows the no-internet view, which retries on tap. After
     * that, it keeps the current list on screen and lets the next scroll to the end load again.
     */
    public void showError() {
        if (!isDataLoaded) {
            viewLoading.setVisibility(View.GONE);
            viewNoHistory.setVisibility(View.GONE);
            listItems.setVisibility(View.GONE);
            viewNoInternet.setVisibility(View.VISIBLE);
        } else {
            // Example: if the failed load had set preLast to 21, resetting it to 0 lets the next
            // onScroll with lastItem 21 pass the preLast check.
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

    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty view or the no-internet view rebuilds the list and adapter and requests
     * the data again.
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

        // Each of the three period blocks clears its own flag first, so one set flag causes one
        // reload. Each then resets the paging fields, empties the list and shows the spinner
        // before loading.
        if (period.equalsIgnoreCase("day")) {
            if (AppConfig.DAILY) {
                AppConfig.DAILY = false;
                isDataLoaded = false;
                skip = 0;
                preLast = 0;
                progressBar.setVisibility(View.VISIBLE);

                items.clear();
                adapter.notifyDataSetChanged();
                listItems.requestLayout();

                loadData();
            }
        }

        if (period.equalsIgnoreCase("week")) {
            if (AppConfig.WEEKLY) {
                AppConfig.WEEKLY = false;
                isDataLoaded = false;
                skip = 0;
                preLast = 0;
                progressBar.setVisibility(View.VISIBLE);

                items.clear();
                adapter.notifyDataSetChanged();
                listItems.requestLayout();

                loadData();
            }
        }

        if (period.equalsIgnoreCase("month")) {
            if (AppConfig.MONTHLY) {
                AppConfig.MONTHLY = false;
                isDataLoaded = false;
                skip = 0;
                preLast = 0;
                progressBar.setVisibility(View.VISIBLE);

                items.clear();
                adapter.notifyDataSetChanged();
                listItems.requestLayout();

                loadData();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer row, so the two counts are equal only when the footer
        // is visible. Example: with first 12, visible 9 and total 21, lastItem is 21; if preLast
        // is 0, a load starts and preLast becomes 21. Later events at 21 start no load until new
        // rows raise the total or preLast is reset.
        final int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) {
                loadData();

                preLast = lastItem;
            }
        }
    }
}
