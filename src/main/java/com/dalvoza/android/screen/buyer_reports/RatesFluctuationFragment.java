/*
 * Lists either the savings or the losses of a rates-fluctuation report, chosen by the "type"
 * argument, and switches among four panels: loading, list, no history and no internet.
 * onCreateView reads the type, inflates the layout, binds the views and starts a request through
 * BuyerReports with this fragment. parseJSONFeed turns a response's "data" array into list rows.
 * Tapping the no-history or no-internet panel requests again, and onResume requests once more when
 * the shared AppConfig flag for this type is set.
 */
package com.dalvoza.android.screen.buyer_reports;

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

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.buyer_reports.RatesFluctuationFragmentAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.network.BuyerReports;
import com.dalvoza.android.pojo.NotificationDetailsDTO;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RatesFluctuationFragment extends Fragment {
    public ImageView imgNoData;
    private FontTextView txtNoData;
    private List<NotificationDetailsDTO> items;
    private RatesFluctuationFragmentAdapter adapter;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    private View parentView;

    @BindView(R.id.listItems)
    ListView listItems;
    /**
     * Holds "saving" or "loss" as set by RatesFluctuationActivity; onResume compares it
     * case-insensitively.
     */
    private String type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are required: without them getArguments returns null and this line throws.
        Bundle b = getArguments();
        type = b.getString("type");

        parentView = inflater.inflate(R.layout.fragment_listview, container, false);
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
        ButterKnife.bind(this, parentView);

        txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
        // The no-history panel shows only the image below, with its text emptied.
        txtNoData.setText("");

        ImageView img = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        img.setImageResource(R.drawable.no_rates_fluctutation);
        img.setVisibility(View.VISIBLE);

        populateData();
    }

    public void populateData() {
        loadData();
    }

    /**
     * Any exception thrown while starting the request switches to the no-internet panel, and
     * tapping that panel retries.
     */
    private void loadData() {
        try {
            BuyerReports b = new BuyerReports();
            b.getRatesFluctuations(getActivity(), this, type);
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * Replaces items and the adapter on every call rather than appending, so a reload never
     * duplicates rows. A response without a "data" array throws JSONException to the caller.
     * Example: three objects give three rows and the list panel, while an empty array gives the
     * no-history panel.
     */
    public void parseJSONFeed(JSONObject b) throws Exception {
        Gson gson = new Gson();

        JSONArray arr = b.getJSONArray("data");

        items = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            NotificationDetailsDTO item = gson.fromJson(obj.toString(), NotificationDetailsDTO.class);
            items.add(item);
        }

        adapter = new RatesFluctuationFragmentAdapter(getActivity(), items);
        listItems.setAdapter(adapter);
        if (items.size() != 0)
            this.showData();
        else
            this.showNoData();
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
        this.populateData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        this.populateData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is cleared before loading, so a set flag causes exactly one reload. The saving
        // page and the loss page each react only to their own flag.
        if (type.equalsIgnoreCase("saving") && AppConfig.SAVINGS) {
            AppConfig.SAVINGS = false;
            loadData();
        }
        if (type.equalsIgnoreCase("loss") && AppConfig.LOSSES) {
            AppConfig.LOSSES = false;
            loadData();
        }
    }
}
