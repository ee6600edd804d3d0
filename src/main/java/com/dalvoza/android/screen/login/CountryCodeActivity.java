/*
 * Shows a searchable list of country codes. populate binds the views, hides the keyboard, sets up
 * the toolbar and search view, and calls loadData, which asks Login.getCountries for the data.
 * setAdapter installs a new list, and the four show methods switch which of the loading, empty,
 * list and no-internet views is visible. Tapping the no-internet or no-data view calls loadData
 * again.
 */
package com.dalvoza.android.screen.login;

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
import com.dalvoza.android.adapter.CountryCodeAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Login;
import com.dalvoza.android.pojo.CountryCodeDTO;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class CountryCodeActivity extends AppCompatActivity {
    @BindView(R.id.listItems)
    ListView listItems;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    private Strings strings = new Strings(this);

    /**
     * A retry: tapping the no-internet view runs the same load as the first one.
     */
    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }

    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_listview);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        // Keeps the keyboard hidden when the screen opens, even though a search field is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        // The built-in title is hidden so that only the custom txtTitle inside the toolbar shows
        // the heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(strings.country_code());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow behaves the same as the system back button.
                onBackPressed();
            }
        });

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the search view. Filtering already
                // happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query is stored even while the adapter is null, so text typed before the
                // data arrives is still applied in setAdapter.
                currentQuery = newText;
                if (adapter != null)
                    adapter.getFilter().filter(newText);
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

    /**
     * Only exceptions thrown directly by this call reach showError. Nothing here switches to the
     * loading view.
     */
    private void loadData() {
        try {
            Login login = new Login();
            login.getCountries(this);
        } catch (Exception e) {
            showError();
        }

    }

    /**
     * Replaced on every setAdapter call. It holds the full, unfiltered list.
     */
    public List<CountryCodeDTO> items;

    private String currentQuery;
    private CountryCodeAdapter adapter;

    /**
     * Builds a new adapter on each call and reapplies any stored query. For example, if "ind" was
     * typed before the data loaded, the new list is filtered to it right away.
     */
    public void setAdapter(List<CountryCodeDTO> items) {
        this.items = items;
        adapter = new CountryCodeAdapter(this, items);
        listItems.setAdapter(adapter);
        if (currentQuery != null && !currentQuery.isEmpty()) {
            adapter.getFilter().filter(currentQuery);
        }
    }

    /**
     * Each of the four show methods makes exactly one view visible and hides the other three.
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


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Connects the search view to the toolbar's search item, so tapping the item opens it.
        // Returning true lets the menu be shown.
        searchView.setMenuItem(item);
        return true;
    }
}
