/*
 * Shows a searchable sales-order list in a sticky-header list and requests more orders each time
 * the user scrolls to its end. onCreateView inflates the layout, and populate then binds the
 * views, adds a loading footer, installs the scroll listener and starts the first load.
 * Sales.getOrders receives this fragment. parseJSONFeed appends a response's orders, and showError
 * handles a failed load. The fields items, adapter, preLast, skip, query and isDataLoaded are
 * shared state: changing or closing the search resets them all, and the next scroll to the end
 * loads again. A countdown timer runs between onResume and onPause.
 */
package com.dalvoza.android.screen.sales;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.sales.SalesFragmentAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Sales;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.ui.dialog.MyDatePickerDialog;
import com.dalvoza.android.util.StringUtility;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SalesFragment extends Fragment implements AbsListView.OnScrollListener {


    /**
     * Root of the inflated layout. It must be set before populate runs because ButterKnife binds
     * the annotated fields against it.
     */
    private View parentView;
    private Strings strings;

    @BindView(R.id.listItems)
    public StickyListHeadersListView listItems;

    public ImageView imgNoData;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    public SalesFragmentAdapter adapter;
    /**
     * Value of firstVisibleItem + visibleItemCount when the last end-of-list load started.
     * onScroll loads only when the end position differs from it, and setting it back to 0 lets the
     * same position load again.
     */
    public int preLast = 0;
    /**
     * Counts the orders appended since the last reset of the list.
     */
    public int skip = 0;
    /**
     * False until a response has been parsed. showError uses it to choose between the no-internet
     * view and keeping the current list.
     */
    private boolean isDataLoaded = false;
    /**
     * The list object the adapter displays. It is replaced rather than cleared whenever a fresh
     * list starts, so a new adapter must be built around each new list.
     */
    public List<OrderDTO> items = new ArrayList<>();
    /**
     * MyCount.onTick runs a background refresh only while this is non-zero.
     */
    public long lastLoad = 0;

    private MyCount counter;
    private MaterialProgressBar progressBar;
    /**
     * Search text sent with getOrders. It is the empty string when no search is active.
     */
    private String query = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);
        strings = new Strings(getActivity());
        setHasOptionsMenu(true);
        // Runs after parentView is assigned because it binds views against that root.
        populate();
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void populate() {
        // Binding comes first; showData and every listItems call below would hit null fields
        // without it.
        ButterKnife.bind(this, parentView);
        preLast = 0;
        skip = 0;
        isDataLoaded = false;
        showData();
        // The footer sits below the last row and holds the progress bar that shows while further
        // pages may follow.
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_loading, null);
        listItems.addFooterView(footerView);
        listItems.setDivider(getResources().getDrawable(R.drawable.list_divider_order));
        // The progress bar lives in the footer, not in parentView, so ButterKnife.bind does not
        // reach it and it is looked up here.
        progressBar = ButterKnife.findById(footerView, R.id.progressBar);
        // The listener is installed before populateData sets the adapter, so the scroll callbacks
        // that follow reach onScroll.
        listItems.setOnScrollListener(this);
        // populateData uses getActivity for the adapter and the request, so the fragment must
        // still be attached.
        if(getActivity() != null && isAdded())
            populateData();
    }

    /**
     * Starts an empty list and requests the first page. The adapter and items share one list
     * object, so later appends appear on notifyDataSetChanged.
     */
    public void populateData() {
        items = new ArrayList<>();
        adapter = new SalesFragmentAdapter(getActivity(), items);
        listItems.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // Any exception thrown while starting the request is routed to showError.
        try {
            Sales sales = new Sales();
            sales.getOrders(getActivity(), this, query);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Reads the "data" array, turns each element into an OrderDTO with Gson, and appends only
     * orders not already present. For example, with 3 orders shown and a response of 5 containing
     * 2 of them, added is 3, items grows to 6, skip rises by 3 and the progress bar stays visible.
     * If all 5 were already present, added is 0 and the footer bar is hidden.
     */
    public void parseJSONFeed(JSONObject response) throws Exception {
        Gson gson = new Gson();
        JSONArray jsonArray = response.getJSONArray("data");

        // Shows the list even before knowing whether anything was added; showNoData may replace it
        // below.
        showData();
        // Shown again because an earlier empty response may have hidden it.
        progressBar.setVisibility(View.VISIBLE);
        int added = 0;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            OrderDTO item = gson.fromJson(object.toString(), OrderDTO.class);
            // contains compares with OrderDTO.equals to decide what counts as a duplicate.
            if(!items.contains(item)) {
                added++;
                items.add(item);
                skip++;
            }
        }
        // The adapter is notified once per response, after the loop.
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
        // An empty list after a response that added nothing switches to the no-data view.
        if(added==0){
            if(items.size()==0)
                showNoData();
            progressBar.setVisibility(View.GONE);
        }
        // Set even when nothing was added, so later failures keep the list instead of showing the
        // no-internet view.
        isDataLoaded = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * lastItem equals totalItemCount when the final row is on screen. For example, with first 10,
     * visible 6 and total 16, lastItem is 16 and a load starts unless preLast is already 16. If
     * the load adds rows, the total grows and the next end position differs. If it adds none, the
     * position repeats and nothing loads until preLast is reset.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        final int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) {
                loadData();
                preLast = lastItem;
            }
        }
    }


    /**
     * Shows only the list and hides the loading, no-data and no-internet views.
     */
    public void showData(){
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Before any data, the list is swapped for the no-internet view. After data has been shown,
     * the list stays and the load is retried on the next scroll to the end.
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

    /**
     * Shows only the loading view and hides the list.
     */
    public void showLoading() {
        viewLoading.setVisibility(View.VISIBLE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Shows only the no-data view and hides the list.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }


    /**
     * Tapping the no-data view retries the load with the current query.
     */
    @OnClick(R.id.viewNoHistory) void noHistory(){
        loadData();
    }

    /**
     * Tapping the no-internet view retries the load with the current query.
     */
    @OnClick(R.id.viewNoInternet) void noInternet(){
        loadData();
    }


    // Periodically refreshes the orders in the background once a load has happened
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            // Starts a new 60-second timer with 15-second ticks and stores it in counter, so
            // onPause cancels whichever timer is currently running and ticks continue every 15
            // seconds while resumed.
            counter = new MyCount(60000, 15000);
            counter.start();
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Unlike loadData, this call passes no search query. Any exception is swallowed, so a
            // failed background refresh leaves the screen unchanged.
            if(lastLoad!=0) {
                try {
                    Sales sales = new Sales();
                    sales.getOrdersNoLoading(getActivity(), SalesFragment.this);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        AppConfig.getTemplateDTO(getActivity());
        inflater.inflate(R.menu.menu_search_two_action, menu);
        menu.findItem(R.id.action1).setTitle(strings.view_order_summary());
        menu.findItem(R.id.action2).setTitle(strings.add_order());
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast requires the host activity to be a DashboardActivity. The action bar's themed
        // context gives the search view the toolbar's styling.
        final SearchView searchView = new SearchView(((DashboardActivity) getActivity()).getSupportActionBar().getThemedContext());

        // With collapse-action-view the item shows as an icon and expands into the search field
        // when tapped.
        MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        MenuItemCompat.setActionView(searchItem, searchView);
        // search_src_text is the SearchView's own text field. Its text and hint are turned white
        // here.
        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setTextColor(getResources().getColor(R.color.white));
        editText.setHint(strings.search());
        editText.setHintTextColor(getResources().getColor(R.color.white));
        try {
            // Sets the private mCursorDrawableRes field of TextView through reflection. Any
            // failure is ignored and the default cursor stays.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(editText, R.drawable.color_cursor_white); //Sets a white cursor drawable on the search field
        } catch (Exception e) {
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does nothing extra, because every change to the text already reset
                // the list.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke resets paging and swaps in an empty adapter without loading.
                // Because preLast is 0, the next onScroll at the list's end starts the load with
                // the new query. isDataLoaded is false again, so a failure then shows the
                // no-internet view.
                try {
                    preLast = 0;
                    skip = 0;
                    query = s;
                    isDataLoaded = false;
                    items = new ArrayList<>();
                    adapter = new SalesFragmentAdapter(getActivity(), items);
                    listItems.setAdapter(adapter);
                } catch (Exception e) {
                    showError();
                }
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Same reset as a text change, but with the query cleared.
                try {
                    preLast = 0;
                    skip = 0;
                    query = "";
                    isDataLoaded = false;
                    items = new ArrayList<>();
                    adapter = new SalesFragmentAdapter(getActivity(), items);
                    listItems.setAdapter(adapter);
                } catch (Exception e) {
                    showError();
                }
                // Rebuilds the options menu, which creates a fresh SearchView through
                // onCreateOptionsMenu.
                getActivity().invalidateOptionsMenu();
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action1) {
            summary();
        } else if (item.getItemId() == R.id.action2) {
            startActivity(new Intent(getActivity(), SelectBuyerActivity.class));
        }
        // Both actions fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a date picker preset to today. The chosen date is moved to the start of its day and
     * passed to OrderSummaryActivity as Unix seconds under "date"; for example, 1,700,000,000,000
     * ms becomes 1,700,000,000.
     */
    private void summary() {
        Calendar now = Calendar.getInstance();
        MyDatePickerDialog dialog = new MyDatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar cal = AppConfig.getDate(year, monthOfYear, dayOfMonth);
                cal = StringUtility.getStartDay(cal);
                Intent intent = new Intent(getActivity(), OrderSummaryActivity.class);
                Bundle extras = new Bundle();
                extras.putLong("date", cal.getTimeInMillis() / 1000);
                intent.putExtras(extras);
                startActivity(intent);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setPermanentTitle(strings.review_delivery_date());
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a 5-minute timer that ticks every 15 seconds.
        counter = new MyCount(300000, 15000);
        counter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // counter is set here because onResume always runs before onPause.
        counter.cancel();

    }
}
