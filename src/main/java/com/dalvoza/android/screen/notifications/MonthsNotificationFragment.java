/*
 * Shows month notification reports in a sticky-header list that loads more pages as the user
 * scrolls to its end. onCreateView inflates the layout, and populate binds the views, adds a
 * loading footer and registers this fragment as scroll listener; populateData then installs an
 * empty adapter and calls loadData. Reports.getMonthReports receives this fragment, and responses
 * are expected to arrive through parseJSONFeed, which appends new items and counts them in skip,
 * while failures go through showError. preLast, skip and isDataLoaded are shared paging state that
 * populate resets, and onResume resets too when the static AppConfig.MONTH_NOTIFICATIONS flag is
 * set.
 */
package com.dalvoza.android.screen.notifications;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import com.dalvoza.android.adapter.buyer_reports.NotificationsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Reports;
import com.dalvoza.android.pojo.NotificationsDTO;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MonthsNotificationFragment extends Fragment implements AbsListView.OnScrollListener {

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    @BindView(R.id.btnAdd)
    FloatingActionButton btnAdd;

    private List<NotificationsDTO> items;
    private NotificationsAdapter adapter;

    private Strings strings;

    private MaterialProgressBar progressBar;

    /**
     * Holds the lastItem value that last triggered a load, so one end-of-list position requests at
     * most once; 0 means none yet.
     */
    public int preLast = 0;
    /**
     * Incremented once per new item in parseJSONFeed and reset to 0 when the list starts over.
     */
    public int skip = 0;
    public ImageView imgNoData;

    /**
     * False until the first response is parsed; showError uses it to choose between the full error
     * view and keeping the list.
     */
    private boolean isDataLoaded = false;

    private FontTextView txtNoData;

    private View parentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);
        strings = new Strings(getActivity());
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
        // Binds against the inflated parentView, because a fragment has no content view of its own
        // to search.
        ButterKnife.bind(this, parentView);
        preLast = 0;
        skip = 0;
        isDataLoaded = false;
        txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
        // The empty view is shown with its message text cleared.
        txtNoData.setText("");
        btnAdd.setVisibility(View.GONE);
        listItems.setDivider(getResources().getDrawable(R.drawable.list_divider_order));
        // The footer's progress bar is the "more coming" indicator; parseJSONFeed hides it once a
        // page brings nothing new.
        View vFooter = getActivity().getLayoutInflater().inflate(R.layout.footer_loading, null);
        listItems.addFooterView(vFooter);
        progressBar = ButterKnife.findById(vFooter, R.id.progressBar);
        listItems.setOnScrollListener(this);
        // Guard so that no request is issued while the fragment is detached from its activity.
        if (getActivity() != null && isAdded()) {
            populateData();
        }
    }

    private void loadData() {
        try {
            Reports mReports = new Reports();
            mReports.getMonthReports(getActivity(), this);
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * Starts over with a new empty list and adapter, shows the list and requests the first page;
     * both retry taps also come here.
     */
    public void populateData() {
        items = new ArrayList<>();
        adapter = new NotificationsAdapter(getActivity(), items, "month");
        listItems.setAdapter(adapter);
        showData();
        loadData();
    }

    /**
     * Expects the response to hold a "data" array; getJSONArray throws JSONException when it is
     * missing, and the exception propagates to the caller.
     */
    public void parseJSONFeed(JSONObject response) throws Exception {
        Gson gson = new Gson();
        JSONArray jObjs = response.getJSONArray("data");
        showData();

        // Shown on every response so the footer keeps signalling more to come until a page adds
        // nothing.
        progressBar.setVisibility(View.VISIBLE);
        int newItems = 0;
        for (int i = 0; i < jObjs.length(); i++) {
            JSONObject jObj = jObjs.getJSONObject(i);
            NotificationsDTO item = gson.fromJson(jObj.toString(), NotificationsDTO.class);
            // Duplicate detection goes through NotificationsDTO.equals, so items already held are
            // skipped and not counted. For example, with 10 items held and a page of 10 where 4
            // are already present, 6 are appended and skip rises from 10 to 16.
            if (!items.contains(item)) {
                newItems += 1;
                this.items.add(item);
                skip += 1;
            }
        }
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
        // A page with nothing new is treated as the end: the footer spinner is hidden, and if the
        // list is still empty the empty view appears.
        if (newItems == 0) {
            if (items.size() == 0) {
                showNoData();
            }
            progressBar.setVisibility(View.GONE);
        }
        // Set even when the page was empty, so later failures keep the list instead of showing the
        // no-internet view.
        isDataLoaded = true;
    }

    public void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showError() {
        // Before any data arrives, a failure shows the no-internet view. After that, the list
        // stays on screen and the next scroll to the end requests the page again.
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
     * Shows the empty view and the list together.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @OnClick({R.id.viewNoHistory})
    void noHistory() {
        populateData();
    }

    @OnClick({R.id.viewNoInternet})
    void noInternet() {
        populateData();
    }

    /**
     * Another screen sets this static flag to ask for a refetch from the start. Counters go to 0
     * and the list is emptied before loadData, so the first page's items are not skipped as
     * duplicates of the old rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.MONTH_NOTIFICATIONS) {
            AppConfig.MONTH_NOTIFICATIONS = false;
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

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    /**
     * Example: with firstVisibleItem 17, 3 visible rows and 20 in total (footer included),
     * lastItem is 20, equal to the total. If preLast is not 20, a load starts and preLast becomes
     * 20, and later callbacks at that position do nothing until the total grows.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once the end of the list is reached
        final int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) {
                loadData();
                preLast = lastItem;
            }
        }
    }
}
