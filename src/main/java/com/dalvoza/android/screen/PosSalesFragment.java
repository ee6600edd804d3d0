/*
 * Shows a paged list of POS sales check entries and lets a value be submitted for any row.
 * populate binds the views, adds a footer with a progress bar and starts the first load.
 * Inventory.getPosSales receives this fragment, parseJSONFeed appends new entries from each
 * response's data array, and showError switches the state views. Scrolling to the bottom requests
 * more, tracked through preLast. setPosSales sends an update for one row, and setSalesValue marks
 * that row checked locally and asks the dashboard to refresh its badges.
 */
package com.dalvoza.android.screen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.PosSalesFragmentAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Inventory;
import com.dalvoza.android.pojo.InventoryCheckDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class PosSalesFragment extends Fragment implements AbsListView.OnScrollListener {
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    ListView listItems;

    private View parentView;
    /**
     * Remembers the item count that last triggered a load, so onScroll fires one request per new
     * bottom position.
     */
    public int preLast = 0;
    /**
     * Counts entries appended by parseJSONFeed and is reset to 0 in populate; it is public and not
     * read within this class.
     */
    public int skip = 0;
    private boolean isDataLoaded = false;
    private Strings strings;
    private List<InventoryCheckDTO> items = new ArrayList<>();
    private PosSalesFragmentAdapter adapter;
    private MaterialProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept because populate binds against it before onCreateView returns
        // it.
        parentView = inflater.inflate(R.layout.fragment_listview, container, false);
        strings = new Strings(getActivity());
        setHasOptionsMenu(true);
        populate();
        return parentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void populate() {
        ButterKnife.bind(this, parentView);

        preLast = 0;
        skip = 0;
        // The footer holds the progress bar that parseJSONFeed and showError show or hide at the
        // list's end.
        View footerLayout = getActivity().getLayoutInflater().inflate(R.layout.footer_loading, null);
        listItems.addFooterView(footerLayout);
        progressBar = ButterKnife.findById(footerLayout, R.id.progressBar);
        listItems.setOnScrollListener(this);

        // The first load is skipped if the fragment is not attached to an activity.
        if (getActivity() != null && isAdded())
            populateData();
    }

    public void populateData() {

        // A fresh list and adapter replace the old ones, so duplicate checks only compare against
        // entries from this load onward.
        items = new ArrayList<>();
        adapter = new PosSalesFragmentAdapter(getActivity(), items, this);
        listItems.setAdapter(adapter);

        showData();
        loadData();
    }

    private void loadData() {
        try {
            // Only exceptions thrown while starting the request are caught here.
            new Inventory().getPosSales(getActivity(), this);
        } catch (Exception e) {
            showError();
        }
    }

    public void parseJSONFeed(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // getJSONArray throws if data is missing or not an array, and the exception propagates to
        // the caller.
        JSONArray jsonArray = jsonObject.getJSONArray("data");

        showData();
        progressBar.setVisibility(View.VISIBLE);

        int counter = 0;
        for (int i = 0; i < jsonArray.length(); i++) {
            InventoryCheckDTO dto = gson.fromJson(jsonArray.getJSONObject(i).toString(), InventoryCheckDTO.class);

            // Duplicates are found with List.contains, so matching depends on InventoryCheckDTO's
            // equals. Example: a page of 10 entries with 4 already listed adds 6 and raises skip
            // by 6, while a page with only known entries leaves counter at 0.
            if (!items.contains(dto)) {
                counter++;
                items.add(dto);
                skip += 1;
            }
        }
        adapter.notifyDataSetChanged();
        listItems.requestLayout();

        // Nothing new arrived, so hide the footer loader
        if (counter == 0)
            progressBar.setVisibility(View.GONE);

        // From here on, a failed load keeps the list instead of showing the no-internet view.
        isDataLoaded = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 20 rows plus the footer give totalItemCount 21. With first 12 and 9 visible,
        // lastItem is 21, so a load starts if preLast is not 21 and preLast becomes 21. Later
        // scroll events at the same bottom then do nothing until the count grows.
        final int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount && preLast != lastItem) {
            loadData();
            preLast = lastItem;
        }
    }

    public void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showError() {
        // Before any data has arrived, an error shows the no-internet view. After that, an error
        // keeps the list, hides the footer loader and lets the next scroll to the end load again.
        if (!isDataLoaded) {
            viewLoading.setVisibility(View.GONE);
            viewNoHistory.setVisibility(View.GONE);
            listItems.setVisibility(View.GONE);
            viewNoInternet.setVisibility(View.VISIBLE);
        } else {
            preLast = 0;
            progressBar.setVisibility(View.GONE);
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

    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }

    public void setPosSales(int position, double pos_sales) {
        try {
            // The update marks the row completed with the new value, keyed by that row's date. An
            // out-of-range position throws before any request and is shown through the error
            // dialog.
            JSONObject object = new JSONObject();
            object.put("is_completed", true);
            object.put("pos_sales", pos_sales);
            object.put("date", items.get(position).getDate());
            new Inventory().update(getActivity(), object, this, position);
        } catch (Exception e) {
            CustomDialog.error(getActivity(), e.getMessage());
        }
    }

    public void setSalesValue(int position, double pos_sales) {
        // Mirrors the submitted value in the row without reloading. The host must be a
        // DashboardActivity, since the last step casts to it to refresh badges.
        items.get(position).setPos_sales(pos_sales);
        items.get(position).setIs_checked(true);
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
        ((DashboardActivity) getActivity()).getBadges();
    }
}
