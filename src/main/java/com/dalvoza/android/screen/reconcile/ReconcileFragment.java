/*
 * Shows a list of reconcile orders in a sticky-header list. loadData hands this fragment to
 * Reconcile.getReconcileOrders, and setAdapter, showError and the other public show methods are
 * the hooks that fill or reset the screen. onCreateView inflates the layout, registers three local
 * broadcast receivers and calls populate, which binds the views and starts the first load. The
 * receivers either reload from the network, redraw the current rows, or mark one order in the
 * shared items list as uploaded. The action bar adds a search box that filters the adapter and
 * saves its text in currentQuery, plus actions to place an order or open an order summary for a
 * picked date.
 */
package com.dalvoza.android.screen.reconcile;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.reconcile.ReconcileFragmentAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Reconcile;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.pojo.TemplateDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.sales.OrderSummaryActivity;
import com.dalvoza.android.screen.sales.SelectBuyerActivity;
import com.dalvoza.android.ui.dialog.MyDatePickerDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReconcileFragment extends Fragment {

    // order adapter
    private ReconcileFragmentAdapter adapter;
    /**
     * Last text typed in the search box, kept so setAdapter can reapply the filter to a freshly
     * loaded list; null until the user types.
     */
    private String currentQuery;

    /**
     * Orders behind the adapter; setAdapter replaces the whole list, and completeReceiver changes
     * single entries in place.
     */
    private List<OrderDTO> items;

    private Strings strings;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    /**
     * Root of the inflated layout; populate binds the annotated views against it, so it must be
     * set before populate runs.
     */
    private View parentView;

    /**
     * Text view inside the empty-state view; populate clears it so that only the image shows.
     */
    private FontTextView txtNoData;

    /**
     * On AppConfig.SALES_REFRESH, refetches the orders. Exceptions are printed rather than
     * rethrown, so a broadcast cannot crash the fragment.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * On AppConfig.EVENT_NAME, redraws the current rows without refetching. If this arrives before
     * the first load, adapter is still null and the resulting exception is caught and printed.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                adapter.notifyDataSetChanged();
                listItems.requestLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * On AppConfig.EVENT_COMPLETE_NAME, sets the challan upload status to "uploaded" on the order
     * whose id arrives in the o_id extra.
     */
    private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle extras = intent.getExtras();
                // getInt returns 0 when o_id is absent, so 0 means there is no order to mark and
                // the broadcast is ignored.
                int id = extras.getInt("o_id");
                if (id != 0) {
                    // A throwaway OrderDTO that carries only the id is the search key. indexOf
                    // compares with OrderDTO.equals, so this probe matches a listed order only as
                    // far as equals looks at the id alone.
                    OrderDTO item = new OrderDTO();
                    item.setId(id);
                    int index = items.indexOf(item);
                    // An index of -1 means the order is not in the loaded list, so nothing changes
                    // and nothing is redrawn.
                    if (index != -1) {
                        items.get(index).setChallan_upload_status("uploaded");
                        adapter.notifyDataSetChanged();
                        listItems.requestLayout();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);

        strings = new Strings(getActivity());


        // These receivers are registered here and unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(completeReceiver, new IntentFilter(AppConfig.EVENT_COMPLETE_NAME));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter(AppConfig.EVENT_NAME));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter(AppConfig.SALES_REFRESH));

        setHasOptionsMenu(true);

        // populate binds the views and triggers the first load, so it has to run after inflation
        // and before the view is returned.
        populate();

        return parentView;
    }

    /**
     * Turns on the options menu early, so onCreateOptionsMenu and onPrepareOptionsMenu are called
     * for this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Binds the ButterKnife fields to parentView first, because every later step here dereferences
     * those bound views. It then styles the empty-state view, sets the divider, adds a blank
     * footer and starts loading.
     */
    private void populate() {
        ButterKnife.bind(this, parentView);

        txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
        txtNoData.setText("");
        listItems.setDivider(getResources().getDrawable(R.drawable.list_divider_order));

        ImageView imageView = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imageView.setImageResource(R.drawable.no_orders);
        imageView.setVisibility(View.VISIBLE);

        View footer = getActivity().getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(footer);

        loadData();
    }

    /**
     * Starts an order fetch through Reconcile, passing this fragment. Only an exception thrown
     * while creating or starting the request reaches the catch, which switches to the no-internet
     * view.
     */
    private void loadData() {
        try {
            Reconcile reconcile = new Reconcile();
            reconcile.getReconcileOrders(getActivity(), this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Shows the list, stores the orders and wraps them in a new ReconcileFragmentAdapter. If a
     * search is active, the new adapter is filtered with the saved query, so a reload keeps the
     * filter. For example, with currentQuery "ab" and a reload of 5 orders, the adapter is created
     * and then filtered with "ab" at once.
     */
    public void setAdapter(List<OrderDTO> orders) {
        showData();

        this.items = orders;

        adapter = new ReconcileFragmentAdapter(getActivity(), this.items);
        listItems.setAdapter(adapter);
        if (currentQuery != null && !currentQuery.isEmpty()) {
            adapter.getFilter().filter(currentQuery);
        }

        // This checks the full list size, not the filtered count. A search that hides every row
        // therefore leaves the no-data view hidden, while a load of 0 orders shows it.
        if (this.items.size() == 0) {
            showNoData();
        }
    }


    /**
     * Each show method sets all four views, so the screen is always in one defined state.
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

    /**
     * Unlike showError and showLoading, this leaves listItems visible alongside the empty-state
     * view.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty-state view or the no-internet view retries the fetch. The binding class
     * connects these clicks to the methods.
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
     * Redraws the existing rows on return without refetching. adapter is null until the first
     * setAdapter, hence the check.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            try {
                adapter.notifyDataSetChanged();
                listItems.requestLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unregisters the three receivers that onCreateView registered. This pairs registration with
     * the view's lifetime, so a recreated view does not stack duplicate receivers.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(completeReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    /**
     * Builds the search action and two text actions. The SearchView uses the action bar's themed
     * context, which requires the host to be DashboardActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search_two_action, menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);

        MenuItem action1 = menu.findItem(R.id.action1);
        MenuItem action2 = menu.findItem(R.id.action2);

        action1.setTitle(strings.sales_place_order());
        action2.setTitle(strings.view_order_summary());

        final SearchView searchView = new SearchView(((DashboardActivity) getActivity()).getSupportActionBar().getThemedContext());

        // Shows the search item when there is room and lets it collapse into an icon, hosting
        // searchView as its action view.
        MenuItemCompat.setShowAsAction(myActionMenuItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(myActionMenuItem, searchView);
        // The inner EditText of the support SearchView is looked up by its appcompat id, so its
        // text and hint can be set to white.
        EditText txtSearch = searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        txtSearch.setTextColor(getResources().getColor(R.color.white));
        txtSearch.setHint(strings.search());
        txtSearch.setHintTextColor(getResources().getColor(R.color.white));

        // Writes TextView's private mCursorDrawableRes field by reflection to give the search
        // cursor a white drawable. If the field is absent, the exception is swallowed and the
        // default cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(txtSearch, R.drawable.color_cursor_white);

        } catch (Exception e) {
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Saves every change in currentQuery before filtering, so setAdapter can reapply it
            // after a reload. Before the first load adapter is null, and the exception from the
            // filter call is caught. Returning false leaves the default handling to SearchView.
            @Override
            public boolean onQueryTextChange(String s) {
                currentQuery = s;
                try {
                    adapter.getFilter().filter(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });


        // Clears the filter by filtering with an empty string, then rebuilds the menu.
        // currentQuery itself is left unchanged here.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                try {
                    adapter.getFilter().filter("");
                    getActivity().invalidateOptionsMenu();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * Shows the place-order action only when the stored template allows adding orders; the
     * order-summary action is always visible.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        TemplateDTO dto = AppConfig.getTemplateDTO(getActivity());

        menu.findItem(R.id.action1).setVisible(dto.isAdd_order());

        menu.findItem(R.id.action2).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == R.id.action1) {
            startActivity(new Intent(getActivity(), SelectBuyerActivity.class));
        } else if (item.getItemId() == R.id.action2) {
            // The date picker opens on the current year, month and day.
            final Calendar calendar = Calendar.getInstance();

            final MyDatePickerDialog dialog = new MyDatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // The picked date goes through StringUtility.getStartDay and is passed
                            // to OrderSummaryActivity under "date" in seconds. For example,
                            // 1,700,000,000,000 ms becomes 1,700,000,000.
                            Calendar startDay = StringUtility.getStartDay(AppConfig.getDate(year, monthOfYear, dayOfMonth));
                            Intent intent = new Intent(getActivity(), OrderSummaryActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putLong("date", startDay.getTimeInMillis() / 1000L);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            dialog.setPermanentTitle(strings.view_order_summary_delivery_date());
            dialog.show();
        }

        // Every item falls through to super, including the two handled above, so the return value
        // is Fragment's default.
        return super.onOptionsItemSelected(item);
    }
}
