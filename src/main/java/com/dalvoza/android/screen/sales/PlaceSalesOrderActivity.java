/*
 * Lets the user build a sales order for one contact, which arrives as JSON in the "supplier"
 * intent extra. It loads that contact's items through Sales, shows them in a sticky-header list
 * that the search view filters, and forwards the items with a positive quantity to
 * ReviewSalesOrderActivity as a JSON OrderDTO. Public methods receive the item list, change
 * quantities and switch between loading, data, empty and offline views. The items list stays null
 * until setAdapter runs, and cart() does nothing before then.
 */
package com.dalvoza.android.screen.sales;

import android.content.Intent;
import android.os.Bundle;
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
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.sales.PlaceSalesOrderItemsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.network.Sales;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PlaceSalesOrderActivity extends AppCompatActivity {
	private PlaceSalesOrderItemsAdapter adapter;
	/**
	 * Holds the last search text so setAdapter can reapply the filter when a fresh item list
	 * arrives.
	 */
	private String currentQuery;
	/**
	 * Stays null until setAdapter supplies the list. The adapter, syncCart and clearCart all read
	 * and write this same list.
	 */
	public List<ItemsDTO> items;
	private ContactDTO contactDTO;
	private Strings strings = new Strings(this);

	@BindView(R.id.btnRight)
	FontButton btnRight;
	@BindView(R.id.listItems)
	StickyListHeadersListView listItems;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.searchView)
	MaterialSearchView searchView;
	@BindView(R.id.viewNoHistory)
	View viewNoHistory;
	@BindView(R.id.viewLoading)
	View viewLoading;
	@BindView(R.id.viewNoInternet)
	View viewNoInternet;
	@OnClick(R.id.btnRight)
	void cart() {
		// Returns before any item list has been delivered, so tapping the button does nothing.
		if (items == null) return;
		List<ItemsDTO> cartItems = new ArrayList<>();
		// Only lines with a positive quantity go into the order. For example, quantities 0, 2 and
		// 0.5 give a two-line order.
		for (ItemsDTO item : items) {
			if (item.getQuantity() > 0) {
				cartItems.add(item);
			}
		}
		
		// An empty cart shows an error dialog and never opens the review screen.
		if (cartItems.size() == 0) {
			CustomDialog.error(this, strings.sales_place_order_add_items());
		} else {
			OrderDTO order = new OrderDTO();
			// date and identifier keep their defaults of 0 and "" unless something assigns the
			// public fields.
			order.setDelivery_date(date);
			order.setContact(contactDTO);
			order.setIdentifier(identifier);
			order.setItems(cartItems);
			review(order);
		}
	}
	
	void review(OrderDTO order) {
		Intent in = new Intent(PlaceSalesOrderActivity.this, ReviewSalesOrderActivity.class);
		Bundle extras = new Bundle();
		// The whole order travels as a Gson JSON string under "order", so the receiving screen
		// must parse the same OrderDTO shape.
		extras.putString("order", new Gson().toJson(order));
		in.putExtras(extras);
		startActivity(in);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_place_purchase_order);
		populate();
	}
	public String identifier = "";
	public long date = 0;
	private void populate() {
		// Binding must happen before any @BindView field is touched below.
		ButterKnife.bind(this);
		((FontTextView) viewNoHistory.findViewById(R.id.txtNoData)).setText("");
		
		// The launching intent must carry a "supplier" extra with ContactDTO JSON. Its id keys
		// every later items, cart and sync request.
		contactDTO = new Gson().fromJson(getIntent().getExtras().getString("supplier"), ContactDTO.class);
		btnRight.setText(strings.sales_place_order_button());
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		((FontTextView)toolbar.findViewById(R.id.txtTitle)).setText(StringUtility.caps(contactDTO.getName()));
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onBackPressed();
			}});
		
		searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves submit handling to the search view itself.
				return false;
			}
			
			@Override
			public boolean onQueryTextChange(String newText) {
				currentQuery = newText;
				// Before setAdapter runs, the adapter is null and the exception is swallowed. The
				// text is already stored in currentQuery, so the filter still gets applied once
				// data arrives.
				try {
					adapter.getFilter().filter(newText);
				} catch (Exception ex) {}
				
				return false;
			}
		});
		
		searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
			
			@Override
			public void onSearchViewShown() {
				
			}
			
			@Override
			public void onSearchViewClosed() {
				
			}
		});
		
		loadData();
	}
	
	private void loadData() {
		try {
			// Only failures thrown while starting the request reach this catch, which switches to
			// the offline view and shows the message.
			new Sales().getItems(this, contactDTO.getId());
		} catch (Exception ex) {
			showError();
			CustomDialog.error(this, ex.getMessage());
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_search_one_action, menu);
		MenuItem item = menu.findItem(R.id.action_search);
		MenuItem item1 = menu.findItem(R.id.action1);
		item1.setTitle(strings.sales_place_clear_cart_menu_button());
		// Connects the search menu item to the MaterialSearchView so the icon opens it.
		searchView.setMenuItem(item);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The clear-cart action only issues a deleteCart request for this contact. Local
		// quantities are reset separately by clearCart.
		if (id == R.id.action1) {
			try {
				new Sales().deleteCart(this, contactDTO.getId());
			} catch (Exception ex) {
				ex.printStackTrace();
				CustomDialog.error(this, ex.getMessage());
			}
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * The server sync is attempted first. If Purchase.syncCart throws, the local quantity at pos
	 * stays as it was. pos indexes the full items list.
	 */
	public void syncCart(int pos, double quantity) {
		try {
			JSONObject data = new JSONObject();
			data.put("item_id", items.get(pos).getId());
			data.put("quantity", quantity);
			new Purchase().syncCart(this, contactDTO.getId(), data);
			items.get(pos).setQuantity(quantity);
			adapter.notifyDataSetChanged();
			listItems.requestLayout();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Zeroes every quantity locally without any network call, then redraws the list.
	 */
	public void clearCart() {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setQuantity(0);
		}
		
		adapter.notifyDataSetChanged();
		listItems.requestLayout();
	}
	
	public void clearSearch() {
		// Empties the search text with submit set to true.
		searchView.setQuery("", true);
	}
	
	/**
	 * A new adapter is built on every call, replacing the old one along with any filter state it
	 * held.
	 */
	public void setAdapter(List<ItemsDTO> items) {
		this.items = items;
		adapter = new PlaceSalesOrderItemsAdapter(this, this.items);
		listItems.setAdapter(adapter);
		// A non-empty query typed before the data arrived is applied to the new adapter, so the
		// list matches the search box.
		if (currentQuery != null && !currentQuery.isEmpty()) {
			adapter.getFilter().filter(currentQuery);
		}
	}
	
	/**
	 * The four show methods each make exactly one of loading, empty, list or offline visible and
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
	
	public void showNoData() {
		viewLoading.setVisibility(View.GONE);
		viewNoHistory.setVisibility(View.VISIBLE);
		listItems.setVisibility(View.GONE);
		viewNoInternet.setVisibility(View.GONE);
	}
	
	/**
	 * Tapping the empty-state view or the offline view both retry the same item load.
	 */
	@OnClick(R.id.viewNoHistory)
	void noHistory() {
		loadData();
	}
	@OnClick(R.id.viewNoInternet)
	void noInternet() {
		loadData();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// AppConfig.userAdded is consumed once, clearing isOrder too, and triggers a reload of the
		// items when the screen resumes.
		if(AppConfig.userAdded){
			AppConfig.userAdded = false;
			AppConfig.isOrder = false;
			loadData();
		}
	}
}
