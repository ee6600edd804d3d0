/*
 * Shows categories under sticky group headers and lets the user select some of them and post a
 * request for new suppliers. populate binds the views, sets up the toolbar, list and header
 * clicks, then loadData asks More.getCategories for the data. setAdapter and the four show methods
 * are public so other classes can hand in the items and choose which of the loading, empty, error
 * and list views is visible. post() collects the ids of the selected items and sends them through
 * More.postRequest, and the menu action opens FindNewSupplierHistoryActivity.
 */
package com.dalvoza.android.screen.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.more.FindNewSupplierAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.More;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FindNewSupplierActivity extends AppCompatActivity {


    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    private Strings strings = new Strings(this);

    @BindView(R.id.btnRight)
    FontButton btnRight;

    /**
     * Stays null until setAdapter runs; post and the header click listener both read it.
     */
    public List<CategoryDTO> items;
    private FindNewSupplierAdapter adapter;

    /**
     * Sends the ids of the selected items, for example {"categories":[4,9]} when the items with
     * ids 4 and 9 are selected; with no selection nothing is sent. Any exception, including a null
     * items list, is shown in an error dialog.
     */
    @OnClick(R.id.btnRight)
    void post() {
        try {
            JSONArray categories = new JSONArray();
            for (CategoryDTO item : items) {
                if (item.isSelected())
                    categories.put(item.getId());
            }
            if(categories.length() == 0) return;
            JSONObject params = new JSONObject();
            params.put("categories", categories);
            More more = new More();
            more.postRequest(this, params);
        } catch (Exception e) {
            CustomDialog.error(this, e.getMessage());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview_orders);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        FontTextView txtNoData = viewNoHistory.findViewById(R.id.txtNoData);
        // The empty-state view is shown without a message on this screen.
        txtNoData.setText("");

        btnRight.setText(strings.post_new_request());
        btnRight.setVisibility(View.VISIBLE);

        // Tapping a header selects every item whose category_id matches the item at itemPosition:
        // a header over category 3 marks all category-3 items selected. It only sets selection and
        // never clears it.
        listItems.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

                int categoryId = items.get(itemPosition).getCategory_id();


                for (CategoryDTO item : items) {
                    if (item.getCategory_id() == categoryId) {
                        item.setSelected(true);
                    }
                }

                // The adapter holds the same list, so notifying it and requesting layout redraws
                // the rows with their new selection.
                adapter.notifyDataSetChanged();
                listItems.requestLayout();
            }
        });

        // remove keyboard from activity
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(strings.find_new_supplier_title()));

        listItems.setDivider(getResources().getDrawable(R.drawable.list_divider));
        // Adds a blank footer row below the last item.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
        // add back arrow to toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // loadData
        loadData();
    }

    /**
     * If starting the request throws, the error view is shown at once.
     */
    private void loadData() {
        try {
            More more = new More();
            more.getCategories(this);
        } catch (Exception e) {
            showError();
        }
    }


    /**
     * The adapter gets this same list object, so selection flags set on items are the ones it
     * displays; each call replaces the adapter.
     */
    public void setAdapter(List<CategoryDTO> items) {
        this.items = items;
        adapter = new FindNewSupplierAdapter(this, this.items);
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

    /**
     * Unlike showError, this leaves the list visible together with the empty view.
     */
    public void showNoData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty view or the error view retries loadData.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_one_action, menu);
        MenuItem item1 = menu.findItem(R.id.action1);
        // The menu's only action is relabelled to open the request history.
        item1.setTitle(strings.find_new_supplier_history());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action1) {
            Intent intent = new Intent(this, FindNewSupplierHistoryActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

}
