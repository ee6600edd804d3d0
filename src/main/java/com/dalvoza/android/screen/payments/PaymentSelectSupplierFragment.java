/*
 * Lists suppliers to choose from for a payment. As soon as the view is created it asks
 * PurchaseReport.getAllSuppliers for them, passing this fragment. setAdapter shows the list and
 * installs an adapter over the contacts it is given. The show* methods switch between loading,
 * empty, offline and data states; the empty state also keeps the list visible. Clicking the empty
 * or offline view sends the request again.
 */
package com.dalvoza.android.screen.payments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.more.purchase_report.PaymentSelectSupplierAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.PurchaseReport;
import com.dalvoza.android.pojo.ContactDTO;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PaymentSelectSupplierFragment extends Fragment {

    private View parentView;

    private Strings strings;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;

    private PaymentSelectSupplierAdapter adapter;

    /**
     * The contacts currently shown; each setAdapter call replaces the whole list.
     */
    public List<ContactDTO> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_sticky_listview, container, false);
        strings = new Strings(getActivity());
        setHasOptionsMenu(true);
        // Must come before setDivider and loadData, which both use bound views.
        ButterKnife.bind(this, parentView);
        listItems.setDivider(getResources().getDrawable(R.drawable.list_divider_order));
        loadData();
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * If starting the request throws, the offline view is shown, and clicking it calls loadData
     * again.
     */
    private void loadData() {
        try {
            PurchaseReport purchaseReport = new PurchaseReport();
            purchaseReport.getAllSuppliers(getActivity(), this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Replaces both the list and the adapter, so a repeat call shows only the new contacts.
     */
    public void setAdapter(List<ContactDTO> items) {
        showData();
        this.items = items;
        adapter = new PaymentSelectSupplierAdapter(getActivity(), this.items);
        listItems.setAdapter(adapter);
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
     * Unlike showError, this keeps listItems visible alongside the no-history view.
     */
    public void showNoData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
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
