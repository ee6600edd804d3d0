/*
 * Lists purchase accounts. onCreateView inflates the layout and calls populate, which binds views,
 * sets the no-payables image on the empty view, adds a blank footer and starts loadData. The
 * request is given this fragment, whose public setAdapter fills the list or shows the empty view
 * when the list is empty. The show methods keep one of the loading, empty, list and error views
 * visible. onResume reloads once whenever the shared AppConfig.PURCHASE_ACCOUNTS flag has been
 * set.
 */
package com.dalvoza.android.screen.accounts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.accounts.AccountsFragmentAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.pojo.AccountDTO;

import java.util.List;

public class AccountPurchaseFragment extends Fragment {

    private View parentView;

    /**
     * Created in onCreateView from the host activity, so it is null before then.
     */
    private Strings strings = null;
    private AccountsFragmentAdapter adapter;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @BindView(R.id.listItems)
    ListView listItems;

    private List<AccountDTO> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_listview_order, container, false);
        strings = new Strings(getActivity());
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
        // Binding to parentView must come first, because the image lookup and the footer use the
        // bound viewNoHistory and listItems.
        ButterKnife.bind(this, parentView);
        ImageView imageView = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imageView.setImageResource(R.drawable.no_payables);
        imageView.setVisibility(View.VISIBLE);
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(footerView);
        loadData();
    }

    /**
     * Only exceptions thrown while starting the request lead to the error view here.
     */
    private void loadData() {
        try {
            new Accounts().getPurchaseAccounts(getActivity(), this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * showData runs first; an empty list is still handed to the adapter, and the no-history view
     * then replaces the list on screen.
     */
    public void setAdapter(List<AccountDTO> items) {
        showData();
        this.items = items;
        adapter = new AccountsFragmentAdapter(getActivity(), this.items, false);
        listItems.setAdapter(adapter);
        if (this.items.size() == 0) {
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
        listItems.setVisibility(View.GONE);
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

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each time it is set causes a single reload on
        // the next resume.
        if (AppConfig.PURCHASE_ACCOUNTS) {
            AppConfig.PURCHASE_ACCOUNTS = false;
            loadData();
        }
    }
}
