/*
 * Shows a single purchase order passed in as a JSON extra under "order". The toolbar carries the
 * contact's name, a header row shows the order number and delivery date, and the list shows the
 * order's items. The options menu resends the order, opens EditPurchaseOrderActivity with the same
 * JSON, or cancels it through Purchase.delete after a confirmation dialog. The done handler builds
 * a place-order request from the order and those of its items with a positive quantity, then sends
 * it through Purchase.place.
 */
package com.dalvoza.android.screen.resturant_orders;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.restaurant_order.PurchaseOrderDetailsActivityAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PurchaseOrderDetailsActivity extends AppCompatActivity {

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    private PurchaseOrderDetailsActivityAdapter adapter;
    @BindView(R.id.btnRight)
    FontButton btnRight;
    /**
     * Items shown by the adapter; done also reads them when it builds the request.
     */
    public List<ItemsDTO> items;
    private OrderDTO order;
    private Strings strings=new Strings(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview);
        populate();
    }

    /**
     * Requires an "order" string extra. Without extras, getExtras returns null and this throws.
     */
    private void populate() {
        ButterKnife.bind(this);
        // The edit screen receives this object serialized back to JSON.
        order = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);
        btnRight.setVisibility(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(order.getContact().getName()));
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
        View view = getLayoutInflater().inflate(R.layout.header_single_details_bottom, null);
        FontTextView txtLabel = ButterKnife.findById(view, R.id.txtLabel);
        FontTextView txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
        txtLabel.setText("#" + order.getOrder_id());
        // The delivery date is converted with Long.valueOf and formatted by StringUtility for the
        // header.
        txtDetailLabel.setText(StringUtility.getDateString(Long.valueOf(order.getDelivery_date())));
        txtDetailLabel.setTextColor(getResources().getColor(R.color.primary_label));
        btnRight.setVisibility(View.GONE);
        listItems.addHeaderView(view);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each item is tagged with its index in the order's list, starting at 0 for the first. The
        // same objects are copied into items, so the order's own item objects carry the tags too.
        items = new ArrayList<ItemsDTO>();
        List<ItemsDTO> list = order.getItems();
        for (int i = 0; i < list.size(); i++) {
            ItemsDTO item = list.get(i);
            item.setTag(i);
            items.add(item);
        }
        adapter = new PurchaseOrderDetailsActivityAdapter(this, items);
        listItems.setAdapter(adapter);
        showData();
    }

    private void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_three_action, menu);
        // Three generic menu entries get their titles at runtime: action1 resends the SMS, action2
        // edits and action3 cancels.
        MenuItem action1=menu.findItem(R.id.action1);
        MenuItem action2=menu.findItem(R.id.action2);
        MenuItem action3=menu.findItem(R.id.action3);
        action1.setTitle(strings.resend_sms());
        action2.setTitle(strings.edit_order());
        action3.setTitle(strings.cancel_order());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch starts its action, and the method still falls through to super for the
        // return value.
        if(item.getItemId() == R.id.action2){
            Intent intent = new Intent(this, EditPurchaseOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("order", new Gson().toJson(order));
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(item.getItemId() == R.id.action3){
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setTitle(strings.cancel_order());
            customDialog.setMessage(strings.cancel_order_message());
            customDialog.setPositiveMessage(strings.yes());
            customDialog.setNegativeMessage(strings.no());
            // The confirmation callback sends the delete with the order's id. Any exception from
            // building or sending the request is shown in an error dialog.
            customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                @Override
                public void customDialogClickListener(boolean b) {
                    try {
                        Purchase purchase = new Purchase();
                        purchase.delete(PurchaseOrderDetailsActivity.this, order.getId());

                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error( PurchaseOrderDetailsActivity.this, e.getMessage());
                    }
                }
            });
            customDialog.show();
        }else if(item.getItemId() == R.id.action1){
            // Resend runs without a confirmation dialog. A thrown exception is shown in an error
            // dialog.
            try {
                Purchase purchase = new Purchase();
                purchase.resend(this, order.getId());
            } catch (Exception e) {
                CustomDialog.error( this, e.getMessage());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation, then builds a delivery_date, contact_id and items object from the
     * loaded order.
     */
    @OnClick(R.id.btnRight)
    void done() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setNegativeMessage(strings.cancel());
        customDialog.setTitle(strings.review_place_order());
        customDialog.setMessage(strings.place_order_message());
        customDialog.setPositiveMessage(strings.review_place_dialog_button());
        customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean b) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("delivery_date", order.getDelivery_date());
                    object.put("contact_id", order.getContact().getId());
                    JSONArray array = new JSONArray();
                    Gson gson = new Gson();
                    // Only items with a positive quantity go into the request; quantities 3, 0 and
                    // 2 give a two-element array. Each item is serialized by Gson and parsed back
                    // into a JSONObject, so its fields match ItemsDTO's Gson form.
                    for (ItemsDTO item : items) {
                        if (item.getQuantity() > 0) {
                            array.put(new JSONObject(gson.toJson(item)));
                        }
                    }
                    object.put("items", array);
                    Purchase purchase = new Purchase();
                    purchase.place(PurchaseOrderDetailsActivity.this, object);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error( PurchaseOrderDetailsActivity.this, e.getMessage());
                }
            }
        });
        customDialog.show();
    }
}
