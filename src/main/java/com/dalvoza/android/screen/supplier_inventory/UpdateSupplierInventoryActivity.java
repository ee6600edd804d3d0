/*
 * Edits the item quantities of one inventory check and submits it. populate reads the check from
 * the "order" extra, counts the items with a quantity above zero, and adds a header row for the
 * POS sales figure and a blank footer. It then shows the items through
 * InventoryUpdateActivityAdapter. syncCart sends each single quantity change as it happens and
 * keeps count and the local list in step. update, reached through the confirmation dialog from
 * btnRight, sends every nonzero quantity with the sales figure and marks the check completed.
 */
package com.dalvoza.android.screen.supplier_inventory;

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
import com.dalvoza.android.screen.inventory.PhotoInventoryDetailsActivity;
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

public class UpdateSupplierInventoryActivity extends AppCompatActivity {
    Strings strings = new Strings(this);
    public List<ItemsDTO> items;
    private InventoryUpdateActivityAdapter adapter;
    private String currentQuery;
    private InventoryCheckDTO inventoryCheckDTO;
    /**
     * Number of items whose quantity is above zero; set in populate and adjusted by syncCart.
     */
    public int count = 0;
    /**
     * Input in the list header that holds the POS sales value update sends.
     */
    private FontEditText etDetail;

    @BindView(R.id.searchView)
    MaterialSearchView searchView;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnRight)
    FontButton btnRight;

    /**
     * Asks for confirmation before submitting; the dialog's listener calls update.
     */
    @OnClick(R.id.btnRight)
    void done() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setNegativeMessage(strings.cancel());
        dialog.setTitle(strings.update_inventory_title());
        dialog.setMessage(strings.update_inventory_message());
        dialog.setPositiveMessage(strings.update_inventory_button());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean value) {
                update();
            }
        });
        dialog.show();
    }

    private void update() {
        double pos_sales = 0;
        try {
            // Empty or unparsable input leaves pos_sales at 0.
            pos_sales = Double.parseDouble(etDetail.getText().toString());
        } catch (Exception ignored) {
        }

        try {
            JSONArray jsonArray = new JSONArray();
            // Only items with a positive quantity are sent; for example, quantities 0, 2.5 and 1
            // produce an array of two objects.
            for (ItemsDTO itemsDTO : items)
                if (itemsDTO.getQuantity() > 0.0) {
                    JSONObject obj = new JSONObject();
                    obj.put("id", itemsDTO.getId());
                    obj.put("quantity", itemsDTO.getQuantity());
                    jsonArray.put(obj);
                }

            // The request marks the check completed and carries the date of the check received in
            // the extra.
            JSONObject obj = new JSONObject();
            obj.put("is_completed", true);
            obj.put("pos_sales", pos_sales);
            obj.put("items", jsonArray);
            obj.put("date", inventoryCheckDTO.getDate());

            new Inventory().update(this, obj);
        } catch (Exception e) {
            // A JSON failure shows its message in an error dialog, and nothing is sent.
            CustomDialog.error(this, e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        // The check comes as JSON in the "order" extra, as UpdateInventoryActivity gets it; its
        // items back the list.
        inventoryCheckDTO = new Gson().fromJson(getIntent().getExtras().getString("order"), InventoryCheckDTO.class);
        this.items = inventoryCheckDTO.getItems();

        // For quantities 0, 3 and 1.5, count starts at 2.
        count = 0;
        for (ItemsDTO itemsDTO : items)
            if (itemsDTO.getQuantity() > 0.0)
                count++;

        setSupportActionBar(toolbar);
        btnRight.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                try {
                    adapter.getFilter().filter(newText);
                } catch (Exception ignored) {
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

        // The header holds the POS sales label and input; a non-null stored value is prefilled as
        // text.
        View header = getLayoutInflater().inflate(R.layout.row_single_edittext, null);
        FontTextView txtLabel = ButterKnife.findById(header, R.id.txtLabel);
        etDetail = ButterKnife.findById(header, R.id.etDetail);
        txtLabel.setText(strings.pos_sales());
        etDetail.setHint(strings.pos_sales_hint());
        if (inventoryCheckDTO.getPos_sales() != null) {
            etDetail.setText("" + inventoryCheckDTO.getPos_sales());
        }
        // The header and footer are added before populateData sets the adapter.
        listItems.addHeaderView(header);

        FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        // The title shows the check's date as formatted by StringUtility.getDateString.
        txtTitle.setText(StringUtility.getDateString(Long.valueOf(inventoryCheckDTO.getDate())));

        View footerView = getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(footerView);
        populateData();
        btnRight.setText(strings.update_inventory_button());
    }

    public void populateData() {
        // Builds a new adapter over items each time and reapplies any stored search before the
        // list is shown.
        adapter = new InventoryUpdateActivityAdapter(this, items);
        listItems.setAdapter(adapter);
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

    /**
     * Here the no-history view stays hidden and only the list is shown.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Records quantity for the row at position. count changes only when a quantity crosses zero:
     * 0→3 adds one, 3→0 removes one, 3→5 leaves it unchanged. The request carries only this one
     * item and the date of the check.
     */
    public void syncCart(int position, double quantity) {
        try {
            // The zero test reads the stored quantity before it is overwritten below.
            if (items.get(position).getQuantity() == 0) {
                if (quantity != 0.0)
                    count++;
            } else {
                if (quantity == 0.0)
                    count--;
            }

            JSONObject obj = new JSONObject();
            obj.put("id", items.get(position).getId());
            obj.put("quantity", quantity);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(obj);

            JSONObject main = new JSONObject();
            main.put("items", jsonArray);
            main.put("date", inventoryCheckDTO.getDate());

            new Inventory().syncCart(this, main);
            // The local quantity changes only after Inventory.syncCart returns without throwing;
            // the list is then notified and laid out again so the rows redraw.
            items.get(position).setQuantity(quantity);
            adapter.notifyDataSetChanged();
            listItems.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Manual units get only the search menu; other units also get action1, titled with the
        // photos label.
        if (AppConfig.getUnitDTO(this).is_manual()) {
            getMenuInflater().inflate(R.menu.menu_search, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_search_one_action, menu);
            MenuItem item1 = menu.findItem(R.id.action1);
            item1.setTitle(strings.see_photos());
        }
        MenuItem item = menu.findItem(R.id.action_search);
        // Ties the MaterialSearchView to the search menu item, which then opens it.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action1) {
            Intent intent = new Intent(this, PhotoInventoryDetailsActivity.class);
            Bundle bundle = new Bundle();
            // Passes the whole check as JSON under "item" to PhotoInventoryDetailsActivity.
            bundle.putString("item", new Gson().toJson(inventoryCheckDTO));
            intent.putExtras(bundle);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
