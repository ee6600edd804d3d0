/*
 * Shows supplier categories in a sticky-header list and stores the ones the user picks in the
 * shared AppConfig state. onCreate sets the layout and calls populate, which binds views, sets up
 * the toolbar and header taps, and ends by calling loadData to start a fetch through a Suppliers
 * request. setAdapter and the four show methods are public, so code outside this class can supply
 * the list and switch among the loading, error, no-data and list views. done reads the selection
 * flags on items, so it returns without effect until setAdapter has supplied a list.
 */
package com.dalvoza.android.screen.login;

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

public class SelectSupplierCategoriesActivity extends AppCompatActivity {
    /**
     * Stays null until setAdapter runs; done and header taps both read it.
     */
    public List<CategoryDTO> items;
    private CategoriesAdapter adapter;
    /**
     * Chooses the branch done takes: false publishes the selection and closes the screen.
     */
    private boolean isOrder = false;
    
    private Strings strings = new Strings(this);

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview);

        populate();
    }

    @OnClick(R.id.btnRight)
    void done() {
        // Without a loaded list there is nothing to collect, so the screen stays open.
        if (items == null) {
            return;
        }
        // Keeps selected categories in list order; for example items A (selected), B, C (selected)
        // give [A, C]. With none selected the list is empty, but categorySelected is still set
        // true below.
        List<CategoryDTO> cat = new ArrayList<>();
        for (CategoryDTO category : items) {
            if (category.isSelected()) {
                cat.add(category);
            }
        }

        if (!isOrder) {
            AppConfig.categories = cat;
            AppConfig.categorySelected = true;
            finish();
        }else {
            // Each chosen category is turned into JSON by Gson, parsed back into a JSONObject and
            // collected under "categories". Any exception along the way shows its message in an
            // error dialog.
            try {
                JSONObject object = new JSONObject();
                JSONArray array = new JSONArray();
                Gson gson = new Gson();
                for (CategoryDTO dto : cat) {
                    array.put(new JSONObject(gson.toJson(dto)));
                }

                object.put("categories", array);

                AppConfig.categories = cat;
                AppConfig.categorySelected = true;

                Suppliers suppliers = new Suppliers();

            } catch (Exception e) {
                e.printStackTrace();
                CustomDialog.error(this, e.getMessage());
            }
        }

    }

    private void populate() {
        // Binding must come before any bound field is used; every later line in this method
        // depends on it.
        ButterKnife.bind(this);

        btnRight.setVisibility(View.VISIBLE);

        FontTextView noData = viewNoHistory.findViewById(R.id.txtNoData);
        noData.setText(strings.categories());

        btnAdd.setVisibility(View.INVISIBLE);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        // Hides the action bar's own title so that only the toolbar's txtTitle, set below in
        // capitals, shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(strings.categories()));

        // Tapping a header marks every category with the same category id as the item at that
        // position, then redraws. It only sets flags and never clears them. For example, with ids
        // [3, 3, 5], a tap at position 1 selects items 0 and 1.
        listItems.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
                int id = items.get(itemPosition).getCategory_id();
                for (CategoryDTO category : items) {
                    if (category.getCategory_id() == id) {
                        category.setSelected(true);
                    }
                }

                adapter.notifyDataSetChanged();
                listItems.requestLayout();
            }
        });

        btnRight.setText(strings.done());

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Called last, so the views and handlers are in place before any results arrive.
        loadData();
    }

    /**
     * Only exceptions thrown while creating or starting the request reach the catch, which
     * switches to the error view.
     */
    private void loadData() {
        try {
            Suppliers suppliers = new Suppliers();
            suppliers.getCategories(this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Sets the adapter to the list.
     *
     * @param categories Category list.
     */
    public void setAdapter(List<CategoryDTO> categories) {
        // categories must not be null, since toString is called on it first. Each call replaces
        // items and builds a new adapter, so selection flags come only from the objects in the
        // list passed in.
        Log.d("LOG", categories.toString());
        this.items = categories;
        adapter = new CategoriesAdapter(this, this.items);
        listItems.setAdapter(adapter);
    }

    /**
     * Each show method sets all four views, so the most recent call alone decides what is visible.
     */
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
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty placeholder or the no-connection view starts the fetch again.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }

    /**
     * The flag is cleared before reloading, so a reload happens once per time it is set and not on
     * every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.userAdded)
        {
            AppConfig.userAdded = false;
            loadData();
        }
    }
}
