/*
 * Shows a paged list of NotificationsDTO entries with sticky headers, for one period taken from
 * the fragment arguments. populate binds views, resets the paging counters and adds a footer
 * spinner. populateData then installs an empty adapter and calls loadData, which hands the
 * fragment and the period to BuyerReports.getReports. parseJSONFeed appends entries not already
 * held, and onScroll asks for another page whenever the last row comes into view, with preLast
 * stopping repeats at the same position. isDataLoaded decides whether a failure replaces the
 * screen or keeps the rows, and onResume reloads from scratch when this period's AppConfig flag is
 * set.
 */
package com.dalvoza.android.screen.buyer_reports;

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
import com.dalvoza.android.network.BuyerReports;
import com.dalvoza.android.pojo.NotificationsDTO;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class BuyerReportDetailsFragment extends Fragment implements AbsListView.OnScrollListener {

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
    /**
     * Holds the lastItem value that last triggered a load from onScroll. Setting it back to 0 lets
     * the next end-of-list position load again.
     */
    public int preLast = 0;
    /**
     * Counts the rows appended by parseJSONFeed since the last reset; skipped duplicates are not
     * counted.
     */
    public int skip = 0;
    /**
     * Set only after a parse finishes. showError reads it to choose between the full error view
     * and keeping the rows already shown.
     */
    private boolean isDataLoaded = false;
    private View parentView;
    private String period = "";
    private FontTextView txtNoData;
    public ImageView imgNoData;
    private MaterialProgressBar progressBar;
    private List<NotificationsDTO> items;
    private NotificationsAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        period = getArguments().getString("period");
        // period must already be set when populate runs, because populateData passes it to the
        // adapter.
        parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);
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
        // The counters are reset here because each new view starts out with an empty list.
        preLast = 0;
        skip = 0;
        isDataLoaded = false;
        txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
        txtNoData.setText("");
        imgNoData = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imgNoData.setImageResource(R.drawable.no_supplier_tracker);
        imgNoData.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.GONE);
        listItems.setDividerHeight(0);

        // The footer's progress bar serves as the "more to load" indicator, and parseJSONFeed
        // hides it once a page brings nothing new.
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_loading, null);
        listItems.addFooterView(footerView);
        progressBar = ButterKnife.findById(footerView, R.id.progressBar);
        listItems.setOnScrollListener(this);
        // populateData needs an attached activity, which it uses for both the adapter and the
        // request.
        if (getActivity() != null && isAdded()) {
            populateData();
        }
    }

    private void loadData() {
        try {
            new BuyerReports().getReports(getActivity(), BuyerReportDetailsFragment.this, period);
        } catch (Exception ex) {
            ex.printStackTrace();
            showError();
        }

    }

    public void populateData() {
        items = new ArrayList<>();
        adapter = new NotificationsAdapter(getActivity(), items, period);
        listItems.setAdapter(adapter);
        // showData is used here rather than showLoading, so the empty list and its footer spinner
        // stand in for the loading state.
        showData();
        loadData();
    }

    /**
     * A response without a 'data' array throws a JSONException to the caller before any view
     * changes.
     */
    public void parseJSONFeed(JSONObject response) throws Exception {
        int count = 0;
        Gson gson = new Gson();
        JSONArray jsonArray = response.getJSONArray("data");
        showData();
        progressBar.setVisibility(View.VISIBLE);
        for (int i = 0; i < jsonArray.length(); i++) {
            NotificationsDTO item = gson.fromJson(jsonArray.getJSONObject(i).toString(), NotificationsDTO.class);
            // contains relies on NotificationsDTO.equals, so an entry equal to one already held is
            // skipped. For example, with 10 rows held and a page of 10 where 3 match, count
            // becomes 7 and skip goes from 10 to 17.
            if (!items.contains(item)) {
                count++;
                items.add(item);
                skip++;
            }
        }

        adapter.notifyDataSetChanged();
        listItems.requestLayout();
        // A page with nothing new is treated as the end, so the footer spinner is hidden. If no
        // rows exist at all, the no-data view replaces the list.
        if (count == 0) {
            if (items.size() == 0) {
                showNoData();
            }
            progressBar.setVisibility(View.GONE);
        }
        isDataLoaded = true;
    }


    public void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showError() {
        // Before the first successful parse, an error switches to the no-internet view. After
        // that, the loaded rows stay visible and the next scroll to the end sends the request again.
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
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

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
        // Each period has its own AppConfig flag, and it is cleared before reloading so that one
        // change causes one refresh. The list is emptied, the counters reset and the spinner shown
        // again, so the fresh response is handled as a first page, and an error then shows the
        // no-internet view.
        if (period.equalsIgnoreCase("day") && AppConfig.DAILY) {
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
        if (period.equalsIgnoreCase("week") && AppConfig.WEEKLY) {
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
        if (period.equalsIgnoreCase("month") && AppConfig.MONTHLY) {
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

    /**
     * Only the scroll position matters for paging, so changes of scroll state are ignored.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView lw, final int firstVisibleItem,
                         final int visibleItemCount, final int totalItemCount) {

        // Load the next page once the end of the list is reached
        final int lastItem = firstVisibleItem + visibleItemCount;

        // For example, firstVisibleItem 5, visibleItemCount 6 and totalItemCount 11 give lastItem
        // 11, which starts a load and sets preLast to 11. Later callbacks at the same spot are
        // ignored until new rows raise totalItemCount.
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) { //to avoid multiple calls for last item
                loadData();
                preLast = lastItem;
            }
        }
    }

}
