/*
 * Shows one contact's order history, of the kind named by the "type" extra, as a list that loads
 * more rows when scrolled to its end. onCreate binds the views, reads the extras and adds a
 * loading footer. populateData then installs an empty list and adapter and calls loadData, which
 * hands this activity to Sales.getHistoryOrders. parseJSONFeed appends response rows to the shared
 * items list. onScroll asks again at the list's end, with preLast allowing one request per end
 * position, and onResume starts over when AppConfig.RECONCILE is set.
 */
package com.dalvoza.android.screen.sales;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.sales.SalesOrderHistoryAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.network.Sales;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SalesOrderHistoryActivity extends AppCompatActivity implements AbsListView.OnScrollListener {
    public String type = "";
    /**
     * preLast is the end position that last triggered a load, or -1 when none has; skip counts the
     * distinct orders appended since the last reset.
     */
    public int preLast = -1, skip = 0;
    public List<OrderDTO> items;
    private SalesOrderHistoryAdapter adapter;
    private MaterialProgressBar progressBar;
    private ContactDTO contact;
    /**
     * Set once a response has been parsed; showError uses it to choose between replacing the whole
     * screen and only hiding the footer spinner.
     */
    private boolean isDataLoaded = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview_orders);

        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        listItems.setOnScrollListener(this);

        // The intent must carry a "type" string and a "contact" string holding a ContactDTO as
        // JSON; the contact's name becomes the title and its id goes with every request.
        type = getIntent().getExtras().getString("type");
        contact = new Gson().fromJson(getIntent().getExtras().getString("contact"), ContactDTO.class);

        //set title
        ((FontTextView) ButterKnife.findById(toolbar, R.id.txtTitle)).setText(StringUtility.caps(contact.getName()));

        // The footer's progress bar is the paging indicator: loadData shows it and parseJSONFeed
        // hides it when a page comes back empty.
        View footerView = getLayoutInflater().inflate(R.layout.footer_loading, null);
        listItems.addFooterView(footerView);
        progressBar = ButterKnife.findById(footerView, R.id.progressBar);

        populateData();
    }

    public void populateData() {
        items = new ArrayList<>();
        adapter = new SalesOrderHistoryAdapter(this, items);
        listItems.setAdapter(adapter);

        showData();

        loadData();
    }

    /**
     * Reads the "data" array, and a missing key throws to the caller. An empty array hides the
     * footer spinner. Otherwise each element becomes an OrderDTO and is appended unless an equal
     * one is already in items, and skip counts only appended rows. For example, a page of 10 with
     * 2 repeats adds 8 rows and raises skip by 8.
     */
    public void parseJSONFeed(JSONObject response) throws Exception {
        Gson gson = new Gson();
        JSONArray feedArray = response.getJSONArray("data");
        showData();

        if (feedArray.length() == 0) {
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            for (int i = 0; i < feedArray.length(); i++) {
                //parse to pojo
                OrderDTO item = gson.fromJson(feedArray.getJSONObject(i).toString(), OrderDTO.class);
                //add only if not exists
                if (!items.contains(item)) {
                    items.add(item);
                    skip++;
                }
            }

            adapter.notifyDataSetChanged();
            listItems.requestLayout();
        }

        isDataLoaded = true;
    }

    /**
     * An exception thrown while starting the request goes to showError.
     */
    private void loadData() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            new Sales().getHistoryOrders(this, contact.getId(), type);
        } catch (Exception e) {
            showError();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end is on screen when first plus visible equals the total. For example, first 10 and
        // visible 5 with total 15 gives 15, which loads once and stores preLast 15. Later
        // callbacks at 15 are ignored until more rows raise the total.
        final int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) { //to avoid multiple calls for last item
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
     * Before any data, failures replace the list with the no-internet view. Afterwards the list
     * stays, the footer progress bar is hidden and the next scroll to the end loads again.
     */
    public void showError() {
        if (!isDataLoaded) {
            viewLoading.setVisibility(View.GONE);
            viewNoHistory.setVisibility(View.GONE);
            listItems.setVisibility(View.GONE);
            viewNoInternet.setVisibility(View.VISIBLE);
        } else {
            preLast = -1;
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

    /**
     * Tapping the empty or no-internet view repeats the same request.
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
    protected void onResume() {
        super.onResume();
        //refresh if reconciled
        if (AppConfig.RECONCILE) {
            // The flag is cleared and the paging state reset, so populateData reloads from the
            // first page with a new list and adapter.
            AppConfig.RECONCILE = false;

            items = new ArrayList<>();
            isDataLoaded = false;
            preLast = -1;
            skip = 0;

            //refresh
            adapter.notifyDataSetChanged();
            listItems.requestLayout();

            populateData();
        }
    }
}
