/*
 * Shows the photo-receiving orders in a sticky-header list and switches among four panels:
 * loading, no history, no internet and the list itself. populate binds the views, may add a
 * place-order header, and starts loadData, which hands this fragment to
 * Purchase.getPhotoReceivingOrders; setAdapter and the show* methods are public. Two local
 * broadcasts, registered in onCreateView and removed in onDestroyView, redraw the list, and one of
 * them first marks an order uploaded. The options menu adds a search box that filters the adapter,
 * plus an order-history action.
 */
package com.dalvoza.android.screen.receiving;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.receiving.PhotoReceivingFragmentAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.resturant_orders.PurchaseOrderHistoryActivity;
import com.dalvoza.android.screen.resturant_orders.SelectSupplierActivity;

import de.mivotor.fontinator.FontTextView;

import java.lang.reflect.Field;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PhotoReceivingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    private FontTextView txtNoData;
    private PhotoReceivingFragmentAdapter adapter;
    /**
     * Null until setAdapter runs; completeReceiver edits its entries in place.
     */
    private List<OrderDTO> items;
    private Strings strings;
    private View parentView;
    public ImageView imgNoData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager adds the returned view.
        parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);
        strings = new Strings(getActivity());
        // Both receivers are unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(completeReceiver, new IntentFilter(AppConfig.EVENT_COMPLETE_NAME));
        // mMessageReceiver only redraws, while completeReceiver, registered just above, also
        // updates an order's status first.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter(AppConfig.EVENT_NAME));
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
        // Binding must come first because every step below uses the bound views.
        ButterKnife.bind(this, parentView);
        // The place-order header row, which opens SelectSupplierActivity, appears only when the
        // app template allows adding orders.
        if (AppConfig.getTemplateDTO(getActivity()).isAdd_order()) {
            View headerView = getActivity().getLayoutInflater().inflate(R.layout.header_single_no_border, null);
            FontTextView txtLabel = ButterKnife.findById(headerView, R.id.txtLabel);
            txtLabel.setText(strings.place_order());
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SelectSupplierActivity.class);
                    startActivity(intent);
                }
            });
            listItems.addHeaderView(headerView);
        }
        listItems.setDivider(getResources().getDrawable(R.drawable.list_divider_order));
        txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
        // The no-history panel shows no text, but a tap on it still retries loading.
        txtNoData.setText("");
        loadData();
        View mLastFooterView1 = getActivity().getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(mLastFooterView1);
    }

    /**
     * Both the empty panel and the offline panel act as retry buttons.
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
     * Only an exception thrown while starting the request switches to the error panel here.
     */
    private void loadData() {
        try {
            new Purchase().getPhotoReceivingOrders(getActivity(), this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Each call builds a fresh adapter, so any search filter typed earlier no longer applies. An
     * empty list still leaves the list view shown, together with the no-history panel, through
     * showNoData.
     */
    public void setAdapter(List<OrderDTO> items) {
        showData();
        this.items = items;
        adapter = new PhotoReceivingFragmentAdapter(getActivity(), this.items);
        listItems.setAdapter(adapter);
        if (this.items.size() == 0)
            showNoData();
    }

    /**
     * showData, showError and showLoading each leave exactly one of the four panels visible.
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
     * Unlike the other states, this keeps the list visible beside the no-history panel, so any
     * header row stays on screen.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }


    /**
     * Redraws with the current data. If it fires before any adapter exists, the resulting
     * exception is printed and ignored.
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

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return to the screen, but only once an adapter exists.
        if (adapter != null) {
            try {
                adapter.notifyDataSetChanged();
                listItems.requestLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the two registrations in onCreateView, so each created view holds exactly one
        // registration per receiver.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(completeReceiver);
        super.onDestroyView();
    }


    @Override
    public void onRefresh() {
    }

    private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // getInt returns 0 when "o_id" is missing, so 0 means no order and nothing
                // changes.
                int id = intent.getExtras().getInt("o_id");
                if (id != 0) {
                    // A probe order carrying only the id, which indexOf matches only if
                    // OrderDTO.equals compares ids. For o_id 42, the listed item with id 42
                    // becomes "uploaded" and the list redraws.
                    OrderDTO orderDTO = new OrderDTO();
                    orderDTO.setId(id);
                    int index = items.indexOf(orderDTO);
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
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_one_action, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Built with the action bar's themed context, which needs the host activity to be a
        // DashboardActivity; the cast throws otherwise.
        SearchView searchView = new SearchView(((DashboardActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(searchItem, searchView);
        EditText searchPlate = searchView.findViewById(R.id.search_src_text);
        searchPlate.setTextColor(getResources().getColor(R.color.white));
        searchPlate.setHint(strings.search());
        searchPlate.setHintTextColor(getResources().getColor(R.color.white));
        // Make the search cursor white via the hidden TextView field
        try {
            // If this field does not exist on the running platform, the exception is ignored and
            // the default cursor stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(searchPlate, R.drawable.color_cursor_white);
        } catch (Exception ignored) {
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String searchText) {
                try {
                    // Filters on every keystroke; returning false leaves default handling to
                    // SearchView.
                    adapter.getFilter().filter(searchText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                try {
                    // Closing clears the filter and rebuilds the whole menu, which creates a new
                    // SearchView through this same method.
                    adapter.getFilter().filter("");
                    menu.clear();
                    onCreateOptionsMenu(menu, inflater);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // action1 comes from the same menu resource and opens the order history in
        // onOptionsItemSelected.
        MenuItem menuItem = menu.findItem(R.id.action1);
        menuItem.setTitle(strings.order_history());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action1:
                startActivity(new Intent(getActivity(), PurchaseOrderHistoryActivity.class));
                break;
        }
        // super is called even after action1 is handled, so its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }
}
