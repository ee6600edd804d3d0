package com.dalvoza.android.global;

import android.content.Context;

/**
 * Every method here returns one display string, read through AppConfig.getFromDataBase under a
 * fixed key, or a built-in English default when that read gives null. The key literal, not the
 * method name, picks the stored entry. Renaming a method changes nothing that is shown. Editing a
 * key literal makes the method read a different entry, and if no entry exists under the new key
 * the default appears instead. In every method the key matches the method name, and new entries
 * should keep that so callers and stored keys line up.
 */
public class Strings {

    /**
     * Handed unchanged to every AppConfig.getFromDataBase call. The methods hold no other state
     * and cache nothing, so each call reads the store again.
     */
    private Context context;

    public String orders_pending_for_rates_verification(){
        // The lookup runs twice: once for the null test and once for the value returned, so each
        // call costs two reads. Only null triggers the fallback. An empty string from the store is
        // returned as it is and shows as blank text rather than the default.
        String message_orders_pending_for_rates_verification=AppConfig.getFromDataBase(context,"orders_pending_for_rates_verification")!=null ?AppConfig.getFromDataBase(context,"orders_pending_for_rates_verification"):"Purchase Orders Pending for Rates Verification";
        return message_orders_pending_for_rates_verification;
    }

    public String orders_pending_for_approval(){
        String message_orders_pending_for_approval=AppConfig.getFromDataBase(context,"orders_pending_for_approval")!=null ?AppConfig.getFromDataBase(context,"orders_pending_for_approval"):"Orders Pending for Approval";
        return message_orders_pending_for_approval;
    }
    public String sales_details(){
        String message_sales_details=AppConfig.getFromDataBase(context,"sales_details")!=null ?AppConfig.getFromDataBase(context,"sales_details"):"Sales Details";
        return message_sales_details;
    }
    public String set_automatic_approval(){
        String message_set_automatic_approval=AppConfig.getFromDataBase(context,"set_automatic_approval")!=null ?AppConfig.getFromDataBase(context,"set_automatic_approval"):"Set Automatic Approval";
        return message_set_automatic_approval;
    }

    public String approve_multiple_orders(){
        String message_approve_multiple_orders=AppConfig.getFromDataBase(context,"approve_multiple_orders")!=null ?AppConfig.getFromDataBase(context,"approve_multiple_orders"):"Approve Multiple Orders";
        return message_approve_multiple_orders;
    }

    public String view_previous_purchases(){
        String message_view_previous_purchases=AppConfig.getFromDataBase(context,"view_previous_purchases")!=null ?AppConfig.getFromDataBase(context,"view_previous_purchases"):"View Previous Purchases";
        return message_view_previous_purchases;
    }

    public String order_items(){
        String message_order_items=AppConfig.getFromDataBase(context,"order_items")!=null ?AppConfig.getFromDataBase(context,"order_items"):"Order Items";
        return message_order_items;
    }

    public String other_items(){
        String message_other_items=AppConfig.getFromDataBase(context,"other_items")!=null ?AppConfig.getFromDataBase(context,"other_items"):"Other Items";
        return message_other_items;
    }

    public String reset(){
        String message_reset=AppConfig.getFromDataBase(context,"reset")!=null ?AppConfig.getFromDataBase(context,"reset"):"Reset";
        return message_reset;
    }

    public String customer(){
        String message_customer=AppConfig.getFromDataBase(context,"customer")!=null ?AppConfig.getFromDataBase(context,"customer"):"Customer";
        return message_customer;
    }

    public String sales_for(){
        String message_sales_for=AppConfig.getFromDataBase(context,"sales_for")!=null ?AppConfig.getFromDataBase(context,"sales_for"):"Sales for";
        return message_sales_for;
    }

    public String select_items_from_my_items(){
        String message_select_items_from_my_items=AppConfig.getFromDataBase(context,"select_items_from_my_items")!=null ?AppConfig.getFromDataBase(context,"select_items_from_my_items"):"Select items from my items";
        return message_select_items_from_my_items;
    }

    public String last_rate(){
        String message_last_rate=AppConfig.getFromDataBase(context,"last_rate")!=null ?AppConfig.getFromDataBase(context,"last_rate"):"Last Rate";
        return message_last_rate;
    }

    public String verify_rates(){
        String message_verify_rates=AppConfig.getFromDataBase(context,"verify_rates")!=null ?AppConfig.getFromDataBase(context,"verify_rates"):"Verify Rates";
        return message_verify_rates;
    }

    /**
     * This hint, the label under last_order_time and the action under set_last_order_time are
     * three separate keys. Overriding one in the store leaves the other two at whatever they
     * resolve to on their own.
     */
    public String last_order_time_hint(){
        String message_last_order_time_hint=AppConfig.getFromDataBase(context,"last_order_time_hint")!=null ?AppConfig.getFromDataBase(context,"last_order_time_hint"):"Customers will not be able to order after this time";
        return message_last_order_time_hint;
    }

    public String last_order_time(){
        String message_last_order_time=AppConfig.getFromDataBase(context,"last_order_time")!=null ?AppConfig.getFromDataBase(context,"last_order_time"):"Last order time";
        return message_last_order_time;
    }

    public String set_last_order_time(){
        String message_set_last_order_time=AppConfig.getFromDataBase(context,"set_last_order_time")!=null ?AppConfig.getFromDataBase(context,"set_last_order_time"):"Set last order time";
        return message_set_last_order_time;
    }

    public String create_order_for_customer(){
        String message_create_order_for_customer=AppConfig.getFromDataBase(context,"create_order_for_customer")!=null ?AppConfig.getFromDataBase(context,"create_order_for_customer"):"Create Order for Customer";
        return message_create_order_for_customer;
    }

    public String orders_pending_for_dispatch(){
        String message_orders_pending_for_dispatch=AppConfig.getFromDataBase(context,"orders_pending_for_dispatch")!=null ?AppConfig.getFromDataBase(context,"orders_pending_for_dispatch"):"Orders Pending for Dispatch";
        return message_orders_pending_for_dispatch;
    }

    public String see_previous_sales(){
        String message_see_previous_sales=AppConfig.getFromDataBase(context,"see_previous_sales")!=null ?AppConfig.getFromDataBase(context,"see_previous_sales"):"See Previous Sales";
        return message_see_previous_sales;
    }

    public String email_order_summary(){
        String message_email_order_summary=AppConfig.getFromDataBase(context,"email_order_summary")!=null ?AppConfig.getFromDataBase(context,"email_order_summary"):"Email Order Summary";
        return message_email_order_summary;
    }

    public String reconcile(){
        String message_reconcile=AppConfig.getFromDataBase(context,"reconcile")!=null ?AppConfig.getFromDataBase(context,"reconcile"):"Reconcile";
        return message_reconcile;
    }

    public String set_par_levels(){
        String message_set_par_levels=AppConfig.getFromDataBase(context,"set_par_levels")!=null ?AppConfig.getFromDataBase(context,"set_par_levels"):"Set Par Levels";
        return message_set_par_levels;
    }

    public String view_current_inventory(){
        String message_view_current_inventory=AppConfig.getFromDataBase(context,"view_current_inventory")!=null ?AppConfig.getFromDataBase(context,"view_current_inventory"):"View Current Inventory";
        return message_view_current_inventory;
    }

    public String edit_transfer(){
        String message_edit_transfer=AppConfig.getFromDataBase(context,"edit_transfer")!=null ?AppConfig.getFromDataBase(context,"edit_transfer"):"Edit Transfer";
        return message_edit_transfer;
    }

    public String transfer_details(){
        String message_transfer_details=AppConfig.getFromDataBase(context,"transfer_details")!=null ?AppConfig.getFromDataBase(context,"transfer_details"):"Transfer Details";
        return message_transfer_details;
    }

    /**
     * The backslashes escape the double quotes around From Party, so the shown text holds literal
     * quote marks. Keep the escapes when editing the default. A stored override is returned
     * verbatim and needs no escaping.
     */
    public String cancel_transfer_reject(){
        String message_cancel_transfer_reject=AppConfig.getFromDataBase(context,"cancel_transfer_reject")!=null ?AppConfig.getFromDataBase(context,"cancel_transfer_reject"):"Only store(\"From Party\") can cancel the transfer, please request store in-charge to cancel this with his app.";
        return message_cancel_transfer_reject;
    }

    public String cancel_transfer_message(){
        String message_cancel_transfer_message=AppConfig.getFromDataBase(context,"cancel_transfer_message")!=null ?AppConfig.getFromDataBase(context,"cancel_transfer_message"):"Are you sure that you want to cancel this transfer ?";
        return message_cancel_transfer_message;
    }

    public String cancel_transfer(){
        String message_cancel_transfer=AppConfig.getFromDataBase(context,"cancel_transfer")!=null ?AppConfig.getFromDataBase(context,"cancel_transfer"):"Cancel Transfer";
        return message_cancel_transfer;
    }

    public String confirm_transfer(){
        String message_confirm_transfer=AppConfig.getFromDataBase(context,"confirm_transfer")!=null ?AppConfig.getFromDataBase(context,"confirm_transfer"):"Confirm Transfer";
        return message_confirm_transfer;
    }

    public String update_transfer(){
        String message_update_transfer=AppConfig.getFromDataBase(context,"update_transfer")!=null ?AppConfig.getFromDataBase(context,"update_transfer"):"Update Transfer";
        return message_update_transfer;
    }

    public String pending_transfer(){
        String message_pending_transfer=AppConfig.getFromDataBase(context,"pending_transfer")!=null ?AppConfig.getFromDataBase(context,"pending_transfer"):"Pending Transfer";
        return message_pending_transfer;
    }

    public String review_internal_transfer(){
        String message_review_internal_transfer=AppConfig.getFromDataBase(context,"review_internal_transfer")!=null ?AppConfig.getFromDataBase(context,"review_internal_transfer"):"Review Internal Transfer";
        return message_review_internal_transfer;
    }

    public String transfer_items(){
        String message_transfer_items=AppConfig.getFromDataBase(context,"transfer_items")!=null ?AppConfig.getFromDataBase(context,"transfer_items"):"Transfer Items";
        return message_transfer_items;
    }

    public String date(){
        String message_date=AppConfig.getFromDataBase(context,"date")!=null ?AppConfig.getFromDataBase(context,"date"):"Date";
        return message_date;
    }

    public String review(){
        String message_review=AppConfig.getFromDataBase(context,"review")!=null ?AppConfig.getFromDataBase(context,"review"):"Review";
        return message_review;
    }

    public String previous_transfers(){
        String message_previous_transfers=AppConfig.getFromDataBase(context,"previous_transfers")!=null ?AppConfig.getFromDataBase(context,"previous_transfers"):"Previous Transfers";
        return message_previous_transfers;
    }

    public String view_previous_transfers(){
        String message_view_previous_transfers=AppConfig.getFromDataBase(context,"view_previous_transfers")!=null ?AppConfig.getFromDataBase(context,"view_previous_transfers"):"View Previous Transfers";
        return message_view_previous_transfers;
    }

    public String create_internal_transfer(){
        String message_create_internal_transfer=AppConfig.getFromDataBase(context,"create_internal_transfer")!=null ?AppConfig.getFromDataBase(context,"create_internal_transfer"):"Create Internal Transfer";
        return message_create_internal_transfer;
    }

    public String transfers_pending_for_confirmation(){
        String message_transfers_pending_for_confirmation=AppConfig.getFromDataBase(context,"transfers_pending_for_confirmation")!=null ?AppConfig.getFromDataBase(context,"transfers_pending_for_confirmation"):"Transfers Pending for Confirmation";
        return message_transfers_pending_for_confirmation;
    }

    public String add_new_unit(){
        String message_add_new_unit=AppConfig.getFromDataBase(context,"add_new_unit")!=null ?AppConfig.getFromDataBase(context,"add_new_unit"):"Add New Unit";
        return message_add_new_unit;
    }

    public String smart_control(){
        String message_smart_control=AppConfig.getFromDataBase(context,"smart_control")!=null ?AppConfig.getFromDataBase(context,"smart_control"):"Smart Control";
        return message_smart_control;
    }

    public String account_inactive(){
        String message_account_inactive=AppConfig.getFromDataBase(context,"account_inactive")!=null ?AppConfig.getFromDataBase(context,"account_inactive"):"Your Account is Inactive";
        return message_account_inactive;
    }

    public String internal_transfer(){
        String message_internal_transfer=AppConfig.getFromDataBase(context,"internal_transfer")!=null ?AppConfig.getFromDataBase(context,"internal_transfer"):"Internal Transfer";
        return message_internal_transfer;
    }

    public String enter_your_details(){
        String message_enter_your_details=AppConfig.getFromDataBase(context,"enter_your_details")!=null ?AppConfig.getFromDataBase(context,"enter_your_details"):"Enter Your Details";
        return message_enter_your_details;
    }

    public String enter_outlet_name(){
        String message_enter_outlet_name=AppConfig.getFromDataBase(context,"enter_outlet_name")!=null ?AppConfig.getFromDataBase(context,"enter_outlet_name"):"Enter Outlet Name";
        return message_enter_outlet_name;
    }

    public String enter_business_name(){
        String message_enter_business_name=AppConfig.getFromDataBase(context,"enter_business_name")!=null ?AppConfig.getFromDataBase(context,"enter_business_name"):"Enter Business Name";
        return message_enter_business_name;
    }

    public String name_of_business(){
        String message_name_of_business=AppConfig.getFromDataBase(context,"name_of_business")!=null ?AppConfig.getFromDataBase(context,"name_of_business"):"Name of your Business";
        return message_name_of_business;
    }

    /**
     * The key speaks of changing items while the default speaks of buyers adding items. Reword
     * only the default to change the fallback; the key must stay the same to keep reading the
     * existing stored entry.
     */
    public String allow_change_items(){
        String message_allow_change_items=AppConfig.getFromDataBase(context,"allow_change_items")!=null ?AppConfig.getFromDataBase(context,"allow_change_items"):"Allow buyers to add items";
        return message_allow_change_items;
    }

    /**
     * The key says ideal while the default reads Calculated Inventory. Only the default text is
     * free to change; the key literal is what matches the stored entry.
     */
    public String ideal_inventory(){
        String message_ideal_inventory=AppConfig.getFromDataBase(context,"ideal_inventory")!=null ?AppConfig.getFromDataBase(context,"ideal_inventory"):"Calculated Inventory";
        return message_ideal_inventory;
    }

    public String actual_inventory(){
        String message_actual_inventory=AppConfig.getFromDataBase(context,"actual_inventory")!=null ?AppConfig.getFromDataBase(context,"actual_inventory"):"Actual Inventory";
        return message_actual_inventory;
    }

    public String inventory_loss(){
        String message_inventory_loss=AppConfig.getFromDataBase(context,"inventory_loss")!=null ?AppConfig.getFromDataBase(context,"inventory_loss"):"Inventory Loss";
        return message_inventory_loss;
    }

    public String inventory_gain(){
        String message_inventory_gain=AppConfig.getFromDataBase(context,"inventory_gain")!=null ?AppConfig.getFromDataBase(context,"inventory_gain"):"Inventory Gain";
        return message_inventory_gain;
    }

    public String inventory_check(){
        String message_inventory_check=AppConfig.getFromDataBase(context,"inventory_check")!=null ?AppConfig.getFromDataBase(context,"inventory_check"):"Inventory Check";
        return message_inventory_check;
    }

    /**
     * The app's displayed name, wherever it is taken from this method, can be replaced by a stored
     * entry. The literal is used only when the store has nothing under this key.
     */
    public String app_name(){
        String message_app_name=AppConfig.getFromDataBase(context,"app_name")!=null ?AppConfig.getFromDataBase(context,"app_name"):"POSO";
        return message_app_name;
    }

    public String settings(){
        String message_settings=AppConfig.getFromDataBase(context,"settings")!=null ?AppConfig.getFromDataBase(context,"settings"):"Settings";
        return message_settings;
    }

    /**
     * The key is the generic word reports but the fallback reads Food Cost Report. A stored value
     * replaces the whole phrase, so it must carry the full wording.
     */
    public String reports(){
        String message_reports=AppConfig.getFromDataBase(context,"reports")!=null ?AppConfig.getFromDataBase(context,"reports"):"Food Cost Report";
        return message_reports;
    }

    public String closeDrawer(){
        String message_closeDrawer=AppConfig.getFromDataBase(context,"closeDrawer")!=null ?AppConfig.getFromDataBase(context,"closeDrawer"):"Navigation View";
        return message_closeDrawer;
    }

    public String openDrawer(){
        String message_openDrawer=AppConfig.getFromDataBase(context,"openDrawer")!=null ?AppConfig.getFromDataBase(context,"openDrawer"):"Navigation View Closed";
        return message_openDrawer;
    }

    public String get_started(){
        String message_get_started=AppConfig.getFromDataBase(context,"get_started")!=null ?AppConfig.getFromDataBase(context,"get_started"):"Get Started";
        return message_get_started;
    }

    public String view(){
        String message_view=AppConfig.getFromDataBase(context,"view")!=null ?AppConfig.getFromDataBase(context,"view"):"View";
        return message_view;
    }

    public String create_new_item_category(){
        String message_create_new_item_category=AppConfig.getFromDataBase(context,"create_new_item_category")!=null ?AppConfig.getFromDataBase(context,"create_new_item_category"):"Create New Item Category";
        return message_create_new_item_category;
    }

    /**
     * The key says allocation while the default reads Automatic Ordering. The text overlaps with
     * set_automatic_ordering, but the two keys are read independently and can be overridden to
     * different wordings.
     */
    public String automatic_allocation(){
        String message_automatic_allocation=AppConfig.getFromDataBase(context,"automatic_allocation")!=null ?AppConfig.getFromDataBase(context,"automatic_allocation"):"Automatic Ordering";
        return message_automatic_allocation;
    }

    public String edit(){
        String message_edit=AppConfig.getFromDataBase(context,"edit")!=null ?AppConfig.getFromDataBase(context,"edit"):"Edit";
        return message_edit;
    }

    public String select_tax(){
        String message_select_tax=AppConfig.getFromDataBase(context,"select_tax")!=null ?AppConfig.getFromDataBase(context,"select_tax"):"Select Tax";
        return message_select_tax;
    }

    public String profile_settings(){
        String message_profile_settings=AppConfig.getFromDataBase(context,"profile_settings")!=null ?AppConfig.getFromDataBase(context,"profile_settings"):"Profile Settings";
        return message_profile_settings;
    }

    public String selling_items(){
        String message_selling_items=AppConfig.getFromDataBase(context,"selling_items")!=null ?AppConfig.getFromDataBase(context,"selling_items"):"Selling Items";
        return message_selling_items;
    }

    public String features(){
        String message_features=AppConfig.getFromDataBase(context,"features")!=null ?AppConfig.getFromDataBase(context,"features"):"Features";
        return message_features;
    }

    public String approval_order_message(){
        String message_approval_order_message=AppConfig.getFromDataBase(context,"approval_order_message")!=null ?AppConfig.getFromDataBase(context,"approval_order_message"):"Approve order message";
        return message_approval_order_message;
    }

    public String restaurant(){
        String message_restaurant=AppConfig.getFromDataBase(context,"restaurant")!=null ?AppConfig.getFromDataBase(context,"restaurant"):"Restaurant";
        return message_restaurant;
    }

    public String show_tutorial(){
        String message_show_tutorial=AppConfig.getFromDataBase(context,"show_tutorial")!=null ?AppConfig.getFromDataBase(context,"show_tutorial"):"Show Tutorials";
        return message_show_tutorial;
    }

    /**
     * The trailing space and colon belong to the default. A stored value replaces the whole
     * string, so it must include its own colon if the label should still end in one.
     */
    public String set_suppliers(){
        String message_set_suppliers=AppConfig.getFromDataBase(context,"set_suppliers")!=null ?AppConfig.getFromDataBase(context,"set_suppliers"):"Set automatic ordering suppliers :";
        return message_set_suppliers;
    }

    public String set_automatic_ordering(){
        String message_set_automatic_ordering=AppConfig.getFromDataBase(context,"set_automatic_ordering")!=null ?AppConfig.getFromDataBase(context,"set_automatic_ordering"):"Set Automatic Ordering";
        return message_set_automatic_ordering;
    }

    public String risk_purchase(){
        String message_risk_purchase=AppConfig.getFromDataBase(context,"risk_purchase")!=null ?AppConfig.getFromDataBase(context,"risk_purchase"):"Risk Purchase";
        return message_risk_purchase;
    }

    public String dont_show_again(){
        String message_dont_show_again=AppConfig.getFromDataBase(context,"dont_show_again")!=null ?AppConfig.getFromDataBase(context,"dont_show_again"):"Don't show me again";
        return message_dont_show_again;
    }

    public String create(){
        String message_create=AppConfig.getFromDataBase(context,"create")!=null ?AppConfig.getFromDataBase(context,"create"):"Create";
        return message_create;
    }

    /**
     * The key names unit creation while the default is the generic Enter Details. Changing the
     * fallback does not affect other methods, because no other key here reuses this text.
     */
    public String create_unit(){
        String message_create_unit=AppConfig.getFromDataBase(context,"create_unit")!=null ?AppConfig.getFromDataBase(context,"create_unit"):"Enter Details";
        return message_create_unit;
    }

    public String create_order(){
        String message_create_order=AppConfig.getFromDataBase(context,"create_order")!=null ?AppConfig.getFromDataBase(context,"create_order"):"Create Order";
        return message_create_order;
    }

    public String select_customer(){
        String message_select_customer=AppConfig.getFromDataBase(context,"select_customer")!=null ?AppConfig.getFromDataBase(context,"select_customer"):"Select Customer";
        return message_select_customer;
    }

    public String select_contact(){
        String message_select_contact=AppConfig.getFromDataBase(context,"select_contact")!=null ?AppConfig.getFromDataBase(context,"select_contact"):"Select Contact";
        return message_select_contact;
    }

    public String select_buyer(){
        String message_select_buyer=AppConfig.getFromDataBase(context,"select_buyer")!=null ?AppConfig.getFromDataBase(context,"select_buyer"):"Select Buyer";
        return message_select_buyer;
    }

    public String libraries_used(){
        String message_libraries_used=AppConfig.getFromDataBase(context,"libraries_used")!=null ?AppConfig.getFromDataBase(context,"libraries_used"):"Libraries Used";
        return message_libraries_used;
    }

    public String select(){
        String message_select=AppConfig.getFromDataBase(context,"select")!=null ?AppConfig.getFromDataBase(context,"select"):"Select";
        return message_select;
    }

    /**
     * The local variable name differs from the method, but the key read is still
     * select_from_drawer. The default has no trailing space, so any text a caller joins after it
     * must supply its own separator.
     */
    public String select_from_drawer(){
        String message_select_drawer=AppConfig.getFromDataBase(context,"select_from_drawer")!=null ?AppConfig.getFromDataBase(context,"select_from_drawer"):"Please select an option from the";
        return message_select_drawer;
    }

    public String frequent_customers(){
        String message_frequent_customers=AppConfig.getFromDataBase(context,"frequent_customers")!=null ?AppConfig.getFromDataBase(context,"frequent_customers"):"Frequent Customers";
        return message_frequent_customers;
    }

    /**
     * The key says all buyers while the default reads Other Customers. Stored entries under
     * all_buyers are matched by key, so they are unaffected by the wording of this fallback.
     */
    public String all_buyers(){
        String message_all_buyers=AppConfig.getFromDataBase(context,"all_buyers")!=null ?AppConfig.getFromDataBase(context,"all_buyers"):"Other Customers";
        return message_all_buyers;
    }

    public String place(){
        String message_place=AppConfig.getFromDataBase(context,"place")!=null ?AppConfig.getFromDataBase(context,"place"):"Place";
        return message_place;
    }

    /**
     * The key names stores while the default is a request action. Keep the key literal unchanged
     * when adjusting the wording.
     */
    public String all_stores(){
        String message_all_stores=AppConfig.getFromDataBase(context,"all_stores")!=null ?AppConfig.getFromDataBase(context,"all_stores"):"Request items from store";
        return message_all_stores;
    }

    /**
     * This method and enter_mobile_number share the same default text but read different keys.
     * Their shown text can diverge once either key has a stored entry.
     */
    public String enter_phone_number(){
        String message_enter_phone_number=AppConfig.getFromDataBase(context,"enter_phone_number")!=null ?AppConfig.getFromDataBase(context,"enter_phone_number"):"Enter Mobile Number";
        return message_enter_phone_number;
    }

    public String enter_email(){
        String message_enter_email=AppConfig.getFromDataBase(context,"enter_email")!=null ?AppConfig.getFromDataBase(context,"enter_email"):"Enter your e-mail address";
        return message_enter_email;
    }

    public String sign_in(){
        String message_sign_in=AppConfig.getFromDataBase(context,"sign_in")!=null ?AppConfig.getFromDataBase(context,"sign_in"):"Sign In";
        return message_sign_in;
    }

    public String next(){
        String message_next=AppConfig.getFromDataBase(context,"next")!=null ?AppConfig.getFromDataBase(context,"next"):"Next";
        return message_next;
    }

    public String let_me_in(){
        String message_let_me_in=AppConfig.getFromDataBase(context,"let_me_in")!=null ?AppConfig.getFromDataBase(context,"let_me_in"):"Let me in";
        return message_let_me_in;
    }

    public String more(){
        String message_more=AppConfig.getFromDataBase(context,"more")!=null ?AppConfig.getFromDataBase(context,"more"):"More";
        return message_more;
    }

    public String enter_mobile_number(){
        String message_enter_mobile_number=AppConfig.getFromDataBase(context,"enter_mobile_number")!=null ?AppConfig.getFromDataBase(context,"enter_mobile_number"):"Enter Mobile Number";
        return message_enter_mobile_number;
    }

    public String enter_buyer_mobile_number(){
        String message_enter_buyer_mobile_number=AppConfig.getFromDataBase(context,"enter_buyer_mobile_number")!=null ?AppConfig.getFromDataBase(context,"enter_buyer_mobile_number"):"Buyer mobile number";
        return message_enter_buyer_mobile_number;
    }

    public String enter_supplier_mobile_number(){
        String message_enter_supplier_mobile_number=AppConfig.getFromDataBase(context,"enter_supplier_mobile_number")!=null ?AppConfig.getFromDataBase(context,"enter_supplier_mobile_number"):"Supplier mobile number";
        return message_enter_supplier_mobile_number;
    }

    /**
     * The default is example text for the field. The X characters are literal and nothing in this
     * method replaces them. A stored value is returned exactly as stored.
     */
    public String mobile_hint(){
        String message_mobile_hint=AppConfig.getFromDataBase(context,"mobile_hint")!=null ?AppConfig.getFromDataBase(context,"mobile_hint"):"e.g. 98XXXXXXXX";
        return message_mobile_hint;
    }

    /**
     * The key mentions a mobile number and business id while the default asks for a business nick
     * name. Only the default is wording; the key must stay as it is to keep matching the store.
     */
    public String mobile_num_business_id(){
        String message_mobile_num_business_id=AppConfig.getFromDataBase(context,"mobile_num_business_id")!=null ?AppConfig.getFromDataBase(context,"mobile_num_business_id"):"Enter Business nick name";
        return message_mobile_num_business_id;
    }

    public String not_available(){
        String message_not_available=AppConfig.getFromDataBase(context,"not_available")!=null ?AppConfig.getFromDataBase(context,"not_available"):"Not available";
        return message_not_available;
    }

    public String blocked_message(){
        String message_blocked_message=AppConfig.getFromDataBase(context,"blocked_message")!=null ?AppConfig.getFromDataBase(context,"blocked_message"):"Please call us to activate your account.";
        return message_blocked_message;
    }

    /**
     * Same default as blocked_message but a separate key, so the two messages can be given
     * different stored texts while still falling back to identical wording.
     */
    public String lead_blocked_message(){
        String message_lead_blocked_message=AppConfig.getFromDataBase(context,"lead_blocked_message")!=null ?AppConfig.getFromDataBase(context,"lead_blocked_message"):"Please call us to activate your account.";
        return message_lead_blocked_message;
    }

    public String select_date(){
        String message_select_date=AppConfig.getFromDataBase(context,"select_date")!=null ?AppConfig.getFromDataBase(context,"select_date"):"Select date";
        return message_select_date;
    }

    public String filter(){
        String message_filter=AppConfig.getFromDataBase(context,"filter")!=null ?AppConfig.getFromDataBase(context,"filter"):"Filter";
        return message_filter;
    }

    /**
     * The default holds two spaces and a line break, so it renders on two lines where the view
     * allows more than one. A stored override replaces both parts and must include its own break
     * if one is wanted.
     */
    public String fetching_otp(){
        String message_fetching_otp=AppConfig.getFromDataBase(context,"fetching_otp")!=null ?AppConfig.getFromDataBase(context,"fetching_otp"):"Fetching  \nOTP";
        return message_fetching_otp;
    }

    public String account_settings(){
        String message_account_settings=AppConfig.getFromDataBase(context,"account_settings")!=null ?AppConfig.getFromDataBase(context,"account_settings"):"Account Settings";
        return message_account_settings;
    }

    public String change_language(){
        String message_change_language=AppConfig.getFromDataBase(context,"change_language")!=null ?AppConfig.getFromDataBase(context,"change_language"):"Change Language";
        return message_change_language;
    }

    /**
     * The fallback's apostrophe sits inside a Java string literal and needs no escaping. Stored
     * text is returned unchanged, with no formatting or placeholders applied by this method.
     */
    public String no_permission(){
        String message_no_permission=AppConfig.getFromDataBase(context,"no_permission")!=null ?AppConfig.getFromDataBase(context,"no_permission"):"You don't have permission for this feature. Please contact us.";
        return message_no_permission;
    }

    public String edit_item(){
        String message_edit_item=AppConfig.getFromDataBase(context,"edit_item")!=null ?AppConfig.getFromDataBase(context,"edit_item"):"Edit Item";
        return message_edit_item;
    }

    public String edit_permissions(){
        String message_edit_permissions=AppConfig.getFromDataBase(context,"edit_permissions")!=null ?AppConfig.getFromDataBase(context,"edit_permissions"):"Edit permissions";
        return message_edit_permissions;
    }

}
