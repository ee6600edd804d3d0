/*
 * Lets the user build a new purchase order from one supplier's items. The supplier comes as JSON
 * in the "supplier" intent extra, and its items are shown in a searchable sticky-header list.
 * syncCart sends each quantity change to the server, then updates the local item. The order button
 * gathers items with a positive quantity into an OrderDTO with identifier, days and delivery date
 * and opens ReviewPurchaseOrderActivity. When the template enables autofill, a list header takes a
 * number of days, which switches loading to the autofill item request.
 */
package com.dalvoza.android.screen.resturant_orders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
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
import com.dalvoza.android.adapter.restaurant_order.PlacePurchaseOrderItemsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PlacePurchaseOrderActivity extends AppCompatActivity {

  @BindView(R.id.listItems)
  StickyListHeadersListView listItems;
  @BindView(R.id.searchView)
  MaterialSearchView searchView;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.viewNoHistory)
  View viewNoHistory;
  @BindView(R.id.viewLoading)
  View viewLoading;
  @BindView(R.id.viewNoInternet)
  View viewNoInternet;
  @BindView(R.id.btnRight)
  FontButton btnRight;

  private Strings strings = new Strings(this);
  private PlacePurchaseOrderItemsAdapter adapter;
  private String currentQuery;
  public List<ItemsDTO> items;
  private ContactDTO contactDTO;


  /**
   * -1 means no autofill day count; any other value makes loadData use the autofill request and
   * setDays show the number in the header.
   */
  public int days = -1;
  /**
   * identifier and date are copied unchanged into the order by cart; nothing in this class assigns
   * them other values.
   */
  public String identifier = "";
  public long date = 0;

  /**
   * Assigned only when autofill is enabled; setDays dereferences it, so setDays needs the header
   * to exist.
   */
  private FontTextView txtLabel1;

  /**
   * Items with quantity above zero form the order, for example 3, 0 and 1.5 give two lines; with
   * none, an error is shown and nothing opens.
   */
  @OnClick(R.id.btnRight)
  void cart ()
  {

    List<ItemsDTO> selectedItems = new ArrayList<>();
    if (items != null)
    for (ItemsDTO itemsDTO : items)
    {
      if (itemsDTO.getQuantity() > 0)
      {
        selectedItems.add(itemsDTO);
      }
    }

    if (selectedItems.size() == 0)
    {
      CustomDialog.error(this, strings.purchase_place_order_add_items());
      return;
    }

    OrderDTO order = new OrderDTO();
    order.setIdentifier(identifier);
    order.setDays(days);
    order.setDelivery_date(date);
    order.setContact(contactDTO);

    order.setItems(selectedItems);

    review(order);
  }

  /**
   * The "order" key carries the order as a Gson JSON string to ReviewPurchaseOrderActivity.
   */
  void review (OrderDTO order)
  {
    Intent intent = new Intent(this, ReviewPurchaseOrderActivity.class);
    Bundle bundle = new Bundle();
    Gson gson = new Gson();
    bundle.putString("order", gson.toJson(order));
    intent.putExtras(bundle);
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_place_purchase_order);
    populate();
  }

  /**
   * ButterKnife.bind must come first since the following lines use the bound views. The "supplier"
   * extra must hold a contact, because its name and id are used without null checks.
   */
  private void populate() {
    ButterKnife.bind(this);
    ((FontTextView)viewNoHistory.findViewById(R.id.txtNoData))
            .setText("");
    Gson gson = new Gson();
    this.contactDTO = gson.fromJson(getIntent().getExtras().getString("supplier"), ContactDTO.class);
    btnRight.setText(strings.purchase_place_order_button());
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    ((FontTextView)toolbar.findViewById(R.id.txtTitle)).setText(StringUtility.caps(contactDTO.getName()));

    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        return false;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        currentQuery = newText;

        try {
          adapter.getFilter().filter(newText);
        } catch (Exception e){}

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

    // The autofill header is built only when the template enables it; tapping it opens a number
    // dialog whose result replaces days and reloads the items.
    if (AppConfig.getTemplateDTO(this).isAutofill_order())
    {
      View header = getLayoutInflater().inflate(R.layout.header_single_basic, null);
      txtLabel1 = ButterKnife.findById(header, R.id.txtLabel);
      header.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          final CustomInputDialog dialog = new CustomInputDialog(PlacePurchaseOrderActivity.this);
          dialog.setMessage(strings.number_of_days());
          dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
          dialog.setHint("");
          dialog.show();
          dialog.setNegativeMessage(strings.cancel());
          dialog.setPositiveMessage(strings.ok());

          dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean confirmed) {

              // Text that does not parse, such as an empty box, leaves enteredDays at -1 and turns
              // autofill off; "7" sets days to 7 and reloads through the autofill request.
              String text = dialog.getText().trim();
              int enteredDays = -1;
              try {
                enteredDays = Integer.parseInt(text);
              } catch (Exception e){}

              days = enteredDays;


              setDays();
              loadData();
            }
          });
          dialog.show();
        }
      });
      // Added before any adapter is set; setDays then fills the label for the starting value -1.
      listItems.addHeaderView(header);
      setDays();
    }
    loadData();
  }

  /**
   * With days -1 the plain autofill label is shown; otherwise the first "DAYS" in the description
   * is replaced by the number, so days 7 puts "7" in its place.
   */
  public void setDays ()
  {
    if (this.days == -1)
    {
      txtLabel1.setText( strings.auto_fill());
    }
    else
    {
      String text = strings.auto_fill_desc().replaceFirst("DAYS", days + "");
      txtLabel1.setText(text);
    }
  }

  /**
   * Picks the plain or autofill item request from days; an exception thrown by the request call
   * shows the no-internet view and the exception message.
   */
  private void loadData ()
  {
    try{

      Purchase purchase = new Purchase();
      if (this.days == -1)
      {
        purchase.getItems(this, contactDTO.getId());
      }
      else
      {
        purchase.getItemsAutoFill(this, contactDTO.getId(), this.days);
      }
    } catch (Exception e){
      showError();
      CustomDialog.error(this, e.getMessage());
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_search_one_action, menu);
    MenuItem item = menu.findItem(R.id.action_search);
    MenuItem action1 = menu.findItem(R.id.action1);
    action1.setTitle(strings.purchase_place_clear_cart_menu_button());
    searchView.setMenuItem(item);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The extra action deletes this supplier's cart through deleteCart; an exception is logged and
    // shown as an error.
    if (item.getItemId() == R.id.action1) {
      try {
        Purchase purchase = new Purchase();
        purchase.deleteCart(this, contactDTO.getId());
      } catch (Exception e) {
        e.printStackTrace();
        CustomDialog.error(this, e.getMessage());
      }
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Sends item_id and quantity for the item at position to the supplier's cart, then sets the
   * local quantity and redraws. If the sync call throws, the local quantity stays unchanged and
   * the exception is only logged.
   */
  public void syncCart (final int position, double quantity)
  {
    try {
      JSONObject obj = new JSONObject();
      obj.put("item_id", items.get(position).getId());
      obj.put("quantity", quantity);
      Purchase purchase = new Purchase();
      purchase.syncCart(this, contactDTO.getId(), obj);
      items.get(position).setQuantity(quantity);
      adapter.notifyDataSetChanged();
      listItems.requestLayout();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Zeroes quantities locally only; no sync call is made here.
   */
  public void clearCart ()
  {
    for (int i = 0; i < items.size(); i++)
      items.get(i).setQuantity(0);

    adapter.notifyDataSetChanged();
    listItems.requestLayout();
  }

  public void clearSearch ()
  {
    searchView.setQuery("", true);
  }

  /**
   * Swaps in the loaded list and a new adapter; a non-empty query from before the load is filtered
   * again so the rows match the search box.
   */
  public void setAdapter(List<ItemsDTO> items) {

    this.items = items;

    adapter = new PlacePurchaseOrderItemsAdapter(this, this.items);
    listItems.setAdapter(adapter);
    if (currentQuery != null && !currentQuery.isEmpty()) {
      adapter.getFilter().filter(currentQuery);
    }
  }


  public void showData ()
  {
    viewLoading.setVisibility(View.GONE);
    viewNoHistory.setVisibility(View.GONE);
    listItems.setVisibility(View.VISIBLE);
    viewNoInternet.setVisibility(View.GONE);
  }

  public void showError ()
  {
    viewLoading.setVisibility(View.GONE);
    viewNoHistory.setVisibility(View.GONE);
    listItems.setVisibility(View.GONE);
    viewNoInternet.setVisibility(View.VISIBLE);
  }

  public void showLoading ()
  {
    viewLoading.setVisibility(View.VISIBLE);
    viewNoHistory.setVisibility(View.GONE);
    listItems.setVisibility(View.GONE);
    viewNoInternet.setVisibility(View.GONE);
  }

  /**
   * Leaves the list visible and the no-data view hidden, the same visibility as showData.
   */
  public void showNoData ()
  {
    viewLoading.setVisibility(View.GONE);
    viewNoHistory.setVisibility(View.GONE);
    listItems.setVisibility(View.VISIBLE);
    viewNoInternet.setVisibility(View.GONE);
  }

  /**
   * Tapping the no-data or no-internet view retries the load with the current days.
   */
  @OnClick (R.id.viewNoHistory)
  void noHistory ()
  {
    loadData();
  }

  @OnClick (R.id.viewNoInternet)
  void noInternet ()
  {
    loadData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads once per setting of AppConfig.userAdded, clearing it and isOrder first; days is
    // kept, so an autofill load stays autofill.
    if (AppConfig.userAdded)
    {
      AppConfig.userAdded = false;
      AppConfig.isOrder = false;
      loadData();
    }
  }
}
