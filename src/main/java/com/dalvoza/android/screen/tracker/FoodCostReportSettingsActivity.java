/*
 * Lets the user choose how the purchase cost report is grouped and which categories it includes.
 * The choice is kept in the static AppConfig fields filtered, type and categoryIds. populate binds
 * the views, fills the spinner with three labels whose report keys sit at the same index in keys,
 * and preselects the saved type. It then calls Tracker's getCategories with the activity.
 * parseJSONFeed turns a data array into CategoryDTO objects marked selected from the saved ids.
 * Reset writes the defaults and apply writes the chosen key and selected ids; both set filtered
 * and finish the activity.
 */
package com.dalvoza.android.screen.tracker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.tracker.PurchaseCostReportSettingsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Tracker;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FoodCostReportSettingsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    private PurchaseCostReportSettingsAdapter adapter;
    public List<CategoryDTO> units;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.btnLeft)
    FontButton btnLeft;
    @BindView(R.id.btnRight)
    FontButton btnRight;
    /**
     * list holds the spinner labels and keys holds the report type for each label at the same
     * index.
     */
    public List<String> list;
    public List<String> keys;
    private Strings strings = new Strings(this);
    /**
     * The error view and the empty view both repeat the category request through loadData.
     */
    @OnClick(R.id.viewNoInternet)
    void refresh() {
        loadData();
    }
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }
    /**
     * Restores date grouping with an empty id list, which parseJSONFeed later reads as every
     * category selected.
     */
    @OnClick(R.id.btnLeft)
    void reset() {
        AppConfig.filtered = true;
        AppConfig.type = "date";
        AppConfig.categoryIds = new ArrayList<>();
        finish();
    }
    @OnClick(R.id.btnRight)
    void apply() {
        AppConfig.filtered = true;
        // The selected label is mapped back to its key through list; for example, "Week Wise" sits
        // at index 1, so type becomes "week". The labels and keys must stay aligned, or this picks
        // the wrong key or throws.
        int index = list.indexOf(spinner.getSelectedItem().toString());
        AppConfig.type = keys.get(index);
        // Only categories flagged selected are kept. If none is selected the list is empty, and
        // the next parseJSONFeed then treats that as all selected.
        List<Integer> categoryIds = new ArrayList<>();
        for (int i = 0; i < units.size(); i++) {
            if (units.get(i).isSelected()) {
                categoryIds.add(units.get(i).getId());
            }
        }
        AppConfig.categoryIds = categoryIds;
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_cost_report_settings);
        populate();
    }
    private void populate() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtTitle.setText(strings.purchase_cost_report() + " " + strings.settings());
        btnLeft.setText(strings.reset());
        btnRight.setText(strings.apply());
        FontTextView txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
        txtNoData.setText("");
        units = new ArrayList<>();
        keys = new ArrayList<>();
        list = new ArrayList<>();
        // Spinner labels and their matching report type keys share the same index
        list.add("Date Wise");keys.add("date");
        list.add("Week Wise");keys.add("week");
        list.add("Month Wise");keys.add("month");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1,list);
        spinner.setAdapter(dataAdapter);
        // A saved type that is not among the keys leaves the spinner on its first item, Date Wise.
        int i = keys.indexOf(AppConfig.type);
        if(i!=-1){
            spinner.setSelection(i,true);
        }
        loadData();
    }

    private void loadData() {
        try {
            new Tracker().getCategories(this);
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }

    /**
     * Reads the array under "data" and decodes each element with Gson from its JSON text. An
     * element is marked selected when the saved id list is empty or contains its id; for example,
     * saved ids [3] select only category 3. Throws if "data" is missing or is not an array. At the
     * end it shows the empty view when units is empty, and the list otherwise.
     */
    private void parseJSONFeed(JSONObject jsonObject) throws Exception {
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        List<Integer> ids = AppConfig.categoryIds;
        Gson g = new Gson();
        for (int i = 0; i < jsonArray.length(); i++) {
            CategoryDTO categoryDTO = g.fromJson(jsonArray.getJSONObject(i).toString(), CategoryDTO.class);
            // With no saved filter every category counts as selected
            if(ids.size()==0){
                categoryDTO.setSelected(true);
            }else {
                categoryDTO.setSelected(ids.contains(categoryDTO.getId()));
            }
            units.add(categoryDTO);
        }
        if(units.size()==0) {
            showNoData();
        }else{
            showData();
        }
    }
    /**
     * Replaces units with the given list, so apply reads the selection flags from the list last
     * passed here.
     */
    public void setAdapter(List<CategoryDTO> units) {
        this.units = units;
        adapter = new PurchaseCostReportSettingsAdapter(this, this.units);
        listItems.setAdapter(adapter);
    }
    /**
     * showData, showError and showLoading each make one of the state views or the list visible and
     * hide the other three.
     */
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
     * Unlike the other show methods, this keeps the list visible together with the empty view. It
     * also sets adapter on the list again, which is still null if setAdapter has not run.
     */
    public void showNoData() {
        listItems.setAdapter(adapter);
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

}
