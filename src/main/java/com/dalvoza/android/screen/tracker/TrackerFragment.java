/*
 * Shows a paged list of food cost report entries and switches between list, loading, empty and
 * offline views. populateData resets the paging state and adapter, then loadData passes this
 * fragment to Tracker.getReport, and each response comes back through parseJSONFeed, which appends
 * entries not already held. Scrolling to the end of the list calls loadData again, and preLast
 * keeps the same end position from firing twice. The settings menu copies type into AppConfig
 * before opening the settings screen, and onResume reads the AppConfig flags back to decide
 * whether to reload.
 */
package com.dalvoza.android.screen.tracker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.tracker.FoodCostReportActivityAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Tracker;
import com.dalvoza.android.pojo.FoodCostDTO;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also receives scroll callbacks from its own list so that reaching the bottom can request more
 * entries.
 */
public class TrackerFragment extends Fragment implements AbsListView.OnScrollListener {

    private View parentView;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    ListView listItems;
    public ImageView imgNoData;
    private MaterialProgressBar progressBar;
    private Strings strings;

    /**
     * Passed to each new adapter and copied to AppConfig.type before the settings screen opens;
     * onResume replaces it with AppConfig.type after a filter change.
     */
    public String type = "date";
    public List<Integer> categoryIds = new ArrayList<>();

    /**
     * The end position (firstVisibleItem + visibleItemCount) for which a load has already been
     * requested. Setting it back to 0 lets the same position trigger a load again.
     */
    public int preLast = 0;
    /**
     * Counts the distinct entries appended since populateData last reset it to 0.
     */
    public int skip = 0;

    /**
     * Set by the first successful parse and cleared by populateData; showError reads it to decide
     * between the full offline view and keeping the list on screen.
     */
    private boolean isDataLoaded = false;

    public List<FoodCostDTO> items = new ArrayList<>();
    private FoodCostReportActivityAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here (attachToRoot false) because the fragment returns it and
        // the framework attaches it.
        parentView = inflater.inflate(R.layout.fragment_listview, container, false);
        strings = new Strings(getActivity());
        setHasOptionsMenu(true);

        // Must run after parentView exists, because populate binds the annotated fields against
        // it.
        populate();
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void populate() {
        // Binding must come first, since every later line uses listItems or the other bound views.
        ButterKnife.bind(this, parentView);

        preLast = 0;
        skip = 0;
        type = "date";
        // The footer holds the paging progress bar. It is added here, before populateData sets the
        // adapter, so it appears at the end of the list.
        View footer = getActivity().getLayoutInflater().inflate(R.layout.footer_loading, null);
        listItems.addFooterView(footer);
        progressBar = ButterKnife.findById(footer, R.id.progressBar);

        imgNoData = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imgNoData.setImageResource(R.drawable.no_tracker);
        imgNoData.setVisibility(View.VISIBLE);

        listItems.setOnScrollListener(this);

        // populateData calls getActivity() to build the adapter and to load, so it runs only while
        // the fragment is attached.
        if (getActivity() != null && isAdded()) {
            populateData();
        }
    }

    /**
     * Starts over from an empty list. The paging counters, the loaded flag, the list and the
     * adapter are all rebuilt, so a changed type or filter takes effect. The list is shown before
     * the first request goes out.
     */
    public void populateData() {
        preLast = 0;
        progressBar.setVisibility(View.VISIBLE);
        skip = 0;
        isDataLoaded = false;
        // A new list object is built rather than clearing the old one, and the new adapter
        // receives that same reference, so later items.add calls show up through
        // adapter.notifyDataSetChanged.
        items = new ArrayList<FoodCostDTO>();
        adapter = new FoodCostReportActivityAdapter(getActivity(), items, type);
        listItems.setAdapter(adapter);

        showData();
        loadData();
    }

    /**
     * Only exceptions thrown while starting the request reach showError here; the results come
     * back to this fragment through the Tracker object.
     */
    private void loadData() {
        try {
            Tracker tracker = new Tracker();
            tracker.getReport(getActivity(), this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Reads the "data" array and converts each element to a FoodCostDTO with Gson, appending only
     * entries that items.contains does not already match. For example, with 20 items held and a
     * page of 20 of which 5 are already present, 15 are added and skip grows by 15. A missing
     * "data" key makes getJSONArray throw to the caller.
     */
    public void parseJSONFeed(JSONObject response) throws Exception {
        Gson gson = new Gson();
        JSONArray array = response.getJSONArray("data");

        showData();
        // The footer progress bar stays visible while responses keep adding entries. It is hidden
        // only below, when a response adds none, which marks the end of the data.
        progressBar.setVisibility(View.VISIBLE);
        int added = 0;
        for (int i = 0; i < array.length(); i++) {
            FoodCostDTO dto = gson.fromJson(array.getJSONObject(i).toString(), FoodCostDTO.class);
            if (!items.contains(dto)) {
                added += 1;
                items.add(dto);
                skip += 1;
            }
        }

        adapter.notifyDataSetChanged();
        listItems.requestLayout();

        if (added == 0) {
            // The empty view is shown only when nothing at all has loaded. A page that merely adds
            // nothing new leaves the existing list as it is.
            if (items.size() == 0) {
                showNoData();
            }
            progressBar.setVisibility(View.GONE);
        }
        isDataLoaded = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // if we scroll down to the end of the list view
        int lastItem = firstVisibleItem + visibleItemCount;
        // totalItemCount includes the footer view, so the condition holds once the footer itself
        // is visible. For example, with first=10, visible=6 and total=16, lastItem equals total.
        // If preLast is 0 a load starts and preLast becomes 16, and later scroll events at 16 do
        // nothing until the list grows or preLast is reset.
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) {
                loadData();
                preLast = lastItem;
            }
        }
    }

    public void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Before the first successful parse, the offline view replaces the list. After it, the list
     * stays visible and the next scroll to the end retries the request.
     */
    public void showError() {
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
     * The list stays visible together with the no-history view, so its footer remains in the
     * layout.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty or offline view retries the request with the current paging state, without
     * calling populateData.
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_settings, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The current type is written to AppConfig first so the settings screen can read it. The
        // result of super is returned for every item, including this one.
        if (id == R.id.action_settings) {
            AppConfig.type = this.type;
            startActivity(new Intent(getActivity(), FoodCostReportSettingsActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each flag is cleared before populateData runs, so a single change reloads only once. If
        // both flags are set, populateData runs twice.
        if (AppConfig.filtered) {
            AppConfig.filtered = false;
            this.categoryIds = AppConfig.categoryIds;
            this.type = AppConfig.type;
            populateData();
        }

        if (AppConfig.REPORTS) {
            AppConfig.REPORTS = false;
            populateData();
        }
    }
}
