/*
 * Shows the receiving orders in a sticky-header list and switches between loading, data, empty and
 * offline views. It starts the fetch with Purchase().getReceivingOrders, passing in the fragment
 * itself; setAdapter and the show methods are public so that fetch can deliver results. Three
 * local broadcast receivers share the items list and adapter: one fetches again, one only redraws,
 * and one marks a single order's challan as uploaded. The search menu filters the adapter and
 * stores the text in currentQuery, so a later setAdapter applies the same filter. Receivers are
 * registered in onCreateView and removed in onDestroyView.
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
import com.dalvoza.android.adapter.receiving.ReceivingFragmentAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.resturant_orders.SelectSupplierActivity;

import de.mivotor.fontinator.FontTextView;

import java.lang.reflect.Field;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReceivingFragment extends Fragment {

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    /**
     * Stays null until setAdapter runs; every other use is inside a try, so an early broadcast or
     * keystroke only prints a NullPointerException.
     */
    private ReceivingFragmentAdapter adapter;
    /**
     * Last text typed into the search field; setAdapter applies it to each new adapter so a reload
     * keeps the list filtered.
     */
    private String currentQuery;

    /**
     * The list last handed to setAdapter; completeReceiver changes entries in it directly, and the
     * adapter shows the same list.
     */
    private List<OrderDTO> items;

    private FontTextView txtNoData;


    private View parentView;
    private Strings strings;

    /**
     * Handles PURCHASE_REFRESH by fetching the orders again from the start.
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
     * Handles EVENT_NAME by redrawing the current rows without fetching again.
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
     * Handles EVENT_COMPLETE_NAME with an int extra "o_id"; getInt returns 0 when the key is
     * absent, so 0 is ignored.
     */
    private  BroadcastReceiver completeReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int o_id   = intent.getExtras().getInt("o_id");

                if (o_id != 0){
                    OrderDTO newObj = new OrderDTO();
                    newObj.setId(o_id);
                    // The probe holds only the id, so a match depends on how OrderDTO.equals
                    // compares; for example, o_id 42 matching the entry at index 3 sets that entry
                    // to "uploaded" and redraws the rows.
                    int index  = items.indexOf(newObj);
                    if (index != -1){
                        items.get(index).setChallan_upload_status("uploaded");
                        adapter.notifyDataSetChanged();
                        listItems.requestLayout();
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because populate binds the views against it.
        parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);
        strings = new Strings(getActivity());
        // Registration happens every time the view is created. The matching removal is in
        // onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(completeReceiver, new IntentFilter(AppConfig.EVENT_COMPLETE_NAME));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter(AppConfig.EVENT_NAME));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter(AppConfig.PURCHASE_REFRESH));
        setHasOptionsMenu(true);
        // populate binds the views before anything else touches them.
        populate();
        return parentView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }


    private void populate() {
        // Must run first: every view field used below and in the show methods is filled here.
        ButterKnife.bind(this, parentView);

        // The "place order" header row is added only when the template permits adding orders;
        // tapping it opens supplier selection.
        if (AppConfig.getTemplateDTO(getActivity()).isAdd_order()) {
            View header = getActivity().getLayoutInflater().inflate(R.layout.header_single_no_border, null);
            ImageView imgRight = ButterKnife.findById(header, R.id.imgRight);
            FontTextView txtLabel = ButterKnife.findById(header, R.id.txtLabel);
            imgRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_add));
            imgRight.setVisibility(View.VISIBLE);
            txtLabel.setText(strings.purchase_place_order());

            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent z = new Intent(getActivity(), SelectSupplierActivity.class);
                    startActivity(z);
                }
            });

            listItems.addHeaderView(header);
        }


        // The empty-state view shows the no-orders image with its text cleared.
        txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
        txtNoData.setText("");
        ImageView imgNoData = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imgNoData.setImageResource(R.drawable.no_orders);
        imgNoData.setVisibility(View.VISIBLE);

        listItems.setDivider(getResources().getDrawable(R.drawable.list_divider_order));
        // A blank footer view is added after the last row.
        View footer = getActivity().getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(footer);

        loadData();
    }


    /**
     * Shows the error view only if starting the request throws here; it does not switch to the
     * loading view itself.
     */
    private void loadData() {
        try {
            new Purchase().getReceivingOrders(getActivity(), this);
        } catch (Exception e) {
            showError();
        }
    }


    /**
     * Each call builds a new adapter over the given list and replaces the old one, then reapplies
     * any stored query. An empty list still leaves the list visible, because showNoData keeps it
     * shown.
     */
    public void setAdapter(List<OrderDTO> items) {
        showData();

        this.items = items;

        adapter = new ReceivingFragmentAdapter(getActivity(), this.items);
        listItems.setAdapter(adapter);
        if (currentQuery != null && !currentQuery.isEmpty()) {
            adapter.getFilter().filter(currentQuery);
        }

        if (this.items.size() == 0) {
            showNoData();
        }
    }

    /**
     * The four show methods each set all four views, so the last one called decides what is on
     * screen.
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
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        // Unlike the other states, the list stays visible here, so its header row (such as the
        // place-order entry) can still be reached when there are no orders.
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty view or the offline view starts the fetch again.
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
     * Redraws the existing rows on return to the screen without fetching; before the first
     * setAdapter nothing happens.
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

    @Override
    public void onDestroyView() {
        // Each receiver registered in onCreateView is removed here, so a new view registers them
        // once more.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(completeReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }



    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.action_search);

        // A new SearchView is built on the action bar's themed context; the cast means the host
        // activity must be a DashboardActivity.
        final SearchView searchView = new SearchView(((DashboardActivity) getActivity()).getSupportActionBar().getThemedContext());


        // Shown in the bar when there is room, and collapsed into an icon until opened.
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);


        MenuItemCompat.setActionView(item, searchView);


        // The inner text field is found by the appcompat id so its text and hint can be set to
        // white.
        EditText searchText = searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.white));
        searchText.setHint(strings.search());
        searchText.setHintTextColor(getResources().getColor(R.color.white));


        // Swap the cursor drawable through reflection; ignored where the field is missing
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchText, R.drawable.color_cursor_white);
        } catch (Exception e) {

        }


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // The text is stored before filtering so that it survives a reload even if
                // filtering throws.
                currentQuery = query;
                try {
                    adapter.getFilter().filter(query);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, because the filter already follows each change.
                return false;
            }
        });

        //called when the search view closes
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                try {
                    // An empty filter restores the full list. The options menu is then rebuilt.
                    adapter.getFilter().filter("");
                    getActivity().invalidateOptionsMenu();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

}
