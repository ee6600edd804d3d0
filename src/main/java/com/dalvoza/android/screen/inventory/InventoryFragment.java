/*
 * Shows inventory checks in a list that grows as the user scrolls, with a loading footer at the
 * bottom. populate binds the views, adds the footer, registers the fragment as scroll listener and
 * calls populateData. populateData starts an empty list and requests checks through Inventory.
 * parseJSONFeed appends each new check from a response's "data" array. onScroll asks for more when
 * the last row comes into view, using preLast so it asks only once per list length.
 */
package com.dalvoza.android.screen.inventory;

import android.os.Bundle;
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
import com.dalvoza.android.adapter.inventory.InventoryFragmentAdapter;
import com.dalvoza.android.network.Inventory;
import com.dalvoza.android.pojo.InventoryCheckDTO;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class InventoryFragment extends Fragment implements AbsListView.OnScrollListener {
    private List<InventoryCheckDTO> items = new ArrayList<>();
    private InventoryFragmentAdapter adapter;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    private View parentView;
    private MaterialProgressBar progressBar;

    @BindView(R.id.listItems)
    ListView listItems;

    /**
     * Set after the first parsed response; showError uses it to tell a first-load failure from a
     * later one.
     */
    private boolean isDataLoaded = false;

    /**
     * Holds the firstVisibleItem + visibleItemCount value at the last scroll-triggered load. A
     * value of 0 lets the next arrival at the end trigger a load.
     */
    public int preLast = 0;
    /**
     * Counts distinct checks added since populate reset it.
     */
    public int skip = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_listview, container, false);
        setHasOptionsMenu(true);
        populate();
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void populate() {
        ButterKnife.bind(this, parentView);
        preLast = 0;
        skip = 0;

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.footer_loading, null);
        // Added before populateData sets the adapter; the footer row counts toward totalItemCount
        // in onScroll.
        listItems.addFooterView(view);

        progressBar = ButterKnife.findById(view, R.id.progressBar);
        listItems.setOnScrollListener(this);

        if (getActivity() == null || !isAdded())
            return;
        populateData();
    }

    public void populateData() {
        // Starts the feed from empty. parseJSONFeed adds to this same list, and the adapter shows
        // the new rows after notifyDataSetChanged.
        items = new ArrayList<>();
        adapter = new InventoryFragmentAdapter(getActivity(), items);
        listItems.setAdapter(adapter);
        this.showData();
        loadData();
    }

    private void loadData() {
        try {
            Inventory b = new Inventory();
            b.getChecks(getActivity(), this);
        } catch (Exception e) {
            this.showError();
        }
    }

    public void parseJSONFeed(JSONObject b) throws Exception {

        Gson gson = new Gson();

        JSONArray arr = b.getJSONArray("data");
        int count = 0;

        showData();
        progressBar.setVisibility(View.VISIBLE);
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            InventoryCheckDTO item = gson.fromJson(obj.toString(), InventoryCheckDTO.class);
            // contains relies on InventoryCheckDTO's equals, so a check is added, counted and
            // added to skip only if it is unequal to every check already held.
            if (!items.contains(item)) {
                count++;
                items.add(item);
                skip++;
            }

        }

        adapter.notifyDataSetChanged();
        listItems.requestLayout();
        // A response that adds nothing new hides the footer spinner. Any new row leaves the
        // spinner shown for the next load.
        if (count == 0) {
            progressBar.setVisibility(View.GONE);
        }
        isDataLoaded = true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: firstVisibleItem 20 and visibleItemCount 10 give 30; with totalItemCount 30 and
        // preLast 0, one load starts and preLast becomes 30. Later scroll events at that same end
        // do nothing until rows are added or showError resets preLast.
        int lastInScreen = firstVisibleItem + visibleItemCount;
        if ((lastInScreen == totalItemCount)) {
            if (preLast != lastInScreen) {
                loadData();
                preLast = lastInScreen;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    public void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showError() {
        // Before any data has arrived, a failure shows the no-internet view. Afterwards it lets
        // the next scroll to the end load again and keeps the list shown.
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

    public void showNoData() {
        viewNoHistory.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        this.loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        this.loadData();
    }
}
