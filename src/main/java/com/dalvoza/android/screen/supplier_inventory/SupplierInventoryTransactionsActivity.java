/*
 * Lists the stock transactions of one inventory item. populate reads the item as JSON from the
 * "item" extra, puts its name in the toolbar title and its available quantity and unit in the
 * subtitle. loadData then asks SupplierInventory.getInventoryTransactions for that item's id.
 * setAdapter installs the returned list, and the show methods switch among the loading, empty,
 * error and list views; tapping the empty or error view retries the request.
 */
package com.dalvoza.android.screen.supplier_inventory;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.supplier_inventory.SupplierInventoryTransactionsAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.SupplierInventory;
import com.dalvoza.android.pojo.InventoryTransactionDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class SupplierInventoryTransactionsActivity extends AppCompatActivity {
    public List<InventoryTransactionDTO> items;
    public ItemsDTO item;
    private SupplierInventoryTransactionsAdapter adapter;
    /**
     * Created with this activity when the instance is constructed, before onCreate runs.
     */
    private Strings strings = new Strings(this);

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.listItems)
    ListView listItems;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnRight)
    FontButton btnRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_double_toolbar);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        // Requires an "item" extra; if the intent has no extras, getExtras() returns null and
        // populate throws. item must be set here, before loadData reads its id.
        item = new Gson().fromJson(getIntent().getExtras().getString("item"), ItemsDTO.class);
        // The double-toolbar layout has a right-hand button, which this screen hides.
        btnRight.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        FontTextView txtSubTitle = toolbar.findViewById(R.id.txtSubTitle);
        txtTitle.setText(StringUtility.caps(item.getName()));
        // For a quantity of 12.5, the subtitle reads the available label, then " : 12.5 ", then
        // the unit as returned by StringUtility.caps.
        txtSubTitle.setText(strings.available() + " : " + item.getQuantity() + " " + StringUtility.caps(item.getUnit()));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadData();
    }

    private void loadData() {
        try {
            // If the request fails to start, the no-internet view is shown, and tapping it
            // retries.
            new SupplierInventory().getInventoryTransactions(this, item.getId());
        } catch (Exception e) {
            showError();
        }
    }

    public void setAdapter(List<InventoryTransactionDTO> items) {
        showData();
        this.items = items;
        adapter = new SupplierInventoryTransactionsAdapter(this, items);
        listItems.setAdapter(adapter);
        // An empty list shows the no-history view while the list itself stays visible.
        if (this.items.size() == 0)
            showNoData();
    }

    private void showData() {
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
     * Unlike showError and showLoading, this leaves the list visible along with the no-history
     * view.
     */
    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }
}
