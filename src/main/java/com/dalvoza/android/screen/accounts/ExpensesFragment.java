/*
 * Fragment listing expense accounts. onCreateView inflates the layout and runs populate, which
 * binds views against that layout, sets the no-data image and starts the load through
 * Accounts.getExpenses, which is passed the host activity and this fragment. The public setAdapter
 * and show methods install the loaded list and choose which of the four content views is visible.
 * Taps on the error or empty views retry the load, and onResume reloads once whenever
 * AppConfig.EXPENSES is set.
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
import com.dalvoza.android.adapter.accounts.ExpensesFragmentAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.pojo.ExpensesDTO;

import java.util.List;

public class ExpensesFragment extends Fragment {

    private List<ExpensesDTO> items;

    private ExpensesFragmentAdapter adapter;

    /**
     * Root of the inflated layout; bound fields are looked up inside it.
     */
    private View parentView;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    ListView listItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.fragment_listview_order, parent, false);

        setHasOptionsMenu(true);
        populate();

        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void populate () {

        // Must run after parentView is inflated, since every bound view is searched for inside it.
        ButterKnife.bind(this, parentView);

        ImageView imageView = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imageView.setImageResource(R.drawable.no_expenses);
        imageView.setVisibility(View.VISIBLE);

        // A blank footer view is added after the last row.
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(footerView);

        loadData();
    }

    private void loadData () {
        try {
            new Accounts().getExpenses(getActivity(), this);

        } catch (Exception e) {
            // A synchronous failure shows only the no-internet view, with no dialog.
            showError();
        }
    }

    public void setAdapter (List<ExpensesDTO> items) {
        showData();
        this.items = items;

        adapter = new ExpensesFragmentAdapter(getActivity(), this.items);
        listItems.setAdapter(adapter);

        // An empty list first shows the list and then switches to the no-data view, so zero
        // expenses end on the no-history image.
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

    @OnClick (R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }

    @OnClick (R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AppConfig.EXPENSES) {

            // The flag is cleared before reloading, so each time it is set causes one reload.
            AppConfig.EXPENSES = false;

            loadData();
        }
    }
}
