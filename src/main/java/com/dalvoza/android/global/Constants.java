/*
 * Shared string keys, status labels and integer codes, all implicitly public static final because
 * they are declared in an interface. Several constants share one value, so code comparing values
 * cannot tell them apart.
 */
package com.dalvoza.android.global;

public interface Constants {
    /**
     * ADDING_SUPPLIER, PURCHASE and TYPE_PURCHASE all hold "purchase", and ADDING_CUSTOMER and
     * TYPE_SALES hold "sales", so equals() on any one of them also matches the others.
     */
    String USER = "user";
    String ADDING_SUPPLIER = "purchase";
    String ADDING_CUSTOMER = "sales";
    String PURCHASE = "purchase";
    /**
     * PROFILE and DETAILS are both 1, and SIMPLE and USERS are both 2, so no single switch can use
     * both constants of a pair as case labels without a duplicate-label compile error.
     */
    int PROFILE = 1;
    int SIMPLE = 2;
    int SUPPLIERS = 3;
    int CUSTOMER_CARE = 5;
    int ABOUT = 6;
    int USERS = 2;
    int REPORTS = 13;
    int BLANK = 0;
    int DETAILS = 1;
    int PURCHASE_REPORT = 8;
    int LOGOUT = 12;
    int CHANGE_PASSWORD = 11;
    int CUSTOMERS = 10;
    int FIND_NEW_SUPPLIER = 9;
    int SHARE = 7;
    /**
     * COMPLETE and COMPLETED_SUPPLIER_REQUEST are both "completed", and PENDING and
     * PENDING_SUPPLIER_REQUEST are both "pending".
     */
    String COMPLETE = "completed";
    int CIRCLE = 40;
    String PENDING = "pending";
    String COMPLETED_SUPPLIER_REQUEST = "completed";
    String PENDING_SUPPLIER_REQUEST = "pending";
    int RECEIVE_CODE = 0;
    int REUPLOAD_CODE = 1;
    int UNDER_PROCESS_CODE = 2;
    /**
     * These labels differ only in hyphens and spacing, and string equality is exact and case
     * sensitive, so "re-upload requested" never equals "reupload requested".
     */
    String REUPLOAD = "re-upload requested";
    String REUPLOAD_REQUESTED = "reupload requested";
    String UNDER_PROCESS = "Under Process";
    String REUPLOADED = "reuploaded";
    String RECEIVE = "Receive";
    String PAYMENT = "payment";
    String CASH = "Cash";
    String Neft = "NEFT / IMPS";
    String CHEQUE = "Cheque";
    String INVOICE = "invoice";
    String SALES = "sales";
    String SUPPLIER = "supplier";
    String RESTAURANT = "restaurant";
    String TYPE_PURCHASE = "purchase";
    String TYPE_SALES = "sales";
    String CLOSING = "closing";
    String OPENING = "opening";
    String UPLOADED = "uploaded";
    String UPLOAD = "upload";
    String RED = "red";
    String GREEN = "green";

    String purchaseHistory = "purchaseHistory";
    String salesHistory = "salesHistory";
    String currentInventory = "currentInventory";
    /**
     * Together with uniqueId, these field codes take each value from 0 to 8 exactly once.
     */
    int mobile = 1;
    int addNumber = 2;
    int email = 7;
    int addEmail = 8;
    int address = 3;
    int billingName = 0;
    int creditLimit = 6;
    int billingCycle = 5;
    String parLevel = "parLevel";
    String kitchen = "kitchen";
    String baseKitchen = "base kitchen";
    String supplier = "supplier";
    String restaurant = "restaurant";
    String itemsISell = "itemsISell";
    String updateInventory = "updateInventory";

    int uniqueId = 4;
    /**
     * Many of these values add a "1" suffix that the field name lacks, so stored keys must come
     * from the constant, not from the name.
     */
    String contracts="contracts1";
    String payments="payments1";
    String invoices="invoices1";
    String ledgers="ledgers1";
    String addContact="addContact1";
    String contacts="contacts1";
    String kitchen1="kitchen1";
    String selectSupplier="selectSupplier1";
    String itemCategory = "itemCategory";
    String addItem="addItem1";
    String selectBuyer="selectBuyer1";
    String cartOrder="cartOrder1";
    String cartSalesOrder="cartSalesOrder1";
    String smartOrderSettingsHint="smartOrderSettingsHint1";
    String smartPurchase="smartPurchase1";
    String placeOrder="placeOrder1";
    String placeSalesOrder="placeSalesOrder1";
    String receiveOrder="receiveOrder";
    String receiveOrderActivity="receiveOrderActivity1";
    String dispatchOrder="dispatchOrder";
    String dispatchOrderActivity="dispatchOrderActivity1";
    String approveOrder="approveOrder";
    String approveOrderActivity="approveOrderActivity1";
    String verifyPurchase="verifyPurchase";
    String verifyPurchaseActivity="verifyPurchaseActivity1";
    String markDelivered="markDelivered";
    String markDeliveredActivity="markDeliveredActivity1";
    String purchaseMismatch="purchaseMismatch1";
    String confirmOrderActivity="confirmOrderActivity1";
    String salesMismatch="salesMismatch1";



    /**
     * The role codes run from 1 to 5 with no repeats, and ADMIN is a separate string.
     */
    int adminRole = 1;
    int unitInchrage = 2;
    String ADMIN = "admin";
    int manager = 5;
    int storeKeeper = 4;
    int chef = 3;
}
