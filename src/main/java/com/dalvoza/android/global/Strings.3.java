package com.dalvoza.android.global;

import android.content.Context;

/**
 * Localized string accessors, each returning a value from the app configuration
 * database or a built-in fallback text.
 */
public class Strings {
    /**
     * This context is the only state in the class. Every accessor passes it to
     * AppConfig.getFromDataBase, so all lookups read the configuration that this context reaches.
     */
    private Context context;

    /**
     * Every accessor in this class follows the same rule: a non-null value stored under its key in
     * the configuration database wins, and only a null lookup result selects the built-in English
     * text. When a stored value exists, the lookup runs twice, once for the test and once for the
     * result, so each call reads the database two times.
     */
    public String unbilled_orders_message() {
        return AppConfig.getFromDataBase(context, "unbilled_orders_message") != null ? AppConfig.getFromDataBase(context, "unbilled_orders_message") : "COUNT Unbilled orders: \u20B9 AMOUNT";
    }

    /**
     * The menu label and the add_payment screen text share their fallback but not their key.
     */
    public String add_payment_menu_button() {
        return AppConfig.getFromDataBase(context, "add_payment_menu_button") != null ? AppConfig.getFromDataBase(context, "add_payment_menu_button") : "Add Payment";
    }

    /**
     * The menu label and add_discount share their fallback but not their key.
     */
    public String add_discount_menu_button() {
        return AppConfig.getFromDataBase(context, "add_discount_menu_button") != null ? AppConfig.getFromDataBase(context, "add_discount_menu_button") : "Add Discount";
    }

    /**
     * This menu label, create_invoice and create_invoice_confirm_button all fall back to "Create
     * Invoice" through separate keys.
     */
    public String create_invoice_menu_button() {
        return AppConfig.getFromDataBase(context, "create_invoice_menu_button") != null ? AppConfig.getFromDataBase(context, "create_invoice_menu_button") : "Create Invoice";
    }

    public String record_invoice_menu_button() {
        return AppConfig.getFromDataBase(context, "record_invoice_menu_button") != null ? AppConfig.getFromDataBase(context, "record_invoice_menu_button") : "Check & Record Invoice";
    }

    public String share_ledger_menu_button() {
        return AppConfig.getFromDataBase(context, "share_ledger_menu_button") != null ? AppConfig.getFromDataBase(context, "share_ledger_menu_button") : "Share Ledger";
    }

    public String order_history_menu_button() {
        return AppConfig.getFromDataBase(context, "order_history_menu_button") != null ? AppConfig.getFromDataBase(context, "order_history_menu_button") : "Order History";
    }

    public String discount() {
        return AppConfig.getFromDataBase(context, "discount") != null ? AppConfig.getFromDataBase(context, "discount") : "Discount";
    }

    public String invoice() {
        return AppConfig.getFromDataBase(context, "invoice") != null ? AppConfig.getFromDataBase(context, "invoice") : "Invoice";
    }

    public String payment() {
        return AppConfig.getFromDataBase(context, "payment") != null ? AppConfig.getFromDataBase(context, "payment") : "Payment";
    }

    public String opening_balance() {
        return AppConfig.getFromDataBase(context, "opening_balance") != null ? AppConfig.getFromDataBase(context, "opening_balance") : "Opening Balance";
    }

    public String opening_balance_title() {
        // This falls back to the same text as opening_balance but uses its own key. A stored value
        // for one key does not change the other.
        return AppConfig.getFromDataBase(context, "opening_balance_title") != null ? AppConfig.getFromDataBase(context, "opening_balance_title") : "Opening Balance";
    }

    public String opening_customer() {
        return AppConfig.getFromDataBase(context, "opening_customer") != null ? AppConfig.getFromDataBase(context, "opening_customer") : "Customer";
    }

    public String opening_supplier() {
        return AppConfig.getFromDataBase(context, "opening_supplier") != null ? AppConfig.getFromDataBase(context, "opening_supplier") : "Supplier";
    }

    public String opening_date() {
        return AppConfig.getFromDataBase(context, "opening_date") != null ? AppConfig.getFromDataBase(context, "opening_date") : "Date";
    }

    public String opening_amount() {
        return AppConfig.getFromDataBase(context, "opening_amount") != null ? AppConfig.getFromDataBase(context, "opening_amount") : "Amount";
    }

    public String opening_button() {
        return AppConfig.getFromDataBase(context, "opening_button") != null ? AppConfig.getFromDataBase(context, "opening_button") : "Done";
    }

    public String advance_deposits() {
        return AppConfig.getFromDataBase(context, "advance_deposits") != null ? AppConfig.getFromDataBase(context, "advance_deposits") : "Advance Deposits";
    }

    public String to_be_received() {
        return AppConfig.getFromDataBase(context, "to_be_received") != null ? AppConfig.getFromDataBase(context, "to_be_received") : "To be Received";
    }

    public String to_be_paid() {
        return AppConfig.getFromDataBase(context, "to_be_paid") != null ? AppConfig.getFromDataBase(context, "to_be_paid") : "To be Paid";
    }

    public String edit_payment() {
        return AppConfig.getFromDataBase(context, "edit_payment") != null ? AppConfig.getFromDataBase(context, "edit_payment") : "Edit Payment";
    }

    public String add_payment() {
        return AppConfig.getFromDataBase(context, "add_payment") != null ? AppConfig.getFromDataBase(context, "add_payment") : "Add Payment";
    }

    public String add_discount() {
        return AppConfig.getFromDataBase(context, "add_discount") != null ? AppConfig.getFromDataBase(context, "add_discount") : "Add Discount";
    }

    public String edit_discount() {
        // The key says edit, but the fallback text says "Update Discount".
        return AppConfig.getFromDataBase(context, "edit_discount") != null ? AppConfig.getFromDataBase(context, "edit_discount") : "Update Discount";
    }

    public String payment_customer() {
        return AppConfig.getFromDataBase(context, "payment_customer") != null ? AppConfig.getFromDataBase(context, "payment_customer") : "Customer";
    }

    public String payment_supplier() {
        return AppConfig.getFromDataBase(context, "payment_supplier") != null ? AppConfig.getFromDataBase(context, "payment_supplier") : "Supplier";
    }

    public String payment_date() {
        return AppConfig.getFromDataBase(context, "payment_date") != null ? AppConfig.getFromDataBase(context, "payment_date") : "Date";
    }

    public String payment_amount() {
        return AppConfig.getFromDataBase(context, "payment_amount") != null ? AppConfig.getFromDataBase(context, "payment_amount") : "Amount";
    }

    public String payment_button() {
        return AppConfig.getFromDataBase(context, "payment_button") != null ? AppConfig.getFromDataBase(context, "payment_button") : "Done";
    }

    public String payment_description() {
        return AppConfig.getFromDataBase(context, "payment_description") != null ? AppConfig.getFromDataBase(context, "payment_description") : "Description";
    }

    public String payment_mode() {
        return AppConfig.getFromDataBase(context, "payment_mode") != null ? AppConfig.getFromDataBase(context, "payment_mode") : "Payment Mode";
    }

    public String delete_payment_menu() {
        // The database key here is "delete_payment", not the method name. Renaming the method
        // leaves the stored key unchanged, and the menu and dialog texts below use their own
        // separate keys.
        return AppConfig.getFromDataBase(context, "delete_payment") != null ? AppConfig.getFromDataBase(context, "delete_payment") : "Delete Payment";
    }

    public String delete_payment_title() {
        // The menu entry, this title and the button below all fall back to "Delete Payment" but
        // read three different keys. Each one can be overridden on its own.
        return AppConfig.getFromDataBase(context, "delete_payment_title") != null ? AppConfig.getFromDataBase(context, "delete_payment_title") : "Delete Payment";
    }

    public String delete_payment_button() {
        return AppConfig.getFromDataBase(context, "delete_payment_button") != null ? AppConfig.getFromDataBase(context, "delete_payment_button") : "Delete Payment";
    }

    public String delete_payment_message() {
        return AppConfig.getFromDataBase(context, "delete_payment_message") != null ? AppConfig.getFromDataBase(context, "delete_payment_message") : "Are you sure that you want to delete this payment ?";
    }

    public String share_ledger_button() {
        // The button, the title and share_ledger all fall back to "Share Ledger", and the menu
        // button has a fourth key. A stored override reaches only the key it names.
        return AppConfig.getFromDataBase(context, "share_ledger_button") != null ? AppConfig.getFromDataBase(context, "share_ledger_button") : "Share Ledger";
    }

    public String share_ledger_title() {
        return AppConfig.getFromDataBase(context, "share_ledger_title") != null ? AppConfig.getFromDataBase(context, "share_ledger_title") : "Share Ledger";
    }

    public String from() {
        return AppConfig.getFromDataBase(context, "from") != null ? AppConfig.getFromDataBase(context, "from") : "From";
    }

    public String to() {
        return AppConfig.getFromDataBase(context, "to") != null ? AppConfig.getFromDataBase(context, "to") : "To";
    }

    public String enter_date_range() {
        return AppConfig.getFromDataBase(context, "enter_date_range") != null ? AppConfig.getFromDataBase(context, "enter_date_range") : "Enter Date Range";
    }

    public String or_select_from_below() {
        return AppConfig.getFromDataBase(context, "or_select_from_below") != null ? AppConfig.getFromDataBase(context, "or_select_from_below") : "Or Select from below";
    }

    public String unbilled_orders() {
        return AppConfig.getFromDataBase(context, "unbilled_orders") != null ? AppConfig.getFromDataBase(context, "unbilled_orders") : "Unbilled orders";
    }

    public String invoice_order_history() {
        // This falls back to the same word as invoice() but reads its own key, so the order
        // history label can differ from the general invoice label.
        return AppConfig.getFromDataBase(context, "invoice_order_history") != null ? AppConfig.getFromDataBase(context, "invoice_order_history") : "Invoice";
    }

    public String select_orders_for_invoice() {
        return AppConfig.getFromDataBase(context, "select_orders_for_invoice") != null ? AppConfig.getFromDataBase(context, "select_orders_for_invoice") : "Select Orders";
    }

    public String unbilled_orders_title() {
        return AppConfig.getFromDataBase(context, "unbilled_orders_title") != null ? AppConfig.getFromDataBase(context, "unbilled_orders_title") : "Unbilled orders";
    }

    public String invoice_orders() {
        return AppConfig.getFromDataBase(context, "invoice_orders") != null ? AppConfig.getFromDataBase(context, "invoice_orders") : "Invoice Orders";
    }

    public String create_invoice_button() {
        // Despite the key name, the fallback is "Next", not an invoice label. The dialog button
        // has a separate key that falls back to "Create".
        return AppConfig.getFromDataBase(context, "create_invoice_button") != null ? AppConfig.getFromDataBase(context, "create_invoice_button") : "Next";
    }

    public String discount_invoice() {
        // This shares the "Discount" fallback with discount() but uses a key of its own.
        return AppConfig.getFromDataBase(context, "discount_invoice") != null ? AppConfig.getFromDataBase(context, "discount_invoice") : "Discount";
    }

    public String cgst() {
        return AppConfig.getFromDataBase(context, "cgst") != null ? AppConfig.getFromDataBase(context, "cgst") : "C.G.S.T";
    }

    public String sgst() {
        return AppConfig.getFromDataBase(context, "sgst") != null ? AppConfig.getFromDataBase(context, "sgst") : "S.G.S.T";
    }

    public String igst() {
        return AppConfig.getFromDataBase(context, "igst") != null ? AppConfig.getFromDataBase(context, "igst") : "I.G.S.T";
    }

    public String total_amount() {
        return AppConfig.getFromDataBase(context, "total_amount") != null ? AppConfig.getFromDataBase(context, "total_amount") : "Total amount";
    }

    public String amount_details() {
        return AppConfig.getFromDataBase(context, "amount_details") != null ? AppConfig.getFromDataBase(context, "amount_details") : "Amount Details";
    }

    public String sub_total() {
        return AppConfig.getFromDataBase(context, "sub_total") != null ? AppConfig.getFromDataBase(context, "sub_total") : "Sub Total";
    }

    public String delivery_charge() {
        return AppConfig.getFromDataBase(context, "delivery_charge") != null ? AppConfig.getFromDataBase(context, "delivery_charge") : "Delivery Charge";
    }

    public String invoice_number_title() {
        return AppConfig.getFromDataBase(context, "invoice_number_title") != null ? AppConfig.getFromDataBase(context, "invoice_number_title") : "Please enter Invoice Number";
    }

    public String invoice_number_message() {
        return AppConfig.getFromDataBase(context, "invoice_number_message") != null ? AppConfig.getFromDataBase(context, "invoice_number_message") : "This will help you to keep your records organised and easily find invoice in future.";
    }

    public String create_invoice_message() {
        return AppConfig.getFromDataBase(context, "create_invoice_message") != null ? AppConfig.getFromDataBase(context, "create_invoice_message") : "Are you sure that you want to create this invoice ?";
    }

    public String create_invoice() {
        return AppConfig.getFromDataBase(context, "create_invoice") != null ? AppConfig.getFromDataBase(context, "create_invoice") : "Create Invoice";
    }

    public String create_invoice_dialog_button() {
        return AppConfig.getFromDataBase(context, "create_invoice_dialog_button") != null ? AppConfig.getFromDataBase(context, "create_invoice_dialog_button") : "Create";
    }

    public String skip() {
        return AppConfig.getFromDataBase(context, "skip") != null ? AppConfig.getFromDataBase(context, "skip") : "Skip";
    }

    public String create_invoice_confirm_button() {
        return AppConfig.getFromDataBase(context, "create_invoice_confirm_button") != null ? AppConfig.getFromDataBase(context, "create_invoice_confirm_button") : "Create Invoice";
    }

    public String update_invoice_button() {
        // The database key here is "update_invoice", not the method name. A stored value must be
        // written under that shorter key to replace "Update Invoice".
        return AppConfig.getFromDataBase(context, "update_invoice") != null ? AppConfig.getFromDataBase(context, "update_invoice") : "Update Invoice";
    }

    public String edit_invoice_menu_button() {
        return AppConfig.getFromDataBase(context, "edit_invoice_menu_button") != null ? AppConfig.getFromDataBase(context, "edit_invoice_menu_button") : "Edit";
    }

    public String daily() {
        return AppConfig.getFromDataBase(context, "daily") != null ? AppConfig.getFromDataBase(context, "daily") : "Daily";
    }

    public String weekly() {
        return AppConfig.getFromDataBase(context, "weekly") != null ? AppConfig.getFromDataBase(context, "weekly") : "Weekly";
    }

    public String monthly() {
        return AppConfig.getFromDataBase(context, "monthly") != null ? AppConfig.getFromDataBase(context, "monthly") : "Monthly";
    }

    public String buyer_total_purchases() {
        // This shares the "Total Purchases" fallback with total_purchases(), which reads a
        // different key.
        return AppConfig.getFromDataBase(context, "buyer_total_purchases") != null ? AppConfig.getFromDataBase(context, "buyer_total_purchases") : "Total Purchases";
    }

    public String food_cost() {
        return AppConfig.getFromDataBase(context, "food_cost") != null ? AppConfig.getFromDataBase(context, "food_cost") : "Food Cost";
    }

    public String cogs() {
        return AppConfig.getFromDataBase(context, "cogs") != null ? AppConfig.getFromDataBase(context, "cogs") : "Cogs";
    }

    public String buyer_sales() {
        // This shares the "Sales" fallback with supplier_sales(), which reads a different key.
        return AppConfig.getFromDataBase(context, "buyer_sales") != null ? AppConfig.getFromDataBase(context, "buyer_sales") : "Sales";
    }

    public String rates_fluctuation() {
        return AppConfig.getFromDataBase(context, "rates_fluctuation") != null ? AppConfig.getFromDataBase(context, "rates_fluctuation") : "Rates Fluctuation";
    }

    public String report_lost_details() {
        // AMOUNT is the only placeholder here, and it follows the rupee sign. The savings text
        // below has the same shape with a different closing word.
        return AppConfig.getFromDataBase(context, "report_lost_details") != null ? AppConfig.getFromDataBase(context, "report_lost_details") : "Total \u20B9 AMOUNT losses";
    }

    public String report_saved_details() {
        // This text mirrors the losses text, with AMOUNT as its only placeholder.
        return AppConfig.getFromDataBase(context, "report_saved_details") != null ? AppConfig.getFromDataBase(context, "report_saved_details") : "Total \u20B9 AMOUNT savings";
    }

    public String amount_consumption() {
        // This template has the same overlap as the item version: QUANTITY is a substring of
        // AVG_QUANTITY, so the longer token has to be handled before the shorter one. Here both
        // slots carry the rupee sign, and the second slot is labelled Ideal rather than Average.
        return AppConfig.getFromDataBase(context, "amount_consumption") != null ? AppConfig.getFromDataBase(context, "amount_consumption") : "Consumption : \u20B9 QUANTITY | Ideal : \u20B9 AVG_QUANTITY";
    }

    public String amount_consumption_simple() {
        // This is the single-value form of the amount consumption template. It carries QUANTITY
        // but no AVG_QUANTITY, so it has no token overlap to worry about.
        return AppConfig.getFromDataBase(context, "amount_consumption_simple") != null ? AppConfig.getFromDataBase(context, "amount_consumption_simple") : "Consumption : \u20B9 QUANTITY";
    }

    public String buyer_items_title() {
        // The fallback is the single word "Total", even though the key names buyer items.
        return AppConfig.getFromDataBase(context, "buyer_items_title") != null ? AppConfig.getFromDataBase(context, "buyer_items_title") : "Total";
    }

    public String item_consumption() {
        // AVG_QUANTITY contains QUANTITY, so a plain text replacement of QUANTITY done first would
        // also alter the average slot. For example, replacing QUANTITY with 5 first turns
        // AVG_QUANTITY into AVG_5. UNIT appears twice and is meant to be filled with the same unit
        // in both places.
        return AppConfig.getFromDataBase(context, "item_consumption") != null ? AppConfig.getFromDataBase(context, "item_consumption") : "Consumption : QUANTITY UNIT | Average : AVG_QUANTITY UNIT";
    }

    public String item_consumption_simple() {
        // This is the single-value form of the item consumption template, with only QUANTITY and
        // UNIT.
        return AppConfig.getFromDataBase(context, "item_consumption_simple") != null ? AppConfig.getFromDataBase(context, "item_consumption_simple") : "Consumption : QUANTITY UNIT";
    }

    public String item_rate() {
        // In this template QUANTITY and AVG_QUANTITY sit in price positions, each per UNIT.
        // AVG_QUANTITY still contains QUANTITY, so the same replacement order applies as in the
        // consumption templates.
        return AppConfig.getFromDataBase(context, "item_rate") != null ? AppConfig.getFromDataBase(context, "item_rate") : "Rate : QUANTITY / UNIT | Average : AVG_QUANTITY / UNIT";
    }

    public String item_rate_simple() {
        // This is the single-value form of the item rate template. QUANTITY is a price per UNIT
        // here.
        return AppConfig.getFromDataBase(context, "item_rate_simple") != null ? AppConfig.getFromDataBase(context, "item_rate_simple") : "Rate : QUANTITY / UNIT";
    }

    public String last_closing() {
        return AppConfig.getFromDataBase(context, "last_closing") != null ? AppConfig.getFromDataBase(context, "last_closing") : "Last Closing";
    }

    public String next_closing() {
        return AppConfig.getFromDataBase(context, "next_closing") != null ? AppConfig.getFromDataBase(context, "next_closing") : "Next Closing";
    }

    public String mon_thurs() {
        return AppConfig.getFromDataBase(context, "mon_thurs") != null ? AppConfig.getFromDataBase(context, "mon_thurs") : "Mon - Thurs";
    }

    public String frisatsun() {
        return AppConfig.getFromDataBase(context, "frisatsun") != null ? AppConfig.getFromDataBase(context, "frisatsun") : "Fir,Sat,Sun";
    }

    public String buyer_average_consumptions() {
        // This shares its fallback with average_consumptions(), which reads a different key.
        return AppConfig.getFromDataBase(context, "buyer_average_consumptions") != null ? AppConfig.getFromDataBase(context, "buyer_average_consumptions") : "Average Consumptions";
    }

    public String savings() {
        return AppConfig.getFromDataBase(context, "savings") != null ? AppConfig.getFromDataBase(context, "savings") : "Savings";
    }

    public String losses() {
        return AppConfig.getFromDataBase(context, "losses") != null ? AppConfig.getFromDataBase(context, "losses") : "Losses";
    }

    public String buyer_current_rate() {
        return AppConfig.getFromDataBase(context, "buyer_current_rate") != null ? AppConfig.getFromDataBase(context, "buyer_current_rate") : "Current Rate";
    }

    public String buyer_last_rate() {
        return AppConfig.getFromDataBase(context, "buyer_last_rate") != null ? AppConfig.getFromDataBase(context, "buyer_last_rate") : "Last Rate";
    }

    public String total_purchases() {
        return AppConfig.getFromDataBase(context, "total_purchases") != null ? AppConfig.getFromDataBase(context, "total_purchases") : "Total Purchases";
    }

    public String total_expenses() {
        return AppConfig.getFromDataBase(context, "total_expenses") != null ? AppConfig.getFromDataBase(context, "total_expenses") : "Total Expenses";
    }

    public String total_profits() {
        return AppConfig.getFromDataBase(context, "total_profits") != null ? AppConfig.getFromDataBase(context, "total_profits") : "Total Profits";
    }

    public String total_loss() {
        return AppConfig.getFromDataBase(context, "total_loss") != null ? AppConfig.getFromDataBase(context, "total_loss") : "Total Loss";
    }

    public String total_sales() {
        return AppConfig.getFromDataBase(context, "total_sales") != null ? AppConfig.getFromDataBase(context, "total_sales") : "Total Sales";
    }

    public String expenses_details() {
        return AppConfig.getFromDataBase(context, "expenses_details") != null ? AppConfig.getFromDataBase(context, "expenses_details") : "Expenses Details";
    }

    public String item_wise_profits() {
        return AppConfig.getFromDataBase(context, "item_wise_profits") != null ? AppConfig.getFromDataBase(context, "item_wise_profits") : "Item Wise Profits";
    }

    public String supplier_purchase() {
        return AppConfig.getFromDataBase(context, "supplier_purchase") != null ? AppConfig.getFromDataBase(context, "supplier_purchase") : "Purchase";
    }

    public String supplier_sales() {
        return AppConfig.getFromDataBase(context, "supplier_sales") != null ? AppConfig.getFromDataBase(context, "supplier_sales") : "Sales";
    }

    public String supplier_wise_purchases() {
        return AppConfig.getFromDataBase(context, "supplier_wise_purchases") != null ? AppConfig.getFromDataBase(context, "supplier_wise_purchases") : "Supplier Wise Purchases";
    }

    public String client_wise_sales() {
        return AppConfig.getFromDataBase(context, "client_wise_sales") != null ? AppConfig.getFromDataBase(context, "client_wise_sales") : "Client Wise Sales";
    }

    public String update_inventory_menu_button() {
        return AppConfig.getFromDataBase(context, "update_inventory_menu_button") != null ? AppConfig.getFromDataBase(context, "update_inventory_menu_button") : "Update";
    }

    public String available() {
        return AppConfig.getFromDataBase(context, "available") != null ? AppConfig.getFromDataBase(context, "available") : "Available";
    }

    public String average_consumptions() {
        return AppConfig.getFromDataBase(context, "average_consumptions") != null ? AppConfig.getFromDataBase(context, "average_consumptions") : "Average Consumptions";
    }

    public String update_invoice_message() {
        return AppConfig.getFromDataBase(context, "update_invoice_message") != null ? AppConfig.getFromDataBase(context, "update_invoice_message") : "Are you sure that you want to update this invoice ?";
    }

    public String email_invoice() {
        return AppConfig.getFromDataBase(context, "email_invoice") != null ? AppConfig.getFromDataBase(context, "email_invoice") : "Email Invoice";
    }

    public String share_ledger() {
        return AppConfig.getFromDataBase(context, "share_ledger") != null ? AppConfig.getFromDataBase(context, "share_ledger") : "Share Ledger";
    }

    public String upload_delivery_receipt() {
        return AppConfig.getFromDataBase(context, "upload_delivery_receipt") != null ? AppConfig.getFromDataBase(context, "upload_delivery_receipt") : "Upload Delivery Receipt";
    }

}
