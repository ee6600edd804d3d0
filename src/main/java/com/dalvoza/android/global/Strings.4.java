package com.dalvoza.android.global;

import android.content.Context;

/**
 * Accessor methods that return UI text, each looked up by key from the app
 * database with a fixed English fallback.
 */
public class Strings {

    /**
     * Set once by the constructor and passed to every lookup. Nothing is cached here, so each
     * accessor call queries the database again and a value changed there shows on the next call.
     */
    private Context context;

    /**
     * Every accessor follows this pattern. The key string equals the method name, and only a null
     * result from the lookup selects the English fallback. A stored empty string is returned as
     * is, not replaced. When the key is present the lookup runs twice, once for the test and once
     * for the result, so each call costs two database reads.
     */
    public String update_challan_upload() {
        return AppConfig.getFromDataBase(context, "update_challan_upload") != null ? AppConfig.getFromDataBase(context, "update_challan_upload") : "Upload";
    }

    public String update_challan_delete_image_message() {
        return AppConfig.getFromDataBase(context, "update_challan_delete_image_message") != null ? AppConfig.getFromDataBase(context, "update_challan_delete_image_message") : "Are you sure that you want to delete this image ?";
    }

    public String upload_challan_message() {
        return AppConfig.getFromDataBase(context, "upload_challan_message") != null ? AppConfig.getFromDataBase(context, "upload_challan_message") : "Are you sure you want to upload this challan ?";
    }

    public String update_challan_add_pages() {
        return AppConfig.getFromDataBase(context, "update_challan_add_pages") != null ? AppConfig.getFromDataBase(context, "update_challan_add_pages") : "Add Page";
    }

    public String receive_order() {
        return AppConfig.getFromDataBase(context, "receive_order") != null ? AppConfig.getFromDataBase(context, "receive_order") : "Receive Order";
    }

    public String frequently_ordered() {
        return AppConfig.getFromDataBase(context, "frequently_ordered") != null ? AppConfig.getFromDataBase(context, "frequently_ordered") : "Frequently Ordered Items";
    }

    public String all_items() {
        return AppConfig.getFromDataBase(context, "all_items") != null ? AppConfig.getFromDataBase(context, "all_items") : "All Items";
    }

    public String role() {
        return AppConfig.getFromDataBase(context, "role") != null ? AppConfig.getFromDataBase(context, "role") : "Role";
    }

    public String your_mobile_number() {
        return AppConfig.getFromDataBase(context, "your_mobile_number") != null ? AppConfig.getFromDataBase(context, "your_mobile_number") : "Your Mobile Number";
    }

    public String login_hint() {
        return AppConfig.getFromDataBase(context, "login_hint") != null ? AppConfig.getFromDataBase(context, "login_hint") : "You will login using this number";
    }

    public String record_payment() {
        return AppConfig.getFromDataBase(context, "record_payment") != null ? AppConfig.getFromDataBase(context, "record_payment") : "Record Payment";
    }

    public String pay_online() {
        return AppConfig.getFromDataBase(context, "pay_online") != null ? AppConfig.getFromDataBase(context, "pay_online") : "Pay Online";
    }

    public String average() {
        return AppConfig.getFromDataBase(context, "average") != null ? AppConfig.getFromDataBase(context, "average") : "Average";
    }

    public String saving_last_rate() {
        // The key is saving_last_rate, and the fallback reads "Previous Rate".
        return AppConfig.getFromDataBase(context, "saving_last_rate") != null ? AppConfig.getFromDataBase(context, "saving_last_rate") : "Previous Rate";
    }

    public String current_rate() {
        return AppConfig.getFromDataBase(context, "current_rate") != null ? AppConfig.getFromDataBase(context, "current_rate") : "Current Rate";
    }

    public String receive_details() {
        return AppConfig.getFromDataBase(context, "receive_details") != null ? AppConfig.getFromDataBase(context, "receive_details") : "Without Extra Charges,Taxes, Discount";
    }

    public String select_category_for_supplier() {
        return AppConfig.getFromDataBase(context, "select_category_for_supplier") != null ? AppConfig.getFromDataBase(context, "select_category_for_supplier") : "Select Category for Supplier";
    }

    public String uploading() {
        return AppConfig.getFromDataBase(context, "uploading") != null ? AppConfig.getFromDataBase(context, "uploading") : "Uploading...";
    }

    public String saving_purchase() {
        return AppConfig.getFromDataBase(context, "saving_purchase") != null ? AppConfig.getFromDataBase(context, "saving_purchase") : "Purchase";
    }

    public String saving_rate() {
        return AppConfig.getFromDataBase(context, "saving_rate") != null ? AppConfig.getFromDataBase(context, "saving_rate") : "Rate";
    }

    public String rates_increased() {
        // The key says rates increased, and the fallback labels the result as losses. Its pair,
        // rates_decreased, labels savings.
        return AppConfig.getFromDataBase(context, "rates_increased") != null ? AppConfig.getFromDataBase(context, "rates_increased") : "Price Increase Losses";
    }

    public String rates_decreased() {
        return AppConfig.getFromDataBase(context, "rates_decreased") != null ? AppConfig.getFromDataBase(context, "rates_decreased") : "Price Decrease Savings";
    }

    public String less() {
        return AppConfig.getFromDataBase(context, "less") != null ? AppConfig.getFromDataBase(context, "less") : "Less";
    }

    public String upload_new_photo() {
        return AppConfig.getFromDataBase(context, "upload_new_photo") != null ? AppConfig.getFromDataBase(context, "upload_new_photo") : "Upload New Photo";
    }

    ////////////// REPORTS //////////////
    public String reports_category_cost() {
        // The fallback holds the upper-case words AMOUNT, ARROW and TYPE, which read as slots
        // rather than display text. A value stored for this key is returned in place of the
        // fallback. It needs the same words so that text built from either version has the same
        // shape.
        return AppConfig.getFromDataBase(context, "reports_category_cost") != null ? AppConfig.getFromDataBase(context, "reports_category_cost") : "AMOUNT% ARROW as compare to previous TYPE";
    }

    public String report_total_purchases() {
        // The rupee sign is fixed in the fallback, directly before AMOUNT. A stored value decides
        // its own currency sign.
        return AppConfig.getFromDataBase(context, "report_total_purchases") != null ? AppConfig.getFromDataBase(context, "report_total_purchases") : "Total Purchases - ₹AMOUNT";
    }

    public String report_total_purchases_details() {
        // This carries the same three slot words as reports_category_cost, but it is looked up
        // under its own key. The two texts can be changed apart, and their fallbacks already
        // differ in wording.
        return AppConfig.getFromDataBase(context, "report_total_purchases_details") != null ? AppConfig.getFromDataBase(context, "report_total_purchases_details") : "AMOUNT% ARROW as compared to previous TYPE";
    }

    public String report_lost() {
        // It has the same "₹AMOUNT" slot as report_total_purchases. The label before the dash
        // differs, and a stored value should keep the slot.
        return AppConfig.getFromDataBase(context, "report_lost") != null ? AppConfig.getFromDataBase(context, "report_lost") : "Lost - ₹AMOUNT";
    }

    public String report_saved() {
        // It pairs with report_lost and keeps the same "₹AMOUNT" slot, so both render alike once
        // an amount is put in.
        return AppConfig.getFromDataBase(context, "report_saved") != null ? AppConfig.getFromDataBase(context, "report_saved") : "Saved - ₹AMOUNT";
    }

    public String week_wise() {
        return AppConfig.getFromDataBase(context, "week_wise") != null ? AppConfig.getFromDataBase(context, "week_wise") : "Week Wise";
    }

    public String month_wise() {
        return AppConfig.getFromDataBase(context, "month_wise") != null ? AppConfig.getFromDataBase(context, "month_wise") : "Month Wise";
    }

    public String exp_rate() {
        return AppConfig.getFromDataBase(context, "exp_rate") != null ? AppConfig.getFromDataBase(context, "exp_rate") : "Exp. Rate";
    }

    public String notifications() {
        return AppConfig.getFromDataBase(context, "notifications") != null ? AppConfig.getFromDataBase(context, "notifications") : "Notifications";
    }

    public String pending() {
        return AppConfig.getFromDataBase(context, "pending") != null ? AppConfig.getFromDataBase(context, "pending") : "Pending";
    }

    public String uploaded() {
        return AppConfig.getFromDataBase(context, "uploaded") != null ? AppConfig.getFromDataBase(context, "uploaded") : "Uploaded";
    }

    public String updated() {
        return AppConfig.getFromDataBase(context, "updated") != null ? AppConfig.getFromDataBase(context, "updated") : "Updated";
    }

    public String reupload() {
        return AppConfig.getFromDataBase(context, "reupload") != null ? AppConfig.getFromDataBase(context, "reupload") : "Re-upload";
    }

    public String place_order_add_items() {
        return AppConfig.getFromDataBase(context, "place_order_add_items") != null ? AppConfig.getFromDataBase(context, "place_order_add_items") : "Add some items to place order";
    }

    public String most_consumed() {
        return AppConfig.getFromDataBase(context, "most_consumed") != null ? AppConfig.getFromDataBase(context, "most_consumed") : "Most Consumed";
    }

    public String most_over_consumed() {
        return AppConfig.getFromDataBase(context, "most_over_consumed") != null ? AppConfig.getFromDataBase(context, "most_over_consumed") : "Most Over Consumed";
    }

    public String alphabetical() {
        return AppConfig.getFromDataBase(context, "alphabetical") != null ? AppConfig.getFromDataBase(context, "alphabetical") : "Alphabetical";
    }

    public String close_unchanged() {
        // The fallback breaks onto a second line with \n before "Continue?". A stored value is
        // shown with whatever line breaks it holds itself.
        return AppConfig.getFromDataBase(context, "close_unchanged") != null ? AppConfig.getFromDataBase(context, "close_unchanged") : "If you close this screen, all changes will be lost.\nContinue?";
    }


    /**
     * The given context is held in a field for as long as this object lives. It is the only state
     * the accessors use, and every lookup goes through it.
     */
    public Strings(Context context) {
        this.context = context;
    }

    public String total() {
        return AppConfig.getFromDataBase(context, "total") != null ? AppConfig.getFromDataBase(context, "total") : "Total";
    }

    public String consumption_saved() {
        // The fallback holds two slots, VALUE and EXTRA, each after "₹ ". A stored value needs
        // both words, or one of the two amounts has nowhere to go.
        return AppConfig.getFromDataBase(context, "consumption_saved") != null ? AppConfig.getFromDataBase(context, "consumption_saved") : "Consumption : ₹ VALUE | Saved : ₹ EXTRA";
    }

    public String consumption_extra() {
        // This matches consumption_saved slot for slot and differs only in the "Extra" label. The
        // two keys are kept apart so each label can be changed on its own.
        return AppConfig.getFromDataBase(context, "consumption_extra") != null ? AppConfig.getFromDataBase(context, "consumption_extra") : "Consumption : ₹ VALUE | Extra : ₹ EXTRA";
    }

    public String consumption() {
        return AppConfig.getFromDataBase(context, "consumption") != null ? AppConfig.getFromDataBase(context, "consumption") : "Consumption";
    }

    public String used() {
        return AppConfig.getFromDataBase(context, "used") != null ? AppConfig.getFromDataBase(context, "used") : "Used";
    }

    public String mismatch_orders() {
        return AppConfig.getFromDataBase(context, "mismatch_orders") != null ? AppConfig.getFromDataBase(context, "mismatch_orders") : "Mismatch in orders";
    }

    public String mismatch_orders_message() {
        return AppConfig.getFromDataBase(context, "mismatch_orders_message") != null ? AppConfig.getFromDataBase(context, "mismatch_orders_message") : "If placed order is not same as suggested order.";
    }

    public String no_closing_inventory() {
        return AppConfig.getFromDataBase(context, "no_closing_inventory") != null ? AppConfig.getFromDataBase(context, "no_closing_inventory") : "No Closing Inventory";
    }

    public String no_closing_inventory_message() {
        return AppConfig.getFromDataBase(context, "no_closing_inventory_message") != null ? AppConfig.getFromDataBase(context, "no_closing_inventory_message") : "Whenever there is no closing inventory.";
    }

    public String order_notification() {
        return AppConfig.getFromDataBase(context, "order_notification") != null ? AppConfig.getFromDataBase(context, "order_notification") : "Order Notification";
    }

    public String order_notification_message() {
        return AppConfig.getFromDataBase(context, "order_notification_message") != null ? AppConfig.getFromDataBase(context, "order_notification_message") : "Order Notification Message";
    }

    public String select_supplier_payments() {
        return AppConfig.getFromDataBase(context, "select_supplier_payments") != null ? AppConfig.getFromDataBase(context, "select_supplier_payments") : "Select Supplier to See Payments";
    }

    public String select_category() {
        return AppConfig.getFromDataBase(context, "select_category") != null ? AppConfig.getFromDataBase(context, "select_category") : "Select Category";
    }

    public String preview_invoice() {
        return AppConfig.getFromDataBase(context, "preview_invoice") != null ? AppConfig.getFromDataBase(context, "preview_invoice") : "Preview Invoice";
    }

    public String preview_report() {
        return AppConfig.getFromDataBase(context, "preview_report") != null ? AppConfig.getFromDataBase(context, "preview_report") : "Preview Report";
    }

    public String purchase_reports() {
        return AppConfig.getFromDataBase(context, "purchase_reports") != null ? AppConfig.getFromDataBase(context, "purchase_reports") : "Purchase Reports";
    }

    public String not_updated() {
        return AppConfig.getFromDataBase(context, "not_updated") != null ? AppConfig.getFromDataBase(context, "not_updated") : "Not Updated";
    }

    public String email_alerts() {
        // The key is email_alerts, but the fallback reads "Notification settings". It is the same
        // key-versus-label split as switch_units.
        return AppConfig.getFromDataBase(context, "email_alerts") != null ? AppConfig.getFromDataBase(context, "email_alerts") : "Notification settings";
    }

    public String your_details() {
        return AppConfig.getFromDataBase(context, "your_details") != null ? AppConfig.getFromDataBase(context, "your_details") : "Your DETAILS";
    }

    public String customer_name() {
        return AppConfig.getFromDataBase(context, "customer_name") != null ? AppConfig.getFromDataBase(context, "customer_name") : "Customer Name";
    }

    public String update_supplier() {
        return AppConfig.getFromDataBase(context, "update_supplier") != null ? AppConfig.getFromDataBase(context, "update_supplier") : "Update Supplier";
    }

    public String update_customer() {
        return AppConfig.getFromDataBase(context, "update_customer") != null ? AppConfig.getFromDataBase(context, "update_customer") : "Update Customer";
    }

    public String bill_amount() {
        return AppConfig.getFromDataBase(context, "bill_amount") != null ? AppConfig.getFromDataBase(context, "bill_amount") : "Bill Amount";
    }

    public String pay() {
        return AppConfig.getFromDataBase(context, "pay") != null ? AppConfig.getFromDataBase(context, "pay") : "Pay";
    }

    public String receive_date() {
        return AppConfig.getFromDataBase(context, "receive_date") != null ? AppConfig.getFromDataBase(context, "receive_date") : "Receive Date";
    }

    public String dispatch_date() {
        return AppConfig.getFromDataBase(context, "dispatch_date") != null ? AppConfig.getFromDataBase(context, "dispatch_date") : "Dispatch Date";
    }

    public String tax_amount() {
        return AppConfig.getFromDataBase(context, "tax_amount") != null ? AppConfig.getFromDataBase(context, "tax_amount") : "Tax Amount";
    }

    public String create_new_invoice() {
        return AppConfig.getFromDataBase(context, "create_new_invoice") != null ? AppConfig.getFromDataBase(context, "create_new_invoice") : "Create New Invoice";
    }

    public String record_invoice() {
        return AppConfig.getFromDataBase(context, "record_invoice") != null ? AppConfig.getFromDataBase(context, "record_invoice") : "Check & Record Invoice";
    }

    public String record() {
        // This is a separate key from record_invoice, with a shorter fallback, "Record Invoice"
        // against "Check & Record Invoice". The two can be worded apart.
        return AppConfig.getFromDataBase(context, "record") != null ? AppConfig.getFromDataBase(context, "record") : "Record Invoice";
    }

    public String welcome_to_poso() {
        return AppConfig.getFromDataBase(context, "welcome_to_poso") != null ? AppConfig.getFromDataBase(context, "welcome_to_poso") : "Welcome to POSO";
    }

    public String mobile_number() {
        return AppConfig.getFromDataBase(context, "mobile_number") != null ? AppConfig.getFromDataBase(context, "mobile_number") : "Mobile Number";
    }

    public String login() {
        return AppConfig.getFromDataBase(context, "login") != null ? AppConfig.getFromDataBase(context, "login") : "Login";
    }

    public String issue() {
        return AppConfig.getFromDataBase(context, "issue") != null ? AppConfig.getFromDataBase(context, "issue") : "Issue";
    }

    public String receive() {
        return AppConfig.getFromDataBase(context, "receive") != null ? AppConfig.getFromDataBase(context, "receive") : "Receive";
    }

    public String tracker() {
        return AppConfig.getFromDataBase(context, "tracker") != null ? AppConfig.getFromDataBase(context, "tracker") : "Tracker";
    }

    public String inventory() {
        return AppConfig.getFromDataBase(context, "inventory") != null ? AppConfig.getFromDataBase(context, "inventory") : "Inventory";
    }

    public String invoices() {
        return AppConfig.getFromDataBase(context, "invoices") != null ? AppConfig.getFromDataBase(context, "invoices") : "Invoices";
    }

    public String switch_units() {
        // The key is switch_units, but the fallback reads "Switch Business". Keys here name
        // database rows, not the visible text. Renaming a key to match its label would stop
        // finding any value already stored under the old key.
        return AppConfig.getFromDataBase(context, "switch_units") != null ? AppConfig.getFromDataBase(context, "switch_units") : "Switch Business";
    }

    public String place_order() {
        // The fallback is "Place New Order", while review_place_order falls back to "Place Order".
        // They are distinct keys for distinct places, not one text.
        return AppConfig.getFromDataBase(context, "place_order") != null ? AppConfig.getFromDataBase(context, "place_order") : "Place New Order";
    }

    public String reupload_order_clear_photo() {
        return AppConfig.getFromDataBase(context, "reupload_order_clear_photo") != null ? AppConfig.getFromDataBase(context, "reupload_order_clear_photo") : "Reupload Clear Photo";
    }

    public String orders_pending_for_receiving() {
        // The key is orders_pending_for_receiving, but the fallback is shortened to "Pending
        // Receiving".
        return AppConfig.getFromDataBase(context, "orders_pending_for_receiving") != null ? AppConfig.getFromDataBase(context, "orders_pending_for_receiving") : "Pending Receiving";
    }

    public String suggested_orders() {
        return AppConfig.getFromDataBase(context, "suggested_orders") != null ? AppConfig.getFromDataBase(context, "suggested_orders") : "Suggested Orders";
    }

    public String select_supplier() {
        return AppConfig.getFromDataBase(context, "select_supplier") != null ? AppConfig.getFromDataBase(context, "select_supplier") : "Select Supplier";
    }

    public String delivery_date() {
        return AppConfig.getFromDataBase(context, "delivery_date") != null ? AppConfig.getFromDataBase(context, "delivery_date") : "Delivery Date";
    }

    public String place_order_select_items() {
        return AppConfig.getFromDataBase(context, "place_order_select_items") != null ? AppConfig.getFromDataBase(context, "place_order_select_items") : "Select Items to Place Order";
    }

    public String place_order_review_order() {
        return AppConfig.getFromDataBase(context, "place_order_review_order") != null ? AppConfig.getFromDataBase(context, "place_order_review_order") : "Review Order";
    }

    public String cancel_order() {
        return AppConfig.getFromDataBase(context, "cancel_order") != null ? AppConfig.getFromDataBase(context, "cancel_order") : "Cancel Order";
    }

    public String edit_item_list() {
        return AppConfig.getFromDataBase(context, "edit_item_list") != null ? AppConfig.getFromDataBase(context, "edit_item_list") : "Edit Items List";
    }

    public String review_place_order() {
        return AppConfig.getFromDataBase(context, "review_place_order") != null ? AppConfig.getFromDataBase(context, "review_place_order") : "Place Order";
    }

    public String place_order_message() {
        return AppConfig.getFromDataBase(context, "place_order_message") != null ? AppConfig.getFromDataBase(context, "place_order_message") : "Are you sure that you want to place this order?";
    }

    public String review_place_dialog_button() {
        return AppConfig.getFromDataBase(context, "review_place_dialog_button") != null ? AppConfig.getFromDataBase(context, "review_place_dialog_button") : "Place";
    }

    public String review_delivery_date() {
        // Its fallback equals that of delivery_date. The separate key lets the review screen's
        // label differ without touching the other.
        return AppConfig.getFromDataBase(context, "review_delivery_date") != null ? AppConfig.getFromDataBase(context, "review_delivery_date") : "Delivery Date";
    }

    public String review_order_items() {
        // It has the same fallback, "Items", as select_items_items, but its own key.
        return AppConfig.getFromDataBase(context, "review_order_items") != null ? AppConfig.getFromDataBase(context, "review_order_items") : "Items";
    }

    public String purchases() {
        return AppConfig.getFromDataBase(context, "purchases") != null ? AppConfig.getFromDataBase(context, "purchases") : "Purchases";
    }

    public String select_items_items() {
        // It has the same fallback as review_order_items, "Items". Each can still be given its own
        // stored text.
        return AppConfig.getFromDataBase(context, "select_items_items") != null ? AppConfig.getFromDataBase(context, "select_items_items") : "Items";
    }

    public String select_items_submit_button() {
        return AppConfig.getFromDataBase(context, "select_items_submit_button") != null ? AppConfig.getFromDataBase(context, "select_items_submit_button") : "Done";
    }

    public String edit_order_button() {
        return AppConfig.getFromDataBase(context, "edit_order_button") != null ? AppConfig.getFromDataBase(context, "edit_order_button") : "Edit Order";
    }

    public String upload_grn_button() {
        return AppConfig.getFromDataBase(context, "upload_grn_button") != null ? AppConfig.getFromDataBase(context, "upload_grn_button") : "Upload GRN";
    }

    public String choose_delivery_date() {
        return AppConfig.getFromDataBase(context, "choose_delivery_date") != null ? AppConfig.getFromDataBase(context, "choose_delivery_date") : "Choose Delivery Date";
    }

    public String update_order() {
        return AppConfig.getFromDataBase(context, "update_order") != null ? AppConfig.getFromDataBase(context, "update_order") : "Update Order";
    }

    public String update_order_message() {
        return AppConfig.getFromDataBase(context, "update_order_message") != null ? AppConfig.getFromDataBase(context, "update_order_message") : "Are you sure that you want to update this order ?";
    }

    public String invoice_update_order_message() {
        return AppConfig.getFromDataBase(context, "invoice_update_order_message") != null ? AppConfig.getFromDataBase(context, "invoice_update_order_message") : "Updating order will make changes to invoice ?";
    }

    public String reconcile_order() {
        return AppConfig.getFromDataBase(context, "reconcile_order") != null ? AppConfig.getFromDataBase(context, "reconcile_order") : "Reconcile Order";
    }

    public String upload_new_issue() {
        return AppConfig.getFromDataBase(context, "upload_new_issue") != null ? AppConfig.getFromDataBase(context, "upload_new_issue") : "Upload New Issue";
    }

    public String recently_uploaded_issue() {
        return AppConfig.getFromDataBase(context, "recently_uploaded_issue") != null ? AppConfig.getFromDataBase(context, "recently_uploaded_issue") : "Recently Uploaded Issues";
    }

    public String issue_reupload_order_clear_photo() {
        // Its fallback equals reupload_order_clear_photo's. The issue flow has its own key, so the
        // two can be worded apart.
        return AppConfig.getFromDataBase(context, "issue_reupload_order_clear_photo") != null ? AppConfig.getFromDataBase(context, "issue_reupload_order_clear_photo") : "Reupload Clear Photo";
    }

    public String update_issue_add_pages() {
        // It has the same fallback, "Add Page", as update_challan_add_pages, under a separate key
        // for the issue flow.
        return AppConfig.getFromDataBase(context, "update_issue_add_pages") != null ? AppConfig.getFromDataBase(context, "update_issue_add_pages") : "Add Page";
    }

}
