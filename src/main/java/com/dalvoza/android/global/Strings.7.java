package com.dalvoza.android.global;

import android.content.Context;

// Hint texts, permission labels, report titles and other UI strings, each read from the app
// database with a fallback default.
public class Strings
{
	/**
	 * This is the class's only state; every lookup below passes it unchanged to
	 * AppConfig.getFromDataBase.
	 */
	private Context context;
	
	/**
	 * Every getter follows the same pattern. It starts from a built-in default, looks its key up,
	 * and replaces the default only when the lookup returns non-null. A stored empty string is not
	 * null, so it still replaces the default and shows as blank. Each getter looks the key up
	 * twice per call, once for the check and once for the value it returns, so one call costs two
	 * database reads.
	 */
	public String itemsISell_hint()
	{
		String variable="This list of items will be shown to your customers when they place an order using POSO.";
		if(AppConfig.getFromDataBase(context,"itemsISell_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"itemsISell_hint");
		}
		return variable;
	}
	/**
	 * The upper-case word DATE is returned as is, because this getter does no substitution. A
	 * database value that drops or respells the token leaves nothing for the caller to fill in.
	 */
	public String no_data_smart_purchase()
	{
		String variable = "As per your inventory and orders, you need not purchase anything for DATE.";
		if(AppConfig.getFromDataBase(context,"no_data_smart_purchase")!=null)
		{
			variable = AppConfig.getFromDataBase(context,"no_data_smart_purchase");
		}
		return variable;
	}
	
	/**
	 * With an empty default, a missing key yields "" rather than null. Callers therefore never get
	 * null here, and they cannot tell a missing key from a blank stored value. The same holds for
	 * every other getter whose default is "".
	 */
	public String currentInventory_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"currentInventory_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"currentInventory_hint");
		}
		return variable;
	}
	public String updateInventory_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"updateInventory_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"updateInventory_hint");
		}
		return variable;
	}
	public String parLevel_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"parLevel_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"parLevel_hint");
		}
		return variable;
	}
	
	public String itemCategory_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"itemCategory_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"itemCategory_hint");
		}
		return variable;
	}
	
	public String invoices_hint()
	{
		String variable="All the invoices generated as per the billing cycles are shown here.";
		if(AppConfig.getFromDataBase(context,"invoices_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"invoices_hint");
		}
		return variable;
	}
	
	public String ledgers_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"ledgers_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"ledgers_hint");
		}
		return variable;
	}
	
	public String payments_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"payments_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"payments_hint");
		}
		return variable;
	}
	
	public String contracts_hint()
	{
		String variable="All the fixed rates contract are shown here.";
		if(AppConfig.getFromDataBase(context,"contracts_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"contracts_hint");
		}
		return variable;
	}
	
	public String confirmOrderActivity_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"confirmOrderActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"confirmOrderActivity_hint");
		}
		return variable;
	}
	
	public String contacts_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"contacts_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"contacts_hint");
		}
		return variable;
	}
	
	public String selectBuyer_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"selectBuyer_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"selectBuyer_hint");
		}
		return variable;
	}
	
	public String placeSalesOrder_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"placeSalesOrder_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"placeSalesOrder_hint");
		}
		return variable;
	}
	
	public String cartSalesOrder_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"cartSalesOrder_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"cartSalesOrder_hint");
		}
		return variable;
	}
	
	public String dispatchOrderActivity_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"dispatchOrderActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"dispatchOrderActivity_hint");
		}
		return variable;
	}
	
	public String markDeliveredActivity_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"markDeliveredActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"markDeliveredActivity_hint");
		}
		return variable;
	}
	
	/**
	 * The default carries its own "\n\n" breaks and " * " bullet markers. A database value
	 * replaces the whole block, markers included, so any override has to supply its own layout.
	 */
	public String salesMismatch_hint()
	{
		String variable="* There is a mismatch between the rates/quantities entered by you and those entered by the customer.\n\n * The rates/quantities entered by you are shown in red and the rates/quantities entered by the customer are shown in black.\n\n * You can accept the customer's rates/quantities using \"Accept\" or enter your rates/quantities using \"Reject and Edit'/\n\n * If you \"Reject and Edit\", customer will be asked to accept the mismatch as per your entry.";
		if(AppConfig.getFromDataBase(context,"salesMismatch_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"salesMismatch_hint");
		}
		return variable;
	}
	
	
	public String addItem_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"addItem_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"addItem_hint");
		}
		return variable;
	}
	
	public String smartPurchase_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"smartPurchase_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"smartPurchase_hint");
		}
		return variable;
	}
	
	public String selectSupplier_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"selectSupplier_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"selectSupplier_hint");
		}
		return variable;
	}
	
	public String addContact_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"addContact_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"addContact_hint");
		}
		return variable;
	}
	
	public String placeOrder_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"placeOrder_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"placeOrder_hint");
		}
		return variable;
	}
	
	public String cartOrder_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"cartOrder_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"cartOrder_hint");
		}
		return variable;
	}
	
	public String approveOrderActivity_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"approveOrderActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"approveOrderActivity_hint");
		}
		return variable;
	}
	
	public String receiveOrderActivity_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"receiveOrderActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"receiveOrderActivity_hint");
		}
		return variable;
	}
	
	public String verifyPurchaseActivity_hint()
	{
		String variable="";
		if(AppConfig.getFromDataBase(context,"verifyPurchaseActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"verifyPurchaseActivity_hint");
		}
		return variable;
	}
	
	
	
	/**
	 * This has the same layout as salesMismatch_hint, with "supplier" in place of "customer". The
	 * two getters read separate keys, so overriding one leaves the other on its default.
	 */
	public String purchaseMismatch_hint()
	{
		String variable="* There is a mismatch between the rates/quantities entered by you and those entered by the supplier.\n\n * The rates/quantities entered by you are shown in red and the rates/quantities entered by the supplier are shown in black.\n\n * You can accept the supplier's rates/quantities using \"Accept\" or enter your rates/quantities using \"Reject and Edit\".\n\n * If you \"Reject and Edit\", supplier will be asked to accept the mismatch as per your entry.";
		if(AppConfig.getFromDataBase(context,"purchaseMismatch_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"purchaseMismatch_hint");
		}
		return variable;
	}
	
	/**
	 * This key is camel case and lacks the "_hint" suffix that most other hint keys use. The
	 * lookup matches the literal exactly, so the stored key must be spelled the same way.
	 */
	public String smartOrderSettingsHint()
	{
		String variable = "When this is turned on, all the purchase orders will be automatically generated" +
				"and sent to the respective suppliers without taking any approval from you." +
				" You can set the time at which you want these orders to be generated and sent";
		if(AppConfig.getFromDataBase(context,"smartOrderSettingsHint")!=null)
		{
			variable = AppConfig.getFromDataBase(context,"smartOrderSettingsHint");
		}
		return variable;
	}
	
	/**
	 * These permission getters only supply label text, and they grant or check nothing themselves.
	 * Each label reads its own key, so relabelling one permission in the database leaves the
	 * others unchanged.
	 */
	public String canPlaceOrderPermission()
	{
		String variable="Can place order";
		if(AppConfig.getFromDataBase(context,"canPlaceOrderPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canPlaceOrderPermission");
		}
		return variable;
	}
	
	public String canVerifyPurchasePermission()
	{
		String variable="Can verify purchase";
		if(AppConfig.getFromDataBase(context,"canVerifyPurchasePermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canVerifyPurchasePermission");
		}
		return variable;
	}
	
	public String canAccessAccountsPermission()
	{
		String variable="Can access accounts tab";
		if(AppConfig.getFromDataBase(context,"canAccessAccountsPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canAccessAccountsPermission");
		}
		return variable;
	}
	
	public String canAccessInventoryPermission()
	{
		String variable="Can access inventory tab";
		if(AppConfig.getFromDataBase(context,"canAccessInventoryPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canAccessInventoryPermission");
		}
		return variable;
	}
	
	public String canAdminPermission()
	{
		String variable="Can edit co-workers' permissions";
		if(AppConfig.getFromDataBase(context,"canAdminPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canAdminPermission");
		}
		return variable;
	}
	
	public String canVerifyDispatchPermission()
	{
		String variable="Can verify dispatch";
		if(AppConfig.getFromDataBase(context,"canVerifyDispatchPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canVerifyDispatchPermission");
		}
		return variable;
	}
	
	public String canChangeRatesAtDispatchPermission()
	{
		String variable="Can change rates at dispatch";
		if(AppConfig.getFromDataBase(context,"canChangeRatesAtDispatchPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canChangeRatesAtDispatchPermission");
		}
		return variable;
	}
	
	/**
	 * One-word keys such as "all", "change", "extra" and "saved" live in the same key space as
	 * every other getter. Two getters end up showing the same override only if they read the same
	 * key.
	 */
	public String all()
	{
		String variable="All";
		if(AppConfig.getFromDataBase(context,"all")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"all");
		}
		return variable;
	}
	
	public String temporary()
	{
		String variable="Temporary";
		if(AppConfig.getFromDataBase(context,"temporary")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"temporary");
		}
		return variable;
	}
	
	
	public String risk_purchase_hint()
	{
		String variable = "Buy from open market in the case of short supply and" +
				" debit the difference in cost to supplier.";
		if(AppConfig.getFromDataBase(context,"risk_purchase_hint")!=null)
		{
			variable = AppConfig.getFromDataBase(context,"risk_purchase_hint");
		}
		return variable;
	}
	
	public String show_tutorials_hint()
	{
		String variable="If this is turned on, you will receive hints of the actions that can be performed on every screen.";
		if(AppConfig.getFromDataBase(context,"show_tutorials_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"show_tutorials_hint");
		}
		return variable;
	}
	
	public String approve_order_message_hint()
	{
		String variable="If this is turned on, you will receive sms alert at the set time to approve the pending orders.";
		if(AppConfig.getFromDataBase(context,"approve_order_message_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"approve_order_message_hint");
		}
		return variable;
	}
	
	public String inventory_negative_alert()
	{
		// The embedded "\n" splits the default into two lines. An override is returned exactly as
		// fetched, so it needs its own break if two lines are wanted.
		String variable="Inventory levels are negative for some items.\nPlease ensure that your inventory is updated and all the recevings are entered in POSO.";
		if(AppConfig.getFromDataBase(context,"inventory_negative_alert")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"inventory_negative_alert");
		}
		return variable;
	}
	
	public String update_inventory_on_pos()
	{
		String variable="Do you want to update your inventory ?";
		if(AppConfig.getFromDataBase(context,"update_inventory_on_pos")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"update_inventory_on_pos");
		}
		return variable;
	}
	
	public String secondary_emails()
	{
		String variable="Secondary Emails (optional)";
		if(AppConfig.getFromDataBase(context,"secondary_emails")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"secondary_emails");
		}
		return variable;
	}
	
	public String secondary_mobiles()
	{
		String variable="Secondary Mobiles (optional)";
		if(AppConfig.getFromDataBase(context,"secondary_mobiles")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"secondary_mobiles");
		}
		return variable;
	}
	
	public String create_contract_message()
	{
		String variable="Are you sure that you want to add this contract?";
		if(AppConfig.getFromDataBase(context,"create_contract_message")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"create_contract_message");
		}
		return variable;
	}
	
	public String allow_buyers_to_modify_hint()
	{
		String variable="If this is turned on, buyers will be able to order the items which are not in your list.";
		if(AppConfig.getFromDataBase(context,"allow_buyers_to_modify_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"allow_buyers_to_modify_hint");
		}
		return variable;
	}
	
	public String running_quantity() {
		String variable = "Running Quantity";
		if (AppConfig.getFromDataBase(context, "running_quantity") != null) {
			variable = AppConfig.getFromDataBase(context, "running_quantity");
		}
		return variable;
	}
	
	public String running_rate() {
		String variable = "Running Rate";
		if (AppConfig.getFromDataBase(context, "running_rate") != null) {
			variable = AppConfig.getFromDataBase(context, "running_rate");
		}
		return variable;
	}
	
	public String update_app_message()
	{
		String variable="Please Update POSO App";
		if(AppConfig.getFromDataBase(context,"update_app_message")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"update_app_message");
		}
		return variable;
	}
	
	public String select_items_from_your_items()
	{
		String variable="Select items from your items";
		if(AppConfig.getFromDataBase(context,"select_items_from_your_items")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"select_items_from_your_items");
		}
		return variable;
	}
	
	public String call_supplier_to_confirm_message()
	{
		String variable="Select items from your items";
		if(AppConfig.getFromDataBase(context,"call_supplier_to_confirm_message")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"call_supplier_to_confirm_message");
		}
		return variable;
	}
	
	public String optional()
	{
		String variable="Optional";
		if(AppConfig.getFromDataBase(context,"optional")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"optional");
		}
		return variable;
	}
	
	/**
	 * The trailing colon and space belong to the default, so anything appended after this text
	 * relies on them. A database value replaces them along with the rest.
	 */
	public String par_level_set_at()
	{
		String variable="Par level set for : ";
		if(AppConfig.getFromDataBase(context,"par_level_set_at")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"par_level_set_at");
		}
		return variable;
	}
	
	public String reports_raw()
	{
		String variable="Reports";
		if(AppConfig.getFromDataBase(context,"reports_raw")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"reports_raw");
		}
		return variable;
	}
	
	public String add_pos_sales()
	{
		String variable="Add POS Sales";
		if(AppConfig.getFromDataBase(context,"add_pos_sales")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"add_pos_sales");
		}
		return variable;
	}
	
	public String update_pos_sales()
	{
		String variable="Update POS sales";
		if(AppConfig.getFromDataBase(context,"update_pos_sales")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"update_pos_sales");
		}
		return variable;
	}
	
	/**
	 * The key name and the default text differ. The key "ordering_for_smart_purchase" decides
	 * which stored value overrides the "Quantity Multiplier : " label. As with par_level_set_at,
	 * the trailing ": " belongs to the default.
	 */
	public String ordering_for_smart_purchase()
	{
		String variable="Quantity Multiplier : ";
		if(AppConfig.getFromDataBase(context,"ordering_for_smart_purchase")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"ordering_for_smart_purchase");
		}
		return variable;
	}
	
	public String change()
	{
		String variable="Change";
		if(AppConfig.getFromDataBase(context,"change")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"change");
		}
		return variable;
	}
	
	public String outlet()
	{
		String variable="Outlet";
		if(AppConfig.getFromDataBase(context,"outlet")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"outlet");
		}
		return variable;
	}
	
	/**
	 * The default text matches initialize_inventory() below, but the two getters read different
	 * keys. Changing one stored value leaves the other on its own default.
	 */
	public String initialize_inventory_message()
	{
		String variable="Initialize Inventory";
		if(AppConfig.getFromDataBase(context,"initialize_inventory_message")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"initialize_inventory_message");
		}
		return variable;
	}
	
	public String inventory_not_initialized()
	{
		String variable="Inventory of this store has not been initialized. So this store is not active.";
		if(AppConfig.getFromDataBase(context,"inventory_not_initialized")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"inventory_not_initialized");
		}
		return variable;
	}
	
	public String as_on()
	{
		String variable="as on";
		if(AppConfig.getFromDataBase(context,"as_on")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"as_on");
		}
		return variable;
	}
	
	public String select_report() {
		String variable = "Select Report";
		if (AppConfig.getFromDataBase(context, "select_report") != null) {
			variable = AppConfig.getFromDataBase(context, "select_report");
		}
		return variable;
	}
	public String food_cost_report() {
		String variable = "Food Cost Report";
		if (AppConfig.getFromDataBase(context, "food_cost_report") != null) {
			variable = AppConfig.getFromDataBase(context, "food_cost_report");
		}
		return variable;
	}
	public String inventory_check_report() {
		String variable = "Inventory Report";
		if (AppConfig.getFromDataBase(context, "inventory_check_report") != null) {
			variable = AppConfig.getFromDataBase(context, "inventory_check_report");
		}
		return variable;
	}
	
	/**
	 * This shares its default with initialize_inventory_message() but not its key, so the two can
	 * diverge once either key is stored.
	 */
	public String initialize_inventory() {
		String variable = "Initialize Inventory";
		if (AppConfig.getFromDataBase(context, "initialize_inventory") != null) {
			variable = AppConfig.getFromDataBase(context, "initialize_inventory");
		}
		return variable;
	}
	
	
	public String margin_report() {
		String variable = "Margin Report";
		if (AppConfig.getFromDataBase(context, "margin_report") != null) {
			variable = AppConfig.getFromDataBase(context, "margin_report");
		}
		return variable;
	}
	
	public String wastage_report() {
		String variable = "Wastage Report";
		if (AppConfig.getFromDataBase(context, "wastage_report") != null) {
			variable = AppConfig.getFromDataBase(context, "wastage_report");
		}
		return variable;
	}
	
	public String not_enough_data() {
		String variable = "Not Enough Data";
		if (AppConfig.getFromDataBase(context, "not_enough_data") != null) {
			variable = AppConfig.getFromDataBase(context, "not_enough_data");
		}
		return variable;
	}
	
	public String opening_inventory() {
		String variable = "Opening Inventory";
		if (AppConfig.getFromDataBase(context, "opening_inventory") != null) {
			variable = AppConfig.getFromDataBase(context, "opening_inventory");
		}
		return variable;
	}
	
	public String closing_inventory() {
		String variable = "Closing Inventory";
		if (AppConfig.getFromDataBase(context, "closing_inventory") != null) {
			variable = AppConfig.getFromDataBase(context, "closing_inventory");
		}
		return variable;
	}
	
	public String wastage() {
		String variable = "Wastage";
		if (AppConfig.getFromDataBase(context, "wastage") != null) {
			variable = AppConfig.getFromDataBase(context, "wastage");
		}
		return variable;
	}
	
	public String margin() {
		String variable = "Margin";
		if (AppConfig.getFromDataBase(context, "margin") != null) {
			variable = AppConfig.getFromDataBase(context, "margin");
		}
		return variable;
	}
	
	public String order_value() {
		String variable = "Order Value";
		if (AppConfig.getFromDataBase(context, "order_value") != null) {
			variable = AppConfig.getFromDataBase(context, "order_value");
		}
		return variable;
	}
	
	public String actual_sales() {
		String variable = "Actual Sales";
		if (AppConfig.getFromDataBase(context, "actual_sales") != null) {
			variable = AppConfig.getFromDataBase(context, "actual_sales");
		}
		return variable;
	}
	
	public String item_wise() {
		String variable = "Item Wise";
		if (AppConfig.getFromDataBase(context, "item_wise") != null) {
			variable = AppConfig.getFromDataBase(context, "item_wise");
		}
		return variable;
	}
	
	public String client_wise() {
		String variable = "Client Wise";
		if (AppConfig.getFromDataBase(context, "client_wise") != null) {
			variable = AppConfig.getFromDataBase(context, "client_wise");
		}
		return variable;
	}
	
	public String excess_consumption() {
		String variable = "Excess Consumption";
		if (AppConfig.getFromDataBase(context, "excess_consumption") != null) {
			variable = AppConfig.getFromDataBase(context, "excess_consumption");
		}
		return variable;
	}
	
	public String actual_consumption() {
		String variable = "Actual Consumption";
		if (AppConfig.getFromDataBase(context, "actual_consumption") != null) {
			variable = AppConfig.getFromDataBase(context, "actual_consumption");
		}
		return variable;
	}
	
	public String due_to_store_loss() {
		String variable = "Due to store loss";
		if (AppConfig.getFromDataBase(context, "due_to_store_loss") != null) {
			variable = AppConfig.getFromDataBase(context, "due_to_store_loss");
		}
		return variable;
	}
	
	public String create_new_invoices()
	{
		String variable="Create new invoices";
		if(AppConfig.getFromDataBase(context,"create_new_invoices")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"create_new_invoices");
		}
		return variable;
	}
	public String automatic_invoicing()
	{
		String variable="Automatic Invoicing";
		if(AppConfig.getFromDataBase(context,"automatic_invoicing")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"automatic_invoicing");
		}
		return variable;
	}
	
	public String select_orders() {
		String variable = "Select Orders";
		if (AppConfig.getFromDataBase(context, "select_orders") != null) {
			variable = AppConfig.getFromDataBase(context, "select_orders");
		}
		return variable;
	}
	
	public String select_start_date() {
		String variable = "Select start date";
		if (AppConfig.getFromDataBase(context, "select_start_date") != null) {
			variable = AppConfig.getFromDataBase(context, "select_start_date");
		}
		return variable;
	}
	
	public String select_end_date() {
		String variable = "Select end date";
		if (AppConfig.getFromDataBase(context, "select_end_date") != null) {
			variable = AppConfig.getFromDataBase(context, "select_end_date");
		}
		return variable;
	}
	
	public String add_debit_credit_note()
	{
		String variable="Add debit/credit note";
		if(AppConfig.getFromDataBase(context,"add_debit_credit_note")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"add_debit_credit_note");
		}
		return variable;
	}
	public String debit_note()
	{
		String variable="Debit Note";
		if(AppConfig.getFromDataBase(context,"debit_note")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"debit_note");
		}
		return variable;
	}
	public String credit_note()
	{
		String variable="Credit Note";
		if(AppConfig.getFromDataBase(context,"credit_note")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"credit_note");
		}
		return variable;
	}
	
	public String extra()
	{
		String variable="Extra";
		if(AppConfig.getFromDataBase(context,"extra")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"extra");
		}
		return variable;
	}
	
	public String sort_by()
	{
		String variable="Sort by";
		if(AppConfig.getFromDataBase(context,"sort_by")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"sort_by");
		}
		return variable;
	}
	
	public String saved()
	{
		String variable="Saved";
		if(AppConfig.getFromDataBase(context,"saved")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"saved");
		}
		return variable;
	}
	
	/**
	 * The default starts with the rupee sign, a non-ASCII character, so this source file must be
	 * compiled as UTF-8 for the sign to come through. AMOUNT and ITEM are returned as literal
	 * tokens, and this getter substitutes neither.
	 */
	public String spent_on()
	{
		String variable="₹ AMOUNT spent on ITEM";
		if(AppConfig.getFromDataBase(context,"spent_on")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"spent_on");
		}
		return variable;
	}
	
	/**
	 * ACTUAL and IDEAL are returned as literal tokens here and in used_rate below. A database
	 * value that respells them leaves different tokens in the text, because neither getter
	 * replaces anything.
	 */
	public String used_instead()
	{
		String variable="Used ACTUAL instead of IDEAL";
		if(AppConfig.getFromDataBase(context,"used_instead")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"used_instead");
		}
		return variable;
	}
	
	public String used_rate()
	{
		String variable="Purchased at ACTUAL instead of IDEAL";
		if(AppConfig.getFromDataBase(context,"used_rate")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"used_rate");
		}
		return variable;
	}
	
	public String not_allowed_to_add_contact()
	{
		String variable="You are not allowed to add a new contact. Please upgrade to premium.";
		if(AppConfig.getFromDataBase(context,"not_allowed_to_add_contact")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"not_allowed_to_add_contact");
		}
		return variable;
	}
	
	public String not_allowed_to_add_user()
	{
		String variable="You are not allowed to add a new user. Please upgrade to premium.";
		if(AppConfig.getFromDataBase(context,"not_allowed_to_add_user")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"not_allowed_to_add_user");
		}
		return variable;
	}

	public String current_outlet()
	{
		String variable="Current Outlet";
		if(AppConfig.getFromDataBase(context,"current_outlet")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"current_outlet");
		}
		return variable;
	}
}
