/*
 * Lists the item-level food costs of one category. It reads the period type, the category name,
 * the cost, the category id and a Gson-serialized report item from the intent extras. onCreate
 * reads the extras and calls populate, which binds views, puts the cost percentage and the
 * capitalized category into the toolbar, and then calls populateData to show the loading view and
 * start a Tracker details request with this activity. setAdapter switches to the list view and
 * installs the rows, while the other show methods toggle the same four state views. The options
 * menu sorts the loaded rows in place by amount, by over-consumption or by item name.
 */
package com.dalvoza.android.screen.tracker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.tracker.FoodCostItemsAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Tracker;
import com.dalvoza.android.pojo.FoodCostDTO;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.NetworkCheck;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FoodCostDetailsActivity extends AppCompatActivity {

    /**
     * Public, like type and category_id. After onCreate sets them, none of the three is read
     * anywhere else in this class.
     */
    public FoodCostDTO item;
    public String type;
    public int category_id = 0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    ListView listItems;
    private Strings strings = new Strings(this);

    private FoodCostItemsAdapter adapter;
    /**
     * Starts empty and is reset by populateData. setAdapter then replaces it with the list it
     * receives, and the sort actions reorder it in place.
     */
    private List<FoodCostItemDTO> items = new ArrayList<>();
    private String category = "";
    /**
     * Read with getDouble, so it is 0 when the "cost" extra is absent.
     */
    private double cost = 0;

    /**
     * A tap on either the no-data view or the no-internet view reloads through populateData.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_double_toolbar);

        // The extras must exist, or these calls throw. A missing string yields null, and a missing
        // int yields 0.
        type = getIntent().getExtras().getString("type");
        category = getIntent().getExtras().getString("category");
        cost = getIntent().getExtras().getDouble("cost");
        category_id = getIntent().getExtras().getInt("category_id");
        String str_item = getIntent().getExtras().getString("item");
        item = new Gson().fromJson(str_item, FoodCostDTO.class);

        populate();
    }

    private void populate() {
        // Binding must follow setContentView, which onCreate calls before populate.
        ButterKnife.bind(this);

        ((FontTextView) viewNoHistory.findViewById(R.id.txtNoData)).setText(strings.not_enough_data());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        FontTextView txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);

        // cost is a double, so a cost of 40 prints as "40.0 %" after the total label.
        txtTitle.setText(strings.total() + " : " + cost + " %");
        txtSubTitle.setText(StringUtility.caps(category));

        populateData();
    }

    /**
     * Clears items and leaves only the loading view visible before the request.
     */
    public void populateData() {
        items = new ArrayList<>();
        viewNoHistory.setVisibility(View.GONE);
        viewLoading.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);

        // Without a network this shows the no-internet view, but the request below is still
        // attempted.
        if (!NetworkCheck.isNetworkAvailable(this)) {
            showError();
        }

        loadData();
    }

    /**
     * Exceptions thrown while starting the request show the no-internet view and a dialog with the
     * exception message.
     */
    private void loadData() {
        try {
            Tracker tracker = new Tracker();
            tracker.getReportDetails(this);
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }

    /**
     * Switches to the list view before installing the rows, so a single call to this method both
     * shows and fills the list.
     */
    public void setAdapter(List<FoodCostItemDTO> items) {
        showData();
        this.items = items;
        adapter = new FoodCostItemsAdapter(this, this.items);
        listItems.setAdapter(adapter);
    }

    public void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showError() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.VISIBLE);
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu titles come from Strings, and each action id selects one of the sorts below.
        getMenuInflater().inflate(R.menu.menu_three_action, menu);
        MenuItem a1 = menu.findItem(R.id.action1);
        MenuItem a2 = menu.findItem(R.id.action2);
        MenuItem a3 = menu.findItem(R.id.action3);
        a1.setTitle(strings.most_consumed());
        a2.setTitle(strings.most_over_consumed());
        a3.setTitle(strings.alphabetical());

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every action sorts items in place and then notifies the adapter built on that list, so
        // nothing is sorted until setAdapter has run.
        if (adapter == null) {
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == R.id.action1) {
            //MOST CONSUMED
            Collections.sort(items, new Comparator<FoodCostItemDTO>() {
                @Override
                public int compare(FoodCostItemDTO lhs, FoodCostItemDTO rhs) {
                    // Descending by amount: amounts 3 and 8 end up ordered 8, 3.
                    return Integer.compare(rhs.getAmount(), lhs.getAmount());
                }
            });

            adapter.notifyDataSetChanged();
            listItems.requestLayout();
        } else if (item.getItemId() == R.id.action2) {
            //MOST OVER CONSUMED
            Collections.sort(items, new Comparator<FoodCostItemDTO>() {
                @Override
                public int compare(FoodCostItemDTO lhs, FoodCostItemDTO rhs) {
                    // Descending by amount minus average amount. For example, amount 7 with
                    // average 2 gives 5, and amount 9 with average 8 gives 1, so the first row
                    // comes first.
                    return Double.compare(rhs.getAmount() - rhs.getAverage_amount(), lhs.getAmount() - lhs.getAverage_amount());
                }
            });

            adapter.notifyDataSetChanged();
            listItems.requestLayout();
        } else if (item.getItemId() == R.id.action3) {
            //ALPHABETICAL
            Collections.sort(items, new Comparator<FoodCostItemDTO>() {
                @Override
                public int compare(FoodCostItemDTO lhs, FoodCostItemDTO rhs) {
                    // Sorts A to Z by the item's name, ignoring case.
                    return lhs.getItem().getName().compareToIgnoreCase(rhs.getItem().getName());
                }
            });

            adapter.notifyDataSetChanged();
            listItems.requestLayout();
        }

        return super.onOptionsItemSelected(item);
    }
}
