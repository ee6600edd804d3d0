/*
 * Shows the category list and lets the user mark categories, then hands the selection on in one of
 * three ways, depending on two flags read from AppConfig. populate() reads those shared AppConfig
 * values, sets up the toolbar and header taps, and starts loadData(). Suppliers.getCategories is
 * handed this activity, and setAdapter and the four show* methods swap between the list, loading,
 * empty and offline views. done() gathers the selected items, and onResume reloads when
 * AppConfig.userAdded has been set.
 */
package com.dalvoza.android.screen.more;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.more.CategoriesAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Profile;
import com.dalvoza.android.network.Suppliers;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CategoriesActivity extends AppCompatActivity {

    private CategoriesAdapter adapter;
    /**
     * Filled by setAdapter; done() returns early while it is still null, before any data has
     * arrived.
     */
    public List<CategoryDTO> items;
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
    @BindView(R.id.btnAdd)
    FloatingActionButton btnAdd;
    @BindView(R.id.btnRight)
    FontButton btnRight;
    /**
     * Login mode: no back arrow, and done() sends the selection as a business profile update.
     */
    public boolean isLogin = false;
    private Strings strings = new Strings(this);
    private boolean isOrder = false;
    private int contactId = 0;
    public List<CategoryDTO> selectedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview);
        // Restores the login mode after a restart, because AppConfig.isLogin is reset the first
        // time populate() reads it.
        isLogin = savedInstanceState != null && savedInstanceState.getBoolean("isLogin", false);
        populate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isLogin", isLogin);
    }

    private void populate() {
        ButterKnife.bind(this);
        // AppConfig.isLogin is cleared right after it is read, so a later open of this screen
        // doesn't inherit login mode.
        isLogin = isLogin || AppConfig.isLogin;
        AppConfig.isLogin = false;
        // Holds the same list object as AppConfig.categories, not a copy.
        selectedItems = AppConfig.categories;

        isOrder = AppConfig.isOrder;
        contactId = AppConfig.contactId;

        btnRight.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        btnAdd.setVisibility(View.INVISIBLE);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(strings.categories()));

        // Tapping a header marks every item sharing the category_id of the item at that position.
        // For example, a header for an item with id 7 selects all id-7 entries. Taps only ever set
        // items selected; they never clear them.
        listItems.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(StickyListHeadersListView l, View header,
                                      int itemPosition, long headerId,
                                      boolean currentlySticky) {
                int category_id = items.get(itemPosition).getCategory_id();
                for(CategoryDTO dto : items) {
                    if(dto.getCategory_id() == category_id) {
                        dto.setSelected(true);
                    }
                }
                adapter.notifyDataSetChanged();
                listItems.requestLayout();
            }
        });

        btnRight.setText(strings.done());

        if(!isLogin) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        loadData();

    }

    /**
     * Only an exception thrown while starting the request is caught here, and it shows the offline
     * view.
     */
    private void loadData() {
        try {
            new Suppliers().getCategories(CategoriesActivity.this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Replaces items and builds a new adapter each time, so a reload drops the selection flags of
     * the earlier list.
     */
    public void setAdapter(List<CategoryDTO> items) {
        Log.d("LOG", items.toString());
        this.items = items;
        adapter = new CategoriesAdapter(CategoriesActivity.this, this.items);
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
     * Unlike the other states, the empty view is shown with the list still visible.
     */
    public void showNoData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty or offline view retries the load.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }

    @OnClick(R.id.btnRight)
    void done() {
        if(items == null) {
            return;
        }
        List<CategoryDTO> subcategories = new ArrayList<>();
        for(CategoryDTO dto : items) {
            if(dto.isSelected()) {
                subcategories.add(dto);
            }
        }

        // In login mode, the selection goes to the business profile as "sub_categories".
        // Otherwise, outside an order it is handed back through AppConfig and the screen closes.
        // Inside an order it is stored and also sent as "categories" for contact contactId.
        if(isLogin) {
            try {
                JSONObject object = new JSONObject();
                JSONArray array = new JSONArray();
                Gson gson = new Gson();
                for(CategoryDTO dto : subcategories) {
                    // Each DTO is turned into JSON by Gson and then parsed into a JSONObject, so
                    // the array holds objects keyed by CategoryDTO's field names rather than
                    // strings.
                    array.put(new JSONObject(gson.toJson(dto)));
                }
                object.put("sub_categories", array);
                new Profile().updateBusiness(this, object);
            } catch (Exception e) {
                CustomDialog.error(this, e.getMessage());
            }
        } else {
            if(!isOrder) {
                // The caller reads AppConfig.categories once categorySelected is true.
                AppConfig.categories = subcategories;
                AppConfig.categorySelected = true;
                finish();
            } else {
                try {
                    JSONObject object = new JSONObject();
                    JSONArray array = new JSONArray();
                    Gson gson = new Gson();
                    for(CategoryDTO dto : subcategories) {
                        array.put(new JSONObject(gson.toJson(dto)));
                    }
                    object.put("categories", array);
                    AppConfig.categories = subcategories;
                    AppConfig.categorySelected = true;
                    new Suppliers().update(this, contactId, object);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(this, e.getMessage());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before reloading, so each time it is set it triggers exactly one
        // reload.
        if(AppConfig.userAdded) {
            AppConfig.userAdded = false;
            loadData();
        }
    }
}
