/*
 * Shows the supplier's inventory as a sticky-header list, with a search box and a menu action that
 * starts an inventory check for a chosen day. onCreateView inflates the layout. populate then
 * binds the views, adds a blank footer and asks SupplierInventory.getInventory for data; if
 * starting that request throws, the no-internet view is shown. setAdapter takes the item list and
 * installs a fresh SupplierInventoryAdapter, and the four show methods switch among the loading,
 * empty, error and list views. currentQuery is shared by the search listener and setAdapter, so a
 * filter typed before data arrives is reapplied once the adapter exists.
 */
package com.dalvoza.android.screen.supplier_inventory;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.supplier_inventory.SupplierInventoryAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.SupplierInventory;
import com.dalvoza.android.pojo.InventoryCheckDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.ui.dialog.MyDatePickerDialog;
import com.dalvoza.android.util.StringUtility;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SupplierInventoryFragment extends Fragment {
    /**
     * Last list passed to setAdapter; the adapter is built over this same list.
     */
    private List<ItemsDTO> items;
    /**
     * Null until setAdapter first runs, so search callbacks before then throw, and the exception
     * is caught.
     */
    private SupplierInventoryAdapter adapter;
    /**
     * Latest search text, kept so that a newly created adapter can be filtered to match it.
     */
    private String currentQuery;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    private View parentView;
    private Strings strings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);
        strings = new Strings(getActivity());
        setHasOptionsMenu(true);
        // populate runs after parentView is set because ButterKnife binds the views from it.
        populate();

        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void populate() {
        ButterKnife.bind(this, parentView);
        // The blank footer is added before loadData, so it is already in place when setAdapter
        // attaches an adapter.
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(footerView);
        loadData();
    }

    private void loadData() {
        try {
            new SupplierInventory().getInventory(getActivity(), this);
        } catch (Exception e) {
            showError();
        }
    }

    public void setAdapter(List<ItemsDTO> items) {
        showData();
        this.items = items;
        adapter = new SupplierInventoryAdapter(getActivity(), this.items);
        listItems.setAdapter(adapter);
        // Reapplies the stored search so that rebuilding the adapter keeps an active filter; a
        // null or empty query leaves the list unfiltered.
        if (currentQuery != null && !currentQuery.isEmpty()) {
            adapter.getFilter().filter(currentQuery);
        }
        // showData has just made the list visible; an empty list then also shows the no-history
        // view, while the list and its footer stay visible.
        if (this.items.size() == 0)
            showNoData();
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
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the no-history view or the no-internet view retries the same inventory request.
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
        inflater.inflate(R.menu.menu_search_one_action, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem oneMenuItem = menu.findItem(R.id.action1);

        oneMenuItem.setTitle(strings.update_inventory_menu_button());

        // The SearchView is built with the action bar's themed context, so the host activity must
        // be a DashboardActivity or this cast throws.
        SearchView searchView = new SearchView(((DashboardActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(searchItem, searchView);

        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHint(strings.search());
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        // Points the private TextView cursor-drawable field at a white cursor; if the field is
        // absent or inaccessible, the exception is swallowed and the default cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.color_cursor_white);
        } catch (Exception e) {
            /*ignore*/
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The query is stored before filtering, so if adapter is still null the filter
                // call throws and is printed, and setAdapter still applies the text later.
                currentQuery = s;
                try {
                    adapter.getFilter().filter(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                try {
                    // Closing the search clears the filter with an empty string and rebuilds the
                    // options menu.
                    adapter.getFilter().filter("");
                    getActivity().invalidateOptionsMenu();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action1 opens the date picker; every item, this one included, is still passed on to
        // the superclass.
        if (item.getItemId() == R.id.action1) {
            // The picker opens on today's year, month and day, taken from the current Calendar.
            Calendar mcurrentDate = Calendar.getInstance();
            final MyDatePickerDialog mDatePicker = new MyDatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                    // DatePicker reports the month zero-based. The Calendar returned by
                    // StringUtility.getStartDay is sent as Unix seconds, so 1,700,000,000,000 ms
                    // becomes 1,700,000,000.
                    Calendar cal = StringUtility.getStartDay(AppConfig.getDate(selectedyear, selectedmonth, selectedday));
                    try {
                        InventoryCheckDTO inventoryCheckDTO = new InventoryCheckDTO();
                        inventoryCheckDTO.setDate(cal.getTimeInMillis() / 1000);
                        // Any exception while building or sending the check request is dropped
                        // with no feedback to the user.
                        new SupplierInventory().getCheckItems(getActivity(), inventoryCheckDTO);
                    } catch (Exception ignored) {
                    }
                }
            }, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH),
                    mcurrentDate.get(Calendar.DAY_OF_MONTH));
            mDatePicker.setPermanentTitle(strings.date());
            mDatePicker.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
