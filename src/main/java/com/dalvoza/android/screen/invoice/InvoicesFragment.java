/*
 * Shows a paged list of invoices with a tappable header row that opens InvoicesParamsActivity and
 * a footer progress bar. populate wires the views once. populateData then resets the paging state
 * (preLast, skip, isDataLoaded) and installs a fresh adapter over a new items list before loadData
 * asks Invoices for rows matching the current query. parseJSONFeed appends new rows to that same
 * list, and onScroll calls loadData again when the last row comes into view. The search box and
 * onResume reset the same state, and the show methods choose which of the four content views is
 * visible.
 */
package com.dalvoza.android.screen.invoice;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.invoices.InvoicesFragmentAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Invoices;
import com.dalvoza.android.pojo.InvoiceDTO;
import com.dalvoza.android.screen.DashboardActivity;

import de.mivotor.fontinator.FontTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class InvoicesFragment extends Fragment implements AbsListView.OnScrollListener {

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    /**
     * preLast holds the lastItem value that last triggered a load, so repeated scroll callbacks at
     * the same end position load only once. Resetting it to 0 lets the next callback at the list
     * end load again. skip counts rows added by parseJSONFeed since the last reset.
     */
    public int preLast = 0;
    public int skip = 0;

    @BindView(R.id.listItems)
    public StickyListHeadersListView listItems;
    public InvoicesFragmentAdapter adapter;

    private View parentView;
    private Strings strings;
    private MaterialProgressBar progressBar;

    private boolean isDataLoaded = false;
    /**
     * items is replaced, not cleared, on each reset, and the adapter built at the same time holds
     * this same list. That is why parseJSONFeed's additions appear after notifyDataSetChanged.
     */
    public List<InvoiceDTO> items = new ArrayList<>();
    private String query = "";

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
        // Binding must come first, because listItems and the state views stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, parentView);

        preLast = 0;
        skip = 0;
        isDataLoaded = false;

        View header = getActivity()
                .getLayoutInflater().inflate(R.layout.header_single_no_border, null);

        ((FontTextView) ButterKnife.findById(header, R.id.txtLabel)).setText(strings.create_new_invoice());

        // The header is a list row, so a tap on it starts InvoicesParamsActivity instead of
        // opening an invoice.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), InvoicesParamsActivity.class);
                startActivity(intent);
            }
        });

        listItems.addHeaderView(header);

        showData();

        View view = getActivity().getLayoutInflater().inflate(R.layout.footer_loading, null);
        listItems.addFooterView(view);

        listItems.setDivider(getResources().getDrawable(R.drawable.list_divider_order));
        // progressBar comes from this footer and must be set before populateData runs, since
        // parseJSONFeed dereferences it.
        progressBar = ButterKnife.findById(view, R.id.progressBar);
        listItems.setOnScrollListener(this);

        if (getActivity() != null && isAdded()) {
            populateData();
        }

    }

    public void populateData() {
        preLast = 0;
        skip = 0;
        isDataLoaded = false;

        // A new list and adapter drop all previous rows at once, e.g. after onResume requests a
        // reload.
        items = new ArrayList<>();
        adapter = new InvoicesFragmentAdapter(getActivity(), items);
        listItems.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        try {
            showData();
            // If building or starting the request throws, showError runs, and its effect depends
            // on whether rows were already loaded.
            new Invoices().getInvoices(getActivity(), this, query);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Throws JSONException if the response has no "data" array. Each element is converted to
     * InvoiceDTO through Gson and added only if items holds no equal one, which relies on
     * InvoiceDTO's equals.
     */
    public void parseJSONFeed(JSONObject jsonObj) throws Exception {
        Gson gson = new Gson();
        JSONArray jsonArray = jsonObj.getJSONArray("data");

        showData();
        progressBar.setVisibility(View.VISIBLE);

        int count = 0;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            InvoiceDTO dto = gson.fromJson(jsonObject.toString(), InvoiceDTO.class);
            if (!items.contains(dto)) {
                count++;
                items.add(dto);
                skip = skip + 1;
            }
        }

        adapter.notifyDataSetChanged();
        listItems.requestLayout();
        // A response that adds nothing hides the footer spinner. For example, 3 rows that are all
        // already in items leave count at 0 and skip unchanged.
        if (count == 0) {
            progressBar.setVisibility(View.GONE);
        }

        // Once any response has been parsed, later failures keep the list visible instead of
        // switching to the no-internet view.
        isDataLoaded = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: firstVisibleItem 10 plus visibleItemCount 6 gives lastItem 16. With
        // totalItemCount 16 and preLast 0 it loads and stores 16, and later callbacks at 16 do
        // nothing until the total grows or preLast is reset.
        final int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) {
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

    public void showError() {
        // Before any data arrives, a failure replaces the list with the no-internet view, whose
        // click retries. After data has arrived, the list stays and preLast returns to 0, so the
        // next scroll to the end retries.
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
        viewNoHistory.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Both placeholder views retry with the current query and keep the existing paging state.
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
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast requires the fragment to be hosted by DashboardActivity. The SearchView is
        // built with that action bar's themed context.
        SearchView searchView = new SearchView(((DashboardActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(searchItem, searchView);
        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        txtSearch.setTextColor(getResources().getColor(R.color.white));
        txtSearch.setHint(strings.search());
        txtSearch.setHintTextColor(getResources().getColor(R.color.white));
        // Reflection sets TextView's private cursor drawable field to a white cursor. Any failure
        // is ignored and leaves the default cursor.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(txtSearch, R.drawable.color_cursor_white);
        } catch (Exception ex) {
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change stores the query and resets paging with an empty adapter, but
                // requests nothing itself. Because preLast is 0, the next onScroll callback at the
                // end of the now short list calls loadData with this query.
                try {
                    preLast = 0;
                    skip = 0;
                    query = newText;

                    isDataLoaded = false;

                    items = new ArrayList<>();
                    adapter = new InvoicesFragmentAdapter(getActivity(), items);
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
                try {
                    preLast = 0;
                    skip = 0;
                    query = "";
                    isDataLoaded = false;

                    items = new ArrayList<>();
                    adapter = new InvoicesFragmentAdapter(getActivity(), items);
                    listItems.setAdapter(adapter);
                } catch (Exception e) {
                    showError();
                }
                // After the query is cleared, the search item is removed and this method runs
                // again, building a fresh SearchView with the same listeners.
                menu.removeItem(R.id.action_search);
                onCreateOptionsMenu(menu, inflater);
                return false;
            }
        });
    }

    public void onResume() {
        super.onResume();
        // AppConfig.invoices works as a one-shot flag: it is cleared before populateData, so each
        // setting causes a single reload on the next resume.
        if (AppConfig.invoices) {
            AppConfig.invoices = false;
            populateData();
        }
    }

}
