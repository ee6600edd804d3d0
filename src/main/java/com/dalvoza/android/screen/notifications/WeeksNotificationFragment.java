/*
 * Shows a paged list of weekly notifications and requests more whenever the user scrolls to the
 * end. populate binds the views, adds a loading footer and calls populateData. populateData
 * installs an empty list and adapter, then asks Reports.getWeeksReports for data, passing this
 * fragment. Responses handed to parseJSONFeed append only entries not already in the list.
 * preLast, skip and isDataLoaded track paging and whether a first page has arrived; onResume
 * resets all three and reloads from empty when the static AppConfig.WEEK_NOTIFICATIONS flag is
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

public class WeeksNotificationFragment extends Fragment implements AbsListView.OnScrollListener {

    private View parentView;

    private Strings strings;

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

    private FontTextView txtNoData;

    public ImageView imgNoData;

    private MaterialProgressBar progressBar;

    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged picks up new rows
     * without a new adapter.
     */
    private List<NotificationsDTO> items;

    private NotificationsAdapter adapter;

    /**
     * Position of the list end at which the last request was made. onScroll compares against it so
     * one end position sends only one request; showError sets it back to 0 so the same position
     * can request again.
     */
    public int preLast = 0;

    /**
     * Rises by one for each new entry parseJSONFeed adds; after two pages of 20 distinct rows it
     * is 40. Reset to 0 whenever the list starts over.
     */
    public int skip = 0;

    /**
     * False until a response has been parsed; showError uses it to choose between the full offline
     * view and a quiet retry.
     */
    private boolean isDataLoaded = false;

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
        // Binding has to come first, since every @BindView field below is null until then.
        ButterKnife.bind(this, parentView);
        preLast = 0;
        skip = 0;
        isDataLoaded = false;
        // The text view sits inside the no-history view, so it is looked up there and not in
        // parentView.
        txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
        txtNoData.setText("");
        btnAdd.setVisibility(View.GONE);
        listItems.setDivider(getResources().getDrawable(R.drawable.list_divider_order));
        // The footer holds the progress bar that parseJSONFeed and onResume show and hide.
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_loading, null);
        listItems.addFooterView(footerView);
        progressBar = ButterKnife.findById(footerView, R.id.progressBar);
        listItems.setOnScrollListener(this);
        // The adapter and the request both need the activity, so loading only starts while the
        // fragment is attached.
        if (getActivity() != null && isAdded()) {
            populateData();
        }
    }

    private void loadData() {
        try {
            Reports reports = new Reports();
            reports.getWeeksReports(getActivity(), this);
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * A new list and adapter drop any rows shown before, so the retry clicks start from an empty
     * list.
     */
    public void populateData() {
        items = new ArrayList<>();
        adapter = new NotificationsAdapter(getActivity(), items, "week");
        listItems.setAdapter(adapter);
        showData();
        loadData();
    }

    /**
     * Reads the "data" array and turns each element into a NotificationsDTO with Gson.
     * items.contains filters duplicates using NotificationsDTO's equals: a page of 10 with 3
     * already present adds 7 and raises skip by 7. If a page adds nothing, the footer spinner is
     * hidden, and the no-history view appears if the list is still empty. Throws if "data" is
     * missing or not an array.
     */
    public void parseJSONFeed(JSONObject response) throws Exception {
        Gson gson = new Gson();
        JSONArray posts = response.getJSONArray("data");
        showData();
        // The spinner stays visible while more pages may follow; only a page that adds nothing
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        int counter = 0;
        for (int i = 0; i < posts.length(); i++) {
            JSONObject post = posts.getJSONObject(i);
            NotificationsDTO dto = gson.fromJson(post.toString(), NotificationsDTO.class);
            if (!items.contains(dto)) {
                counter++;
                items.add(dto);
                skip++;
            }
        }
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
        if (counter == 0) {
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
        // Before the first page, a failure shows the offline view. Afterwards the next scroll to the
        // end retries.
        if (!isDataLoaded) {
            viewLoading.setVisibility(View.GONE);
            viewNoHistory.setVisibility(View.GONE);
            listItems.setVisibility(View.GONE);
            viewNoInternet.setVisibility(View.VISIBLE);
        } else {
            // Clearing preLast lets onScroll send the request again while the user is still at the
            // end.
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
        listItems.setVisibility(View.VISIBLE);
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
        if (AppConfig.WEEK_NOTIFICATIONS) {
            // The static flag is cleared before reloading, so later resumes do not reload again
            // until it is set once more.
            AppConfig.WEEK_NOTIFICATIONS = false;
            isDataLoaded = false;
            skip = 0;
            preLast = 0;
            progressBar.setVisibility(View.VISIBLE);
            // Cleared in place so the adapter keeps pointing at the same list.
            items.clear();
            adapter.notifyDataSetChanged();
            listItems.requestLayout();
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // lastItem is one past the last visible position. With first 15, visible 6 and total 21,
        // lastItem is 21, so the end of the list is on screen.
        final int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount) {
            // onScroll fires many times during one gesture; comparing with preLast keeps the same
            // end position from sending repeated requests.
            if (preLast != lastItem) {
                loadData();
                preLast = lastItem;
            }
        }
    }
}
