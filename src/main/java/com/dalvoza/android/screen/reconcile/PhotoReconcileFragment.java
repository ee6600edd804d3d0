/*
 * Lists the orders awaiting photo reconciliation in a sticky-header list with a search box, and
 * switches between loading, no-internet, empty and data panels. onCreateView inflates the layout,
 * registers two local broadcast receivers and calls populate, which binds the views, adds a blank
 * footer and starts a Reconcile request with this fragment passed in. setAdapter takes a list of
 * orders, builds a new adapter and reapplies any query already typed. The receivers and onResume
 * only redraw the current items, and onDestroyView unregisters both receivers.
 */
package com.dalvoza.android.screen.reconcile;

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
import com.dalvoza.android.adapter.reconcile.PhotoReconcileFragmentAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Reconcile;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.DashboardActivity;

import de.mivotor.fontinator.FontTextView;

import java.lang.reflect.Field;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PhotoReconcileFragment extends Fragment {
  /**
   * The four panels share one area, and each show method sets all four visibilities. showNoData
   * leaves listItems visible along with the no-history panel.
   */
  @BindView(R.id.viewNoHistory) View viewNoHistory;
  @BindView(R.id.viewLoading) View viewLoading;
  @BindView(R.id.viewNoInternet) View viewNoInternet;
  @BindView(R.id.listItems) StickyListHeadersListView listItems;
  public ImageView imgNoData;
  private FontTextView txtNoData;
  private View parentView;
  private Strings strings;

  private PhotoReconcileFragmentAdapter adapter;
  /**
   * Holds the last search text so that a list arriving after the user typed is filtered at once.
   * It stays null until the first query change.
   */
  private String currentQuery;

  /**
   * Holds the list from the latest setAdapter call. completeReceiver finds entries in it and
   * updates them in place.
   */
  private List<OrderDTO> items;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);
    strings = new Strings(getActivity());
    //Local broadcast receivers to refresh the list and mark completed challan uploads
    LocalBroadcastManager.getInstance(getActivity())
        .registerReceiver(completeReceiver, new IntentFilter(AppConfig.EVENT_COMPLETE_NAME));
    // Both receivers are unregistered in onDestroyView, which pairs with these registrations.
    LocalBroadcastManager.getInstance(getActivity())
        .registerReceiver(mMessageReceiver, new IntentFilter(AppConfig.EVENT_NAME));
    setHasOptionsMenu(true);
    populate();
    return parentView;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setHasOptionsMenu is called here and again in onCreateView, and either call is enough to get
    // onCreateOptionsMenu.
    setHasOptionsMenu(true);
  }

  private void populate() {
    // Binding must come before any use of the views below. It also attaches the click handlers on
    // the two panels, and both handlers call loadData again.
    ButterKnife.bind(this, parentView);
    txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
    txtNoData.setText("");
    // getDrawable(int) is the platform's older resource lookup, so no theme is applied to the
    // divider.
    listItems.setDivider(getResources().getDrawable(R.drawable.list_divider_order));
    LayoutInflater inflater = getActivity().getLayoutInflater();
    // Inflating with a null parent means the blank footer gets no layout params from a container.
    // It adds an empty row after the last order.
    View footerView = inflater.inflate(R.layout.footer_blank, null);
    listItems.addFooterView(footerView);
    loadData();
  }

  private void loadData() {
    // Only exceptions thrown synchronously while building or starting the request are caught here.
    // They switch the screen to the no-internet panel.
    try {
      Reconcile reconcileRequest = new Reconcile();
      reconcileRequest.getPhotoReconcileOrders(getActivity(), this);
    } catch (Exception e) {
      showError();
    }
  }

  public void setAdapter(List<OrderDTO> orderItems) {
    // Data panel first; an empty list then overrides it with the no-history panel below.
    showData();
    items = orderItems;
    adapter = new PhotoReconcileFragmentAdapter(getActivity(), items);
    listItems.setAdapter(adapter);
    // Example: the user types "ab" before the orders arrive. The new adapter is filtered by "ab"
    // straight away instead of showing every order.
    if (currentQuery != null && !currentQuery.isEmpty()) {
      adapter.getFilter().filter(currentQuery);
    }
    if (items.size() == 0) {
      showNoData();
    }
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

  @OnClick(R.id.viewNoHistory) void noHistory() {
    loadData();
  }

  @OnClick(R.id.viewNoInternet) void noInternet() {
    loadData();
  }

  @Override public void onResume() {
    super.onResume();
    // adapter is null until the first setAdapter, so resuming before any data arrives skips the
    // redraw.
    if (adapter != null) {
      try {
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void onDestroyView() {
    // Unregistering in onDestroyView pairs with the registration in onCreateView, so each new view
    // leaves exactly one registration of each receiver.
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(completeReceiver);
    super.onDestroyView();
  }

  @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_search, menu);
    MenuItem searchMenuItem = menu.findItem(R.id.action_search);
    // The cast requires the host to be DashboardActivity; any other host throws ClassCastException
    // here. The action bar's themed context styles the search view.
    SearchView searchView =
        new SearchView(((DashboardActivity) getActivity()).getSupportActionBar().getThemedContext());
    MenuItemCompat.setShowAsAction(searchMenuItem,
        MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
    MenuItemCompat.setActionView(searchMenuItem, searchView);
    //set colors to your edittext view
    EditText searchEditText = searchView.findViewById(R.id.search_src_text);
    searchEditText.setTextColor(getResources().getColor(R.color.white));
    searchEditText.setHint(strings.search());
    searchEditText.setHintTextColor(getResources().getColor(R.color.white));

    //Set cursor as per your theme
    try {
      // Reflection writes TextView's private cursor-drawable field. If the lookup or the write
      // fails, the exception is ignored and the default cursor stays.
      Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
      mCursorDrawableRes.setAccessible(true);
      mCursorDrawableRes.set(searchEditText, R.drawable.color_cursor_white);
    } catch (Exception e) {

    }

    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's own handling.
        return false;
      }

      @Override public boolean onQueryTextChange(String newText) {
        // The query is stored before filtering. If adapter is still null, the filter call throws
        // and the exception is printed, but setAdapter will still apply the saved query later.
        currentQuery = newText;
        try {
          adapter.getFilter().filter(newText);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return false;
      }
    });

    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
      @Override public boolean onClose() {
        try {
          // Closing the search filters with an empty string, which restores the full list, and
          // then rebuilds the options menu.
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
   * On an EVENT_NAME broadcast this redraws the existing rows without fetching anything. If no
   * adapter exists yet, the NullPointerException is caught and printed.
   */
  private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      try {
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      try {
        // Bundle.getInt returns 0 when the key is absent, so 0 is treated as "no order".
        int o_id = intent.getExtras().getInt("o_id");
        if (o_id != 0) {
          //set values
          OrderDTO orderDTO = new OrderDTO();
          orderDTO.setId(o_id);
          // indexOf relies on OrderDTO.equals to match a probe that holds only an id. Example: if
          // o_id 42 matches the entry at index 3, that entry is marked "uploaded" and the list
          // redraws; -1 leaves the list unchanged.
          int position = items.indexOf(orderDTO);
          if (position != -1) {
            items.get(position).setChallan_upload_status("uploaded");
            adapter.notifyDataSetChanged();
            listItems.requestLayout();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };
}
