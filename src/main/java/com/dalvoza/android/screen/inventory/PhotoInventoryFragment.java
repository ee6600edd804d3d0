/*
 * Shows a paged list of photo inventory checks. onCreateView registers two local broadcast
 * receivers, binds the views, adds a loading footer and starts the first load. loadData hands this
 * fragment to Inventory.getPhotoChecks. parseJSONFeed takes a response whose "data" array holds
 * the checks and appends each one not already in items. Scrolling to the end of the list starts
 * another load, guarded by preLast. The single menu action asks for an email address and passes it
 * to Inventory.sendEmail.
 */
package com.dalvoza.android.screen.inventory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.inventory.PhotoInventoryFragmentAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Inventory;
import com.dalvoza.android.pojo.InventoryCheckDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoInventoryFragment extends Fragment
    implements AbsListView.OnScrollListener {
  /**
   * Holds the lastItem value at which onScroll last started a load, so one end position fetches
   * only once. showError resets it to 0 so the same position can load again.
   */
  public int preLast = 0;
  /**
   * Incremented once per newly added row in parseJSONFeed and reset to 0 by populate.
   */
  public int skip = 0;
  @BindView(R.id.viewNoHistory) View viewNoHistory;
  @BindView(R.id.viewLoading) View viewLoading;
  @BindView(R.id.viewNoInternet) View viewNoInternet;
  @BindView(R.id.listItems) ListView listItems;
  private View parentView;
  private PhotoInventoryFragmentAdapter adapter;
  /**
   * Set after the first parsed response. showError uses it to choose between the full-screen
   * no-internet view and keeping the rows already shown.
   */
  private boolean isDataLoaded = false;
  private MaterialProgressBar progressBar;
  /**
   * The adapter is given this same list instance. parseJSONFeed and completeReceiver change it in
   * place, then notify the adapter. populateData replaces both the list and the adapter together.
   */
  private List<InventoryCheckDTO> items = new ArrayList<>();
  private Strings strings;
  /**
   * Redraws the rows from the current items without changing them. Any exception is printed and
   * ignored.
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
   * Marks the check whose date matches the broadcast's "date" extra as uploaded. The lookup uses a
   * probe DTO that has only its date set.
   */
  private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        Bundle bundle = intent.getExtras();
        // getLong returns 0 when "date" is absent, so such broadcasts change nothing. A missing
        // extras bundle throws, and the catch below swallows it.
        long date = bundle.getLong("date");
        if (date != 0) {
          InventoryCheckDTO t = new InventoryCheckDTO();
          t.setDate(date);
          int pos;
          // indexOf finds the row only if InventoryCheckDTO.equals matches on date alone.
          pos = items.indexOf(t);
          if (pos != -1) {
            items.get(pos).setDoc_status("uploaded");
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
    parentView = inflater.inflate(R.layout.fragment_listview, container, false);

    // Registered here and unregistered in onDestroyView, so each view has exactly one registration
    // of each receiver.
    LocalBroadcastManager.getInstance(getActivity())
        .registerReceiver(completeReceiver, new IntentFilter(AppConfig.EVENT_COMPLETE_NAME));

    LocalBroadcastManager.getInstance(getActivity())
        .registerReceiver(mMessageReceiver, new IntentFilter(AppConfig.EVENT_NAME));
    strings = new Strings(getActivity());
    setHasOptionsMenu(true);
    populate();

    return parentView;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override public void onDestroyView() {
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(completeReceiver);
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    super.onDestroyView();
  }

  private void populate() {
    // Views must be bound before anything below touches listItems.
    ButterKnife.bind(this, parentView);
    // A new view starts a fresh list, so the paging counters restart.
    preLast = 0;
    skip = 0;
    View v = getActivity().getLayoutInflater().inflate(R.layout.footer_loading, null);
    // The footer is added before populateData calls setAdapter, which ListView required on older
    // platform versions.
    listItems.addFooterView(v);
    progressBar = ButterKnife.findById(v, R.id.progressBar);
    listItems.setOnScrollListener(this);
    if (getActivity() != null && isAdded()) {
      populateData();
    }
  }

  public void populateData() {
    // A fresh list and adapter drop all rows from earlier loads before the first request goes out.
    items = new ArrayList<>();
    adapter = new PhotoInventoryFragmentAdapter(getActivity(), items);
    listItems.setAdapter(adapter);
    showData();
    loadData();
  }

  private void loadData() {
    try {
      new Inventory().getPhotoChecks(getActivity(), this);
    } catch (Exception e) {
      showError();
    }
  }

  /**
   * Throws if "data" is missing or malformed. Example: items holds A and B and the feed holds A
   * and C. Then count becomes 1, items becomes A, B, C, skip grows by 1, and the footer spinner
   * stays visible.
   */
  public void parseJSONFeed(JSONObject json) throws Exception {
    Gson gson = new Gson();
    JSONArray feed = json.getJSONArray("data");
    showData();
    progressBar.setVisibility(View.VISIBLE);
    int count = 0;
    for (int i = 0; i < feed.length(); i++) {
      InventoryCheckDTO newItem =
          gson.fromJson(feed.getJSONObject(i).toString(), InventoryCheckDTO.class);
      // contains relies on InventoryCheckDTO.equals, so rows already shown are not added twice.
      if (!items.contains(newItem)) {
        count++;
        items.add(newItem);
        skip++;
      }
    }
    adapter.notifyDataSetChanged();
    listItems.requestLayout();
    // A batch that added no new rows hides the footer spinner. Any batch with at least one new row
    // leaves it visible.
    if (count == 0) {
      progressBar.setVisibility(View.GONE);
    }
    isDataLoaded = true;
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // Example: first visible 10 and 5 visible gives lastItem 15. If totalItemCount (which includes
    // the footer) is also 15 and preLast is not 15, one load starts and preLast becomes 15.
    // Further scroll events at that position do nothing until the total grows or showError resets
    // preLast.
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

  /**
   * Before any response has been parsed, an error switches to the no-internet view. After that,
   * the rows already shown stay and the next scroll to the end loads again.
   */
  public void showError() {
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

  /**
   * Leaves the same views visible as showData: the list is shown and the empty-history view stays
   * hidden.
   */
  public void showNoData() {
    viewNoHistory.setVisibility(View.GONE);
    viewLoading.setVisibility(View.GONE);
    listItems.setVisibility(View.VISIBLE);
    viewNoInternet.setVisibility(View.GONE);
  }

  /**
   * Tapping either placeholder view simply retries the same request.
   */
  @OnClick(R.id.viewNoHistory) void noHistory() {
    loadData();
  }

  @OnClick(R.id.viewNoInternet) void noInternet() {
    loadData();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_one_action, menu);
    menu.findItem(R.id.action1).setTitle(strings.closing_sheet_menu_button());
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action1) {
      final CustomInputDialog customDialog = new CustomInputDialog(getActivity());
      customDialog.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
      customDialog.setMessage(strings.closing_sheet_message());
      customDialog.setPositiveMessage(strings.closing_sheet_button());
      customDialog.setNegativeMessage(strings.cancel());
      customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
        @Override public void customDialogClickListener(boolean isOK) {
          try {
            // The entered text is sent as {"email": text}. Any exception is shown in an error
            // dialog instead of escaping the click.
            JSONObject json = new JSONObject();
            json.put("email", customDialog.getText());
            new Inventory().sendEmail(getActivity(), json);
          } catch (Exception e) {
            CustomDialog.error(getActivity(), e.getMessage());
          }
        }
      });

      customDialog.show();
    }
    // The super result is returned even when action1 was handled here.
    return super.onOptionsItemSelected(item);
  }
}
