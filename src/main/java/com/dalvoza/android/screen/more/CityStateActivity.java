/*
 * Shows a searchable list of CountryCodeDTO items under the city title, with four exclusive screen
 * states: loading, data, no data and no connection. onCreate inflates the layout, binds views,
 * wires the toolbar and search view, then starts a fetch through Profile.getStates with this
 * activity as argument. setAdapter and the show methods are public so the code that delivers the
 * result can call them. Within this class only showError is called, when starting the fetch
 * throws. The typed query is kept in currentQuery so filtering still applies when an adapter is
 * built later.
 */
package com.dalvoza.android.screen.more;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.more.CityStateAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Profile;
import com.dalvoza.android.pojo.CountryCodeDTO;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class CityStateActivity extends AppCompatActivity {

    @BindView(R.id.listItems)
    ListView listItems;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    /**
     * Last list passed to setAdapter; null until the first call.
     */
    public List<CountryCodeDTO> items;
    private CityStateAdapter adapter;
    /**
     * Latest search text, null until the user types; setAdapter reads it to refilter a newly built
     * adapter.
     */
    private String currentQuery;
    private Strings strings = new Strings(CityStateActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before populate, because ButterKnife.bind looks up required views
        // in it and throws if any id is absent.
        setContentView(R.layout.activity_simple_listview);
        populate();
    }

    private void populate() {
        ButterKnife.bind(CityStateActivity.this);
        // Keeps the keyboard closed when the screen opens, even though a search view is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        // The stock title is hidden; the toolbar's own txtTitle view shows the city label instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(strings.city());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                currentQuery = newText;
                // The adapter exists only after setAdapter. Text typed before the data arrives is
                // applied there.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });

        loadData();

    }

    private void loadData() {
        // Only an exception thrown while starting the request reaches this catch and switches to
        // the no-connection view; tapping that view retries through this same method.
        try {
            new Profile().getStates(CityStateActivity.this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * A new adapter is built on every call, and a query already typed into the search view is
     * reapplied to it.
     */
    public void setAdapter(List<CountryCodeDTO> items) {
        this.items = items;
        adapter = new CityStateAdapter(CityStateActivity.this, this.items);
        listItems.setAdapter(adapter);
        if (currentQuery != null && !currentQuery.isEmpty()) {
            adapter.getFilter().filter(currentQuery);
        }
    }

    /**
     * Both fallback views act as retry buttons: a tap re-runs loadData without switching to the
     * loading view first.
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
     * Each show method sets all four views and leaves exactly one visible, so they can be called
     * in any order and the screen stays consistent.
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
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }


    /**
     * setMenuItem ties the inflated search action to searchView so tapping it opens the search
     * bar; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);

        return true;
    }
}
