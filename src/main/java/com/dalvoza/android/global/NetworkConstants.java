/*
 * Holds the app's API addresses as String constants, each implicitly public, static and final
 * because they are declared in an interface. Nearly every one is GENERAL_IP joined to a path whose
 * uppercase tokens, such as ID, UID, CID, OID, IID, TYPE, SKIP, LIMIT, SDATE and EDATE, are
 * templates a caller fills in before sending. Lowercase query names and fixed values such as =1
 * stay as written. Each value is a compile-time constant expression, so Java copies it into every
 * class that reads it, and a change here takes effect only once those classes are recompiled.
 * Several constants hold the very same address, so editing one leaves its twins unchanged.
 */
package com.dalvoza.android.global;

/**
 * Central Constant Class for API related Data
 */
public interface NetworkConstants {

    //General Ip For Server
    String GENERAL_IP =

            "http://api.example";


    //User End points
    String LOGIN = GENERAL_IP + "/api/users/signin";
    String LOGIN_REQUEST = GENERAL_IP + "/api/users/check_auth";
    /**
     * VERSION is the only token; the platform is fixed to android, and a case-sensitive replace of
     * VERSION leaves the lowercase parameter name version alone.
     */
    String CHECK_UPDATE = GENERAL_IP + "/utility/check_version?version=VERSION&platform=android";
    String CONFIRM_OTP = GENERAL_IP + "/api/users/confirm_otp";
    String SIGN_UP = GENERAL_IP + "/api/users/signup";
    String RESEND_OTP = GENERAL_IP + "/api/users/resend_otp";
    String REQUEST_FORGET = GENERAL_IP + "/api/users/forget_password";
    String RESET_PASSWORD = GENERAL_IP + "/api/users/reset_password";
    /**
     * ID is the only token, so a plain replace of ID touches nothing else in this path.
     */
    String UPDATE_PASSWORD = GENERAL_IP + "/api/users/ID/change_password";
    String GET_USERS = GENERAL_IP + "/api/users/ID/businesses/UID/users";
    /**
     * Same string as GET_USER_DETAILS; default_business=1 is fixed rather than templated.
     */
    String GET_USER_PROFILE = GENERAL_IP + "/api/users/ID?default_business=1";
    /**
     * UUID contains both UID and ID, so with plain substring replacement the longest tokens must
     * be filled first: with user 7, replacing ID first yields /U7/users/UU7, and replacing UID
     * before UUID turns /UUID into /U plus the business value. The same order holds wherever ID
     * sits beside CID, OID, IID, DID, PID or EID.
     */
    String UPDATE_USER_PROFILE = GENERAL_IP + "/api/users/ID/businesses/UID/users/UUID";
    String GET_USER_DETAILS = GENERAL_IP + "/api/users/ID?default_business=1";

    //In-app Data End Points
    String GET_CATEGORIES = GENERAL_IP + "/api/users/ID/sub_categories";
    String GET_ALL_ITEMS = GENERAL_IP + "/api/users/ID/items?category=1";

    //Business End Points
    String GET_BUSINESSES = GENERAL_IP + "/api/users/ID/businesses";
    /**
     * Lives under /utility, so it needs no user ID, only the NAME token.
     */
    String CHECK_NAME = GENERAL_IP + "/utility/check_business_name?name=NAME";
    /**
     * Absolute address on an outside public service, not built from GENERAL_IP, so changing the
     * server base leaves it as is; the semicolon-separated fields list asks only for name, flag
     * and calling codes.
     */
    String GET_COUNTRIES = "https://restcountries.eu/rest/v2/all?fields=name;flag;callingCodes";
    /**
     * Same string as UPDATE_BUSINESS.
     */
    String GET_BUSINESS_DETAILS = GENERAL_IP + "/api/users/ID/businesses/UID";
    String UPDATE_BUSINESS = GENERAL_IP + "/api/users/ID/businesses/UID";
    String STATE_CODES = GENERAL_IP + "/utility/state_codes";
    String UPDATE_BUSINESS_ID = GENERAL_IP + "/api/users/ID/set_default_business";

    //Supplier End Points
    String GET_SUPPLIERS = GENERAL_IP + "/api/users/ID/businesses/UID/contacts?type=TYPE";
    /**
     * GET_SUPPLIERS with frequent=1 added; both take the same TYPE token.
     */
    String GET_SUPPLIERS_FREQUENT = GENERAL_IP + "/api/users/ID/businesses/UID/contacts?type=TYPE&frequent=1";
    String FIND_NEW_SUPPLIER = GENERAL_IP + "/api/users/ID/businesses/UID/supplier_requests";
    String TNC = GENERAL_IP + "/utility/tnc";
    String HELP = GENERAL_IP + "/api/users/ID/businesses/UID/issues";
    String UPDATE_SUPPLIERS = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID";
    String ADD_SUPPLIERS = GENERAL_IP + "/api/users/ID/businesses/UID/contacts";
    String GET_EXISTING_INVOICE_DATA = GENERAL_IP + "/api/users/ID/businesses/UID/invoices/IID/orders?type=TYPE";

    //Customer End Points
    String UPDATE_USER = GENERAL_IP + "/api/users/ID/businesses/UID/users/UUID";
    String ADD_USER = GENERAL_IP + "/api/users/ID/businesses/UID/users";
    /**
     * Same string as DELETE_CART, so the URL alone does not tell the two calls apart.
     */
    String SYNC_CART = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID/cart";
    String DELETE_CART = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID/cart";
    String UPLOAD_ORDER = GENERAL_IP + "/api/users/ID/businesses/UID/orders/receiving_docs";
    String RESEND_ORDER = GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/resend_notifications";
    String PLACE_ORDER = GENERAL_IP + "/api/users/ID/businesses/UID/orders";
    /**
     * PLACE_ORDER's path with confirm=1 appended.
     */
    String PLACE_ORDER_FORCED = GENERAL_IP + "/api/users/ID/businesses/UID/orders?confirm=1";
    String GET_HISTORY_ORDERS = GENERAL_IP + "/api/users/ID/businesses/UID/orders?skip=SKIP&limit=LIMIT";
    /**
     * Takes a DATE token instead of SKIP and LIMIT, so it is not paged the way GET_HISTORY_ORDERS
     * is.
     */
    String GET_HISTORY_ORDERS_NO_LOADING = GENERAL_IP + "/api/users/ID/businesses/UID/orders?from_date=DATE";
    String GET_HISTORY_ORDERS_SEARCH = GENERAL_IP + "/api/users/ID/businesses/UID/orders/search?query=QUERY&skip=SKIP&limit=LIMIT";
    String GET_ORDER_DETAILS = GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID";
    String GET_BADGES = GENERAL_IP + "/api/users/ID/businesses/UID/badges";
    String GET_BUSINESS_NAME = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/search?mobile=MOBILE";
    String GET_RECONCILE_ORDERS = GENERAL_IP + "/api/users/ID/businesses/UID/orders?pending_reconcile=1";
    String RECONCILE_ORDER = GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/reconcile";
    String SHARE_ORDER_DETAILS = GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/share";
    /**
     * FTYPE contains TYPE: with TYPE set to 2, replacing TYPE first turns filter_by=FTYPE into
     * filter_by=F2, so FTYPE has to be filled before TYPE.
     */
    String GET_SAVED_ITEMS = GENERAL_IP + "/api/users/ID/businesses/UID/report/v5/rates?filter_by=FTYPE&type=TYPE&start_date=SDATE&end_date=EDATE";
    String UPDATE_ORDER = GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID";
    /**
     * Same string as UPDATE_PURCHASE_COST_DETAILS.
     */
    String UPDATE_ORDER_COMPLETED = GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/update";


    //Supplier End Points
    String CREATE_INVOICES  = GENERAL_IP + "/api/users/ID/businesses/UID/invoices";
    String GET_INVOICES_SEARCH  = GENERAL_IP + "/api/users/ID/businesses/UID/invoices?query=QUERY&skip=SKIP&limit=LIMIT";
    String GET_RECEIVING_ORDERS = GENERAL_IP + "/api/users/ID/businesses/UID/orders?pending_receiving=1&type=TYPE";
    String GET_SUGGESTED_ORDERS = GENERAL_IP + "/api/users/ID/businesses/UID/orders/suggested";
    String RECEIVE_ORDER = GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/receive";
    String GET_SUPPLIER_INVENTORY =  GENERAL_IP+"/api/users/ID/businesses/UID/inventory_levels";
    String GET_SUPPLIER_INVENTORY_TRANSACTIONS =  GENERAL_IP+"/api/users/ID/businesses/UID/inventory_levels/IID";
    String GET_SUPPLIER_INVENTORY_ITEMS =  GENERAL_IP+"/api/users/ID/businesses/UID/inventory_levels/dates/DATE";
    /**
     * The business goes in as a query value, business=UID, rather than as a path segment, and the
     * contact does the same through CID.
     */
    String GET_SUPPLIER_ITEMS =  GENERAL_IP+"/api/users/ID/items?contact=CID&business=UID";
    String GET_ORDER_SUMMARY =  GENERAL_IP+"/api/users/ID/businesses/UID/order_summary/DATE";
    /**
     * Unlike the other business paths it has no /users/ID segment, so only UID and DATE are filled
     * in; the last segment names a PDF file.
     */
    String GET_ORDER_SUMMARY_PDF =  GENERAL_IP+"/api/businesses/UID/orders/delivery_date/DATE/challan.pdf";
    String GET_SUPPLIER_FREQUENT_ITEMS =  GENERAL_IP+"/api/users/ID/businesses/UID/contacts/CID/items?frequently=1&type=TYPE";
    /**
     * The frequent-items URL plus auto_fill=1 and a DAYS token.
     */
    String GET_SUPPLIER_FREQUENT_ITEMS_AUTOFILL =  GENERAL_IP+"/api/users/ID/businesses/UID/contacts/CID/items?frequently=1&type=TYPE&auto_fill=1&days=DAYS";

    //Purchase cost api
    String GET_PURCHASE_COST =  GENERAL_IP+"/api/users/ID/businesses/UID/contacts/CID/purchase_report?start_date=SDATE&end_date=EDATE";
    /**
     * Carries both CID and IID, each of which contains ID.
     */
    String GET_PURCHASE_COST_DATE =  GENERAL_IP+"/api/users/ID/businesses/UID/contacts/CID/purchase_report/items/IID?start_date=SDATE&end_date=EDATE&type=TYPE";
    String GET_PAYMENT_DATES =  GENERAL_IP+"/utility/get_purchase_report_dates";
    String GENERATE_HASH = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID/payment";
    String UPDATE_PURCHASE_COST_DETAILS = GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/update";
    /**
     * PID contains ID, so it is filled before ID.
     */
    String UPDATE_PAYMENT = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID/payments/PID";
    String ADD_PAYMENT = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID/payments";
    /**
     * Same path as UPDATE_PURCHASE_COST_DATE with /bulk_update appended.
     */
    String UPDATE_PURCHASE_COST_ITEM = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID/orders/items/IID/bulk_update";
    /**
     * Same string as UPDATE_SUPPLIER_REPORT_RATE_ITEMS_DETAILS and
     * UPDATE_BUYER_REPORT_RATE_FLUCTUATION_ITEMS_DETAILS.
     */
    String UPDATE_PURCHASE_COST_DATE = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID/orders/items/IID";
    /**
     * Same string as GET_EXPENSES_DETAILS, with TITLE as a path segment.
     */
    String ADD_EXPENSE = GENERAL_IP + "/api/users/ID/businesses/UID/expenses/titles/TITLE";
    String UPDATE_EXPENSE = GENERAL_IP + "/api/users/ID/businesses/UID/expenses/EID";



    //Supplier Reports End Points
    String GET_SUPPLIER_REPORT =  GENERAL_IP+"/api/users/ID/businesses/UID/supplier/report?type=TYPE&skip=SKIP&limit=LIMIT&period=PERIOD";

    /**
     * SDATE and EDATE both contain DATE, so in any path that also uses DATE the two longer tokens
     * must be filled first.
     */
    String GET_SUPPLIER_REPORT_CLIENT_WISE =  GENERAL_IP+"/api/users/ID/businesses/UID/supplier/report/orders?type=TYPE&period=PERIOD&start_date=SDATE&end_date=EDATE";
    String GET_SUPPLIER_REPORT_CLIENT_ITEM_WISE =  GENERAL_IP+"/api/users/ID/businesses/UID/supplier/report/contacts/CID/items?type=TYPE&period=PERIOD&start_date=SDATE&end_date=EDATE";
    String GET_SUPPLIER_REPORT_CLIENT_ITEM_DETAILS =  GENERAL_IP+"/api/users/ID/businesses/UID/supplier/report/contacts/CID/items/IID/orders?type=TYPE&period=PERIOD&start_date=SDATE&end_date=EDATE";
    String UPDATE_SUPPLIER_REPORT_RATE_ITEMS_DETAILS =  GENERAL_IP+"/api/users/ID/businesses/UID/contacts/CID/orders/items/IID";
    String GET_SUPPLIER_ITEM_WISE_REPORT =  GENERAL_IP+"/api/users/ID/businesses/UID/supplier/report/profits?period=PERIOD&start_date=SDATE&end_date=EDATE";
    String GET_SUPPLIER_ITEM_WISE_REPORT_DETAILS =  GENERAL_IP+"/api/users/ID/businesses/UID/supplier/report/profits/items/IID/orders?type=TYPE&start_date=SDATE&end_date=EDATE";
    String GET_EXPENSES_DETAILS =  GENERAL_IP+"/api/users/ID/businesses/UID/expenses/titles/TITLE";
    String GET_EXPENSES =  GENERAL_IP+"/api/users/ID/businesses/UID/expenses/titles";
    String GET_EXPENSES_DETAILS_DATE =  GENERAL_IP+"/api/users/ID/businesses/UID/supplier/report/expenses/TITLE?start_date=SDATE&end_date=EDATE";
    String GET_EXPENSES_REPORT =  GENERAL_IP+"/api/users/ID/businesses/UID/supplier/report/expenses?start_date=SDATE&end_date=EDATE&period=PERIOD";


    //Accounts
    String GET_ACCOUNT_SALES =  GENERAL_IP+"/api/users/ID/businesses/UID/accounts?type=sales";
    /**
     * The type is fixed to sales here, while the share variant below leaves it as a TYPE token.
     */
    String GET_ACCOUNT_SALES_DETAILS =  GENERAL_IP+"/api/users/ID/businesses/UID/accounts/CID?type=sales";
    String GET_ACCOUNT_PURCHASE =  GENERAL_IP+"/api/users/ID/businesses/UID/accounts?type=purchase";
    String GET_ACCOUNT_PURCHASE_DETAILS =  GENERAL_IP+"/api/users/ID/businesses/UID/accounts/CID?type=purchase";
    /**
     * Adds res_format=text on top of the sales details query, with TYPE and the date range
     * templated.
     */
    String SHARE_ACCOUNT_SALES_DETAILS =  GENERAL_IP+"/api/users/ID/businesses/UID/accounts/CID?type=TYPE&res_format=text&start_date=SDATE&end_date=EDATE";
    String INVOICE_EMAIL =  GENERAL_IP+"/api/users/ID/businesses/UID/invoices/IID/send_email";
    String PURCHASE_REPORT_EMAIL =  GENERAL_IP+"/api/users/ID/businesses/UID/email/dcs";
    String PRIVACY_POLICY =  GENERAL_IP+"/utility/privacy_policy";

    //Inventory check end points
    String GET_INVENTORY_CHECKS =  GENERAL_IP+"/api/users/ID/businesses/UID/inventory_checks?skip=SKIP&limit=LIMIT";
    String GET_INVENTORY_ITEMS =  GENERAL_IP+"/api/users/ID/businesses/UID/inventory_checks/IID";
    /**
     * Same string as SYNC_INVENTORY_CART.
     */
    String UPDATE_INVENTORY =  GENERAL_IP+"/api/users/ID/businesses/UID/inventory_checks";
    String GET_ALL_INVENTORY_ITEMS =  GENERAL_IP+"/api/users/ID/businesses/UID/items?only_used=1&type=TYPE";
    /**
     * DATE is a path segment here, followed by /complete.
     */
    String DONE_INVENTORY =  GENERAL_IP+"/api/users/ID/businesses/UID/inventory_docs/dates/DATE/complete";
    /**
     * DID contains ID, so it is filled before ID.
     */
    String UPDATE_INVENTORY_DOCS =  GENERAL_IP+"/api/users/ID/businesses/UID/inventory_docs/DID";
    String SYNC_INVENTORY_CART =  GENERAL_IP+"/api/users/ID/businesses/UID/inventory_checks";
    String SEND_CLOSING_EMAIL =  GENERAL_IP+"/api/users/ID/businesses/UID/send_closing_items";
    String GET_INVENTORY_PHOTO_DETAILS =  GENERAL_IP+"/api/users/ID/businesses/UID/inventory_docs/dates/DATE";
    /**
     * Same string as GET_INVENTORY_PHOTO_DETAILS.
     */
    String UPLOAD_INVENTORY =  GENERAL_IP+"/api/users/ID/businesses/UID/inventory_docs/dates/DATE";

    //Customer reports endpoint
    String GET_CATEGORY_REPORTS = GENERAL_IP + "/api/users/ID/businesses/UID/report/v5/categories?type=TYPE&start_date=SDATE&end_date=EDATE";
    /**
     * CID sits in a categories segment here, not a contacts one.
     */
    String GET_ITEMS_REPORTS = GENERAL_IP + "/api/users/ID/businesses/UID/report/v5/categories/CID/items?type=TYPE&start_date=SDATE&end_date=EDATE";
    String GET_ITEMS_REPORT_DETAILS = GENERAL_IP + "/api/users/ID/businesses/UID/report/v5/items/IID/details?type=TYPE&start_date=SDATE&end_date=EDATE";


    //Receiving Docs
    String ADD_BUSINESS =  GENERAL_IP + "/api/users/ID/businesses";
    /**
     * Same string as GET_BUSINESSES.
     */
    String UPLOAD_RECEIVING =  GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/challan_docs";
    /**
     * Same string as UPLOAD_RECEIVING.
     */
    String UPLOAD_RECONCILE =  GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/challan_docs";
    String UPDATE_RECEIVING_DOCS =  GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/challan_docs/DID";
    /**
     * Same string as UPDATE_RECEIVING_DOCS.
     */
    String UPDATE_RECONCILE_DOCS =  GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/challan_docs/DID";
    String RECEIVED =  GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/challan_docs/complete";
    /**
     * Same string as RECEIVED.
     */
    String RECONCILED =  GENERAL_IP + "/api/users/ID/businesses/UID/orders/OID/challan_docs/complete";

    //Get All Strings from server
    String GET_ALL_STRINGS = GENERAL_IP + "/utility/get_client_constants";

    //Report end points
    String GET_BUYER_REPORT = GENERAL_IP + "/api/users/ID/businesses/UID/buyer/report?type=TYPE&skip=SKIP&limit=LIMIT&period=PERIOD";
    String GET_BUYER_REPORT_CATEGORIES = GENERAL_IP + "/api/users/ID/businesses/UID/buyer/report/categories?type=TYPE&start_date=SDATE&end_date=EDATE&period=PERIOD";
    /**
     * As in the customer reports, CID follows a categories segment.
     */
    String GET_BUYER_REPORT_ITEMS = GENERAL_IP + "/api/users/ID/businesses/UID/buyer/report/categories/CID/items?type=TYPE&start_date=SDATE&end_date=EDATE&period=PERIOD";

    /**
     * The filter here is a FILTER token, whereas GET_SAVED_ITEMS uses FTYPE.
     */
    String GET_BUYER_REPORT_RATE_FLUCTUATION =  GENERAL_IP+"/api/users/ID/businesses/UID/buyer/report/rates?type=TYPE&period=PERIOD&start_date=SDATE&end_date=EDATE&filter_by=FILTER";
    String GET_BUYER_REPORT_RATE_FLUCTUATION_ITEMS_DETAILS =  GENERAL_IP+"/api/users/ID/businesses/UID/buyer/report/items/IID/details?type=TYPE&start_date=SDATE&end_date=EDATE";
    String UPDATE_BUYER_REPORT_RATE_FLUCTUATION_ITEMS_DETAILS =  GENERAL_IP+"/api/users/ID/businesses/UID/contacts/CID/orders/items/IID";

    //Weekly and monthly report end points
    String GET_WEEK_REPORTS = GENERAL_IP + "/api/users/ID/businesses/UID/report/v5?type=week&skip=SKIP&limit=LIMIT";
    /**
     * Same path as GET_WEEK_REPORTS with the type fixed to month instead of week.
     */
    String GET_MONTH_REPORTS = GENERAL_IP + "/api/users/ID/businesses/UID/report/v5?type=month&skip=SKIP&limit=LIMIT";

    //Food cost
    String FOOD_COST_ITEMS = GENERAL_IP + "/api/users/ID/businesses/UID/food_cost/items?start_date=SDATE&end_date=EDATE&category_ids=GROUPNAMES";
    /**
     * Unlike the item and category food cost URLs, it takes no GROUPNAMES token.
     */
    String FOOD_COST_ITEMS_DETAILS = GENERAL_IP + "/api/users/ID/businesses/UID/food_cost/items/IID/details?start_date=SDATE&end_date=EDATE";
    String FOOD_COST_REPORT = GENERAL_IP + "/api/users/ID/businesses/UID/food_cost/dates?type=TYPE&limit=LIMIT&skip=SKIP&category_ids=GROUPNAMES";
    /**
     * FOOD_COST_REPORT without category_ids, so no GROUPNAMES token needs filling.
     */
    String FOOD_COST_REPORT_NO_GROUP = GENERAL_IP + "/api/users/ID/businesses/UID/food_cost/dates?type=TYPE&limit=LIMIT&skip=SKIP";

    String FOOD_COST_REPORT_CATEGORIES = GENERAL_IP + "/api/users/ID/businesses/UID/food_cost/categories?start_date=SDATE&end_date=EDATE&category_ids=GROUPNAMES";
    /**
     * FOOD_COST_REPORT_CATEGORIES without category_ids.
     */
    String FOOD_COST_REPORT_CATEGORIES_NO_GROUP = GENERAL_IP + "/api/users/ID/businesses/UID/food_cost/categories?start_date=SDATE&end_date=EDATE";

    //Orders For invoice
    String GET_INVOICE_ORDERS  = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID/temp_invoices/orders?type=TYPE";
    /**
     * The contact is passed as the query value contact_id=CID rather than as a path segment, and
     * sort_by is fixed to invoice.
     */
    String GET_INVOICE_ORDERS_QUERY  = GENERAL_IP + "/api/users/ID/businesses/UID/orders?skip=SKIP&limit=LIMIT&sort_by=invoice&query=&contact_id=CID&type=TYPE";
    String GET_INVOICE_CREATE_DETAILS  = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID/temp_invoices?start_date=SDATE&end_date=EDATE";
    /**
     * OIDS contains OID and ID: with user 7, replacing ID first turns it into OI7S, so OIDS is
     * filled before either shorter token.
     */
    String GET_INVOICE_DATA  = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID/temp_invoices/items?order_ids=OIDS";
    String GET_INVOICE_ITEM_DETAILS  = GENERAL_IP + "/api/users/ID/businesses/UID/contacts/CID/temp_invoices/items/IID/details?order_ids=OIDS&type=TYPE";

    //Invoice
    String GET_INVOICE_DETAILS  = GENERAL_IP + "/api/users/ID/businesses/UID/invoices/IID";
    /**
     * Same string as GET_INVOICE_DETAILS.
     */
    String UPDATE_INVOICE  = GENERAL_IP + "/api/users/ID/businesses/UID/invoices/IID";

}
