package com.dalvoza.android.global;

import android.content.Context;

/**
 * Getters for UI text. Each one reads its value from the app database and falls back
 * to a built-in default when no stored value exists.
 */
public class Strings {

    /**
     * Handed to every AppConfig.getFromDataBase call. Nothing is cached here, so a stored value
     * that changes shows up on the next call of its getter.
     */
    private Context context;

    /**
     * Each getter follows this pattern. It looks the key up and uses the built-in text only when
     * the lookup returns null. An empty stored string is not null, so it comes back as is instead
     * of the default. The lookup runs twice, once for the test and once for the value returned.
     */
    public String see_buyer_accounts(){
        // The default keeps its spacing exactly as written, since only a null lookup reaches it.
        return AppConfig.getFromDataBase(this.context,"see_buyer_accounts")!=null?
                AppConfig.getFromDataBase(this.context,"see_buyer_accounts"):"See  buyer  accounts";
    }

    public String delete(){
        return AppConfig.getFromDataBase(this.context,"delete")!=null?
                AppConfig.getFromDataBase(this.context,"delete"):"Delete";
    }

    public String share(){
        return AppConfig.getFromDataBase(this.context,"share")!=null?
                AppConfig.getFromDataBase(this.context,"share"):"Share";
    }

    public String payments(){
        return AppConfig.getFromDataBase(this.context,"payments")!=null?
                AppConfig.getFromDataBase(this.context,"payments"):"Payments";
    }

    public String payment_added(){
        return AppConfig.getFromDataBase(this.context,"payment_added")!=null?
                AppConfig.getFromDataBase(this.context,"payment_added"):"Payment Added";
    }

    public String kg(){
        return AppConfig.getFromDataBase(this.context,"kg")!=null?
                AppConfig.getFromDataBase(this.context,"kg"):"Kg";
    }
    /**
     * The key is "gms" while the default reads "Gm". Lookups go by key only, so change the literal
     * if the label must change, but keep the key.
     */
    public String gms(){
        return AppConfig.getFromDataBase(this.context,"gms")!=null?
                AppConfig.getFromDataBase(this.context,"gms"):"Gm";
    }

    public String pcs() {
        return AppConfig.getFromDataBase(this.context, "pcs") != null ?
                AppConfig.getFromDataBase(this.context, "pcs") : "Pieces";
    }

    public String purchase() {
        return AppConfig.getFromDataBase(this.context, "purchase")!= null ?
                AppConfig.getFromDataBase(this.context, "purchase") : "Purchase";
    }

    public String sales() {
        return AppConfig.getFromDataBase(this.context, "sales") != null ?
                AppConfig.getFromDataBase(this.context, "sales") : "Sales";
    }

    public String accounts() {
        return AppConfig.getFromDataBase(this.context, "accounts") != null ?
                AppConfig.getFromDataBase(this.context, "accounts") : "Accounts";
    }

    public String contacts() {
        return AppConfig.getFromDataBase(this.context, "contacts") != null ?
                AppConfig.getFromDataBase(this.context, "contacts") : "Contacts";
    }

    public String my_items() {
        return AppConfig.getFromDataBase(this.context, "my_items") != null ?
                AppConfig.getFromDataBase(this.context, "my_items") : "My Items";
    }

    public String business_profile() {
        return AppConfig.getFromDataBase(this.context, "business_profile") != null ?
                AppConfig.getFromDataBase(this.context, "business_profile") : "Business Profile";
    }

    public String help_and_support() {
        // The key "help_and_support" shows "Customer Care". Stored texts are found by key, so the
        // literal can change freely while the key stays fixed.
        return AppConfig.getFromDataBase(this.context, "help_and_support") != null ?
                AppConfig.getFromDataBase(this.context, "help_and_support") : "Customer Care";
    }

    public String title_activity_receive_order() {
        // The default is a class-style name with no spaces. It is what appears whenever no stored
        // value exists for this key.
        return AppConfig.getFromDataBase(this.context, "title_activity_receive_order")  != null ?
                AppConfig.getFromDataBase(this.context, "title_activity_receive_order") : "ReceiveOrderActivity";
    }

    public String action_settings() {
        return AppConfig.getFromDataBase(this.context, "action_settings") != null ?
                AppConfig.getFromDataBase(this.context, "action_settings") : "Settings";
    }

    public String section_format() {
        // The default is a format pattern with one positional integer argument, %1$d. Pass it
        // through String.format with an int: a non-integer argument throws
        // IllegalFormatConversionException. A stored value should keep the same placeholder, or
        // the number is dropped from the result.
        return AppConfig.getFromDataBase(this.context, "section_format") != null ?
                AppConfig.getFromDataBase(this.context, "section_format") : "Hello World from section: %1$d";
    }

    public String store_items() {
        return AppConfig.getFromDataBase(this.context, "store_items") != null ?
                AppConfig.getFromDataBase(this.context, "store_items") : "Store Items";
    }

    public String accepted() {
        // From here on the getters pass context without "this."; both forms name the same field,
        // since no local or parameter shadows it.
        return AppConfig.getFromDataBase(context, "accepted") != null ?
                AppConfig.getFromDataBase(context, "accepted") : "Accepted";
    }

    public String rejected() {
        return AppConfig.getFromDataBase(context, "rejected") != null ?
                AppConfig.getFromDataBase(context, "rejected") : "Rejected";
    }

    public String blocked() {
        return AppConfig.getFromDataBase(context, "blocked") != null ?
                AppConfig.getFromDataBase(context, "blocked") : "Blocked";
    }

    public String unknown_rate() {
        return AppConfig.getFromDataBase(context, "unknown_rate") != null ?
                AppConfig.getFromDataBase(context, "unknown_rate") : "Unknown Rate";
    }

    public String call_admin() {
        // The key "call_admin" shows "Call Us"; keep the key as is when changing the wording.
        return AppConfig.getFromDataBase(context, "call_admin") != null ?
                AppConfig.getFromDataBase(context, "call_admin") : "Call Us";
    }

    public String street() {
        // The key "street" shows "SCO / Plot No.", not a street label. Lookups match the key, not
        // the text.
        return AppConfig.getFromDataBase(context, "street") != null ?
               AppConfig.getFromDataBase(context, "street") : "SCO / Plot No.";
    }

    public String area() {
        // The key "area" shows "Street / Area"; the key and the visible label differ on purpose of
        // lookup only.
        return AppConfig.getFromDataBase(context, "area") != null ?
                AppConfig.getFromDataBase(context, "area") : "Street / Area";
    }

    public String locality() {
        // The key "locality" shows "Landmark"; keep the key unchanged if the label is reworded.
        return AppConfig.getFromDataBase(context, "locality") != null ?
                AppConfig.getFromDataBase(context, "locality") : "Landmark";
    }

    public String state() {
        return AppConfig.getFromDataBase(context, "state") != null ?
                AppConfig.getFromDataBase(context, "state") : "State";
    }

    public String pincode() {
        return AppConfig.getFromDataBase(context, "pincode") != null ?
                AppConfig.getFromDataBase(context, "pincode") : "Pincode";
    }

    public String my_items_no_data() {
        // The default spans lines through the embedded "\n \n". A stored value replaces the full
        // text, breaks included.
        return AppConfig.getFromDataBase(context, "my_items_no_data") != null ?
                AppConfig.getFromDataBase(context, "my_items_no_data") :
                "This is a list of items you sell. \n \n Please click (+) button above to add items.";
    }

    public String risk_purchase_message() {
        return AppConfig.getFromDataBase(context, "risk_purchase_message") != null ?
                AppConfig.getFromDataBase(context, "risk_purchase_message") :
                "Are you sure that you want to do risk purchase?";
    }

    public String cancel_order_message() {
        return AppConfig.getFromDataBase(context, "cancel_order_message") != null ?
                AppConfig.getFromDataBase(context, "cancel_order_message") :
                "Are you sure that you want to cancel this order ? Cancel order message will be sent to supplier.";
    }

    public String approve_order_message() {
        return AppConfig.getFromDataBase(context, "approve_order_message") != null ?
                AppConfig.getFromDataBase(context, "approve_order_message") :
                "Are you sure that you want to approve this order?";
    }
    public String dispatch_order_message() {
        return AppConfig.getFromDataBase(context, "dispatch_order_message") != null ?
                AppConfig.getFromDataBase(context, "dispatch_order_message") :
                "Are you sure that you want to dispatch this order?";
    }

    public String dispatch_order_date_mismatch() {
        // The default holds the uppercase word DATE as literal text. This getter returns it
        // unreplaced, so any real date has to be put in by the caller, and a stored value should
        // keep the same token.
        return AppConfig.getFromDataBase(context, "dispatch_order_date_mismatch") != null ?
                AppConfig.getFromDataBase(context, "dispatch_order_date_mismatch") :
                "You are dispatching this order today while the original delivery date was DATE. Please confirm dispatching date.";
    }

    public String receive_order_date_mismatch() {
        // Same token rule as dispatch_order_date_mismatch: DATE is returned as literal text, and a
        // stored value should keep it.
        return AppConfig.getFromDataBase(context, "receive_order_date_mismatch") != null ?
                AppConfig.getFromDataBase(context, "receive_order_date_mismatch") :
                "You are receiving this order today while the original delivery date was DATE. Please confirm receiving date.";
    }

    public String confirm_order_message() {
        return AppConfig.getFromDataBase(context, "confirm_order_message") != null ?
                AppConfig.getFromDataBase(context, "confirm_order_message") :
                "Are you sure that you want to confirm this order?";
    }

    public String settle_order_message() {
        return AppConfig.getFromDataBase(context, "settle_order_message") != null ?
                AppConfig.getFromDataBase(context, "settle_order_message") :
                "Are you sure that you want to settle this order?";
    }

    public String confirm_delivery_order_message() {
        return AppConfig.getFromDataBase(context, "confirm_delivery_order_message") != null ?
                AppConfig.getFromDataBase(context, "confirm_delivery_order_message") :
                "Are you sure that you want to complete this order?";
    }

    public String add_payment_message() {
        return AppConfig.getFromDataBase(context, "add_payment_message") != null ?
                AppConfig.getFromDataBase(context, "add_payment_message") :
                "Are you sure that you want to add this payment ?";
    }

    public String add_wastage_message() {
        return AppConfig.getFromDataBase(context, "add_wastage_message") != null ?
                AppConfig.getFromDataBase(context, "add_wastage_message") :
                "Are you sure that you want to add these wastages ?";
    }

    public String delete_order_message() {
        return AppConfig.getFromDataBase(context, "delete_order_message") != null ?
                AppConfig.getFromDataBase(context, "delete_order_message") :
                "Are you sure you want to delete this order?";
    }

    public String delete_item_message() {
        return AppConfig.getFromDataBase(context, "delete_item_message") != null ?
                AppConfig.getFromDataBase(context, "delete_item_message") :
                "Are you sure you want to delete this item?";
    }

    public String approve_payment_message() {
        return AppConfig.getFromDataBase(context, "approve_payment_message") != null ?
                AppConfig.getFromDataBase(context, "approve_payment_message") :
                "Do you want to approve this payment?";
    }

    public String verify_all_purchase_message() {
        return AppConfig.getFromDataBase(context, "verify_all_purchase_message") != null ?
                AppConfig.getFromDataBase(context, "verify_all_purchase_message") :
                "Are you sure that you want to verify all the selected purchases?";
    }

    public String delivered_all_purchase_message() {
        // The key says "delivered" while the default asks to verify dispatch; the text shown is
        // the literal unless a stored value exists.
        return AppConfig.getFromDataBase(context, "delivered_all_purchase_message") != null ?
                AppConfig.getFromDataBase(context, "delivered_all_purchase_message") :
                "Are you sure you want to verify dispatch of all the orders?";
    }

    public String draft() {
        return AppConfig.getFromDataBase(context, "draft") != null ?
                AppConfig.getFromDataBase(context, "draft") :
                "Draft";
    }

    public String create_new() {
        return AppConfig.getFromDataBase(context, "create_new") != null ?
                AppConfig.getFromDataBase(context, "create_new") :
                "Create New";
    }

    public String purchase_order() {
        return AppConfig.getFromDataBase(context, "purchase_order") != null ?
                AppConfig.getFromDataBase(context, "purchase_order") :
                "Purchase Order";
    }

    public String sales_order() {
        return AppConfig.getFromDataBase(context, "sales_order") != null ?
                AppConfig.getFromDataBase(context, "sales_order") :
                "Sales Order";
    }

    public String create_purchase() {
        return AppConfig.getFromDataBase(context, "create_purchase") != null ?
                AppConfig.getFromDataBase(context, "create_purchase") :
                "Create Purchase Order";
    }

    public String place_order_to_suppliers() {
        return AppConfig.getFromDataBase(context, "place_order_to_suppliers") != null ?
                AppConfig.getFromDataBase(context, "place_order_to_suppliers") :
                "Place order to suppliers";
    }

    public String create_sales() {
        // The key "create_sales" shows a longer label, "Create new sales order".
        return AppConfig.getFromDataBase(context, "create_sales") != null ?
                AppConfig.getFromDataBase(context, "create_sales") :
                "Create new sales order";
    }

    public String create_new_item() {
        // The key "create_new_item" shows the plural "Create new items".
        return AppConfig.getFromDataBase(context, "create_new_item") != null ?
                AppConfig.getFromDataBase(context, "create_new_item") :
                "Create new items";
    }

    public String create_new_buyer() {
        // The key "create_new_buyer" shows "Add new buyer".
        return AppConfig.getFromDataBase(context, "create_new_buyer") != null ?
                AppConfig.getFromDataBase(context, "create_new_buyer") :
                "Add new buyer";
    }

    public String create_new_supplier() {
        // The key "create_new_supplier" shows "Add new supplier".
        return AppConfig.getFromDataBase(context, "create_new_supplier") != null ?
                AppConfig.getFromDataBase(context, "create_new_supplier") :
                "Add new supplier";
    }

    public String place_order_permission_hint() {
        // The default explains the unticked state: orders from that coworker then need approval. A
        // stored value should state the same rule.
        return AppConfig.getFromDataBase(context, "place_order_permission_hint") != null ?
                AppConfig.getFromDataBase(context, "place_order_permission_hint") :
                "If this permission is un-ticked, purchase orders created by this coworker will need approval .";
    }

    public String pos_sales_message() {
        return AppConfig.getFromDataBase(context, "pos_sales_message") != null ?
                AppConfig.getFromDataBase(context, "pos_sales_message") :
                "Please ensure Daily Net Sale is written on the page";
    }

    public String history() {
        return AppConfig.getFromDataBase(context, "history") != null ?
                AppConfig.getFromDataBase(context, "history") :
                "History";
    }

    public String sales_history() {
        return AppConfig.getFromDataBase(context, "sales_history") != null ?
                AppConfig.getFromDataBase(context, "sales_history") :
                "Sales History";
    }

    public String purchase_history() {
        return AppConfig.getFromDataBase(context, "purchase_history") != null ?
                AppConfig.getFromDataBase(context, "purchase_history") :
                "Purchase History";
    }

    public String issue_history() {
        return AppConfig.getFromDataBase(context, "issue_history") != null ?
                AppConfig.getFromDataBase(context, "issue_history") :
                "Issue History";
    }

    public String order_history() {
        return AppConfig.getFromDataBase(context, "order_history") != null ?
                AppConfig.getFromDataBase(context, "order_history") :
                "Order History";
    }

    public String approve_purchase() {
        // The key "approve_purchase" shows "Verify Purchase"; stored overrides must use the key,
        // not the label.
        return AppConfig.getFromDataBase(context, "approve_purchase") != null ?
                AppConfig.getFromDataBase(context, "approve_purchase") :
                "Verify Purchase";
    }

    public String issue_items() {
        return AppConfig.getFromDataBase(context, "issue_items") != null ?
                AppConfig.getFromDataBase(context, "issue_items") :
                "Issue Items";
    }

    public String dispatch_order() {
        return AppConfig.getFromDataBase(context, "dispatch_order") != null ?
                AppConfig.getFromDataBase(context, "dispatch_order") :
                "Dispatch Order";
    }

    public String mark_delivered() {
        // The key "mark_delivered" shows "Verify Dispatch"; stored overrides must use the key, not
        // the label.
        return AppConfig.getFromDataBase(context, "mark_delivered") != null ?
                AppConfig.getFromDataBase(context, "mark_delivered") :
                "Verify Dispatch";
    }


    public String verify_issue() {
        return AppConfig.getFromDataBase(context, "verify_issue") != null ?
                AppConfig.getFromDataBase(context, "verify_issue") :
                "Verify Issue";
    }

    public String rates_not_set() {
        return AppConfig.getFromDataBase(context, "rates_not_set") != null ?
                AppConfig.getFromDataBase(context, "rates_not_set") :
                "Rates of some items are not set";
    }

    public String groups() {
        // The key "groups" shows "Item Category". Other getters in this area (group_name,
        // create_group) use the same "Item Category" wording in their defaults.
        return AppConfig.getFromDataBase(context, "groups") != null ?
                AppConfig.getFromDataBase(context, "groups") :
                "Item Category";
    }

    /**
     * Dashes mark a missing value in the default; a stored value replaces the whole text, dashes
     * included.
     */
    public String not_set() {
        return AppConfig.getFromDataBase(context, "not_set") != null ?
                AppConfig.getFromDataBase(context, "not_set") :
                "--Not Set--";
    }

    /**
     * Same dash style as not_set, for a value that is not known rather than not set.
     */
    public String not_known() {
        return AppConfig.getFromDataBase(context, "not_known") != null ?
                AppConfig.getFromDataBase(context, "not_known") :
                "--Not Known--";
    }

    public String group_name() {
        return AppConfig.getFromDataBase(context, "group_name") != null ?
                AppConfig.getFromDataBase(context, "group_name") :
                "Item Category name";
    }

    public String create_group() {
        return AppConfig.getFromDataBase(context, "create_group") != null ?
                AppConfig.getFromDataBase(context, "create_group") :
                "Create Item Category";
    }

    public String select_inventory_group() {
        return AppConfig.getFromDataBase(context, "select_inventory_group") != null ?
                AppConfig.getFromDataBase(context, "select_inventory_group") :
                "Select Inventory Item Category";
    }

    public String under_processing() {
        return AppConfig.getFromDataBase(context, "under_processing") != null ?
                AppConfig.getFromDataBase(context, "under_processing") :
                "Under Processing";
    }

    public String proceed_anyway() {
        return AppConfig.getFromDataBase(context, "proceed_anyway") != null ?
                AppConfig.getFromDataBase(context, "proceed_anyway") :
                "Proceed Anyway";
    }
    public String ledgers() {
        return AppConfig.getFromDataBase(context, "ledgers") != null ?
                AppConfig.getFromDataBase(context, "ledgers") :
                "Ledgers";
    }

    public String expenses() {
        return AppConfig.getFromDataBase(context, "expenses") != null ?
                AppConfig.getFromDataBase(context, "expenses") :
                "Expenses";
    }

    public String contracts() {
        // The key "contracts" shows "Fixed Rate Contracts"; the key stays short while the label is
        // longer.
        return AppConfig.getFromDataBase(context, "contracts") != null ?
                AppConfig.getFromDataBase(context, "contracts") :
                "Fixed Rate Contracts";
    }

    public String supplier_nick_name() {
        // The default is a sample entry shown as a hint, not a field label.
        return AppConfig.getFromDataBase(context, "supplier_nick_name") != null ?
                AppConfig.getFromDataBase(context, "supplier_nick_name") :
                "e.g. Babulal Delhi";
    }

    public String supplier_billing_name() {
        // The default is a sample billing name shown as a hint, not a field label.
        return AppConfig.getFromDataBase(context, "supplier_billing_name") != null ?
                AppConfig.getFromDataBase(context, "supplier_billing_name") :
                "e.g. Babulal Supplies Pvt. Ltd.";
    }

    public String reports_hint() {
        return AppConfig.getFromDataBase(context, "reports_hint") != null ?
                AppConfig.getFromDataBase(context, "reports_hint") :
                "Please call us and let us know the different report formats you would want to see here.";
    }

    public String add_new_contract() {
        return AppConfig.getFromDataBase(context, "add_new_contract") != null ?
                AppConfig.getFromDataBase(context, "add_new_contract") :
                "Add new contract";
    }

    public String add_new_contact() {
        return AppConfig.getFromDataBase(context, "add_new_contact") != null ?
                AppConfig.getFromDataBase(context, "add_new_contact") :
                "Add new contact";
    }

    public String no_contracts() {
        return AppConfig.getFromDataBase(context, "no_contracts") != null ?
                AppConfig.getFromDataBase(context, "no_contracts") :
                "No contracts found";
    }

    public String no_invoices() {
        return AppConfig.getFromDataBase(context, "no_invoices") != null ?
                AppConfig.getFromDataBase(context, "no_invoices") :
                "No invoies found";
    }

    public String whom_adding() {
        return AppConfig.getFromDataBase(context, "whom_adding") != null ?
                AppConfig.getFromDataBase(context, "whom_adding") :
                "Whom are you adding ?";
    }

    public String no_pending_payment() {
        return AppConfig.getFromDataBase(context, "no_pending_payment") != null ?
                AppConfig.getFromDataBase(context, "no_pending_payment") :
                "No pending payments";
    }

    public String which_inventory() {
        return AppConfig.getFromDataBase(context, "which_inventory") != null ?
                AppConfig.getFromDataBase(context, "which_inventory") :
                "Which Inventory ?";
    }

    public String opening() {
        return AppConfig.getFromDataBase(context, "opening") != null ?
                AppConfig.getFromDataBase(context, "opening") :
                "Opening";
    }

    public String closing() {
        return AppConfig.getFromDataBase(context, "closing") != null ?
                AppConfig.getFromDataBase(context, "closing") :
                "Closing";
    }

    public String add_branch() {
        // The key "add_branch" shows "Add business unit"; overrides are matched by the key.
        return AppConfig.getFromDataBase(context, "add_branch") != null ?
                AppConfig.getFromDataBase(context, "add_branch") :
                "Add business unit";
    }

    public String add_new_outlet() {
        return AppConfig.getFromDataBase(context, "add_new_outlet") != null ?
                AppConfig.getFromDataBase(context, "add_new_outlet") :
                "Add New Outlet";
    }

    public String add_new_base_kitchen() {
        return AppConfig.getFromDataBase(context, "add_new_base_kitchen") != null ?
                AppConfig.getFromDataBase(context, "add_new_base_kitchen") :
                "Add new base kitchen";
    }

    public String current_inventory() {
        return AppConfig.getFromDataBase(context, "current_inventory") != null ?
                AppConfig.getFromDataBase(context, "current_inventory") :
                "Current Inventory";
    }

    public String unprocessed_orders() {
        return AppConfig.getFromDataBase(context, "unprocessed_orders") != null ?
                AppConfig.getFromDataBase(context, "unprocessed_orders") :
                "There are some unprocessed orders in this invoice.";
    }

    public String email_message() {
        return AppConfig.getFromDataBase(context, "email_message") != null ?
                AppConfig.getFromDataBase(context, "email_message") :
                "All notifications and invoices are sent to this email.";
    }

    public String approveOrder_hint() {
        // The default is one constant joined from several literals, with the bullets separated by
        // "\n\n". A stored value replaces the whole text, all bullets and breaks included, not a
        // single line.
        return AppConfig.getFromDataBase(context, "approveOrder_hint") != null ?
                AppConfig.getFromDataBase(context, "approveOrder_hint") :
                "* All the purchase orders which need approval are listed on this screen.\n\n" +
                        " * To place new order to your suppliers use \"New purchase order\".\n\n" +
                        " * To generate purchase orders based on inventory and customer order use \"Smart Purchase\".\n\n" +
                        " * To enter cash purchases use \"Cash Purchase\".";
    }

    public String receiveOrder_hint() {
        // Two bullets split by "\n\n "; a stored value replaces both at once.
        return AppConfig.getFromDataBase(context, "receiveOrder_hint") != null ?
                AppConfig.getFromDataBase(context, "receiveOrder_hint") :
                "* All the orders placed to suppliers are listed here for receiving.\n\n " +
                        "* Click on any order to enter the received quantities and rates that are accepted by you at the time of receiving.";
    }

    public String verifyPurchase_hint() {
        return AppConfig.getFromDataBase(context, "verifyPurchase_hint") != null ?
                AppConfig.getFromDataBase(context, "verifyPurchase_hint") :
                "Verify the final rates, quantities and taxes that you'll pay to the supplier.";
    }

    public String purchaseHistory_hint() {
        return AppConfig.getFromDataBase(context, "purchaseHistory_hint") != null ?
                AppConfig.getFromDataBase(context, "purchaseHistory_hint") :
                "All the previous purchase orders are listed here.";
    }

    public String dispatchOrder_hint() {
        // Three bullets split by "\n\n "; a stored value replaces the whole block, including the
        // quoted button name.
        return AppConfig.getFromDataBase(context, "dispatchOrder_hint") != null ?
                AppConfig.getFromDataBase(context, "dispatchOrder_hint") :
                "* All the new orders placed by customers using POSO app are listed here.\n\n " +
                        "* Click on any order to view and dispatch.\n\n " +
                        "* If your customer is not using POSO, add order on his behalf using \"New Sales Order\".";
    }

    public String markDelivered_hint() {
        // Two bullets split by "\n\n"; a stored value replaces the whole block.
        return AppConfig.getFromDataBase(context, "markDelivered_hint") != null ?
                AppConfig.getFromDataBase(context, "markDelivered_hint") :
                "* All the dispatched orders are listed here.\n\n" +
                        " * Click on any order to enter the final quantities and rates that are accepted by the customer.";
    }

    public String salesHistory_hint() {
        return AppConfig.getFromDataBase(context, "salesHistory_hint") != null ?
                AppConfig.getFromDataBase(context, "salesHistory_hint") :
                "All the previous orders from the customers are listed here.";
    }
}
