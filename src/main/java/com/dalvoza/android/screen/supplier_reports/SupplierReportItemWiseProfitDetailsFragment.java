/*
 * Shows one tab of detail rows for a single item, purchase or sales as set by the "type" argument.
 * onCreateView reads type, inflates the sticky-header list layout and calls populate. populate
 * binds the views, adds a blank footer and requests data through
 * SupplierReport.getProfitItemReportDetails, using the item id taken from the host
 * SupplierReportItemDetailsReportActivity. setAdapter and the show* methods are public and switch
 * the visible state, and syncQuantity sends an edited rate and quantity for one row. onResume
 * reloads once when the AppConfig flag tied to its type is set.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.supplier_reports.SupplierReportItemWiseProfitDetailsReportAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.network.SupplierReport;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SupplierReportItemWiseProfitDetailsFragment extends Fragment {

    private View parentView;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    public ImageView imgNoData;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    /**
     * In the shown host this is "purchase" or "sales"; it picks which AppConfig flag onResume
     * watches and is passed to both the request and the adapter.
     */
    private String type = "";

    private SupplierReportItemWiseProfitDetailsReportAdapter adapter;
    private List<FoodCostItemDTO> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the view is created, which the host does with setArguments;
        // without them getArguments() returns null here.
        this.type = getArguments().getString("type");
        parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);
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
        // Binds against parentView rather than the activity, because the fragment's views live in
        // its own inflated layout.
        ButterKnife.bind(this, parentView);
        View view = getActivity().getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(view);
        populateData();
    }

    public void loadData() {
        try {
            // The cast assumes the host is SupplierReportItemDetailsReportActivity; with any other
            // host it throws ClassCastException, and the catch below turns that into the
            // no-internet view.
            SupplierReportItemDetailsReportActivity activity = (SupplierReportItemDetailsReportActivity) this.getActivity();
            new SupplierReport().getProfitItemReportDetails(getActivity(), activity._item.getItem().getId(), type, this);
        } catch (Exception ex) {
            ex.printStackTrace();
            showError();
        }
    }

    public void populateData() {
        items = new ArrayList<>();
        loadData();
    }

    /**
     * Here showData runs after the adapter is attached, while the activity version shows the list
     * first.
     */
    public void setAdapter(List<FoodCostItemDTO> items) {
        this.items = items;
        adapter = new SupplierReportItemWiseProfitDetailsReportAdapter(getActivity(), this.items, type, this);
        listItems.setAdapter(adapter);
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
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        populateData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        populateData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Purchase pages watch DAILY and sales pages watch WEEKLY; each flag is cleared before its
        // reload, so it triggers one reload, on the first resumed page whose type matches.
        if (this.type.equalsIgnoreCase("purchase") && AppConfig.DAILY) {
            AppConfig.DAILY = false;
            this.loadData();
        }
        if (this.type.equalsIgnoreCase("sales") && AppConfig.WEEKLY) {
            AppConfig.WEEKLY = false;
            this.loadData();
        }
    }

    /**
     * Sends a JSON body with "rate" and "quantity" for the row named by its contact id and item
     * id; for example, rate 2.5 and quantity 4 become those two keys. A failure while building or
     * starting the request shows its message in an error dialog.
     */
    public void syncQuantity(FoodCostItemDTO item, double rate, double quantity) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("rate", rate);
            jsonData.put("quantity", quantity);
            new SupplierReport().updateProfitReportDetails(SupplierReportItemWiseProfitDetailsFragment.this.getActivity(), item.getContact().getId(), item.getItem_id(), jsonData, this);
        } catch (Exception ex) {
            CustomDialog.error(this.getActivity(), ex.getMessage());
            ex.printStackTrace();
        }
    }
}
