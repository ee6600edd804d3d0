/*
 * Edits the item quantities of one inventory check, received as JSON in the "order" extra. Each
 * change goes through syncCart: it sends a single-item payload with Inventory.syncCart, then
 * stores the quantity locally and adjusts count. The done button asks for confirmation, then
 * update sends every item with a positive quantity, marked is_completed. When the "pos" extra is
 * true, update also sends the sales figure from an extra header row. Search text filters the
 * adapter and is remembered so populateData can apply it again.
 */
package com.dalvoza.android.screen.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.inventory.InventoryUpdateActivityAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Inventory;
import com.dalvoza.android.pojo.InventoryCheckDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class UpdateInventoryActivity extends AppCompatActivity {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.searchView) MaterialSearchView searchView;
  @BindView(R.id.btnRight) FontButton btnRight;
  @BindView(R.id.viewNoHistory) View viewNoHistory;
  @BindView(R.id.viewLoading) View viewLoading;
  @BindView(R.id.viewNoInternet) View viewNoInternet;
  @BindView(R.id.listItems) StickyListHeadersListView listItems;
  Strings strings = new Strings(this);
  /**
   * This is the check's own item list, shared with the adapter, so setQuantity in syncCart is seen
   * by both.
   */
  public List<ItemsDTO> items;
  /**
   * Number of items whose quantity is above zero. populate builds it and syncCart keeps it
   * current.
   */
  public int count = 0;
  private InventoryUpdateActivityAdapter adapter;
  private String currentQuery;
  /**
   * Created only when showPosSales is true. update reads it only in that case.
   */
  private FontEditText etDetail;
  private InventoryCheckDTO inventoryCheckDTO;
  /**
   * When showPosSales is true, a sales input row is added as a list header, and update() sends its value as
   * "pos_sales".
   */
  private boolean showPosSales = false;

  @OnClick(R.id.btnRight) void done() {
    CustomDialog dialog = new CustomDialog(this);
    dialog.setNegativeMessage(strings.cancel());
    dialog.setTitle(strings.update_inventory_title());
    dialog.setMessage(strings.update_inventory_message());
    dialog.setPositiveMessage(strings.update_inventory_button());
    dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
              @Override public void customDialogClickListener(boolean isOK) {
                update();
              }
            });

    dialog.show();
  }

  private void update() {
    try {
      JSONArray jsonArray = new JSONArray();
      for (ItemsDTO item : items) {
        // Items with zero quantity are left out. Example: quantities 3, 0 and 1.5 produce an items
        // array of two objects.
        if (item.getQuantity() > 0) {
          JSONObject json = new JSONObject();
          json.put("id", item.getId());
          json.put("quantity", item.getQuantity());
          jsonArray.put(json);
        }
      }
      JSONObject json = new JSONObject();
      json.put("is_completed", true);
      if (showPosSales) {
        double sales = 0;
        try {
          // Empty or unparsable input leaves sales at 0. Example: "12.5" sends 12.5, while ""
          // sends 0.
          sales = Double.parseDouble(etDetail.getText().toString());
        } catch (Exception e) {

        }
        json.put("pos_sales", sales);
      }
      json.put("items", jsonArray);
      // The same date field that syncCart sends with each single-item change.
      json.put("date", inventoryCheckDTO.getDate());

      new Inventory().update(this, json);
    } catch (Exception e) {
      CustomDialog.error(this, e.getMessage());
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sticky_listview);
    populate();
  }

  private void populate() {
    ButterKnife.bind(this);
    // getBoolean returns false when "pos" is absent, so the sales header is then not shown.
    showPosSales = getIntent().getExtras().getBoolean("pos");
    inventoryCheckDTO = new Gson().fromJson(getIntent().getExtras().getString("order"), InventoryCheckDTO.class);
    items = inventoryCheckDTO.getItems();
    count = 0;
    for (ItemsDTO item : items) {
      if (item.getQuantity() > 0) {
        count++;
      }
    }
    setSupportActionBar(toolbar);
    btnRight.setVisibility(View.VISIBLE);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
    searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String query) {
        return false;
      }

      @Override public boolean onQueryTextChange(String newText) {
        currentQuery = newText;
        try {
          adapter.getFilter().filter(newText);
        } catch (Exception e) {
        }
        return false;
      }
    });

    searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
      @Override public void onSearchViewShown() {
      }

      @Override public void onSearchViewClosed() {
      }
    });

    // The header is added before populateData sets the adapter, so it sits above the item rows.
    if (showPosSales) {
      View v = getLayoutInflater().inflate(R.layout.row_single_edittext, null);
      FontTextView txtLabel = ButterKnife.findById(v, R.id.txtLabel);
      etDetail = ButterKnife.findById(v, R.id.etDetail);
      txtLabel.setText(strings.pos_sales());
      etDetail.setHint(strings.pos_sales_hint());
      if (inventoryCheckDTO.getPos_sales() != null) {
        // Concatenating with the empty string turns the stored sales value into text for the
        // field.
        etDetail.setText("" + inventoryCheckDTO.getPos_sales());
      }
      listItems.addHeaderView(v);
    }

    FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
    txtTitle.setText(StringUtility.getDateString(Long.valueOf(inventoryCheckDTO.getDate())));

    View v = getLayoutInflater().inflate(R.layout.footer_blank, null);
    listItems.addFooterView(v);

    populateData();
    btnRight.setText(strings.update_inventory_button());
  }

  public void populateData() {
    adapter = new InventoryUpdateActivityAdapter(this, items);
    listItems.setAdapter(adapter);
    // A new adapter starts unfiltered, so any search typed earlier is applied again.
    if (currentQuery != null && !currentQuery.isEmpty()) {
      adapter.getFilter().filter(currentQuery);
    }
    showData();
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
    listItems.setVisibility(View.GONE);
    viewNoInternet.setVisibility(View.GONE);
  }

  /**
   * Example: old quantity 0 and new 2 adds 1 to count; old 2 and new 0 subtracts 1; old 2 and new
   * 3 leaves count unchanged. The zero check must read the old quantity before setQuantity below
   * overwrites it.
   */
  public void syncCart(int position, double quantity) {
    try {
      if (items.get(position).getQuantity() == 0) {
        if (quantity != 0) {
          count++;
        }
      } else {
        if (quantity == 0) {
          count--;
        }
      }
      // Only the changed item is sent, together with the check's date.
      JSONObject json = new JSONObject();
      json.put("id", items.get(position).getId());
      json.put("quantity", quantity);

      JSONArray jsonArray = new JSONArray();
      jsonArray.put(json);

      JSONObject order = new JSONObject();
      order.put("items", jsonArray);
      order.put("date", inventoryCheckDTO.getDate());

      new Inventory().syncCart(this, order);

      items.get(position).setQuantity(quantity);
      adapter.notifyDataSetChanged();
      listItems.requestLayout();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    if (AppConfig.getUnitDTO(this).is_manual()) {
      getMenuInflater().inflate(R.menu.menu_search, menu);
    } else {
      getMenuInflater().inflate(R.menu.menu_search_one_action, menu);
      menu.findItem(R.id.action1).setTitle(strings.see_photos());
    }
    // The search item is looked up in whichever menu was just inflated, and then attached to the
    // search view.
    MenuItem item = menu.findItem(R.id.action_search);
    searchView.setMenuItem(item);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action1) {
      // The whole check is serialized to JSON under "item" for PhotoInventoryDetailsActivity.
      Intent intent = new Intent(this, PhotoInventoryDetailsActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("item", new Gson().toJson(inventoryCheckDTO));
      intent.putExtras(bundle);
      startActivity(intent);
    }
    return super.onOptionsItemSelected(item);
  }
}
