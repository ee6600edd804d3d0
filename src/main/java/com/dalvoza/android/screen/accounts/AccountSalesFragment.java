/*
 * Lists the sales accounts in a fragment with the same four panels: loading, empty, list and
 * no-internet. onCreateView inflates the layout, and populate binds the views, sets the
 * empty-state image, adds a blank footer and loads the data through Accounts.getSalesAccounts with
 * this fragment. The public setAdapter falls back to the empty panel when the list has no entries.
 * Tapping the empty or no-internet panel loads again, and onResume reloads once whenever
 * AppConfig.SALES_ACCOUNTS is set.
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
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.pojo.AccountDTO;

import java.util.List;

public class AccountSalesFragment extends Fragment
{
    private View parentView;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    ListView listItems;

    private List<AccountDTO> items;
    private AccountsFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        parentView = inflater.inflate(R.layout.fragment_listview_order, container, false);
        setHasOptionsMenu(true);
        populate();
        return parentView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void populate()
    {
        ButterKnife.bind(this, parentView);

        // The image is looked up inside viewNoHistory, so it depends on the bind above having
        // filled that field.
        ImageView imgNoData = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imgNoData.setImageResource(R.drawable.no_receivables);
        imgNoData.setVisibility(View.VISIBLE);

        View footerview = getActivity().getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(footerview);

        loadData();
    }

    private void loadData()
    {
        try
        {
            // getActivity() supplies the context, and the fragment itself is passed as the second
            // argument.
            new Accounts().getSalesAccounts(getActivity(), this);
        }
        catch (Exception e)
        {
            // Only the no-internet panel is shown here; unlike the detail activity, no dialog
            // appears.
            showError();
        }
    }

    /**
     * Shows the list first, then switches to the empty panel if the list has no entries. For zero
     * accounts the adapter is still set, but the no-history panel is what ends up visible. A null
     * list fails at size().
     */
    public void setAdapter(List<AccountDTO> list)
    {
        showData();
        items = list;
        adapter = new AccountsFragmentAdapter(getActivity(), items, true);
        listItems.setAdapter(adapter);

        if(items.size() == 0)
        {
            showNoData();
        }
    }

    public void showData()
    {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showError()
    {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.VISIBLE);
    }

    public void showLoading()
    {
        viewLoading.setVisibility(View.VISIBLE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showNoData()
    {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * The empty panel also acts as a retry button and starts the same load again.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory()
    {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet()
    {
        loadData();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Clearing the shared flag before reloading means one reload per time it is set.
        if(AppConfig.SALES_ACCOUNTS)
        {
            AppConfig.SALES_ACCOUNTS = false;
            loadData();
        }
    }
}
