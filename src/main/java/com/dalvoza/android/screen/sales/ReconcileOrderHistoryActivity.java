/*
 * Shows the lines of an existing order, passed as JSON in the "order" extra with a "type" extra,
 * and lets each line's quantity and rate be edited through syncQuantity and syncRate. Every edit
 * refreshes the list and recomputes the total shown in a list footer. The action button opens a
 * confirmation dialog whose text depends on the order. A "completed" status gives the update
 * dialog; otherwise a "purchase" type gives the receive dialog; anything else gives the reconcile
 * dialog. Each branch's positive action sends the same payload through Reconcile.reconcileHistory.
 */
package com.dalvoza.android.screen.sales;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.sales.ReconcileOrderHistoryAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.modals.ItemsItemNameComparator;
import com.dalvoza.android.network.Reconcile;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReconcileOrderHistoryActivity extends AppCompatActivity {
	private Strings strings = new Strings(this);
	private ReconcileOrderHistoryAdapter adapter;
	@BindView(R.id.btnRight)
	FontButton btnRight;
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
	/**
	 * Holds the order's lines sorted by name. Each line's tag equals its index here, and
	 * syncQuantity and syncRate use that index.
	 */
	public List<ItemsDTO> items;
	/**
	 * These are set by addFooter. showTotal writes to txtSubTotal, so addFooter must run before
	 * the first total is shown.
	 */
	FontTextView txtSubDetail, txtSub, txtSubTotal;
	@OnClick(R.id.btnRight)
	void done() {
		// Status is checked before type. A purchase order whose status is "completed" therefore
		// gets the update dialog, not the receive one.
		if(order.getStatus().equalsIgnoreCase("completed")){
			CustomDialog customDialog = new CustomDialog(this);
			customDialog.setNegativeMessage(strings.cancel());
			customDialog.setTitle(strings.update_order());
			if (order.is_invoiced())
				customDialog.setMessage(strings.invoice_update_order_message());
			else
				customDialog.setMessage(strings.update_order_message());
			customDialog.setPositiveMessage(strings.update_order());
			customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
				@Override
				public void customDialogClickListener(boolean isPositive) {
					try {
						// Builds {"items":[{item_id,id,quantity,rate},...],"type":type} from the
						// edited values in items. The order id and its current status go
						// alongside.
						JSONObject data = new JSONObject();
						JSONArray jsonArray = new JSONArray();
						for (ItemsDTO it : items) {
							JSONObject jo = new JSONObject();
							jo.put("item_id", it.getItem_id());
							jo.put("id", it.getId());
							jo.put("quantity", it.getQuantity());
							jo.put("rate", it.getRate());
							jsonArray.put(jo);
						}
						
						data.put("items", jsonArray);
						data.put("type", type);
						Reconcile network = new Reconcile();
						network.reconcileHistory(ReconcileOrderHistoryActivity.this, order.getId(), data, order.getStatus());
					} catch (Exception ex) {
						ex.printStackTrace();
						CustomDialog.error(ReconcileOrderHistoryActivity.this, ex.getMessage());
					}
				}
			});
			
			customDialog.show();

		}else if(type.equalsIgnoreCase("purchase")){
			CustomDialog customDialog = new CustomDialog(this);
			customDialog.setNegativeMessage(strings.cancel());
			customDialog.setTitle(strings.receive_order_title());
			customDialog.setMessage(strings.receive_order_message());
			customDialog.setPositiveMessage(strings.receive_order_dialog_button());
			customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
				@Override
				public void customDialogClickListener(boolean isPositive) {
					try {
						JSONObject data = new JSONObject();
						JSONArray jsonArray = new JSONArray();
						for (ItemsDTO it : items) {
							JSONObject jo = new JSONObject();
							jo.put("item_id", it.getItem_id());
							jo.put("id", it.getId());
							jo.put("quantity", it.getQuantity());
							jo.put("rate", it.getRate());
							jsonArray.put(jo);
						}
						
						data.put("items", jsonArray);
						data.put("type", type);
						Reconcile network = new Reconcile();
						network.reconcileHistory(ReconcileOrderHistoryActivity.this, order.getId(), data, order.getStatus());
					} catch (Exception ex) {
						ex.printStackTrace();
						CustomDialog.error(ReconcileOrderHistoryActivity.this, ex.getMessage());
					}
				}
			});
			
			customDialog.show();

		}else {
			CustomDialog customDialog = new CustomDialog(this);
			customDialog.setNegativeMessage(strings.cancel());
			customDialog.setTitle(strings.reconcile_order_title());
			customDialog.setMessage(strings.reconcile_order_message());
			customDialog.setPositiveMessage(strings.reconcile_order_dialog_button());
			customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
				@Override
				public void customDialogClickListener(boolean isPositive) {
					try {
						JSONObject data = new JSONObject();
						JSONArray jsonArray = new JSONArray();
						for (ItemsDTO it : items) {
							JSONObject jo = new JSONObject();
							jo.put("item_id", it.getItem_id());
							jo.put("id", it.getId());
							jo.put("quantity", it.getQuantity());
							jo.put("rate", it.getRate());
							jsonArray.put(jo);
						}
						
						data.put("items", jsonArray);
						data.put("type", type);
						Reconcile network = new Reconcile();
						network.reconcileHistory(ReconcileOrderHistoryActivity.this, order.getId(), data, order.getStatus());
					} catch (Exception ex) {
						ex.printStackTrace();
						CustomDialog.error(ReconcileOrderHistoryActivity.this, ex.getMessage());
					}
				}
			});
			
			customDialog.show();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_sticky_listview_double_header);
		populate();
	}
	
	private void populate() {
		ButterKnife.bind(this);
		// The launching intent must supply the order JSON and a type. Both are read before any
		// label or dialog text is chosen.
		order = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);
		type = getIntent().getExtras().getString("type");
		btnRight.setVisibility(View.VISIBLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
		FontTextView txtSubTitle = toolbar.findViewById(R.id.txtSubTitle);
		txtTitle.setText(StringUtility.caps(order.getContact().getName()));
		// The subtitle shows the order's delivery date, formatted by StringUtility.
		txtSubTitle.setText(StringUtility.getDateString(order.getDelivery_date()));
		// The footer is created before showTotal below runs, because that method writes into the
		// footer's total view.
		addFooter();
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onBackPressed();
			}});
		
		// A new list is used so sorting does not reorder order.getItems(). The ItemsDTO objects
		// are the same ones, so edits show through the order as well.
		items = new ArrayList<>();
		items.addAll(order.getItems());
		
		showTotal();
		// Sorting after the total does no harm because the sum does not depend on order. The tag,
		// and so pos in syncQuantity and syncRate, is the position in the sorted list.
		Collections.sort(items, new ItemsItemNameComparator());
		// Tags are assigned after sorting, so an item's tag always matches its position in items.
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setTag(i);
		}
		adapter = new ReconcileOrderHistoryAdapter(ReconcileOrderHistoryActivity.this,
				items);
		listItems.setAdapter(adapter);
		// The button label follows the same status-then-type precedence as the dialogs in done().
		if(order.getStatus().equalsIgnoreCase("completed"))
			btnRight.setText(strings.update_order_button());
		else if(type.equalsIgnoreCase("purchase"))
			btnRight.setText(strings.receive_order_button());
		else
			btnRight.setText(strings.reconcile_order_button());
		showData();
	}
	
	private void addFooter() {
		// The footer is inflated with no parent and attached to the list before the adapter is
		// set.
		View footer = getLayoutInflater().inflate(R.layout.footer_order, null);
		listItems.addFooterView(footer);
		txtSub = ButterKnife.findById(footer, R.id.txtSub);
		txtSubTotal = ButterKnife.findById(footer, R.id.txtSubTotal);
		txtSubDetail = ButterKnife.findById(footer, R.id.txtSubDetail);
		txtSub.setText(strings.reconcile_order_total());
		txtSubDetail.setText(strings.reconcile_order_details());
	}
	
	/**
	 * pos is an index into the sorted items list. An out-of-range pos is caught and logged, and
	 * nothing changes.
	 */
	public void syncQuantity(int pos, double quantity) {
		try {
			items.get(pos).setQuantity(quantity);
			adapter.notifyDataSetChanged();
			listItems.requestLayout();
			showTotal();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Mirrors syncQuantity for the rate, so the total always reflects the latest rate and quantity
	 * together.
	 */
	public void syncRate(int pos, double rate) {
		try {
			items.get(pos).setRate(rate);
			adapter.notifyDataSetChanged();
			listItems.requestLayout();
			showTotal();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sums rate times quantity over every line, then rounds through AppConfig.round. For example,
	 * rates 12.5 and 4 with quantities 2 and 3 give 25 + 12 = 37.0, shown as the Rs string
	 * followed by " 37.0".
	 */
	private void showTotal() {
		double total = 0;
		for (ItemsDTO it : items) {
			total = total + (it.getRate() * it.getQuantity());
		}
		
		total = AppConfig.round(total);
		txtSubTotal.setText(strings.Rs()+" "+total);
	}
	
	/**
	 * This screen only ever shows the data state, because the order arrives complete in the
	 * intent.
	 */
	private void showData() {
		viewLoading.setVisibility(View.GONE);
		viewNoHistory.setVisibility(View.GONE);
		listItems.setVisibility(View.VISIBLE);
		viewNoInternet.setVisibility(View.GONE);
	}

	/**
	 * order and type are filled in populate. type's "" default is replaced by whatever the "type"
	 * extra holds.
	 */
	private OrderDTO order;
	private String type = "";
}
