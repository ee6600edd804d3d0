/*
 * Supplies the app's user-facing text through one getter per label. Each getter asks
 * AppConfig.getFromDataBase for a value stored under a fixed string key and falls back to a
 * built-in English default when that lookup returns null. The Context given to the constructor is
 * kept in one field and passed to each lookup, so an instance must be built with a Context before
 * any getter is called. Nothing is cached: each call goes back to the lookup, so a value stored
 * later is picked up on the next call. A few keys are read by more than one getter, so one stored
 * override can change several labels.
 */
package com.dalvoza.android.global;

import android.content.Context;

/**
 * The class holds no label text of its own. Each method pairs one key literal with one fallback.
 * The key the stored data must use is the literal inside the method, not the method name, and in a
 * few methods the two differ.
 */
public class Strings {

	/**
	 * The only instance state. The constructor sets it once and no method reassigns it, so every
	 * lookup made by one instance uses the same Context.
	 */
	private Context context;

	// Misc

	public String items() {
		// A hit costs two reads: the first only tests for null, the second fetches the value that
		// is returned. A stored empty string is not null, so it is returned in place of "Items".
		return (AppConfig.getFromDataBase(context, "items") != null) ? AppConfig
				.getFromDataBase(context, "items") : "Items";
	}

	public String orders() {
		// Reads key "orders". Only a null result from the first read selects the fallback
		// "Orders"; any stored text, even blank, wins.
		return (AppConfig.getFromDataBase(context, "orders") != null) ? AppConfig
				.getFromDataBase(context, "orders") : "Orders";
	}

	public String see_photos() {
		// The key keeps its underscore form while the fallback is spaced and capitalised. Renaming
		// the method would not move the stored value, because the lookup uses the literal key.
		return (AppConfig.getFromDataBase(context, "see_photos") != null) ? AppConfig
				.getFromDataBase(context, "see_photos") : "See Photos";
	}

	public String quantity() {
		// Key "quantity" is independent of the other quantity-related keys, so overriding it
		// leaves those labels on their own values.
		return (AppConfig.getFromDataBase(context, "quantity") != null) ? AppConfig
				.getFromDataBase(context, "quantity") : "Quantity";
	}

	public String rate() {
		// Key "rate" is separate from "saving_rate", "item_rate" and "exp_rate", so a stored value
		// here changes only this label.
		return (AppConfig.getFromDataBase(context, "rate") != null) ? AppConfig
				.getFromDataBase(context, "rate") : "Rate";
	}

	public String camera() {
		// Paired with gallery(); each has its own key, so the two can be overridden independently.
		return (AppConfig.getFromDataBase(context, "camera") != null) ? AppConfig
				.getFromDataBase(context, "camera") : "Camera";
	}

	public String gallery() {
		// The fallback "Gallery" is used only when the lookup for "gallery" returns null.
		return (AppConfig.getFromDataBase(context, "gallery") != null) ? AppConfig
				.getFromDataBase(context, "gallery") : "Gallery";
	}

	public String select_all() {
		// The fallback is sentence case, "Select all", unlike the title case used by most other
		// fallbacks here.
		return (AppConfig.getFromDataBase(context, "select_all") != null) ? AppConfig
				.getFromDataBase(context, "select_all") : "Select all";
	}

	public String search() {
		// The key "search" is read twice on a hit: once for the null test, once for the return
		// value.
		return (AppConfig.getFromDataBase(context, "search") != null) ? AppConfig
				.getFromDataBase(context, "search") : "Search";
	}

	// Common

	public String no_internet() {
		// The ternary is split over three lines. The third operand, the fallback sentence, is
		// chosen only when the first lookup yields null.
		return (AppConfig.getFromDataBase(context, "no_internet") != null) ? AppConfig
				.getFromDataBase(context, "no_internet")
				: "No Internet Connection";
	}

	/**
	 * The fallback is the two-letter "OK"; a stored value replaces it whole.
	 */
	public String ok() {
		return (AppConfig.getFromDataBase(context, "ok") != null) ? AppConfig
				.getFromDataBase(context, "ok") : "OK";
	}

	/**
	 * The key "cancel" is distinct from "cancel_order" and "cancel_transfer", so those labels are
	 * stored separately.
	 */
	public String cancel() {
		return (AppConfig.getFromDataBase(context, "cancel") != null) ? AppConfig
				.getFromDataBase(context, "cancel") : "Cancel";
	}

	/**
	 * The method name and key keep the capital R. The fallback is the single rupee sign character,
	 * so a caller gets the symbol, not a word.
	 */
	public String Rs() {
		return (AppConfig.getFromDataBase(context, "Rs") != null) ? AppConfig
				.getFromDataBase(context, "Rs") : "₹";
	}

	/**
	 * Returns the stored text for "retry" when present, else "Retry".
	 */
	public String retry() {
		return (AppConfig.getFromDataBase(context, "retry") != null) ? AppConfig
				.getFromDataBase(context, "retry") : "Retry";
	}

	// Login

	public String login_phone_hint() {
		// The fallback spans its own line but is still the third operand of one ternary
		// expression.
		return (AppConfig.getFromDataBase(context, "login_phone_hint") != null) ? AppConfig
				.getFromDataBase(context, "login_phone_hint")
				: "Mobile Number";
	}

	public String login_button_text() {
		// Falls back to "Next", the same text as several other button getters. Each of them reads
		// its own key, so translating one leaves the others unchanged.
		return (AppConfig.getFromDataBase(context, "login_button_text") != null) ? AppConfig
				.getFromDataBase(context, "login_button_text") : "Next";
	}

	public String country_code() {
		// The key "country_code" resolves to a label, "Country Code", not to a dialling code; the
		// fallback is plain text.
		return (AppConfig.getFromDataBase(context, "country_code") != null) ? AppConfig
				.getFromDataBase(context, "country_code") : "Country Code";
	}

	// Enter OTP

	public String otp_message() {
		// The fallback contains the uppercase token MOBILE. This method returns it unreplaced; no
		// substitution is done here.
		return (AppConfig.getFromDataBase(context, "otp_message") != null) ? AppConfig
				.getFromDataBase(context, "otp_message")
				: "We've sent you an OTP on MOBILE";
	}

	public String enter_otp() {
		// Example: with nothing stored under "enter_otp", the first read is null and "Enter OTP"
		// is returned.
		return (AppConfig.getFromDataBase(context, "enter_otp") != null) ? AppConfig
				.getFromDataBase(context, "enter_otp") : "Enter OTP";
	}

	public String otp_button_text() {
		// Shares the fallback "Next" with login_button_text() but reads the separate key
		// "otp_button_text".
		return (AppConfig.getFromDataBase(context, "otp_button_text") != null) ? AppConfig
				.getFromDataBase(context, "otp_button_text") : "Next";
	}

	public String resend_otp() {
		// Returns the stored text for "resend_otp", or "Resend OTP" when the lookup is null.
		return (AppConfig.getFromDataBase(context, "resend_otp") != null) ? AppConfig
				.getFromDataBase(context, "resend_otp") : "Resend OTP";
	}

	// Signup

	public String business_nature_heading() {
		// The fallback "Choose Business Type" is returned only when no value is stored under
		// "business_nature_heading".
		return (AppConfig.getFromDataBase(context, "business_nature_heading") != null) ? AppConfig
				.getFromDataBase(context, "business_nature_heading") : "Choose Business Type";
	}

	public String business_nature_restaurant() {
		// One of two business-nature labels; this one reads "business_nature_restaurant" and falls
		// back to "Restaurant".
		return (AppConfig.getFromDataBase(context, "business_nature_restaurant") != null) ? AppConfig
				.getFromDataBase(context, "business_nature_restaurant") : "Restaurant";
	}

	public String business_nature_supplier() {
		// The counterpart to the previous getter, reading "business_nature_supplier" with fallback
		// "Supplier".
		return (AppConfig.getFromDataBase(context, "business_nature_supplier") != null) ? AppConfig
				.getFromDataBase(context, "business_nature_supplier") : "Supplier";
	}

	public String signup_business_name() {
		// Same fallback text as business_name() further down, but a different key, so the two can
		// diverge once either is stored.
		return (AppConfig.getFromDataBase(context, "signup_business_name") != null) ? AppConfig
				.getFromDataBase(context, "signup_business_name") : "Business Name";
	}

	public String signup_outlet_name() {
		// Reads "signup_outlet_name"; the fallback "Outlet Name" applies only on a null lookup.
		return (AppConfig.getFromDataBase(context, "signup_outlet_name") != null) ? AppConfig
				.getFromDataBase(context, "signup_outlet_name") : "Outlet Name";
	}

	public String your_outlet_name() {
		// The fallback "Enter Outlet Name" is also used by enter_outlet_name(), which reads its
		// own key.
		return (AppConfig.getFromDataBase(context, "your_outlet_name") != null) ? AppConfig
				.getFromDataBase(context, "your_outlet_name") : "Enter Outlet Name";
	}

	public String your_business_name() {
		// The fallback "Enter Business Name" matches enter_business_name(), whose key is
		// different.
		return (AppConfig.getFromDataBase(context, "your_business_name") != null) ? AppConfig
				.getFromDataBase(context, "your_business_name") : "Enter Business Name";
	}

	public String business_name_hint() {
		// The fallback sentence holds the uppercase token CONTACTS, which this method returns
		// untouched.
		return (AppConfig.getFromDataBase(context, "business_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "business_name_hint") : "Use a name so that your CONTACTS can recognize you";
	}

	public String outlet_name_hint() {
		// The long example sentence is only the fallback. A stored value replaces it entirely;
		// nothing is merged.
		return (AppConfig.getFromDataBase(context, "outlet_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "outlet_name_hint") : "It should include brand name and locality of your outlet. e.g. Mc Donalds Park Plaza";
	}

	public String add_outlet_button() {
		// Yet another getter with fallback "Next", here under key "add_outlet_button".
		return (AppConfig.getFromDataBase(context, "add_outlet_button") != null) ? AppConfig
				.getFromDataBase(context, "add_outlet_button") : "Next";
	}

	public String what_is_your_name() {
		// The fallback ends with a space before the question mark; it is returned exactly as
		// written.
		return (AppConfig.getFromDataBase(context, "what_is_your_name") != null) ? AppConfig
				.getFromDataBase(context, "what_is_your_name") : "What is your name ?";
	}

	public String signup_first_name() {
		// Shares the fallback "First Name" with user_first_name() and profile_first_name(), but
		// each reads its own key.
		return (AppConfig.getFromDataBase(context, "signup_first_name") != null) ? AppConfig
				.getFromDataBase(context, "signup_first_name") : "First Name";
	}

	public String signup_last_name() {
		// Shares "Last Name" as a fallback with the user and profile name getters; a stored
		// "signup_last_name" affects only this one.
		return (AppConfig.getFromDataBase(context, "signup_last_name") != null) ? AppConfig
				.getFromDataBase(context, "signup_last_name") : "Last Name";
	}

	public String signup_user_button() {
		// Reads "signup_user_button" and falls back to "Next".
		return (AppConfig.getFromDataBase(context, "signup_user_button") != null) ? AppConfig
				.getFromDataBase(context, "signup_user_button") : "Next";
	}

	public String signup_create_password() {
		// The fallback "Create Password" is used only when the lookup returns null.
		return (AppConfig.getFromDataBase(context, "signup_create_password") != null) ? AppConfig
				.getFromDataBase(context, "signup_create_password") : "Create Password";
	}

	public String signup_enter_password() {
		// Same fallback as enter_password(), kept under the separate key "signup_enter_password".
		return (AppConfig.getFromDataBase(context, "signup_enter_password") != null) ? AppConfig
				.getFromDataBase(context, "signup_enter_password") : "Enter Password";
	}

	public String signup_confirm_password() {
		// Same fallback as confirm_password(), read under the key "signup_confirm_password".
		return (AppConfig.getFromDataBase(context, "signup_confirm_password") != null) ? AppConfig
				.getFromDataBase(context, "signup_confirm_password") : "Confirm Password";
	}

	public String signup_create_password_button() {
		// Falls back to "Next"; the key is "signup_create_password_button".
		return (AppConfig.getFromDataBase(context, "signup_create_password_button") != null) ? AppConfig
				.getFromDataBase(context, "signup_create_password_button") : "Next";
	}

	public String signup_error_password_not_matched() {
		// Same fallback text as error_password_not_matched(), read under a different key, so the
		// two messages can differ once one is stored.
		return (AppConfig.getFromDataBase(context, "signup_error_password_not_matched") != null) ? AppConfig
				.getFromDataBase(context, "signup_error_password_not_matched") : "Password not matched";
	}

	// SignIn

	public String forgot_password() {
		// The fallback keeps a space before the question mark and is returned exactly as written.
		return (AppConfig.getFromDataBase(context, "forgot_password") != null) ? AppConfig
				.getFromDataBase(context, "forgot_password") : "Forgot Password ?";
	}

	public String signin_password() {
		// Reads "signin_password" and returns "Password" when nothing is stored.
		return (AppConfig.getFromDataBase(context, "signin_password") != null) ? AppConfig
				.getFromDataBase(context, "signin_password") : "Password";
	}

	public String signin_password_button() {
		// The first lookup call is wrapped onto a second line inside the null test; the logic is
		// still the same two-read ternary.
		return (AppConfig
				.getFromDataBase(context, "signin_password_button") != null) ? AppConfig
				.getFromDataBase(context, "signin_password_button") : "Next";
	}

	// Home Bottom Bar

	public String purchase_tab() {
		// Key "purchase_tab" with fallback "Purchases"; purchases() reads a different key with the
		// same fallback.
		return (AppConfig.getFromDataBase(context, "purchase_tab") != null) ? AppConfig
				.getFromDataBase(context, "purchase_tab") : "Purchases";
	}

	public String sales_tab() {
		// The fallback "Sales" also appears under other keys such as "account_sales_tab" and
		// "sales".
		return (AppConfig.getFromDataBase(context, "sales_tab") != null) ? AppConfig
				.getFromDataBase(context, "sales_tab") : "Sales";
	}

	public String closing_tab() {
		// Reads "closing_tab"; the separate getter closing() reads "closing" with the same
		// fallback.
		return (AppConfig.getFromDataBase(context, "closing_tab") != null) ? AppConfig
				.getFromDataBase(context, "closing_tab") : "Closing";
	}

	public String ledgers_tab() {
		// Returns the stored value for "ledgers_tab", or "Ledgers".
		return (AppConfig.getFromDataBase(context, "ledgers_tab") != null) ? AppConfig
				.getFromDataBase(context, "ledgers_tab") : "Ledgers";
	}

	public String reports_tab() {
		// The key "reports_tab" is independent of "reports" and "reports_raw", whose fallbacks
		// differ.
		return (AppConfig.getFromDataBase(context, "reports_tab") != null) ? AppConfig
				.getFromDataBase(context, "reports_tab") : "Reports";
	}

	public String settings_tab() {
		// Falls back to "Settings", the same text as settings() and action_settings(), which read
		// their own keys.
		return (AppConfig.getFromDataBase(context, "settings_tab") != null) ? AppConfig
				.getFromDataBase(context, "settings_tab") : "Settings";
	}

	// Inventory

	public String inventory_tab() {
		// Reads "inventory_tab"; inventory() uses the key "inventory" with the same fallback.
		return (AppConfig.getFromDataBase(context, "inventory_tab") != null) ? AppConfig
				.getFromDataBase(context, "inventory_tab") : "Inventory";
	}

	public String users() {
		// The fallback is "Users"; users_title() has the same fallback under a different key.
		return (AppConfig.getFromDataBase(context, "users") != null) ? AppConfig
				.getFromDataBase(context, "users") : "Users";
	}

	public String customers() {
		// Key "customers"; customers_title() shares the fallback but not the key.
		return (AppConfig.getFromDataBase(context, "customers") != null) ? AppConfig
				.getFromDataBase(context, "customers") : "Customers";
	}

	public String suppliers() {
		// Key "suppliers"; suppliers_title() shares the fallback but not the key.
		return (AppConfig.getFromDataBase(context, "suppliers") != null) ? AppConfig
				.getFromDataBase(context, "suppliers") : "Suppliers";
	}

	public String find_new_supplier() {
		// The fallback matches find_new_supplier_title(), but the keys differ.
		return (AppConfig.getFromDataBase(context, "find_new_supplier") != null) ? AppConfig
				.getFromDataBase(context, "find_new_supplier")
				: "Find New Supplier";
	}

	// Settings

	public String help() {
		// Returns the stored text for "help", otherwise "Help".
		return (AppConfig.getFromDataBase(context, "help") != null) ? AppConfig
				.getFromDataBase(context, "help") : "Help";
	}

	public String about() {
		// The fallback "About" is used only when the lookup for "about" returns null.
		return (AppConfig.getFromDataBase(context, "about") != null) ? AppConfig
				.getFromDataBase(context, "about") : "About";
	}

	public String share_app() {
		// Reads "share_app" and falls back to "Share App".
		return (AppConfig.getFromDataBase(context, "share_app") != null) ? AppConfig
				.getFromDataBase(context, "share_app") : "Share App";
	}

	public String change_password() {
		// The fallback sits on its own line; it is still the third operand of the ternary.
		return (AppConfig.getFromDataBase(context, "change_password") != null) ? AppConfig
				.getFromDataBase(context, "change_password")
				: "Change Password";
	}

	public String logout() {
		// Reads "logout"; the popup title and button getters share its fallback but use their own
		// keys.
		return (AppConfig.getFromDataBase(context, "logout") != null) ? AppConfig
				.getFromDataBase(context, "logout") : "Logout";
	}

	// Logout Pop Up

	public String logout_popup_title() {
		// The fallback "Logout" is the same as logout(), so without stored values the title and
		// menu text match.
		return (AppConfig.getFromDataBase(context, "logout_popup_title") != null) ? AppConfig
				.getFromDataBase(context, "logout_popup_title") : "Logout";
	}

	public String logout_popup_button() {
		// Third getter with fallback "Logout", here under key "logout_popup_button".
		return (AppConfig.getFromDataBase(context, "logout_popup_button") != null) ? AppConfig
				.getFromDataBase(context, "logout_popup_button") : "Logout";
	}

	public String logout_message() {
		// The confirmation question is returned whole from the store when present, otherwise from
		// the fallback.
		return (AppConfig.getFromDataBase(context, "logout_message") != null) ? AppConfig
				.getFromDataBase(context, "logout_message") : "Are you sure you want to Logout ?";
	}

	public String share_message() {
		// The fallback contains "\n" followed by a space, so with nothing stored the caller gets a
		// two-line message whose second line starts with a space.
		return (AppConfig.getFromDataBase(context, "share_message") != null) ? AppConfig
				.getFromDataBase(context, "share_message")
				: "Download PoSo App : \n https://app-download.example/get";
	}

	public String share_using() {
		// Reads "share_using" and falls back to "Share using".
		return (AppConfig.getFromDataBase(context, "share_using") != null) ? AppConfig
				.getFromDataBase(context, "share_using") : "Share using";
	}

	// About Activity

	public String terms_and_conditions() {
		// The fallback is sentence case, "Terms and conditions".
		return (AppConfig.getFromDataBase(context, "terms_and_conditions") != null) ? AppConfig
				.getFromDataBase(context, "terms_and_conditions")
				: "Terms and conditions";
	}

	public String privacy_policy() {
		// Returns the stored value for "privacy_policy", or "Privacy Policy".
		return (AppConfig.getFromDataBase(context, "privacy_policy") != null) ? AppConfig
				.getFromDataBase(context, "privacy_policy")
				: "Privacy Policy";
	}

	public String licenses() {
		// The fallback "Licenses" is chosen only on a null lookup.
		return (AppConfig.getFromDataBase(context, "licenses") != null) ? AppConfig
				.getFromDataBase(context, "licenses") : "Licenses";
	}

	public String version() {
		// Returns the word "Version" as a label; it does not report any version number.
		return (AppConfig.getFromDataBase(context, "version") != null) ? AppConfig
				.getFromDataBase(context, "version") : "Version";
	}

	// Update Password

	public String enter_password() {
		// Same fallback as signup_enter_password(), kept under the separate key "enter_password".
		return (AppConfig.getFromDataBase(context, "enter_password") != null) ? AppConfig
				.getFromDataBase(context, "enter_password") : "Enter Password";
	}

	public String old_password() {
		// Reads "old_password" with fallback "Old Password".
		return (AppConfig.getFromDataBase(context, "old_password") != null) ? AppConfig
				.getFromDataBase(context, "old_password") : "Old Password";
	}

	public String confirm_password() {
		// The fallback matches signup_confirm_password(); the keys differ.
		return (AppConfig.getFromDataBase(context, "confirm_password") != null) ? AppConfig
				.getFromDataBase(context, "confirm_password")
				: "Confirm Password";
	}

	public String update_password_title() {
		// Reads "update_password_title" and falls back to "Update Password".
		return (AppConfig.getFromDataBase(context, "update_password_title") != null) ? AppConfig
				.getFromDataBase(context, "update_password_title")
				: "Update Password";
	}

	public String update_password_button() {
		// The fallback "Update" is shared with several other button getters, each with its own
		// key.
		return (AppConfig.getFromDataBase(context, "update_password_button") != null) ? AppConfig
				.getFromDataBase(context, "update_password_button") : "Update";
	}

	public String error_password_not_matched() {
		// The same fallback as signup_error_password_not_matched(), under key
		// "error_password_not_matched".
		return (AppConfig.getFromDataBase(context, "error_password_not_matched") != null) ? AppConfig
				.getFromDataBase(context, "error_password_not_matched")
				: "Password not matched";
	}

	// Find New Supplier

	public String find_new_supplier_title() {
		// The fallback matches find_new_supplier(), but this key carries a _title suffix, so the
		// title and the menu label are stored apart.
		return (AppConfig.getFromDataBase(context, "find_new_supplier_title") != null) ? AppConfig
				.getFromDataBase(context, "find_new_supplier_title")
				: "Find New Supplier";
	}

	public String post_new_request() {
		// Returns the stored text for "post_new_request", or "Post New Request".
		return (AppConfig.getFromDataBase(context, "post_new_request") != null) ? AppConfig
				.getFromDataBase(context, "post_new_request")
				: "Post New Request";
	}

	public String find_new_supplier_history() {
		// The key literal is wrapped onto its own line; the key is still
		// "find_new_supplier_history".
		return (AppConfig.getFromDataBase(context,
				"find_new_supplier_history") != null) ? AppConfig
				.getFromDataBase(context, "find_new_supplier_history")
				: "History";
	}

	public String requests_history() {
		// Reads "requests_history" and falls back to "Requests History".
		return (AppConfig.getFromDataBase(context, "requests_history") != null) ? AppConfig
				.getFromDataBase(context, "requests_history")
				: "Requests History";
	}

	public String add_user() {
		// The fallback reads "Add New User" while add_user_title() falls back to "Add User"; they
		// use separate keys.
		return (AppConfig.getFromDataBase(context, "add_user") != null) ? AppConfig
				.getFromDataBase(context, "add_user") : "Add New User";
	}

	// Users Activity
	public String users_title() {
		// Shares the fallback "Users" with users() but reads "users_title".
		return (AppConfig.getFromDataBase(context, "users_title") != null) ? AppConfig
				.getFromDataBase(context, "users_title") : "Users";
	}

	public String roles() {
		// Reads "roles"; user_role() and role() read other keys.
		return (AppConfig.getFromDataBase(context, "roles") != null) ? AppConfig
				.getFromDataBase(context, "roles") : "Roles";
	}

	// Add User

	public String user_pick_from_contacts() {
		// The fallback "Pick From Contacts" differs in case from pick_from_contacts(), which reads
		// another key.
		return (AppConfig.getFromDataBase(context, "user_pick_from_contacts") != null) ? AppConfig
				.getFromDataBase(context, "user_pick_from_contacts")
				: "Pick From Contacts";
	}

	public String on_enter_details() {
		// The fallback is all uppercase, "OR ENTER DETAILS", and is returned exactly as written.
		return (AppConfig.getFromDataBase(context, "on_enter_details") != null) ? AppConfig
				.getFromDataBase(context, "on_enter_details") : "OR ENTER DETAILS";
	}

	public String user_last_name() {
		// Fallback "Last Name"; the separate hint getter below uses the same text under
		// "user_last_name_hint".
		return (AppConfig.getFromDataBase(context, "user_last_name") != null) ? AppConfig
				.getFromDataBase(context, "user_last_name") : "Last Name";
	}

	public String user_first_name() {
		// Fallback "First Name"; the hint variant reads "user_first_name_hint".
		return (AppConfig.getFromDataBase(context, "user_first_name") != null) ? AppConfig
				.getFromDataBase(context, "user_first_name") : "First Name";
	}

	public String user_mobile() {
		// Reads "user_mobile" and falls back to "Mobile".
		return (AppConfig.getFromDataBase(context, "user_mobile") != null) ? AppConfig
				.getFromDataBase(context, "user_mobile") : "Mobile";
	}

	public String user_email() {
		// Reads "user_email" and falls back to "Email".
		return (AppConfig.getFromDataBase(context, "user_email") != null) ? AppConfig
				.getFromDataBase(context, "user_email") : "Email";
	}

	public String user_role() {
		// Reads "user_role" and falls back to "Role", the same as role() and user_role_hint().
		return (AppConfig.getFromDataBase(context, "user_role") != null) ? AppConfig
				.getFromDataBase(context, "user_role") : "Role";
	}

	public String user_last_name_hint() {
		// The hint fallback equals the label fallback, so without stored values both show "Last
		// Name".
		return (AppConfig.getFromDataBase(context, "user_last_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "user_last_name_hint")
				: "Last Name";
	}

	public String user_first_name_hint() {
		// The hint fallback equals the label fallback "First Name".
		return (AppConfig.getFromDataBase(context, "user_first_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "user_first_name_hint")
				: "First Name";
	}

	public String user_mobile_hint() {
		// The hint fallback "Mobile" matches user_mobile().
		return (AppConfig.getFromDataBase(context, "user_mobile_hint") != null) ? AppConfig
				.getFromDataBase(context, "user_mobile_hint") : "Mobile";
	}

	public String user_email_hint() {
		// The hint fallback "Email" matches user_email().
		return (AppConfig.getFromDataBase(context, "user_email_hint") != null) ? AppConfig
				.getFromDataBase(context, "user_email_hint") : "Email";
	}

	public String user_role_hint() {
		// The hint fallback "Role" matches user_role().
		return (AppConfig.getFromDataBase(context, "user_role_hint") != null) ? AppConfig
				.getFromDataBase(context, "user_role_hint") : "Role";
	}

	public String add_user_button() {
		// Reads "add_user_button" and falls back to "Add".
		return (AppConfig.getFromDataBase(context, "add_user_button") != null) ? AppConfig
				.getFromDataBase(context, "add_user_button") : "Add";
	}

	public String update_user_button() {
		// Falls back to "Update"; the key is "update_user_button".
		return (AppConfig.getFromDataBase(context, "update_user_button") != null) ? AppConfig
				.getFromDataBase(context, "update_user_button") : "Update";
	}

	public String admin() {
		// Reads "admin"; profile_admin() shares the fallback under another key.
		return (AppConfig.getFromDataBase(context, "admin") != null) ? AppConfig
				.getFromDataBase(context, "admin") : "Admin";
	}

	public String user() {
		// Reads "user" and returns "User" when nothing is stored.
		return (AppConfig.getFromDataBase(context, "user") != null) ? AppConfig
				.getFromDataBase(context, "user") : "User";
	}

	// Delete User Dialog

	public String delete_user_message() {
		// The question is returned whole from the store when present, otherwise from the fallback.
		return (AppConfig.getFromDataBase(context, "delete_user_message") != null) ? AppConfig
				.getFromDataBase(context, "delete_user_message")
				: "Are you sure you want to delete this user?";
	}

	public String delete_user() {
		// Reads "delete_user" with fallback "Delete User".
		return (AppConfig.getFromDataBase(context, "delete_user") != null) ? AppConfig
				.getFromDataBase(context, "delete_user") : "Delete User";
	}

	public String delete_user_button() {
		// Falls back to "Delete"; several other delete buttons share this fallback with their own
		// keys.
		return (AppConfig.getFromDataBase(context, "delete_user_button") != null) ? AppConfig
				.getFromDataBase(context, "delete_user_button") : "Delete";
	}

	// Add and Edit user activity

	public String add_user_title() {
		// Reads "add_user_title" and falls back to "Add User".
		return (AppConfig.getFromDataBase(context, "add_user_title") != null) ? AppConfig
				.getFromDataBase(context, "add_user_title") : "Add User";
	}

	public String edit_user_title() {
		// Reads "edit_user_title" and falls back to "Edit User".
		return (AppConfig.getFromDataBase(context, "edit_user_title") != null) ? AppConfig
				.getFromDataBase(context, "edit_user_title") : "Edit User";
	}

	// Profile Activity

	public String profile() {
		// Returns the stored text for "profile", or "Profile".
		return (AppConfig.getFromDataBase(context, "profile") != null) ? AppConfig
				.getFromDataBase(context, "profile") : "Profile";
	}

	public String profile_business() {
		// Reads "profile_business" and falls back to "Business".
		return (AppConfig.getFromDataBase(context, "profile_business") != null) ? AppConfig
				.getFromDataBase(context, "profile_business") : "Business";
	}

	public String profile_admin() {
		// Same fallback as admin(), under key "profile_admin".
		return (AppConfig.getFromDataBase(context, "profile_admin") != null) ? AppConfig
				.getFromDataBase(context, "profile_admin") : "Admin";
	}

	public String profile_payment() {
		// Same fallback as payment(), under key "profile_payment".
		return (AppConfig.getFromDataBase(context, "profile_payment") != null) ? AppConfig
				.getFromDataBase(context, "profile_payment") : "Payment";
	}

	public String profile_button_update() {
		// Falls back to "Update", here under key "profile_button_update".
		return (AppConfig.getFromDataBase(context, "profile_button_update") != null) ? AppConfig
				.getFromDataBase(context, "profile_button_update") : "Update";
	}

	public String profile_last_name() {
		// One of several getters whose fallback is "Last Name"; this one reads
		// "profile_last_name".
		return (AppConfig.getFromDataBase(context, "profile_last_name") != null) ? AppConfig
				.getFromDataBase(context, "profile_last_name") : "Last Name";
	}

	public String profile_first_name() {
		// Reads "profile_first_name"; the fallback is "First Name".
		return (AppConfig.getFromDataBase(context, "profile_first_name") != null) ? AppConfig
				.getFromDataBase(context, "profile_first_name") : "First Name";
	}

	public String profile_mobile() {
		// Reads "profile_mobile"; the fallback is "Mobile".
		return (AppConfig.getFromDataBase(context, "profile_mobile") != null) ? AppConfig
				.getFromDataBase(context, "profile_mobile") : "Mobile";
	}

	public String profile_email() {
		// Reads "profile_email"; the fallback is "Email".
		return (AppConfig.getFromDataBase(context, "profile_email") != null) ? AppConfig
				.getFromDataBase(context, "profile_email") : "Email";
	}

	public String profile_last_name_hint() {
		// The hint fallback matches the label fallback above it.
		return (AppConfig.getFromDataBase(context, "profile_last_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "profile_last_name_hint")
				: "Last Name";
	}

	public String profile_first_name_hint() {
		// The hint fallback "First Name" matches profile_first_name().
		return (AppConfig.getFromDataBase(context, "profile_first_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "profile_first_name_hint")
				: "First Name";
	}

	public String profile_mobile_hint() {
		// The hint fallback "Mobile" matches profile_mobile().
		return (AppConfig.getFromDataBase(context, "profile_mobile_hint") != null) ? AppConfig
				.getFromDataBase(context, "profile_mobile_hint") : "Mobile";
	}

	public String profile_email_hint() {
		// The hint fallback "Email" matches profile_email().
		return (AppConfig.getFromDataBase(context, "profile_email_hint") != null) ? AppConfig
				.getFromDataBase(context, "profile_email_hint") : "Email";
	}

	// Labels formerly in Strings.2.java
/*
 * Getters for UI labels stored in the database, each falling back to a
 * default text when no stored value exists.
 */

	public String receive_order_total()
	{
		// The default is assigned first and overwritten only when the stored value is non-null.
		// The result is the same as in the ternary getters, written as statements.
		String result = "Total";

		// This read only tests whether a value exists; the read inside the block fetches the value
		// that is kept.
		if(AppConfig.getFromDataBase(context, "receive_order_total") != null)
		{
			// A hit replaces "Total" with the stored text, including a blank one, since only null
			// is rejected.
			result = AppConfig.getFromDataBase(context, "receive_order_total");
		}

		// Returns the stored text when one exists, otherwise the initial "Total".
		return result;
	}

	public String receive_order_edit_order()
	{
		// Starts at "Edit Order"; the same fallback appears in reconcile_order_edit_order() and
		// edit_order_button() under other keys.
		String result = "Edit Order";

		// The key matches the method name, "receive_order_edit_order".
		if(AppConfig.getFromDataBase(context, "receive_order_edit_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_edit_order");
		}

		return result;
	}

	public String receive_order_details_upload_photo()
	{
		// The default "Upload Photo" survives only if the lookup returns null.
		String result = "Upload Photo";

		if(AppConfig.getFromDataBase(context, "receive_order_details_upload_photo") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_details_upload_photo");
		}

		return result;
	}

	public String receive_order_no_pages()
	{
		// Falls back to "Add Page", the same text as receive_order_add_pages(), but it reads the
		// key "receive_order_no_pages".
		String result = "Add Page";

		if(AppConfig.getFromDataBase(context, "receive_order_no_pages") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_no_pages");
		}

		return result;
	}

	public String receive_order_add_pages()
	{
		// Same fallback as the previous getter; the key is "receive_order_add_pages".
		String result = "Add Page";

		if(AppConfig.getFromDataBase(context, "receive_order_add_pages") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_add_pages");
		}

		return result;
	}

	public String receive_order_update_challan_delete_image_message()
	{
		// The default keeps the space before the question mark; a stored value replaces it whole.
		String result = "Are you sure that you want to delete this image ?";

		if(AppConfig.getFromDataBase(context, "receive_order_update_challan_delete_image_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_update_challan_delete_image_message");
		}

		return result;
	}

	public String receive_order_delete_image_button()
	{
		// Starts at "Delete" and switches to the stored text when
		// "receive_order_delete_image_button" exists.
		String result = "Delete";

		if(AppConfig.getFromDataBase(context, "receive_order_delete_image_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_delete_image_button");
		}

		return result;
	}

	public String receive_order_upload_challan_message()
	{
		// The default question differs slightly in wording from the delete message above; the two
		// are separate keys.
		String result = "Are you sure you want to upload this challan ?";

		if(AppConfig.getFromDataBase(context, "receive_order_upload_challan_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_upload_challan_message");
		}

		return result;
	}

	public String receive_order_update_challan_button()
	{
		// Starts at "Upload"; the dialog button below has the same default under a different key.
		String result = "Upload";

		if(AppConfig.getFromDataBase(context, "receive_order_update_challan_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_update_challan_button");
		}

		return result;
	}

	public String receive_order_update_challan_dialog_button()
	{
		// Same default as receive_order_update_challan_button(), read under
		// "receive_order_update_challan_dialog_button".
		String result = "Upload";

		if(AppConfig.getFromDataBase(context, "receive_order_update_challan_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_update_challan_dialog_button");
		}

		return result;
	}

	public String purchase_edit_order_add_items()
	{
		// The default "Add some items to place order" is shared by several getters, each with its
		// own key.
		String result = "Add some items to place order";

		if(AppConfig.getFromDataBase(context, "purchase_edit_order_add_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_order_add_items");
		}

		return result;
	}

	public String purchase_cancel_order_menu_button()
	{
		// Starts at "Delete" even though the key names a cancel-order menu button.
		String result = "Delete";

		if(AppConfig.getFromDataBase(context, "purchase_cancel_order_menu_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_cancel_order_menu_button");
		}

		return result;
	}

	public String purchase_edit_frequently_ordered()
	{
		// The default "Frequently Ordered Items" differs from purchase_frequently_ordered(), which
		// falls back to "Frequently Ordered".
		String result = "Frequently Ordered Items";

		if(AppConfig.getFromDataBase(context, "purchase_edit_frequently_ordered") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_frequently_ordered");
		}

		return result;
	}

	public String purchase_edit_all_items()
	{
		// Starts at "All Items"; purchase_all_items() has the same fallback under another key.
		String result = "All Items";

		if(AppConfig.getFromDataBase(context, "purchase_edit_all_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_all_items");
		}

		return result;
	}

	public String purchase_cancel_button()
	{
		// The button and the title below share the default "Cancel Order" but read separate keys.
		String result = "Cancel Order";

		if(AppConfig.getFromDataBase(context, "purchase_cancel_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_cancel_button");
		}

		return result;
	}

	public String purchase_cancel_title()
	{
		// Starts at "Cancel Order"; the key is "purchase_cancel_title".
		String result = "Cancel Order";

		if(AppConfig.getFromDataBase(context, "purchase_cancel_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_cancel_title");
		}

		return result;
	}

	public String purchase_cancel_order_message()
	{
		// The default names the supplier; a stored value replaces the whole sentence.
		String result = "Are you sure that you want to cancel this order ? Cancel order message will be sent to supplier.";

		// The key is "cancel_order_message", not the method name. sales_cancel_order_message() and
		// cancel_order_message() read the same key, so one stored value changes all three.
		if(AppConfig.getFromDataBase(context, "cancel_order_message") != null)
		{
			// Fetches the shared key again; whatever is stored there becomes this method's result.
			result = AppConfig.getFromDataBase(context, "cancel_order_message");
		}

		return result;
	}

	public String purchase_edit_place_order_button()
	{
		// The default "Update Order" is shared with purchase_edit_review_place_order() and others,
		// each keyed separately.
		String result = "Update Order";

		if(AppConfig.getFromDataBase(context, "purchase_edit_place_order_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_place_order_button");
		}

		return result;
	}

	public String purchase_edit_review_place_order()
	{
		// Same default as the previous getter, under key "purchase_edit_review_place_order".
		String result = "Update Order";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_place_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_place_order");
		}

		return result;
	}

	public String purchase_edit_place_order_message()
	{
		// The default question has no space before its question mark, unlike some other messages
		// here.
		String result = "Are you sure that you want to update this order?";

		if(AppConfig.getFromDataBase(context, "purchase_edit_place_order_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_place_order_message");
		}

		return result;
	}

	public String purchase_edit_review_order()
	{
		// Starts at "Review Order" and is replaced when "purchase_edit_review_order" is stored.
		String result = "Review Order";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_order");
		}

		return result;
	}

	public String purchase_edit_review_place_dialog_button()
	{
		// The default is the short "Update"; the key names a dialog button.
		String result = "Update";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_place_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_place_dialog_button");
		}

		return result;
	}

	public String purchase_edit_review_delivery_date()
	{
		// One of several getters defaulting to "Delivery Date"; this one reads
		// "purchase_edit_review_delivery_date".
		String result = "Delivery Date";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_delivery_date") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_delivery_date");
		}

		return result;
	}

	public String purchase_edit_review_supplier()
	{
		// Starts at "Supplier"; purchase_review_supplier() has the same fallback under another
		// key.
		String result = "Supplier";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_supplier") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_supplier");
		}

		return result;
	}

	public String purchase_edit_review_button()
	{
		// Starts at "Confirm"; the sales review buttons share the default but not the key.
		String result = "Confirm";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_button");
		}

		return result;
	}

	public String packets()
	{
		// Reads the single-word key "packets" with default "Packets".
		String result = "Packets";

		if(AppConfig.getFromDataBase(context, "packets") != null)
		{
			result = AppConfig.getFromDataBase(context, "packets");
		}

		return result;
	}

	public String view_order_summary_delivery_date()
	{
		// Another "Delivery Date" default, here under "view_order_summary_delivery_date".
		String result = "Delivery Date";

		if(AppConfig.getFromDataBase(context, "view_order_summary_delivery_date") != null)
		{
			result = AppConfig.getFromDataBase(context, "view_order_summary_delivery_date");
		}

		return result;
	}

	public String view_order_summary()
	{
		// Starts at "View Order Summary"; the key matches the method name.
		String result = "View Order Summary";

		if(AppConfig.getFromDataBase(context, "view_order_summary") != null)
		{
			result = AppConfig.getFromDataBase(context, "view_order_summary");
		}

		return result;
	}

	public String sales_place_order()
	{
		// The default is "Add Order" although the key names placing an order; add_order() shares
		// the default.
		String result = "Add Order";

		if(AppConfig.getFromDataBase(context, "sales_place_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_place_order");
		}

		return result;
	}

	public String sales_upload()
	{
		// Starts at "Upload"; the reupload, uploading and uploaded getters below form a set of
		// separate keys.
		String result = "Upload";

		if(AppConfig.getFromDataBase(context, "sales_upload") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_upload");
		}

		return result;
	}

	public String sales_reupload()
	{
		// The default is written "ReUpload", unlike reupload() whose fallback is "Re-upload".
		String result = "ReUpload";

		if(AppConfig.getFromDataBase(context, "sales_reupload") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_reupload");
		}

		return result;
	}

	public String sales_uploading()
	{
		// The default ends with three dots and is returned as written.
		String result = "Uploading...";

		if(AppConfig.getFromDataBase(context, "sales_uploading") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_uploading");
		}

		return result;
	}

	public String sales_uploaded()
	{
		// Starts at "Uploaded" and is replaced only by a non-null stored value.
		String result = "Uploaded";

		if(AppConfig.getFromDataBase(context, "sales_uploaded") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_uploaded");
		}

		return result;
	}

	public String sales_select_supplier_title()
	{
		// The key says supplier but the default says "Select Customer"; the returned text follows
		// the default or the stored value, not the key name.
		String result = "Select Customer";

		if(AppConfig.getFromDataBase(context, "sales_select_supplier_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_select_supplier_title");
		}

		return result;
	}

	public String sales_frequent_suppliers()
	{
		// The key says suppliers but the default is "Frequent Customers"; frequent_customers()
		// shares that default under its own key.
		String result = "Frequent Customers";

		if(AppConfig.getFromDataBase(context, "sales_frequent_suppliers") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_frequent_suppliers");
		}

		return result;
	}

	public String sales_all_suppliers()
	{
		// The default "Other Customers" is also used by all_buyers(), which reads a different key.
		String result = "Other Customers";

		if(AppConfig.getFromDataBase(context, "sales_all_suppliers") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_all_suppliers");
		}

		return result;
	}

	public String sales_place_order_add_items()
	{
		// Same default as the purchase edit and place-order variants, under key
		// "sales_place_order_add_items".
		String result = "Add some items to place order";

		if(AppConfig.getFromDataBase(context, "sales_place_order_add_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_place_order_add_items");
		}

		return result;
	}

	public String sales_place_order_button()
	{
		// The default "Place New Order" matches place_order(), whose key differs.
		String result = "Place New Order";

		if(AppConfig.getFromDataBase(context, "sales_place_order_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_place_order_button");
		}

		return result;
	}

	public String sales_place_clear_cart_menu_button()
	{
		// Starts at "Delete" although the key names a clear-cart menu button.
		String result = "Delete";

		if(AppConfig.getFromDataBase(context, "sales_place_clear_cart_menu_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_place_clear_cart_menu_button");
		}

		return result;
	}

	public String sales_frequently_ordered()
	{
		// The default "Frequently Ordered Items" matches frequently_ordered() and
		// purchase_edit_frequently_ordered().
		String result = "Frequently Ordered Items";

		if(AppConfig.getFromDataBase(context, "sales_frequently_ordered") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_frequently_ordered");
		}

		return result;
	}

	public String sales_all_items()
	{
		// Starts at "All Items", one of several getters with this default.
		String result = "All Items";

		if(AppConfig.getFromDataBase(context, "sales_all_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_all_items");
		}

		return result;
	}

	public String sales_clear_quantity_message()
	{
		// The default is a two-sentence confirmation and is returned whole unless a stored value
		// exists.
		String result = "All the order quantities will be set to zero. Are you sure that you want to clear quantities ?";

		if(AppConfig.getFromDataBase(context, "sales_clear_quantity_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_clear_quantity_message");
		}

		return result;
	}

	public String sales_clear_quantities()
	{
		// The default "Set all to Zero" is the short action label paired with the message above.
		String result = "Set all to Zero";

		if(AppConfig.getFromDataBase(context, "sales_clear_quantities") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_clear_quantities");
		}

		return result;
	}

	public String sales_review_place_order()
	{
		// Starts at "Place Order"; review_place_order() has the same default under another key.
		String result = "Place Order";

		if(AppConfig.getFromDataBase(context, "sales_review_place_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_place_order");
		}

		return result;
	}

	public String sales_place_order_message()
	{
		// Starts at the same question as place_order_message(), which reads a different key.
		String result = "Are you sure that you want to place this order?";

		if(AppConfig.getFromDataBase(context, "sales_place_order_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_place_order_message");
		}

		return result;
	}

	public String sales_review_order()
	{
		// Starts at "Review Order", replaced only when "sales_review_order" is stored.
		String result = "Review Order";

		if(AppConfig.getFromDataBase(context, "sales_review_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_order");
		}

		return result;
	}

	public String sales_review_place_dialog_button()
	{
		// The default "Place" matches review_place_dialog_button() and place().
		String result = "Place";

		if(AppConfig.getFromDataBase(context, "sales_review_place_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_place_dialog_button");
		}

		return result;
	}

	public String sales_review_delivery_date()
	{
		// Another "Delivery Date" default, keyed "sales_review_delivery_date".
		String result = "Delivery Date";

		if(AppConfig.getFromDataBase(context, "sales_review_delivery_date") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_delivery_date");
		}

		return result;
	}

	public String sales_review_buyer()
	{
		// Starts at "Customer", the sales counterpart of the "Supplier" review label.
		String result = "Customer";

		if(AppConfig.getFromDataBase(context, "sales_review_buyer") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_buyer");
		}

		return result;
	}

	public String sales_review_button()
	{
		// Starts at "Confirm", shared with the purchase and sales edit review buttons.
		String result = "Confirm";

		if(AppConfig.getFromDataBase(context, "sales_review_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_button");
		}

		return result;
	}

	public String reconcile_order_button()
	{
		// The default begins with a lowercase "reconcile" and is returned exactly as written.
		String result = "reconcile Order";

		if(AppConfig.getFromDataBase(context, "reconcile_order_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_button");
		}

		return result;
	}

	public String reconcile_order_title()
	{
		// Same default as the button above, under key "reconcile_order_title".
		String result = "reconcile Order";

		if(AppConfig.getFromDataBase(context, "reconcile_order_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_title");
		}

		return result;
	}

	public String reconcile_order_message()
	{
		// Starts at the question asking to reconcile the order, replaced whole by any stored
		// value.
		String result = "Are you sure that you want to reconcile this order?";

		if(AppConfig.getFromDataBase(context, "reconcile_order_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_message");
		}

		return result;
	}

	public String reconcile_order_dialog_button()
	{
		// Starts at the single lowercase word "reconcile".
		String result = "reconcile";

		if(AppConfig.getFromDataBase(context, "reconcile_order_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_dialog_button");
		}

		return result;
	}

	public String reconcile_order_details()
	{
		// The default matches receive_details(), which reads another key.
		String result = "Without Extra Charges,Taxes, Discount";

		if(AppConfig.getFromDataBase(context, "reconcile_order_details") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_details");
		}

		return result;
	}

	public String reconcile_order_total()
	{
		// Starts at "Total", the same default as receive_order_total() and total().
		String result = "Total";

		if(AppConfig.getFromDataBase(context, "reconcile_order_total") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_total");
		}

		return result;
	}

	public String reconcile_order_edit_order()
	{
		// Starts at "Edit Order", mirroring receive_order_edit_order().
		String result = "Edit Order";

		if(AppConfig.getFromDataBase(context, "reconcile_order_edit_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_edit_order");
		}

		return result;
	}

	public String reconcile_order_details_upload_photo()
	{
		// Starts at "Upload Photo", mirroring the receive-order variant.
		String result = "Upload Photo";

		if(AppConfig.getFromDataBase(context, "reconcile_order_details_upload_photo") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_details_upload_photo");
		}

		return result;
	}

	public String reconcile_order_no_pages()
	{
		// Starts at "Add Page", like reconcile_order_add_pages() below.
		String result = "Add Page";

		if(AppConfig.getFromDataBase(context, "reconcile_order_no_pages") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_no_pages");
		}

		return result;
	}

	public String reconcile_order_add_pages()
	{
		// Same "Add Page" default as the previous getter, under its own key.
		String result = "Add Page";

		if(AppConfig.getFromDataBase(context, "reconcile_order_add_pages") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_add_pages");
		}

		return result;
	}

	public String reconcile_order_update_challan_delete_image_message()
	{
		// The same delete-image question used by the receive-order and challan getters, under key
		// "reconcile_order_update_challan_delete_image_message".
		String result = "Are you sure that you want to delete this image ?";

		if(AppConfig.getFromDataBase(context, "reconcile_order_update_challan_delete_image_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_update_challan_delete_image_message");
		}

		return result;
	}

	public String reconcile_order_delete_image_button()
	{
		// Starts at "Delete" and is replaced only when "reconcile_order_delete_image_button" is
		// stored.
		String result = "Delete";

		if(AppConfig.getFromDataBase(context, "reconcile_order_delete_image_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_delete_image_button");
		}

		return result;
	}

	public String reconcile_order_upload_challan_message()
	{
		// The upload-challan question, keyed "reconcile_order_upload_challan_message".
		String result = "Are you sure you want to upload this challan ?";

		if(AppConfig.getFromDataBase(context, "reconcile_order_upload_challan_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_upload_challan_message");
		}

		return result;
	}

	public String reconcile_order_update_challan_button()
	{
		// Starts at "Upload"; the dialog button below shares the default.
		String result = "Upload";

		if(AppConfig.getFromDataBase(context, "reconcile_order_update_challan_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_update_challan_button");
		}

		return result;
	}

	public String reconcile_order_update_challan_dialog_button()
	{
		// Same "Upload" default as the previous getter, under the dialog-button key.
		String result = "Upload";

		if(AppConfig.getFromDataBase(context, "reconcile_order_update_challan_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_update_challan_dialog_button");
		}

		return result;
	}

	public String sales_edit_order_add_items()
	{
		// The sales edit counterpart of purchase_edit_order_add_items(), with the same default.
		String result = "Add some items to place order";

		if(AppConfig.getFromDataBase(context, "sales_edit_order_add_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_order_add_items");
		}

		return result;
	}

	public String sales_cancel_order_menu_button()
	{
		// Starts at "Delete" although the key names a cancel-order menu button.
		String result = "Delete";

		if(AppConfig.getFromDataBase(context, "sales_cancel_order_menu_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_cancel_order_menu_button");
		}

		return result;
	}

	public String sales_edit_frequently_ordered()
	{
		// Starts at "Frequently Ordered Items" under key "sales_edit_frequently_ordered".
		String result = "Frequently Ordered Items";

		if(AppConfig.getFromDataBase(context, "sales_edit_frequently_ordered") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_frequently_ordered");
		}

		return result;
	}

	public String sales_edit_all_items()
	{
		// Starts at "All Items" under key "sales_edit_all_items".
		String result = "All Items";

		if(AppConfig.getFromDataBase(context, "sales_edit_all_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_all_items");
		}

		return result;
	}

	public String sales_cancel_button()
	{
		// Starts at "Cancel Order"; sales_cancel_title() below has the same default.
		String result = "Cancel Order";

		if(AppConfig.getFromDataBase(context, "sales_cancel_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_cancel_button");
		}

		return result;
	}

	public String sales_cancel_title()
	{
		// Starts at "Cancel Order" under key "sales_cancel_title".
		String result = "Cancel Order";

		if(AppConfig.getFromDataBase(context, "sales_cancel_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_cancel_title");
		}

		return result;
	}

	public String sales_cancel_order_message()
	{
		// The default says the message goes to the supplier, even in this sales getter; it is the
		// same text as purchase_cancel_order_message().
		String result = "Are you sure that you want to cancel this order ? Cancel order message will be sent to supplier.";

		// Reads the shared key "cancel_order_message", not "sales_cancel_order_message", so
		// storing that key changes the purchase and sales cancel messages together.
		if(AppConfig.getFromDataBase(context, "cancel_order_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "cancel_order_message");
		}

		return result;
	}

	public String sales_edit_place_order_button()
	{
		// Starts at "Update Order" under key "sales_edit_place_order_button".
		String result = "Update Order";

		if(AppConfig.getFromDataBase(context, "sales_edit_place_order_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_place_order_button");
		}

		return result;
	}

	public String sales_edit_review_place_order()
	{
		// Same default as the previous getter, read under "sales_edit_review_place_order".
		String result = "Update Order";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_place_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_place_order");
		}

		return result;
	}

	public String sales_edit_place_order_message()
	{
		// Starts at the update-order question, replaced only by a non-null stored value.
		String result = "Are you sure that you want to update this order?";

		if(AppConfig.getFromDataBase(context, "sales_edit_place_order_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_place_order_message");
		}

		return result;
	}

	public String sales_edit_review_order()
	{
		// Starts at "Review Order" under key "sales_edit_review_order".
		String result = "Review Order";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_order");
		}

		return result;
	}

	public String sales_edit_review_place_dialog_button()
	{
		// Starts at "Update", the edit-flow counterpart of the "Place" dialog button.
		String result = "Update";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_place_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_place_dialog_button");
		}

		return result;
	}

	public String sales_edit_review_delivery_date()
	{
		// Another "Delivery Date" default, keyed "sales_edit_review_delivery_date".
		String result = "Delivery Date";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_delivery_date") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_delivery_date");
		}

		return result;
	}

	public String sales_edit_review_buyer()
	{
		// Starts at "Customer" under key "sales_edit_review_buyer".
		String result = "Customer";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_buyer") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_buyer");
		}

		return result;
	}

	public String sales_edit_review_button()
	{
		// Starts at "Confirm" under key "sales_edit_review_button".
		String result = "Confirm";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_button");
		}

		return result;
	}

	public String account_sales_tab()
	{
		// Starts at "Sales"; the account tab keys are separate from "sales_tab".
		String result = "Sales";

		if(AppConfig.getFromDataBase(context, "account_sales_tab") != null)
		{
			result = AppConfig.getFromDataBase(context, "account_sales_tab");
		}

		return result;
	}

	public String account_purchases_tab()
	{
		// Starts at "Purchases" under key "account_purchases_tab".
		String result = "Purchases";

		if(AppConfig.getFromDataBase(context, "account_purchases_tab") != null)
		{
			result = AppConfig.getFromDataBase(context, "account_purchases_tab");
		}

		return result;
	}

	public String account_expenses_tab()
	{
		// Starts at "Expenses"; expenses() and expenses_heading() share the default under other
		// keys.
		String result = "Expenses";

		if(AppConfig.getFromDataBase(context, "account_expenses_tab") != null)
		{
			result = AppConfig.getFromDataBase(context, "account_expenses_tab");
		}

		return result;
	}

	public String this_month()
	{
		// Starts at "This Month", replaced when "this_month" is stored.
		String result = "This Month";

		if(AppConfig.getFromDataBase(context, "this_month") != null)
		{
			result = AppConfig.getFromDataBase(context, "this_month");
		}

		return result;
	}

	public String last_month()
	{
		// Starts at "Last Month", replaced when "last_month" is stored.
		String result = "Last Month";

		if(AppConfig.getFromDataBase(context, "last_month") != null)
		{
			result = AppConfig.getFromDataBase(context, "last_month");
		}

		return result;
	}

	public String add_expense()
	{
		// Starts at "Add Expense"; the title variant below embeds a NAME token.
		String result = "Add Expense";

		if(AppConfig.getFromDataBase(context, "add_expense") != null)
		{
			result = AppConfig.getFromDataBase(context, "add_expense");
		}

		return result;
	}

	public String update_expense()
	{
		// Starts at "Update Expense" under key "update_expense".
		String result = "Update Expense";

		if(AppConfig.getFromDataBase(context, "update_expense") != null)
		{
			result = AppConfig.getFromDataBase(context, "update_expense");
		}

		return result;
	}

	public String add_expense_title()
	{
		// NAME is an uppercase token inside the default; this method returns it unreplaced.
		String result = "Add NAME Expense";

		if(AppConfig.getFromDataBase(context, "add_expense_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "add_expense_title");
		}

		return result;
	}

	public String update_expense_title()
	{
		// Like add_expense_title(), the default carries the NAME token and is returned as is.
		String result = "Update NAME Expense";

		if(AppConfig.getFromDataBase(context, "update_expense_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "update_expense_title");
		}

		return result;
	}

	public String expense_date()
	{
		// Starts at "Date"; several other getters share this default under their own keys.
		String result = "Date";

		if(AppConfig.getFromDataBase(context, "expense_date") != null)
		{
			result = AppConfig.getFromDataBase(context, "expense_date");
		}

		return result;
	}

	public String expense_amount()
	{
		// Starts at "Amount"; amount() and the payment and opening getters share it.
		String result = "Amount";

		if(AppConfig.getFromDataBase(context, "expense_amount") != null)
		{
			result = AppConfig.getFromDataBase(context, "expense_amount");
		}

		return result;
	}

	public String expense_description()
	{
		// Starts at "Description" under key "expense_description".
		String result = "Description";

		if(AppConfig.getFromDataBase(context, "expense_description") != null)
		{
			result = AppConfig.getFromDataBase(context, "expense_description");
		}

		return result;
	}

	public String expenses_heading()
	{
		// Starts at "Expenses" under key "expenses_heading".
		String result = "Expenses";

		if(AppConfig.getFromDataBase(context, "expenses_heading") != null)
		{
			result = AppConfig.getFromDataBase(context, "expenses_heading");
		}

		return result;
	}

	public String advance()
	{
		// Starts at "Advance", replaced when "advance" is stored.
		String result = "Advance";

		if(AppConfig.getFromDataBase(context, "advance") != null)
		{
			result = AppConfig.getFromDataBase(context, "advance");
		}

		return result;
	}

	public String receivables()
	{
		// Starts at "Receivables" under key "receivables".
		String result = "Receivables";

		if(AppConfig.getFromDataBase(context, "receivables") != null)
		{
			result = AppConfig.getFromDataBase(context, "receivables");
		}

		return result;
	}

	public String payables()
	{
		// Starts at "Payables" under key "payables".
		String result = "Payables";

		if(AppConfig.getFromDataBase(context, "payables") != null)
		{
			result = AppConfig.getFromDataBase(context, "payables");
		}

		return result;
	}

	// Labels formerly in Strings.3.java
/**
 * Localized string accessors, each returning a value from the app configuration
 * database or a built-in fallback text.
 */

    public String unbilled_orders_message() {
        return AppConfig.getFromDataBase(context, "unbilled_orders_message") != null ? AppConfig.getFromDataBase(context, "unbilled_orders_message") : "COUNT Unbilled orders: \u20B9 AMOUNT";
    }

    public String add_payment_menu_button() {
        // The fallback matches add_payment(), which reads a different key.
        return AppConfig.getFromDataBase(context, "add_payment_menu_button") != null ? AppConfig.getFromDataBase(context, "add_payment_menu_button") : "Add Payment";
    }

    public String add_discount_menu_button() {
        // The fallback matches add_discount(); the two are stored separately.
        return AppConfig.getFromDataBase(context, "add_discount_menu_button") != null ? AppConfig.getFromDataBase(context, "add_discount_menu_button") : "Add Discount";
    }

    public String create_invoice_menu_button() {
        // Same fallback as create_invoice() and create_invoice_confirm_button(), each with its own
        // key.
        return AppConfig.getFromDataBase(context, "create_invoice_menu_button") != null ? AppConfig.getFromDataBase(context, "create_invoice_menu_button") : "Create Invoice";
    }

    public String record_invoice_menu_button() {
        // The fallback "Check & Record Invoice" matches record_invoice(); the ampersand is plain
        // text.
        return AppConfig.getFromDataBase(context, "record_invoice_menu_button") != null ? AppConfig.getFromDataBase(context, "record_invoice_menu_button") : "Check & Record Invoice";
    }

    public String share_ledger_menu_button() {
        // The fallback "Share Ledger" is shared by three other getters with different keys.
        return AppConfig.getFromDataBase(context, "share_ledger_menu_button") != null ? AppConfig.getFromDataBase(context, "share_ledger_menu_button") : "Share Ledger";
    }

    public String order_history_menu_button() {
        // The fallback matches order_history(); only the keys differ.
        return AppConfig.getFromDataBase(context, "order_history_menu_button") != null ? AppConfig.getFromDataBase(context, "order_history_menu_button") : "Order History";
    }

    public String discount() {
        // Reads "discount"; discount_invoice() shares the fallback.
        return AppConfig.getFromDataBase(context, "discount") != null ? AppConfig.getFromDataBase(context, "discount") : "Discount";
    }

    public String invoice() {
        // Reads "invoice"; invoice_order_history() has the same fallback under another key.
        return AppConfig.getFromDataBase(context, "invoice") != null ? AppConfig.getFromDataBase(context, "invoice") : "Invoice";
    }

    public String payment() {
        // Reads "payment" with fallback "Payment".
        return AppConfig.getFromDataBase(context, "payment") != null ? AppConfig.getFromDataBase(context, "payment") : "Payment";
    }

    public String opening_balance() {
        // The label and the title below share the fallback "Opening Balance".
        return AppConfig.getFromDataBase(context, "opening_balance") != null ? AppConfig.getFromDataBase(context, "opening_balance") : "Opening Balance";
    }

    public String opening_balance_title() {
        // Same fallback as opening_balance(), under key "opening_balance_title".
        return AppConfig.getFromDataBase(context, "opening_balance_title") != null ? AppConfig.getFromDataBase(context, "opening_balance_title") : "Opening Balance";
    }

    public String opening_customer() {
        // Reads "opening_customer" with fallback "Customer".
        return AppConfig.getFromDataBase(context, "opening_customer") != null ? AppConfig.getFromDataBase(context, "opening_customer") : "Customer";
    }

    public String opening_supplier() {
        // Reads "opening_supplier" with fallback "Supplier".
        return AppConfig.getFromDataBase(context, "opening_supplier") != null ? AppConfig.getFromDataBase(context, "opening_supplier") : "Supplier";
    }

    public String opening_date() {
        // Reads "opening_date" with fallback "Date".
        return AppConfig.getFromDataBase(context, "opening_date") != null ? AppConfig.getFromDataBase(context, "opening_date") : "Date";
    }

    public String opening_amount() {
        // Reads "opening_amount" with fallback "Amount".
        return AppConfig.getFromDataBase(context, "opening_amount") != null ? AppConfig.getFromDataBase(context, "opening_amount") : "Amount";
    }

    public String opening_button() {
        // Falls back to "Done", like payment_button() and done().
        return AppConfig.getFromDataBase(context, "opening_button") != null ? AppConfig.getFromDataBase(context, "opening_button") : "Done";
    }

    public String advance_deposits() {
        // Reads "advance_deposits" with fallback "Advance Deposits".
        return AppConfig.getFromDataBase(context, "advance_deposits") != null ? AppConfig.getFromDataBase(context, "advance_deposits") : "Advance Deposits";
    }

    public String to_be_received() {
        // Reads "to_be_received"; the fallback has a lowercase "be".
        return AppConfig.getFromDataBase(context, "to_be_received") != null ? AppConfig.getFromDataBase(context, "to_be_received") : "To be Received";
    }

    public String to_be_paid() {
        // Reads "to_be_paid" with fallback "To be Paid".
        return AppConfig.getFromDataBase(context, "to_be_paid") != null ? AppConfig.getFromDataBase(context, "to_be_paid") : "To be Paid";
    }

    public String edit_payment() {
        // Reads "edit_payment" with fallback "Edit Payment".
        return AppConfig.getFromDataBase(context, "edit_payment") != null ? AppConfig.getFromDataBase(context, "edit_payment") : "Edit Payment";
    }

    public String add_payment() {
        // Same fallback as add_payment_menu_button(), under key "add_payment".
        return AppConfig.getFromDataBase(context, "add_payment") != null ? AppConfig.getFromDataBase(context, "add_payment") : "Add Payment";
    }

    public String add_discount() {
        // Same fallback as add_discount_menu_button(), under key "add_discount".
        return AppConfig.getFromDataBase(context, "add_discount") != null ? AppConfig.getFromDataBase(context, "add_discount") : "Add Discount";
    }

    public String edit_discount() {
        // The key says edit but the fallback reads "Update Discount"; the returned text follows
        // the fallback or the stored value.
        return AppConfig.getFromDataBase(context, "edit_discount") != null ? AppConfig.getFromDataBase(context, "edit_discount") : "Update Discount";
    }

    public String payment_customer() {
        // Reads "payment_customer" with fallback "Customer".
        return AppConfig.getFromDataBase(context, "payment_customer") != null ? AppConfig.getFromDataBase(context, "payment_customer") : "Customer";
    }

    public String payment_supplier() {
        // Reads "payment_supplier" with fallback "Supplier".
        return AppConfig.getFromDataBase(context, "payment_supplier") != null ? AppConfig.getFromDataBase(context, "payment_supplier") : "Supplier";
    }

    public String payment_date() {
        // Reads "payment_date" with fallback "Date".
        return AppConfig.getFromDataBase(context, "payment_date") != null ? AppConfig.getFromDataBase(context, "payment_date") : "Date";
    }

    public String payment_amount() {
        // Reads "payment_amount" with fallback "Amount".
        return AppConfig.getFromDataBase(context, "payment_amount") != null ? AppConfig.getFromDataBase(context, "payment_amount") : "Amount";
    }

    public String payment_button() {
        // Reads "payment_button" with fallback "Done".
        return AppConfig.getFromDataBase(context, "payment_button") != null ? AppConfig.getFromDataBase(context, "payment_button") : "Done";
    }

    public String payment_description() {
        // Reads "payment_description" with fallback "Description".
        return AppConfig.getFromDataBase(context, "payment_description") != null ? AppConfig.getFromDataBase(context, "payment_description") : "Description";
    }

    public String payment_mode() {
        // Reads "payment_mode" with fallback "Payment Mode".
        return AppConfig.getFromDataBase(context, "payment_mode") != null ? AppConfig.getFromDataBase(context, "payment_mode") : "Payment Mode";
    }

    public String delete_payment_menu() {
        // The key is "delete_payment", not the method name "delete_payment_menu"; a value must be
        // stored under "delete_payment" to override this label.
        return AppConfig.getFromDataBase(context, "delete_payment") != null ? AppConfig.getFromDataBase(context, "delete_payment") : "Delete Payment";
    }

    public String delete_payment_title() {
        // Reads "delete_payment_title"; the fallback matches the menu and button getters.
        return AppConfig.getFromDataBase(context, "delete_payment_title") != null ? AppConfig.getFromDataBase(context, "delete_payment_title") : "Delete Payment";
    }

    public String delete_payment_button() {
        // Third getter with fallback "Delete Payment", here under key "delete_payment_button".
        return AppConfig.getFromDataBase(context, "delete_payment_button") != null ? AppConfig.getFromDataBase(context, "delete_payment_button") : "Delete Payment";
    }

    public String delete_payment_message() {
        // The question keeps a space before its question mark and is returned as written.
        return AppConfig.getFromDataBase(context, "delete_payment_message") != null ? AppConfig.getFromDataBase(context, "delete_payment_message") : "Are you sure that you want to delete this payment ?";
    }

    public String share_ledger_button() {
        // Reads "share_ledger_button"; the fallback "Share Ledger" is shared with the title and
        // menu getters.
        return AppConfig.getFromDataBase(context, "share_ledger_button") != null ? AppConfig.getFromDataBase(context, "share_ledger_button") : "Share Ledger";
    }

    public String share_ledger_title() {
        // Same fallback as share_ledger_button(), under key "share_ledger_title".
        return AppConfig.getFromDataBase(context, "share_ledger_title") != null ? AppConfig.getFromDataBase(context, "share_ledger_title") : "Share Ledger";
    }

    public String from() {
        // Reads "from"; paired with to() for a date range.
        return AppConfig.getFromDataBase(context, "from") != null ? AppConfig.getFromDataBase(context, "from") : "From";
    }

    public String to() {
        // Reads the two-letter key "to" with fallback "To".
        return AppConfig.getFromDataBase(context, "to") != null ? AppConfig.getFromDataBase(context, "to") : "To";
    }

    public String enter_date_range() {
        // Reads "enter_date_range" with fallback "Enter Date Range".
        return AppConfig.getFromDataBase(context, "enter_date_range") != null ? AppConfig.getFromDataBase(context, "enter_date_range") : "Enter Date Range";
    }

    public String or_select_from_below() {
        // Reads "or_select_from_below"; the fallback starts with "Or".
        return AppConfig.getFromDataBase(context, "or_select_from_below") != null ? AppConfig.getFromDataBase(context, "or_select_from_below") : "Or Select from below";
    }

    public String unbilled_orders() {
        // The label and the title below share the fallback "Unbilled orders".
        return AppConfig.getFromDataBase(context, "unbilled_orders") != null ? AppConfig.getFromDataBase(context, "unbilled_orders") : "Unbilled orders";
    }

    public String invoice_order_history() {
        // The key mentions order history but the fallback is just "Invoice".
        return AppConfig.getFromDataBase(context, "invoice_order_history") != null ? AppConfig.getFromDataBase(context, "invoice_order_history") : "Invoice";
    }

    public String select_orders_for_invoice() {
        // Reads "select_orders_for_invoice" with fallback "Select Orders", also used by
        // select_orders().
        return AppConfig.getFromDataBase(context, "select_orders_for_invoice") != null ? AppConfig.getFromDataBase(context, "select_orders_for_invoice") : "Select Orders";
    }

    public String unbilled_orders_title() {
        // Same fallback as unbilled_orders(), under key "unbilled_orders_title".
        return AppConfig.getFromDataBase(context, "unbilled_orders_title") != null ? AppConfig.getFromDataBase(context, "unbilled_orders_title") : "Unbilled orders";
    }

    public String invoice_orders() {
        // Reads "invoice_orders" with fallback "Invoice Orders".
        return AppConfig.getFromDataBase(context, "invoice_orders") != null ? AppConfig.getFromDataBase(context, "invoice_orders") : "Invoice Orders";
    }

    public String create_invoice_button() {
        // The create-invoice button falls back to "Next", not to "Create".
        return AppConfig.getFromDataBase(context, "create_invoice_button") != null ? AppConfig.getFromDataBase(context, "create_invoice_button") : "Next";
    }

    public String discount_invoice() {
        // Same fallback as discount(), under key "discount_invoice".
        return AppConfig.getFromDataBase(context, "discount_invoice") != null ? AppConfig.getFromDataBase(context, "discount_invoice") : "Discount";
    }

    public String cgst() {
        // Reads "cgst"; the fallback uses dotted capitals, "C.G.S.T".
        return AppConfig.getFromDataBase(context, "cgst") != null ? AppConfig.getFromDataBase(context, "cgst") : "C.G.S.T";
    }

    public String sgst() {
        // Reads "sgst" with dotted fallback "S.G.S.T".
        return AppConfig.getFromDataBase(context, "sgst") != null ? AppConfig.getFromDataBase(context, "sgst") : "S.G.S.T";
    }

    public String igst() {
        // Reads "igst" with dotted fallback "I.G.S.T".
        return AppConfig.getFromDataBase(context, "igst") != null ? AppConfig.getFromDataBase(context, "igst") : "I.G.S.T";
    }

    public String total_amount() {
        // The fallback "Total amount" is sentence case, unlike total() and the other total
        // getters.
        return AppConfig.getFromDataBase(context, "total_amount") != null ? AppConfig.getFromDataBase(context, "total_amount") : "Total amount";
    }

    public String amount_details() {
        // Reads "amount_details" with fallback "Amount Details".
        return AppConfig.getFromDataBase(context, "amount_details") != null ? AppConfig.getFromDataBase(context, "amount_details") : "Amount Details";
    }

    public String sub_total() {
        // Reads "sub_total" with fallback "Sub Total".
        return AppConfig.getFromDataBase(context, "sub_total") != null ? AppConfig.getFromDataBase(context, "sub_total") : "Sub Total";
    }

    public String delivery_charge() {
        // Reads "delivery_charge" with fallback "Delivery Charge".
        return AppConfig.getFromDataBase(context, "delivery_charge") != null ? AppConfig.getFromDataBase(context, "delivery_charge") : "Delivery Charge";
    }

    public String invoice_number_title() {
        // The title is a full instruction, "Please enter Invoice Number", not a short label.
        return AppConfig.getFromDataBase(context, "invoice_number_title") != null ? AppConfig.getFromDataBase(context, "invoice_number_title") : "Please enter Invoice Number";
    }

    public String invoice_number_message() {
        // The explanatory sentence is returned whole unless a stored value exists.
        return AppConfig.getFromDataBase(context, "invoice_number_message") != null ? AppConfig.getFromDataBase(context, "invoice_number_message") : "This will help you to keep your records organised and easily find invoice in future.";
    }

    public String create_invoice_message() {
        // The confirmation question for invoice creation, keyed "create_invoice_message".
        return AppConfig.getFromDataBase(context, "create_invoice_message") != null ? AppConfig.getFromDataBase(context, "create_invoice_message") : "Are you sure that you want to create this invoice ?";
    }

    public String create_invoice() {
        // Reads "create_invoice"; two other getters share the fallback under their own keys.
        return AppConfig.getFromDataBase(context, "create_invoice") != null ? AppConfig.getFromDataBase(context, "create_invoice") : "Create Invoice";
    }

    public String create_invoice_dialog_button() {
        // The dialog button falls back to the short "Create".
        return AppConfig.getFromDataBase(context, "create_invoice_dialog_button") != null ? AppConfig.getFromDataBase(context, "create_invoice_dialog_button") : "Create";
    }

    public String skip() {
        // Reads "skip" with fallback "Skip".
        return AppConfig.getFromDataBase(context, "skip") != null ? AppConfig.getFromDataBase(context, "skip") : "Skip";
    }

    public String create_invoice_confirm_button() {
        // Same fallback as create_invoice(), under key "create_invoice_confirm_button".
        return AppConfig.getFromDataBase(context, "create_invoice_confirm_button") != null ? AppConfig.getFromDataBase(context, "create_invoice_confirm_button") : "Create Invoice";
    }

    public String update_invoice_button() {
        // The key is "update_invoice", not the method name "update_invoice_button"; an override
        // must be stored under "update_invoice".
        return AppConfig.getFromDataBase(context, "update_invoice") != null ? AppConfig.getFromDataBase(context, "update_invoice") : "Update Invoice";
    }

    public String edit_invoice_menu_button() {
        // The menu button falls back to the short "Edit", like edit().
        return AppConfig.getFromDataBase(context, "edit_invoice_menu_button") != null ? AppConfig.getFromDataBase(context, "edit_invoice_menu_button") : "Edit";
    }

    public String daily() {
        // Reads "daily"; weekly() and monthly() complete the set.
        return AppConfig.getFromDataBase(context, "daily") != null ? AppConfig.getFromDataBase(context, "daily") : "Daily";
    }

    public String weekly() {
        // Reads "weekly" with fallback "Weekly".
        return AppConfig.getFromDataBase(context, "weekly") != null ? AppConfig.getFromDataBase(context, "weekly") : "Weekly";
    }

    public String monthly() {
        // Reads "monthly" with fallback "Monthly".
        return AppConfig.getFromDataBase(context, "monthly") != null ? AppConfig.getFromDataBase(context, "monthly") : "Monthly";
    }

    public String buyer_total_purchases() {
        // Same fallback as total_purchases(), under key "buyer_total_purchases".
        return AppConfig.getFromDataBase(context, "buyer_total_purchases") != null ? AppConfig.getFromDataBase(context, "buyer_total_purchases") : "Total Purchases";
    }

    public String food_cost() {
        // Reads "food_cost" with fallback "Food Cost".
        return AppConfig.getFromDataBase(context, "food_cost") != null ? AppConfig.getFromDataBase(context, "food_cost") : "Food Cost";
    }

    public String cogs() {
        // The fallback "Cogs" is returned in mixed case, as written.
        return AppConfig.getFromDataBase(context, "cogs") != null ? AppConfig.getFromDataBase(context, "cogs") : "Cogs";
    }

    public String buyer_sales() {
        // Reads "buyer_sales"; the fallback "Sales" is shared widely.
        return AppConfig.getFromDataBase(context, "buyer_sales") != null ? AppConfig.getFromDataBase(context, "buyer_sales") : "Sales";
    }

    public String rates_fluctuation() {
        // Reads "rates_fluctuation" with fallback "Rates Fluctuation".
        return AppConfig.getFromDataBase(context, "rates_fluctuation") != null ? AppConfig.getFromDataBase(context, "rates_fluctuation") : "Rates Fluctuation";
    }

    public String report_lost_details() {
        return AppConfig.getFromDataBase(context, "report_lost_details") != null ? AppConfig.getFromDataBase(context, "report_lost_details") : "Total \u20B9 AMOUNT losses";
    }

    public String report_saved_details() {
        // Same shape as report_lost_details(): a rupee sign, the AMOUNT token, then "savings".
        return AppConfig.getFromDataBase(context, "report_saved_details") != null ? AppConfig.getFromDataBase(context, "report_saved_details") : "Total \u20B9 AMOUNT savings";
    }

    public String amount_consumption() {
        // QUANTITY and AVG_QUANTITY are tokens, each preceded by a rupee sign, returned
        // unreplaced.
        return AppConfig.getFromDataBase(context, "amount_consumption") != null ? AppConfig.getFromDataBase(context, "amount_consumption") : "Consumption : \u20B9 QUANTITY | Ideal : \u20B9 AVG_QUANTITY";
    }

    public String amount_consumption_simple() {
        // The simple form keeps only the QUANTITY token, without the ideal part.
        return AppConfig.getFromDataBase(context, "amount_consumption_simple") != null ? AppConfig.getFromDataBase(context, "amount_consumption_simple") : "Consumption : \u20B9 QUANTITY";
    }

    public String buyer_items_title() {
        // The key names a title but the fallback is "Total".
        return AppConfig.getFromDataBase(context, "buyer_items_title") != null ? AppConfig.getFromDataBase(context, "buyer_items_title") : "Total";
    }

    public String item_consumption() {
        // QUANTITY, UNIT and AVG_QUANTITY appear as tokens; UNIT appears twice.
        return AppConfig.getFromDataBase(context, "item_consumption") != null ? AppConfig.getFromDataBase(context, "item_consumption") : "Consumption : QUANTITY UNIT | Average : AVG_QUANTITY UNIT";
    }

    public String item_consumption_simple() {
        // The simple form keeps the QUANTITY and UNIT tokens only.
        return AppConfig.getFromDataBase(context, "item_consumption_simple") != null ? AppConfig.getFromDataBase(context, "item_consumption_simple") : "Consumption : QUANTITY UNIT";
    }

    public String item_rate() {
        // The rate fallback contains QUANTITY, AVG_QUANTITY and two UNIT tokens separated by
        // slashes.
        return AppConfig.getFromDataBase(context, "item_rate") != null ? AppConfig.getFromDataBase(context, "item_rate") : "Rate : QUANTITY / UNIT | Average : AVG_QUANTITY / UNIT";
    }

    public String item_rate_simple() {
        // The simple rate form keeps one QUANTITY and one UNIT token.
        return AppConfig.getFromDataBase(context, "item_rate_simple") != null ? AppConfig.getFromDataBase(context, "item_rate_simple") : "Rate : QUANTITY / UNIT";
    }

    public String last_closing() {
        // Reads "last_closing" with fallback "Last Closing".
        return AppConfig.getFromDataBase(context, "last_closing") != null ? AppConfig.getFromDataBase(context, "last_closing") : "Last Closing";
    }

    public String next_closing() {
        // Reads "next_closing" with fallback "Next Closing".
        return AppConfig.getFromDataBase(context, "next_closing") != null ? AppConfig.getFromDataBase(context, "next_closing") : "Next Closing";
    }

    public String mon_thurs() {
        // The fallback uses a spaced hyphen, "Mon - Thurs".
        return AppConfig.getFromDataBase(context, "mon_thurs") != null ? AppConfig.getFromDataBase(context, "mon_thurs") : "Mon - Thurs";
    }

    public String frisatsun() {
        // Reads the key "frisatsun"; the fallback is comma-separated without spaces.
        return AppConfig.getFromDataBase(context, "frisatsun") != null ? AppConfig.getFromDataBase(context, "frisatsun") : "Fir,Sat,Sun";
    }

    public String buyer_average_consumptions() {
        // Same fallback as average_consumptions(), under key "buyer_average_consumptions".
        return AppConfig.getFromDataBase(context, "buyer_average_consumptions") != null ? AppConfig.getFromDataBase(context, "buyer_average_consumptions") : "Average Consumptions";
    }

    public String savings() {
        // Reads "savings"; saved() and saving() are different keys.
        return AppConfig.getFromDataBase(context, "savings") != null ? AppConfig.getFromDataBase(context, "savings") : "Savings";
    }

    public String losses() {
        // Reads "losses" with fallback "Losses".
        return AppConfig.getFromDataBase(context, "losses") != null ? AppConfig.getFromDataBase(context, "losses") : "Losses";
    }

    public String buyer_current_rate() {
        // Same fallback as current_rate(), under key "buyer_current_rate".
        return AppConfig.getFromDataBase(context, "buyer_current_rate") != null ? AppConfig.getFromDataBase(context, "buyer_current_rate") : "Current Rate";
    }

    public String buyer_last_rate() {
        // Same fallback as last_rate(), under key "buyer_last_rate".
        return AppConfig.getFromDataBase(context, "buyer_last_rate") != null ? AppConfig.getFromDataBase(context, "buyer_last_rate") : "Last Rate";
    }

    public String total_purchases() {
        // Reads "total_purchases" with fallback "Total Purchases".
        return AppConfig.getFromDataBase(context, "total_purchases") != null ? AppConfig.getFromDataBase(context, "total_purchases") : "Total Purchases";
    }

    public String total_expenses() {
        // Reads "total_expenses" with fallback "Total Expenses".
        return AppConfig.getFromDataBase(context, "total_expenses") != null ? AppConfig.getFromDataBase(context, "total_expenses") : "Total Expenses";
    }

    public String total_profits() {
        // Reads "total_profits" with fallback "Total Profits".
        return AppConfig.getFromDataBase(context, "total_profits") != null ? AppConfig.getFromDataBase(context, "total_profits") : "Total Profits";
    }

    public String total_loss() {
        // Reads "total_loss"; the fallback is singular, "Total Loss".
        return AppConfig.getFromDataBase(context, "total_loss") != null ? AppConfig.getFromDataBase(context, "total_loss") : "Total Loss";
    }

    public String total_sales() {
        // Reads "total_sales" with fallback "Total Sales".
        return AppConfig.getFromDataBase(context, "total_sales") != null ? AppConfig.getFromDataBase(context, "total_sales") : "Total Sales";
    }

    public String expenses_details() {
        // Reads "expenses_details" with fallback "Expenses Details".
        return AppConfig.getFromDataBase(context, "expenses_details") != null ? AppConfig.getFromDataBase(context, "expenses_details") : "Expenses Details";
    }

    public String item_wise_profits() {
        // Reads "item_wise_profits" with fallback "Item Wise Profits".
        return AppConfig.getFromDataBase(context, "item_wise_profits") != null ? AppConfig.getFromDataBase(context, "item_wise_profits") : "Item Wise Profits";
    }

    public String supplier_purchase() {
        // The fallback is singular, "Purchase", under key "supplier_purchase".
        return AppConfig.getFromDataBase(context, "supplier_purchase") != null ? AppConfig.getFromDataBase(context, "supplier_purchase") : "Purchase";
    }

    public String supplier_sales() {
        // Reads "supplier_sales" with fallback "Sales".
        return AppConfig.getFromDataBase(context, "supplier_sales") != null ? AppConfig.getFromDataBase(context, "supplier_sales") : "Sales";
    }

    public String supplier_wise_purchases() {
        // Reads "supplier_wise_purchases" with fallback "Supplier Wise Purchases".
        return AppConfig.getFromDataBase(context, "supplier_wise_purchases") != null ? AppConfig.getFromDataBase(context, "supplier_wise_purchases") : "Supplier Wise Purchases";
    }

    public String client_wise_sales() {
        // Reads "client_wise_sales" with fallback "Client Wise Sales".
        return AppConfig.getFromDataBase(context, "client_wise_sales") != null ? AppConfig.getFromDataBase(context, "client_wise_sales") : "Client Wise Sales";
    }

    public String update_inventory_menu_button() {
        // The menu button falls back to "Update", like update() and update_inventory_button().
        return AppConfig.getFromDataBase(context, "update_inventory_menu_button") != null ? AppConfig.getFromDataBase(context, "update_inventory_menu_button") : "Update";
    }

    public String available() {
        // Reads "available" with fallback "Available".
        return AppConfig.getFromDataBase(context, "available") != null ? AppConfig.getFromDataBase(context, "available") : "Available";
    }

    public String average_consumptions() {
        // Same fallback as buyer_average_consumptions(), under key "average_consumptions".
        return AppConfig.getFromDataBase(context, "average_consumptions") != null ? AppConfig.getFromDataBase(context, "average_consumptions") : "Average Consumptions";
    }

    public String update_invoice_message() {
        // The update-invoice question, keyed "update_invoice_message".
        return AppConfig.getFromDataBase(context, "update_invoice_message") != null ? AppConfig.getFromDataBase(context, "update_invoice_message") : "Are you sure that you want to update this invoice ?";
    }

    public String email_invoice() {
        // Reads "email_invoice" with fallback "Email Invoice".
        return AppConfig.getFromDataBase(context, "email_invoice") != null ? AppConfig.getFromDataBase(context, "email_invoice") : "Email Invoice";
    }

    public String share_ledger() {
        // Fourth getter with the fallback "Share Ledger", here under key "share_ledger".
        return AppConfig.getFromDataBase(context, "share_ledger") != null ? AppConfig.getFromDataBase(context, "share_ledger") : "Share Ledger";
    }

    public String upload_delivery_receipt() {
        // Reads "upload_delivery_receipt" with fallback "Upload Delivery Receipt".
        return AppConfig.getFromDataBase(context, "upload_delivery_receipt") != null ? AppConfig.getFromDataBase(context, "upload_delivery_receipt") : "Upload Delivery Receipt";
    }

	// Labels formerly in Strings.4.java
/**
 * Accessor methods that return UI text, each looked up by key from the app
 * database with a fixed English fallback.
 */


    public String update_challan_upload() {
        // Reads "update_challan_upload" and returns "Upload" when nothing is stored.
        return AppConfig.getFromDataBase(context, "update_challan_upload") != null ? AppConfig.getFromDataBase(context, "update_challan_upload") : "Upload";
    }

    public String update_challan_delete_image_message() {
        // The same delete-image question as the receive-order and reconcile variants, under key
        // "update_challan_delete_image_message".
        return AppConfig.getFromDataBase(context, "update_challan_delete_image_message") != null ? AppConfig.getFromDataBase(context, "update_challan_delete_image_message") : "Are you sure that you want to delete this image ?";
    }

    public String upload_challan_message() {
        // The upload-challan question, keyed "upload_challan_message".
        return AppConfig.getFromDataBase(context, "upload_challan_message") != null ? AppConfig.getFromDataBase(context, "upload_challan_message") : "Are you sure you want to upload this challan ?";
    }

    public String update_challan_add_pages() {
        // Reads "update_challan_add_pages" with fallback "Add Page".
        return AppConfig.getFromDataBase(context, "update_challan_add_pages") != null ? AppConfig.getFromDataBase(context, "update_challan_add_pages") : "Add Page";
    }

    public String receive_order() {
        // Reads "receive_order"; receive_order_title() and receive_order_button() share the
        // fallback.
        return AppConfig.getFromDataBase(context, "receive_order") != null ? AppConfig.getFromDataBase(context, "receive_order") : "Receive Order";
    }

    public String frequently_ordered() {
        // Reads "frequently_ordered" with fallback "Frequently Ordered Items".
        return AppConfig.getFromDataBase(context, "frequently_ordered") != null ? AppConfig.getFromDataBase(context, "frequently_ordered") : "Frequently Ordered Items";
    }

    public String all_items() {
        // Reads "all_items" with fallback "All Items".
        return AppConfig.getFromDataBase(context, "all_items") != null ? AppConfig.getFromDataBase(context, "all_items") : "All Items";
    }

    public String role() {
        // Reads "role" with fallback "Role".
        return AppConfig.getFromDataBase(context, "role") != null ? AppConfig.getFromDataBase(context, "role") : "Role";
    }

    public String your_mobile_number() {
        // Reads "your_mobile_number" with fallback "Your Mobile Number".
        return AppConfig.getFromDataBase(context, "your_mobile_number") != null ? AppConfig.getFromDataBase(context, "your_mobile_number") : "Your Mobile Number";
    }

    public String login_hint() {
        // Reads "login_hint"; the fallback is a full sentence without a final period.
        return AppConfig.getFromDataBase(context, "login_hint") != null ? AppConfig.getFromDataBase(context, "login_hint") : "You will login using this number";
    }

    public String record_payment() {
        // Reads "record_payment" with fallback "Record Payment".
        return AppConfig.getFromDataBase(context, "record_payment") != null ? AppConfig.getFromDataBase(context, "record_payment") : "Record Payment";
    }

    public String pay_online() {
        // Reads "pay_online" with fallback "Pay Online".
        return AppConfig.getFromDataBase(context, "pay_online") != null ? AppConfig.getFromDataBase(context, "pay_online") : "Pay Online";
    }

    public String average() {
        // Reads "average" with fallback "Average".
        return AppConfig.getFromDataBase(context, "average") != null ? AppConfig.getFromDataBase(context, "average") : "Average";
    }

    public String saving_last_rate() {
        // The key says last rate but the fallback reads "Previous Rate".
        return AppConfig.getFromDataBase(context, "saving_last_rate") != null ? AppConfig.getFromDataBase(context, "saving_last_rate") : "Previous Rate";
    }

    public String current_rate() {
        // Reads "current_rate" with fallback "Current Rate".
        return AppConfig.getFromDataBase(context, "current_rate") != null ? AppConfig.getFromDataBase(context, "current_rate") : "Current Rate";
    }

    public String receive_details() {
        // The fallback matches reconcile_order_details(); the comma before "Taxes" has no space
        // after it, as written.
        return AppConfig.getFromDataBase(context, "receive_details") != null ? AppConfig.getFromDataBase(context, "receive_details") : "Without Extra Charges,Taxes, Discount";
    }

    public String select_category_for_supplier() {
        // Reads "select_category_for_supplier" with fallback "Select Category for Supplier".
        return AppConfig.getFromDataBase(context, "select_category_for_supplier") != null ? AppConfig.getFromDataBase(context, "select_category_for_supplier") : "Select Category for Supplier";
    }

    public String uploading() {
        // Reads "uploading"; the fallback keeps its three dots.
        return AppConfig.getFromDataBase(context, "uploading") != null ? AppConfig.getFromDataBase(context, "uploading") : "Uploading...";
    }

    public String saving_purchase() {
        // Reads "saving_purchase" with fallback "Purchase".
        return AppConfig.getFromDataBase(context, "saving_purchase") != null ? AppConfig.getFromDataBase(context, "saving_purchase") : "Purchase";
    }

    public String saving_rate() {
        // Reads "saving_rate" with fallback "Rate".
        return AppConfig.getFromDataBase(context, "saving_rate") != null ? AppConfig.getFromDataBase(context, "saving_rate") : "Rate";
    }

    public String rates_increased() {
        // The key says increased; the fallback frames it as "Price Increase Losses".
        return AppConfig.getFromDataBase(context, "rates_increased") != null ? AppConfig.getFromDataBase(context, "rates_increased") : "Price Increase Losses";
    }

    public String rates_decreased() {
        // The key says decreased; the fallback frames it as "Price Decrease Savings".
        return AppConfig.getFromDataBase(context, "rates_decreased") != null ? AppConfig.getFromDataBase(context, "rates_decreased") : "Price Decrease Savings";
    }

    public String less() {
        // Reads "less" with fallback "Less".
        return AppConfig.getFromDataBase(context, "less") != null ? AppConfig.getFromDataBase(context, "less") : "Less";
    }

    public String upload_new_photo() {
        // Reads "upload_new_photo" with fallback "Upload New Photo".
        return AppConfig.getFromDataBase(context, "upload_new_photo") != null ? AppConfig.getFromDataBase(context, "upload_new_photo") : "Upload New Photo";
    }

    ////////////// REPORTS //////////////
    public String reports_category_cost() {
        // AMOUNT, ARROW and TYPE are tokens in the fallback. The percent sign is plain text here,
        // because this method does not pass the string to a formatter.
        return AppConfig.getFromDataBase(context, "reports_category_cost") != null ? AppConfig.getFromDataBase(context, "reports_category_cost") : "AMOUNT% ARROW as compare to previous TYPE";
    }

    public String report_total_purchases() {
        return AppConfig.getFromDataBase(context, "report_total_purchases") != null ? AppConfig.getFromDataBase(context, "report_total_purchases") : "Total Purchases - ₹AMOUNT";
    }

    public String report_total_purchases_details() {
        // Like reports_category_cost() but with "compared" instead of "compare"; a separate key.
        return AppConfig.getFromDataBase(context, "report_total_purchases_details") != null ? AppConfig.getFromDataBase(context, "report_total_purchases_details") : "AMOUNT% ARROW as compared to previous TYPE";
    }

    public String report_lost() {
        // Reads "report_lost"; the fallback joins the rupee sign directly to the AMOUNT token.
        return AppConfig.getFromDataBase(context, "report_lost") != null ? AppConfig.getFromDataBase(context, "report_lost") : "Lost - ₹AMOUNT";
    }

    public String report_saved() {
        // Reads "report_saved"; same token layout as report_lost().
        return AppConfig.getFromDataBase(context, "report_saved") != null ? AppConfig.getFromDataBase(context, "report_saved") : "Saved - ₹AMOUNT";
    }

    public String week_wise() {
        // Reads "week_wise" with fallback "Week Wise".
        return AppConfig.getFromDataBase(context, "week_wise") != null ? AppConfig.getFromDataBase(context, "week_wise") : "Week Wise";
    }

    public String month_wise() {
        // Reads "month_wise" with fallback "Month Wise".
        return AppConfig.getFromDataBase(context, "month_wise") != null ? AppConfig.getFromDataBase(context, "month_wise") : "Month Wise";
    }

    public String exp_rate() {
        // The fallback is abbreviated, "Exp. Rate".
        return AppConfig.getFromDataBase(context, "exp_rate") != null ? AppConfig.getFromDataBase(context, "exp_rate") : "Exp. Rate";
    }

    public String notifications() {
        // Reads "notifications" with fallback "Notifications".
        return AppConfig.getFromDataBase(context, "notifications") != null ? AppConfig.getFromDataBase(context, "notifications") : "Notifications";
    }

    public String pending() {
        // Reads "pending"; closing_pending() has the same fallback under another key.
        return AppConfig.getFromDataBase(context, "pending") != null ? AppConfig.getFromDataBase(context, "pending") : "Pending";
    }

    public String uploaded() {
        // Reads "uploaded"; closing_uploaded() and purchase_uploaded() share the fallback.
        return AppConfig.getFromDataBase(context, "uploaded") != null ? AppConfig.getFromDataBase(context, "uploaded") : "Uploaded";
    }

    public String updated() {
        // Reads "updated"; closing_updated() shares the fallback.
        return AppConfig.getFromDataBase(context, "updated") != null ? AppConfig.getFromDataBase(context, "updated") : "Updated";
    }

    public String reupload() {
        // The fallback is hyphenated, "Re-upload", unlike the "Reupload" getters.
        return AppConfig.getFromDataBase(context, "reupload") != null ? AppConfig.getFromDataBase(context, "reupload") : "Re-upload";
    }

    public String place_order_add_items() {
        // One more getter with fallback "Add some items to place order", under key
        // "place_order_add_items".
        return AppConfig.getFromDataBase(context, "place_order_add_items") != null ? AppConfig.getFromDataBase(context, "place_order_add_items") : "Add some items to place order";
    }

    public String most_consumed() {
        // Reads "most_consumed" with fallback "Most Consumed".
        return AppConfig.getFromDataBase(context, "most_consumed") != null ? AppConfig.getFromDataBase(context, "most_consumed") : "Most Consumed";
    }

    public String most_over_consumed() {
        // Reads "most_over_consumed" with fallback "Most Over Consumed".
        return AppConfig.getFromDataBase(context, "most_over_consumed") != null ? AppConfig.getFromDataBase(context, "most_over_consumed") : "Most Over Consumed";
    }

    public String alphabetical() {
        // Reads "alphabetical" with fallback "Alphabetical".
        return AppConfig.getFromDataBase(context, "alphabetical") != null ? AppConfig.getFromDataBase(context, "alphabetical") : "Alphabetical";
    }

    public String close_unchanged() {
        // The fallback contains "\n", so the question "Continue?" is on a second line when nothing
        // is stored.
        return AppConfig.getFromDataBase(context, "close_unchanged") != null ? AppConfig.getFromDataBase(context, "close_unchanged") : "If you close this screen, all changes will be lost.\nContinue?";
    }


    /**
     * The only constructor, so every instance is tied to the Context given here. No getter checks
     * it; the value is passed straight to each lookup.
     */
    public Strings(Context context) {
        // Stores the argument in the field that all getters read; no method reassigns it later.
        this.context = context;
    }

    public String total() {
        // Reads "total"; the same "Total" fallback appears under several other keys.
        return AppConfig.getFromDataBase(context, "total") != null ? AppConfig.getFromDataBase(context, "total") : "Total";
    }

    public String consumption_saved() {
        // VALUE and EXTRA are tokens after rupee signs and are returned unreplaced.
        return AppConfig.getFromDataBase(context, "consumption_saved") != null ? AppConfig.getFromDataBase(context, "consumption_saved") : "Consumption : ₹ VALUE | Saved : ₹ EXTRA";
    }

    public String consumption_extra() {
        // Same layout as consumption_saved(), with "Extra" in place of "Saved".
        return AppConfig.getFromDataBase(context, "consumption_extra") != null ? AppConfig.getFromDataBase(context, "consumption_extra") : "Consumption : ₹ VALUE | Extra : ₹ EXTRA";
    }

    public String consumption() {
        // Reads "consumption" with fallback "Consumption".
        return AppConfig.getFromDataBase(context, "consumption") != null ? AppConfig.getFromDataBase(context, "consumption") : "Consumption";
    }

    public String used() {
        // Reads "used" with fallback "Used".
        return AppConfig.getFromDataBase(context, "used") != null ? AppConfig.getFromDataBase(context, "used") : "Used";
    }

    public String mismatch_orders() {
        // Reads "mismatch_orders" with fallback "Mismatch in orders".
        return AppConfig.getFromDataBase(context, "mismatch_orders") != null ? AppConfig.getFromDataBase(context, "mismatch_orders") : "Mismatch in orders";
    }

    public String mismatch_orders_message() {
        // The explanation is a conditional clause that ends with a period.
        return AppConfig.getFromDataBase(context, "mismatch_orders_message") != null ? AppConfig.getFromDataBase(context, "mismatch_orders_message") : "If placed order is not same as suggested order.";
    }

    public String no_closing_inventory() {
        // Reads "no_closing_inventory" with fallback "No Closing Inventory".
        return AppConfig.getFromDataBase(context, "no_closing_inventory") != null ? AppConfig.getFromDataBase(context, "no_closing_inventory") : "No Closing Inventory";
    }

    public String no_closing_inventory_message() {
        // The explanation begins with "Whenever" and is returned whole.
        return AppConfig.getFromDataBase(context, "no_closing_inventory_message") != null ? AppConfig.getFromDataBase(context, "no_closing_inventory_message") : "Whenever there is no closing inventory.";
    }

    public String order_notification() {
        // Reads "order_notification" with fallback "Order Notification".
        return AppConfig.getFromDataBase(context, "order_notification") != null ? AppConfig.getFromDataBase(context, "order_notification") : "Order Notification";
    }

    public String order_notification_message() {
        // The fallback is a label, "Order Notification Message", rather than an actual message.
        return AppConfig.getFromDataBase(context, "order_notification_message") != null ? AppConfig.getFromDataBase(context, "order_notification_message") : "Order Notification Message";
    }

    public String select_supplier_payments() {
        // Reads "select_supplier_payments" with fallback "Select Supplier to See Payments".
        return AppConfig.getFromDataBase(context, "select_supplier_payments") != null ? AppConfig.getFromDataBase(context, "select_supplier_payments") : "Select Supplier to See Payments";
    }

    public String select_category() {
        // Reads "select_category" with fallback "Select Category".
        return AppConfig.getFromDataBase(context, "select_category") != null ? AppConfig.getFromDataBase(context, "select_category") : "Select Category";
    }

    public String preview_invoice() {
        // Reads "preview_invoice" with fallback "Preview Invoice".
        return AppConfig.getFromDataBase(context, "preview_invoice") != null ? AppConfig.getFromDataBase(context, "preview_invoice") : "Preview Invoice";
    }

    public String preview_report() {
        // Reads "preview_report" with fallback "Preview Report".
        return AppConfig.getFromDataBase(context, "preview_report") != null ? AppConfig.getFromDataBase(context, "preview_report") : "Preview Report";
    }

    public String purchase_reports() {
        // Reads "purchase_reports" with fallback "Purchase Reports".
        return AppConfig.getFromDataBase(context, "purchase_reports") != null ? AppConfig.getFromDataBase(context, "purchase_reports") : "Purchase Reports";
    }

    public String not_updated() {
        // Reads "not_updated" with fallback "Not Updated".
        return AppConfig.getFromDataBase(context, "not_updated") != null ? AppConfig.getFromDataBase(context, "not_updated") : "Not Updated";
    }

    public String email_alerts() {
        // The key says email alerts but the fallback reads "Notification settings".
        return AppConfig.getFromDataBase(context, "email_alerts") != null ? AppConfig.getFromDataBase(context, "email_alerts") : "Notification settings";
    }

    public String your_details() {
        // DETAILS is an uppercase token in the fallback, returned unreplaced.
        return AppConfig.getFromDataBase(context, "your_details") != null ? AppConfig.getFromDataBase(context, "your_details") : "Your DETAILS";
    }

    public String customer_name() {
        // Reads "customer_name" with fallback "Customer Name".
        return AppConfig.getFromDataBase(context, "customer_name") != null ? AppConfig.getFromDataBase(context, "customer_name") : "Customer Name";
    }

    public String update_supplier() {
        // Reads "update_supplier" with fallback "Update Supplier".
        return AppConfig.getFromDataBase(context, "update_supplier") != null ? AppConfig.getFromDataBase(context, "update_supplier") : "Update Supplier";
    }

    public String update_customer() {
        // Reads "update_customer" with fallback "Update Customer".
        return AppConfig.getFromDataBase(context, "update_customer") != null ? AppConfig.getFromDataBase(context, "update_customer") : "Update Customer";
    }

    public String bill_amount() {
        // Reads "bill_amount" with fallback "Bill Amount".
        return AppConfig.getFromDataBase(context, "bill_amount") != null ? AppConfig.getFromDataBase(context, "bill_amount") : "Bill Amount";
    }

    public String pay() {
        // Reads "pay" with fallback "Pay".
        return AppConfig.getFromDataBase(context, "pay") != null ? AppConfig.getFromDataBase(context, "pay") : "Pay";
    }

    public String receive_date() {
        // Reads "receive_date" with fallback "Receive Date".
        return AppConfig.getFromDataBase(context, "receive_date") != null ? AppConfig.getFromDataBase(context, "receive_date") : "Receive Date";
    }

    public String dispatch_date() {
        // Reads "dispatch_date" with fallback "Dispatch Date".
        return AppConfig.getFromDataBase(context, "dispatch_date") != null ? AppConfig.getFromDataBase(context, "dispatch_date") : "Dispatch Date";
    }

    public String tax_amount() {
        // Reads "tax_amount" with fallback "Tax Amount".
        return AppConfig.getFromDataBase(context, "tax_amount") != null ? AppConfig.getFromDataBase(context, "tax_amount") : "Tax Amount";
    }

    public String create_new_invoice() {
        // Reads "create_new_invoice"; create_new_invoices() uses a plural key with a different
        // fallback.
        return AppConfig.getFromDataBase(context, "create_new_invoice") != null ? AppConfig.getFromDataBase(context, "create_new_invoice") : "Create New Invoice";
    }

    public String record_invoice() {
        // Same fallback as record_invoice_menu_button(), under key "record_invoice".
        return AppConfig.getFromDataBase(context, "record_invoice") != null ? AppConfig.getFromDataBase(context, "record_invoice") : "Check & Record Invoice";
    }

    public String record() {
        // The short key "record" still falls back to the two-word "Record Invoice".
        return AppConfig.getFromDataBase(context, "record") != null ? AppConfig.getFromDataBase(context, "record") : "Record Invoice";
    }

    public String welcome_to_poso() {
        // Reads "welcome_to_poso" and returns the welcome line when nothing is stored.
        return AppConfig.getFromDataBase(context, "welcome_to_poso") != null ? AppConfig.getFromDataBase(context, "welcome_to_poso") : "Welcome to POSO";
    }

    public String mobile_number() {
        // Reads "mobile_number" with fallback "Mobile Number".
        return AppConfig.getFromDataBase(context, "mobile_number") != null ? AppConfig.getFromDataBase(context, "mobile_number") : "Mobile Number";
    }

    public String login() {
        // Reads "login" with fallback "Login".
        return AppConfig.getFromDataBase(context, "login") != null ? AppConfig.getFromDataBase(context, "login") : "Login";
    }

    public String issue() {
        // Reads "issue" with fallback "Issue".
        return AppConfig.getFromDataBase(context, "issue") != null ? AppConfig.getFromDataBase(context, "issue") : "Issue";
    }

    public String receive() {
        // Reads "receive" with fallback "Receive".
        return AppConfig.getFromDataBase(context, "receive") != null ? AppConfig.getFromDataBase(context, "receive") : "Receive";
    }

    public String tracker() {
        // Reads "tracker" with fallback "Tracker".
        return AppConfig.getFromDataBase(context, "tracker") != null ? AppConfig.getFromDataBase(context, "tracker") : "Tracker";
    }

    public String inventory() {
        // Reads "inventory"; inventory_tab() shares the fallback.
        return AppConfig.getFromDataBase(context, "inventory") != null ? AppConfig.getFromDataBase(context, "inventory") : "Inventory";
    }

    public String invoices() {
        // Reads "invoices" with fallback "Invoices".
        return AppConfig.getFromDataBase(context, "invoices") != null ? AppConfig.getFromDataBase(context, "invoices") : "Invoices";
    }

    public String switch_units() {
        // The key says switch units but the fallback reads "Switch Business".
        return AppConfig.getFromDataBase(context, "switch_units") != null ? AppConfig.getFromDataBase(context, "switch_units") : "Switch Business";
    }

    public String place_order() {
        // Same fallback as sales_place_order_button(), under key "place_order".
        return AppConfig.getFromDataBase(context, "place_order") != null ? AppConfig.getFromDataBase(context, "place_order") : "Place New Order";
    }

    public String reupload_order_clear_photo() {
        // Same fallback as issue_reupload_order_clear_photo(), under key
        // "reupload_order_clear_photo".
        return AppConfig.getFromDataBase(context, "reupload_order_clear_photo") != null ? AppConfig.getFromDataBase(context, "reupload_order_clear_photo") : "Reupload Clear Photo";
    }

    public String orders_pending_for_receiving() {
        // The fallback is shortened to "Pending Receiving".
        return AppConfig.getFromDataBase(context, "orders_pending_for_receiving") != null ? AppConfig.getFromDataBase(context, "orders_pending_for_receiving") : "Pending Receiving";
    }

    public String suggested_orders() {
        // Reads "suggested_orders" with fallback "Suggested Orders".
        return AppConfig.getFromDataBase(context, "suggested_orders") != null ? AppConfig.getFromDataBase(context, "suggested_orders") : "Suggested Orders";
    }

    public String select_supplier() {
        // Reads "select_supplier"; purchase_select_supplier_title() shares the fallback.
        return AppConfig.getFromDataBase(context, "select_supplier") != null ? AppConfig.getFromDataBase(context, "select_supplier") : "Select Supplier";
    }

    public String delivery_date() {
        // Reads "delivery_date"; many review getters share this fallback.
        return AppConfig.getFromDataBase(context, "delivery_date") != null ? AppConfig.getFromDataBase(context, "delivery_date") : "Delivery Date";
    }

    public String place_order_select_items() {
        // Reads "place_order_select_items" with fallback "Select Items to Place Order".
        return AppConfig.getFromDataBase(context, "place_order_select_items") != null ? AppConfig.getFromDataBase(context, "place_order_select_items") : "Select Items to Place Order";
    }

    public String place_order_review_order() {
        // Reads "place_order_review_order" with fallback "Review Order".
        return AppConfig.getFromDataBase(context, "place_order_review_order") != null ? AppConfig.getFromDataBase(context, "place_order_review_order") : "Review Order";
    }

    public String cancel_order() {
        // Reads "cancel_order"; the purchase and sales cancel buttons share the fallback.
        return AppConfig.getFromDataBase(context, "cancel_order") != null ? AppConfig.getFromDataBase(context, "cancel_order") : "Cancel Order";
    }

    public String edit_item_list() {
        // The fallback is "Edit Items List", with a plural "Items".
        return AppConfig.getFromDataBase(context, "edit_item_list") != null ? AppConfig.getFromDataBase(context, "edit_item_list") : "Edit Items List";
    }

    public String review_place_order() {
        // Reads "review_place_order" with fallback "Place Order".
        return AppConfig.getFromDataBase(context, "review_place_order") != null ? AppConfig.getFromDataBase(context, "review_place_order") : "Place Order";
    }

    public String place_order_message() {
        // Same question as sales_place_order_message(), under key "place_order_message".
        return AppConfig.getFromDataBase(context, "place_order_message") != null ? AppConfig.getFromDataBase(context, "place_order_message") : "Are you sure that you want to place this order?";
    }

    public String review_place_dialog_button() {
        // Reads "review_place_dialog_button" with fallback "Place".
        return AppConfig.getFromDataBase(context, "review_place_dialog_button") != null ? AppConfig.getFromDataBase(context, "review_place_dialog_button") : "Place";
    }

    public String review_delivery_date() {
        // Reads "review_delivery_date" with fallback "Delivery Date".
        return AppConfig.getFromDataBase(context, "review_delivery_date") != null ? AppConfig.getFromDataBase(context, "review_delivery_date") : "Delivery Date";
    }

    public String review_order_items() {
        // Reads "review_order_items" with fallback "Items".
        return AppConfig.getFromDataBase(context, "review_order_items") != null ? AppConfig.getFromDataBase(context, "review_order_items") : "Items";
    }

    public String purchases() {
        // Reads "purchases"; purchase_tab() shares the fallback.
        return AppConfig.getFromDataBase(context, "purchases") != null ? AppConfig.getFromDataBase(context, "purchases") : "Purchases";
    }

    public String select_items_items() {
        // The doubled word in the key "select_items_items" is part of the literal; the fallback is
        // "Items".
        return AppConfig.getFromDataBase(context, "select_items_items") != null ? AppConfig.getFromDataBase(context, "select_items_items") : "Items";
    }

    public String select_items_submit_button() {
        // Reads "select_items_submit_button" with fallback "Done".
        return AppConfig.getFromDataBase(context, "select_items_submit_button") != null ? AppConfig.getFromDataBase(context, "select_items_submit_button") : "Done";
    }

    public String edit_order_button() {
        // Reads "edit_order_button" with fallback "Edit Order".
        return AppConfig.getFromDataBase(context, "edit_order_button") != null ? AppConfig.getFromDataBase(context, "edit_order_button") : "Edit Order";
    }

    public String upload_grn_button() {
        // The fallback "Upload GRN" keeps the abbreviation in capitals.
        return AppConfig.getFromDataBase(context, "upload_grn_button") != null ? AppConfig.getFromDataBase(context, "upload_grn_button") : "Upload GRN";
    }

    public String choose_delivery_date() {
        // Reads "choose_delivery_date" with fallback "Choose Delivery Date".
        return AppConfig.getFromDataBase(context, "choose_delivery_date") != null ? AppConfig.getFromDataBase(context, "choose_delivery_date") : "Choose Delivery Date";
    }

    public String update_order() {
        // Reads "update_order" with fallback "Update Order".
        return AppConfig.getFromDataBase(context, "update_order") != null ? AppConfig.getFromDataBase(context, "update_order") : "Update Order";
    }

    public String update_order_message() {
        // This question has a space before its question mark, unlike the purchase and sales edit
        // messages.
        return AppConfig.getFromDataBase(context, "update_order_message") != null ? AppConfig.getFromDataBase(context, "update_order_message") : "Are you sure that you want to update this order ?";
    }

    public String invoice_update_order_message() {
        // The fallback is phrased as a question ending in "?" although it reads as a statement.
        return AppConfig.getFromDataBase(context, "invoice_update_order_message") != null ? AppConfig.getFromDataBase(context, "invoice_update_order_message") : "Updating order will make changes to invoice ?";
    }

    public String reconcile_order() {
        // Reads "reconcile_order"; unlike the reconcile_order_button fallback, this one is
        // capitalised.
        return AppConfig.getFromDataBase(context, "reconcile_order") != null ? AppConfig.getFromDataBase(context, "reconcile_order") : "Reconcile Order";
    }

    public String upload_new_issue() {
        // Reads "upload_new_issue" with fallback "Upload New Issue".
        return AppConfig.getFromDataBase(context, "upload_new_issue") != null ? AppConfig.getFromDataBase(context, "upload_new_issue") : "Upload New Issue";
    }

    public String recently_uploaded_issue() {
        // Reads "recently_uploaded_issue"; the fallback is plural.
        return AppConfig.getFromDataBase(context, "recently_uploaded_issue") != null ? AppConfig.getFromDataBase(context, "recently_uploaded_issue") : "Recently Uploaded Issues";
    }

    public String issue_reupload_order_clear_photo() {
        // Same fallback as reupload_order_clear_photo(), under its own issue key.
        return AppConfig.getFromDataBase(context, "issue_reupload_order_clear_photo") != null ? AppConfig.getFromDataBase(context, "issue_reupload_order_clear_photo") : "Reupload Clear Photo";
    }

    public String update_issue_add_pages() {
        // Reads "update_issue_add_pages" with fallback "Add Page".
        return AppConfig.getFromDataBase(context, "update_issue_add_pages") != null ? AppConfig.getFromDataBase(context, "update_issue_add_pages") : "Add Page";
    }

	// Labels formerly in Strings.5.java


    public String orders_pending_for_rates_verification(){
        // Stores the ternary result in a local and returns it; the local adds nothing beyond
        // naming the result.
        String message_orders_pending_for_rates_verification=AppConfig.getFromDataBase(context,"orders_pending_for_rates_verification")!=null ?AppConfig.getFromDataBase(context,"orders_pending_for_rates_verification"):"Purchase Orders Pending for Rates Verification";
        // Returns whichever text the ternary picked: the stored value or the long default.
        return message_orders_pending_for_rates_verification;
    }

    public String orders_pending_for_approval(){
        // Same two-read ternary stored in a local; the key is "orders_pending_for_approval".
        String message_orders_pending_for_approval=AppConfig.getFromDataBase(context,"orders_pending_for_approval")!=null ?AppConfig.getFromDataBase(context,"orders_pending_for_approval"):"Orders Pending for Approval";
        return message_orders_pending_for_approval;
    }
    public String sales_details(){
        // Reads "sales_details" into a local with fallback "Sales Details".
        String message_sales_details=AppConfig.getFromDataBase(context,"sales_details")!=null ?AppConfig.getFromDataBase(context,"sales_details"):"Sales Details";
        return message_sales_details;
    }
    public String set_automatic_approval(){
        // Reads "set_automatic_approval" with fallback "Set Automatic Approval".
        String message_set_automatic_approval=AppConfig.getFromDataBase(context,"set_automatic_approval")!=null ?AppConfig.getFromDataBase(context,"set_automatic_approval"):"Set Automatic Approval";
        return message_set_automatic_approval;
    }

    public String approve_multiple_orders(){
        // Reads "approve_multiple_orders" with fallback "Approve Multiple Orders".
        String message_approve_multiple_orders=AppConfig.getFromDataBase(context,"approve_multiple_orders")!=null ?AppConfig.getFromDataBase(context,"approve_multiple_orders"):"Approve Multiple Orders";
        return message_approve_multiple_orders;
    }

    public String view_previous_purchases(){
        // Reads "view_previous_purchases" with fallback "View Previous Purchases".
        String message_view_previous_purchases=AppConfig.getFromDataBase(context,"view_previous_purchases")!=null ?AppConfig.getFromDataBase(context,"view_previous_purchases"):"View Previous Purchases";
        return message_view_previous_purchases;
    }

    public String order_items(){
        // Reads "order_items" with fallback "Order Items".
        String message_order_items=AppConfig.getFromDataBase(context,"order_items")!=null ?AppConfig.getFromDataBase(context,"order_items"):"Order Items";
        return message_order_items;
    }

    public String other_items(){
        // Reads "other_items" with fallback "Other Items".
        String message_other_items=AppConfig.getFromDataBase(context,"other_items")!=null ?AppConfig.getFromDataBase(context,"other_items"):"Other Items";
        return message_other_items;
    }

    public String reset(){
        // Reads "reset" with fallback "Reset".
        String message_reset=AppConfig.getFromDataBase(context,"reset")!=null ?AppConfig.getFromDataBase(context,"reset"):"Reset";
        return message_reset;
    }

    public String customer(){
        // Reads "customer"; several other getters share the fallback "Customer".
        String message_customer=AppConfig.getFromDataBase(context,"customer")!=null ?AppConfig.getFromDataBase(context,"customer"):"Customer";
        return message_customer;
    }

    public String sales_for(){
        // The fallback "Sales for" ends without an object; it is returned as written.
        String message_sales_for=AppConfig.getFromDataBase(context,"sales_for")!=null ?AppConfig.getFromDataBase(context,"sales_for"):"Sales for";
        return message_sales_for;
    }

    public String select_items_from_my_items(){
        // The fallback uses "my items"; select_items_from_your_items() uses "your items" under
        // another key.
        String message_select_items_from_my_items=AppConfig.getFromDataBase(context,"select_items_from_my_items")!=null ?AppConfig.getFromDataBase(context,"select_items_from_my_items"):"Select items from my items";
        return message_select_items_from_my_items;
    }

    public String last_rate(){
        // Reads "last_rate"; buyer_last_rate() shares the fallback.
        String message_last_rate=AppConfig.getFromDataBase(context,"last_rate")!=null ?AppConfig.getFromDataBase(context,"last_rate"):"Last Rate";
        return message_last_rate;
    }

    public String verify_rates(){
        // Reads "verify_rates" with fallback "Verify Rates".
        String message_verify_rates=AppConfig.getFromDataBase(context,"verify_rates")!=null ?AppConfig.getFromDataBase(context,"verify_rates"):"Verify Rates";
        return message_verify_rates;
    }

    public String last_order_time_hint(){
        // The hint is a full sentence without a final period.
        String message_last_order_time_hint=AppConfig.getFromDataBase(context,"last_order_time_hint")!=null ?AppConfig.getFromDataBase(context,"last_order_time_hint"):"Customers will not be able to order after this time";
        return message_last_order_time_hint;
    }

    public String last_order_time(){
        // Reads "last_order_time" with fallback "Last order time".
        String message_last_order_time=AppConfig.getFromDataBase(context,"last_order_time")!=null ?AppConfig.getFromDataBase(context,"last_order_time"):"Last order time";
        return message_last_order_time;
    }

    public String set_last_order_time(){
        // Reads "set_last_order_time" with fallback "Set last order time".
        String message_set_last_order_time=AppConfig.getFromDataBase(context,"set_last_order_time")!=null ?AppConfig.getFromDataBase(context,"set_last_order_time"):"Set last order time";
        return message_set_last_order_time;
    }

    public String create_order_for_customer(){
        // Reads "create_order_for_customer" with fallback "Create Order for Customer".
        String message_create_order_for_customer=AppConfig.getFromDataBase(context,"create_order_for_customer")!=null ?AppConfig.getFromDataBase(context,"create_order_for_customer"):"Create Order for Customer";
        return message_create_order_for_customer;
    }

    public String orders_pending_for_dispatch(){
        // Reads "orders_pending_for_dispatch" with fallback "Orders Pending for Dispatch".
        String message_orders_pending_for_dispatch=AppConfig.getFromDataBase(context,"orders_pending_for_dispatch")!=null ?AppConfig.getFromDataBase(context,"orders_pending_for_dispatch"):"Orders Pending for Dispatch";
        return message_orders_pending_for_dispatch;
    }

    public String see_previous_sales(){
        // Reads "see_previous_sales" with fallback "See Previous Sales".
        String message_see_previous_sales=AppConfig.getFromDataBase(context,"see_previous_sales")!=null ?AppConfig.getFromDataBase(context,"see_previous_sales"):"See Previous Sales";
        return message_see_previous_sales;
    }

    public String email_order_summary(){
        // Reads "email_order_summary" with fallback "Email Order Summary".
        String message_email_order_summary=AppConfig.getFromDataBase(context,"email_order_summary")!=null ?AppConfig.getFromDataBase(context,"email_order_summary"):"Email Order Summary";
        return message_email_order_summary;
    }

    public String reconcile(){
        // Reads "reconcile"; the fallback is capitalised, unlike reconcile_order_dialog_button().
        String message_reconcile=AppConfig.getFromDataBase(context,"reconcile")!=null ?AppConfig.getFromDataBase(context,"reconcile"):"Reconcile";
        return message_reconcile;
    }

    public String set_par_levels(){
        // Reads "set_par_levels" with fallback "Set Par Levels".
        String message_set_par_levels=AppConfig.getFromDataBase(context,"set_par_levels")!=null ?AppConfig.getFromDataBase(context,"set_par_levels"):"Set Par Levels";
        return message_set_par_levels;
    }

    public String view_current_inventory(){
        // Reads "view_current_inventory" with fallback "View Current Inventory".
        String message_view_current_inventory=AppConfig.getFromDataBase(context,"view_current_inventory")!=null ?AppConfig.getFromDataBase(context,"view_current_inventory"):"View Current Inventory";
        return message_view_current_inventory;
    }

    public String edit_transfer(){
        // Reads "edit_transfer" with fallback "Edit Transfer".
        String message_edit_transfer=AppConfig.getFromDataBase(context,"edit_transfer")!=null ?AppConfig.getFromDataBase(context,"edit_transfer"):"Edit Transfer";
        return message_edit_transfer;
    }

    public String transfer_details(){
        // Reads "transfer_details" with fallback "Transfer Details".
        String message_transfer_details=AppConfig.getFromDataBase(context,"transfer_details")!=null ?AppConfig.getFromDataBase(context,"transfer_details"):"Transfer Details";
        return message_transfer_details;
    }

    public String cancel_transfer_reject(){
        // The fallback contains escaped double quotes around From Party; the backslashes are Java
        // escapes, not characters in the returned text.
        String message_cancel_transfer_reject=AppConfig.getFromDataBase(context,"cancel_transfer_reject")!=null ?AppConfig.getFromDataBase(context,"cancel_transfer_reject"):"Only store(\"From Party\") can cancel the transfer, please request store in-charge to cancel this with his app.";
        return message_cancel_transfer_reject;
    }

    public String cancel_transfer_message(){
        // The cancel-transfer question keeps a space before its question mark.
        String message_cancel_transfer_message=AppConfig.getFromDataBase(context,"cancel_transfer_message")!=null ?AppConfig.getFromDataBase(context,"cancel_transfer_message"):"Are you sure that you want to cancel this transfer ?";
        return message_cancel_transfer_message;
    }

    public String cancel_transfer(){
        // Reads "cancel_transfer" with fallback "Cancel Transfer".
        String message_cancel_transfer=AppConfig.getFromDataBase(context,"cancel_transfer")!=null ?AppConfig.getFromDataBase(context,"cancel_transfer"):"Cancel Transfer";
        return message_cancel_transfer;
    }

    public String confirm_transfer(){
        // Reads "confirm_transfer" with fallback "Confirm Transfer".
        String message_confirm_transfer=AppConfig.getFromDataBase(context,"confirm_transfer")!=null ?AppConfig.getFromDataBase(context,"confirm_transfer"):"Confirm Transfer";
        return message_confirm_transfer;
    }

    public String update_transfer(){
        // Reads "update_transfer" with fallback "Update Transfer".
        String message_update_transfer=AppConfig.getFromDataBase(context,"update_transfer")!=null ?AppConfig.getFromDataBase(context,"update_transfer"):"Update Transfer";
        return message_update_transfer;
    }

    public String pending_transfer(){
        // Reads "pending_transfer" with fallback "Pending Transfer".
        String message_pending_transfer=AppConfig.getFromDataBase(context,"pending_transfer")!=null ?AppConfig.getFromDataBase(context,"pending_transfer"):"Pending Transfer";
        return message_pending_transfer;
    }

    public String review_internal_transfer(){
        // Reads "review_internal_transfer" with fallback "Review Internal Transfer".
        String message_review_internal_transfer=AppConfig.getFromDataBase(context,"review_internal_transfer")!=null ?AppConfig.getFromDataBase(context,"review_internal_transfer"):"Review Internal Transfer";
        return message_review_internal_transfer;
    }

    public String transfer_items(){
        // Reads "transfer_items" with fallback "Transfer Items".
        String message_transfer_items=AppConfig.getFromDataBase(context,"transfer_items")!=null ?AppConfig.getFromDataBase(context,"transfer_items"):"Transfer Items";
        return message_transfer_items;
    }

    public String date(){
        // Reads "date"; expense_date() and others share the fallback under other keys.
        String message_date=AppConfig.getFromDataBase(context,"date")!=null ?AppConfig.getFromDataBase(context,"date"):"Date";
        return message_date;
    }

    public String review(){
        // Reads "review" with fallback "Review".
        String message_review=AppConfig.getFromDataBase(context,"review")!=null ?AppConfig.getFromDataBase(context,"review"):"Review";
        return message_review;
    }

    public String previous_transfers(){
        // Reads "previous_transfers" with fallback "Previous Transfers".
        String message_previous_transfers=AppConfig.getFromDataBase(context,"previous_transfers")!=null ?AppConfig.getFromDataBase(context,"previous_transfers"):"Previous Transfers";
        return message_previous_transfers;
    }

    public String view_previous_transfers(){
        // Reads "view_previous_transfers" with fallback "View Previous Transfers".
        String message_view_previous_transfers=AppConfig.getFromDataBase(context,"view_previous_transfers")!=null ?AppConfig.getFromDataBase(context,"view_previous_transfers"):"View Previous Transfers";
        return message_view_previous_transfers;
    }

    public String create_internal_transfer(){
        // Reads "create_internal_transfer" with fallback "Create Internal Transfer".
        String message_create_internal_transfer=AppConfig.getFromDataBase(context,"create_internal_transfer")!=null ?AppConfig.getFromDataBase(context,"create_internal_transfer"):"Create Internal Transfer";
        return message_create_internal_transfer;
    }

    public String transfers_pending_for_confirmation(){
        // Reads "transfers_pending_for_confirmation" with fallback "Transfers Pending for
        // Confirmation".
        String message_transfers_pending_for_confirmation=AppConfig.getFromDataBase(context,"transfers_pending_for_confirmation")!=null ?AppConfig.getFromDataBase(context,"transfers_pending_for_confirmation"):"Transfers Pending for Confirmation";
        return message_transfers_pending_for_confirmation;
    }

    public String add_new_unit(){
        // Reads "add_new_unit" with fallback "Add New Unit".
        String message_add_new_unit=AppConfig.getFromDataBase(context,"add_new_unit")!=null ?AppConfig.getFromDataBase(context,"add_new_unit"):"Add New Unit";
        return message_add_new_unit;
    }

    public String smart_control(){
        // Reads "smart_control" with fallback "Smart Control".
        String message_smart_control=AppConfig.getFromDataBase(context,"smart_control")!=null ?AppConfig.getFromDataBase(context,"smart_control"):"Smart Control";
        return message_smart_control;
    }

    public String account_inactive(){
        // Reads "account_inactive" with fallback "Your Account is Inactive".
        String message_account_inactive=AppConfig.getFromDataBase(context,"account_inactive")!=null ?AppConfig.getFromDataBase(context,"account_inactive"):"Your Account is Inactive";
        return message_account_inactive;
    }

    public String internal_transfer(){
        // Reads "internal_transfer" with fallback "Internal Transfer".
        String message_internal_transfer=AppConfig.getFromDataBase(context,"internal_transfer")!=null ?AppConfig.getFromDataBase(context,"internal_transfer"):"Internal Transfer";
        return message_internal_transfer;
    }

    public String enter_your_details(){
        // Reads "enter_your_details" with fallback "Enter Your Details".
        String message_enter_your_details=AppConfig.getFromDataBase(context,"enter_your_details")!=null ?AppConfig.getFromDataBase(context,"enter_your_details"):"Enter Your Details";
        return message_enter_your_details;
    }

    public String enter_outlet_name(){
        // Same fallback as your_outlet_name(), under key "enter_outlet_name".
        String message_enter_outlet_name=AppConfig.getFromDataBase(context,"enter_outlet_name")!=null ?AppConfig.getFromDataBase(context,"enter_outlet_name"):"Enter Outlet Name";
        return message_enter_outlet_name;
    }

    public String enter_business_name(){
        // Same fallback as your_business_name(), under key "enter_business_name".
        String message_enter_business_name=AppConfig.getFromDataBase(context,"enter_business_name")!=null ?AppConfig.getFromDataBase(context,"enter_business_name"):"Enter Business Name";
        return message_enter_business_name;
    }

    public String name_of_business(){
        // Reads "name_of_business" with fallback "Name of your Business".
        String message_name_of_business=AppConfig.getFromDataBase(context,"name_of_business")!=null ?AppConfig.getFromDataBase(context,"name_of_business"):"Name of your Business";
        return message_name_of_business;
    }

    public String allow_change_items(){
        // The key says change items but the fallback reads "Allow buyers to add items".
        String message_allow_change_items=AppConfig.getFromDataBase(context,"allow_change_items")!=null ?AppConfig.getFromDataBase(context,"allow_change_items"):"Allow buyers to add items";
        return message_allow_change_items;
    }

    public String ideal_inventory(){
        // The key says ideal but the fallback reads "Calculated Inventory".
        String message_ideal_inventory=AppConfig.getFromDataBase(context,"ideal_inventory")!=null ?AppConfig.getFromDataBase(context,"ideal_inventory"):"Calculated Inventory";
        return message_ideal_inventory;
    }

    public String actual_inventory(){
        // Reads "actual_inventory" with fallback "Actual Inventory".
        String message_actual_inventory=AppConfig.getFromDataBase(context,"actual_inventory")!=null ?AppConfig.getFromDataBase(context,"actual_inventory"):"Actual Inventory";
        return message_actual_inventory;
    }

    public String inventory_loss(){
        // Reads "inventory_loss" with fallback "Inventory Loss".
        String message_inventory_loss=AppConfig.getFromDataBase(context,"inventory_loss")!=null ?AppConfig.getFromDataBase(context,"inventory_loss"):"Inventory Loss";
        return message_inventory_loss;
    }

    public String inventory_gain(){
        // Reads "inventory_gain" with fallback "Inventory Gain".
        String message_inventory_gain=AppConfig.getFromDataBase(context,"inventory_gain")!=null ?AppConfig.getFromDataBase(context,"inventory_gain"):"Inventory Gain";
        return message_inventory_gain;
    }

    public String inventory_check(){
        // Reads "inventory_check" with fallback "Inventory Check".
        String message_inventory_check=AppConfig.getFromDataBase(context,"inventory_check")!=null ?AppConfig.getFromDataBase(context,"inventory_check"):"Inventory Check";
        return message_inventory_check;
    }

    public String app_name(){
        // The app-name key is looked up like any label; the fallback is an uppercase name.
        String message_app_name=AppConfig.getFromDataBase(context,"app_name")!=null ?AppConfig.getFromDataBase(context,"app_name"):"POSO";
        return message_app_name;
    }

    public String settings(){
        // Reads "settings" with fallback "Settings".
        String message_settings=AppConfig.getFromDataBase(context,"settings")!=null ?AppConfig.getFromDataBase(context,"settings"):"Settings";
        return message_settings;
    }

    public String reports(){
        // The key "reports" falls back to "Food Cost Report", not "Reports"; reports_raw()
        // supplies "Reports" under a different key.
        String message_reports=AppConfig.getFromDataBase(context,"reports")!=null ?AppConfig.getFromDataBase(context,"reports"):"Food Cost Report";
        return message_reports;
    }

    public String closeDrawer(){
        // The key says close drawer but the fallback reads "Navigation View"; the returned text is
        // what the fallback or store holds.
        String message_closeDrawer=AppConfig.getFromDataBase(context,"closeDrawer")!=null ?AppConfig.getFromDataBase(context,"closeDrawer"):"Navigation View";
        return message_closeDrawer;
    }

    public String openDrawer(){
        // The key says open drawer but the fallback reads "Navigation View Closed".
        String message_openDrawer=AppConfig.getFromDataBase(context,"openDrawer")!=null ?AppConfig.getFromDataBase(context,"openDrawer"):"Navigation View Closed";
        return message_openDrawer;
    }

    public String get_started(){
        // Reads "get_started" with fallback "Get Started".
        String message_get_started=AppConfig.getFromDataBase(context,"get_started")!=null ?AppConfig.getFromDataBase(context,"get_started"):"Get Started";
        return message_get_started;
    }

    public String view(){
        // Reads "view" with fallback "View".
        String message_view=AppConfig.getFromDataBase(context,"view")!=null ?AppConfig.getFromDataBase(context,"view"):"View";
        return message_view;
    }

    public String create_new_item_category(){
        // Reads "create_new_item_category" with fallback "Create New Item Category".
        String message_create_new_item_category=AppConfig.getFromDataBase(context,"create_new_item_category")!=null ?AppConfig.getFromDataBase(context,"create_new_item_category"):"Create New Item Category";
        return message_create_new_item_category;
    }

    public String automatic_allocation(){
        // The key says allocation but the fallback reads "Automatic Ordering".
        String message_automatic_allocation=AppConfig.getFromDataBase(context,"automatic_allocation")!=null ?AppConfig.getFromDataBase(context,"automatic_allocation"):"Automatic Ordering";
        return message_automatic_allocation;
    }

    public String edit(){
        // Reads "edit" with fallback "Edit".
        String message_edit=AppConfig.getFromDataBase(context,"edit")!=null ?AppConfig.getFromDataBase(context,"edit"):"Edit";
        return message_edit;
    }

    public String select_tax(){
        // Reads "select_tax" with fallback "Select Tax".
        String message_select_tax=AppConfig.getFromDataBase(context,"select_tax")!=null ?AppConfig.getFromDataBase(context,"select_tax"):"Select Tax";
        return message_select_tax;
    }

    public String profile_settings(){
        // Reads "profile_settings" with fallback "Profile Settings".
        String message_profile_settings=AppConfig.getFromDataBase(context,"profile_settings")!=null ?AppConfig.getFromDataBase(context,"profile_settings"):"Profile Settings";
        return message_profile_settings;
    }

    public String selling_items(){
        // Reads "selling_items" with fallback "Selling Items".
        String message_selling_items=AppConfig.getFromDataBase(context,"selling_items")!=null ?AppConfig.getFromDataBase(context,"selling_items"):"Selling Items";
        return message_selling_items;
    }

    public String features(){
        // Reads "features" with fallback "Features".
        String message_features=AppConfig.getFromDataBase(context,"features")!=null ?AppConfig.getFromDataBase(context,"features"):"Features";
        return message_features;
    }

    public String approval_order_message(){
        // The fallback is a label, "Approve order message", rather than the message itself.
        String message_approval_order_message=AppConfig.getFromDataBase(context,"approval_order_message")!=null ?AppConfig.getFromDataBase(context,"approval_order_message"):"Approve order message";
        return message_approval_order_message;
    }

    public String restaurant(){
        // Reads "restaurant"; business_nature_restaurant() shares the fallback.
        String message_restaurant=AppConfig.getFromDataBase(context,"restaurant")!=null ?AppConfig.getFromDataBase(context,"restaurant"):"Restaurant";
        return message_restaurant;
    }

    public String show_tutorial(){
        // The key is singular, "show_tutorial"; the fallback is plural, "Show Tutorials".
        String message_show_tutorial=AppConfig.getFromDataBase(context,"show_tutorial")!=null ?AppConfig.getFromDataBase(context,"show_tutorial"):"Show Tutorials";
        return message_show_tutorial;
    }

    public String set_suppliers(){
        // The fallback ends with a space and a colon, so text that follows continues the line.
        String message_set_suppliers=AppConfig.getFromDataBase(context,"set_suppliers")!=null ?AppConfig.getFromDataBase(context,"set_suppliers"):"Set automatic ordering suppliers :";
        return message_set_suppliers;
    }

    public String set_automatic_ordering(){
        // Reads "set_automatic_ordering" with fallback "Set Automatic Ordering".
        String message_set_automatic_ordering=AppConfig.getFromDataBase(context,"set_automatic_ordering")!=null ?AppConfig.getFromDataBase(context,"set_automatic_ordering"):"Set Automatic Ordering";
        return message_set_automatic_ordering;
    }

    public String risk_purchase(){
        // Reads "risk_purchase" with fallback "Risk Purchase".
        String message_risk_purchase=AppConfig.getFromDataBase(context,"risk_purchase")!=null ?AppConfig.getFromDataBase(context,"risk_purchase"):"Risk Purchase";
        return message_risk_purchase;
    }

    public String dont_show_again(){
        // The apostrophe in "Don't" needs no escape inside a Java string literal.
        String message_dont_show_again=AppConfig.getFromDataBase(context,"dont_show_again")!=null ?AppConfig.getFromDataBase(context,"dont_show_again"):"Don't show me again";
        return message_dont_show_again;
    }

    public String create(){
        // Reads "create" with fallback "Create".
        String message_create=AppConfig.getFromDataBase(context,"create")!=null ?AppConfig.getFromDataBase(context,"create"):"Create";
        return message_create;
    }

    public String create_unit(){
        // The key says create unit but the fallback reads "Enter Details".
        String message_create_unit=AppConfig.getFromDataBase(context,"create_unit")!=null ?AppConfig.getFromDataBase(context,"create_unit"):"Enter Details";
        return message_create_unit;
    }

    public String create_order(){
        // Reads "create_order" with fallback "Create Order".
        String message_create_order=AppConfig.getFromDataBase(context,"create_order")!=null ?AppConfig.getFromDataBase(context,"create_order"):"Create Order";
        return message_create_order;
    }

    public String select_customer(){
        // Reads "select_customer"; sales_select_supplier_title() shares the fallback.
        String message_select_customer=AppConfig.getFromDataBase(context,"select_customer")!=null ?AppConfig.getFromDataBase(context,"select_customer"):"Select Customer";
        return message_select_customer;
    }

    public String select_contact(){
        // Reads "select_contact" with fallback "Select Contact".
        String message_select_contact=AppConfig.getFromDataBase(context,"select_contact")!=null ?AppConfig.getFromDataBase(context,"select_contact"):"Select Contact";
        return message_select_contact;
    }

    public String select_buyer(){
        // Reads "select_buyer" with fallback "Select Buyer".
        String message_select_buyer=AppConfig.getFromDataBase(context,"select_buyer")!=null ?AppConfig.getFromDataBase(context,"select_buyer"):"Select Buyer";
        return message_select_buyer;
    }

    public String libraries_used(){
        // Reads "libraries_used" with fallback "Libraries Used".
        String message_libraries_used=AppConfig.getFromDataBase(context,"libraries_used")!=null ?AppConfig.getFromDataBase(context,"libraries_used"):"Libraries Used";
        return message_libraries_used;
    }

    public String select(){
        // Reads "select" with fallback "Select".
        String message_select=AppConfig.getFromDataBase(context,"select")!=null ?AppConfig.getFromDataBase(context,"select"):"Select";
        return message_select;
    }

    public String select_from_drawer(){
        // The local is named message_select_drawer, but the key read is "select_from_drawer"; only
        // the key literal matters to the store.
        String message_select_drawer=AppConfig.getFromDataBase(context,"select_from_drawer")!=null ?AppConfig.getFromDataBase(context,"select_from_drawer"):"Please select an option from the";
        return message_select_drawer;
    }

    public String frequent_customers(){
        // Reads "frequent_customers"; sales_frequent_suppliers() shares the fallback.
        String message_frequent_customers=AppConfig.getFromDataBase(context,"frequent_customers")!=null ?AppConfig.getFromDataBase(context,"frequent_customers"):"Frequent Customers";
        return message_frequent_customers;
    }

    public String all_buyers(){
        // The key says all buyers but the fallback reads "Other Customers".
        String message_all_buyers=AppConfig.getFromDataBase(context,"all_buyers")!=null ?AppConfig.getFromDataBase(context,"all_buyers"):"Other Customers";
        return message_all_buyers;
    }

    public String place(){
        // Reads "place" with fallback "Place".
        String message_place=AppConfig.getFromDataBase(context,"place")!=null ?AppConfig.getFromDataBase(context,"place"):"Place";
        return message_place;
    }

    public String all_stores(){
        // The key says all stores but the fallback reads "Request items from store".
        String message_all_stores=AppConfig.getFromDataBase(context,"all_stores")!=null ?AppConfig.getFromDataBase(context,"all_stores"):"Request items from store";
        return message_all_stores;
    }

    public String enter_phone_number(){
        // Same fallback as enter_mobile_number(), under key "enter_phone_number".
        String message_enter_phone_number=AppConfig.getFromDataBase(context,"enter_phone_number")!=null ?AppConfig.getFromDataBase(context,"enter_phone_number"):"Enter Mobile Number";
        return message_enter_phone_number;
    }

    public String enter_email(){
        // Reads "enter_email" with fallback "Enter your e-mail address".
        String message_enter_email=AppConfig.getFromDataBase(context,"enter_email")!=null ?AppConfig.getFromDataBase(context,"enter_email"):"Enter your e-mail address";
        return message_enter_email;
    }

    public String sign_in(){
        // Reads "sign_in" with fallback "Sign In".
        String message_sign_in=AppConfig.getFromDataBase(context,"sign_in")!=null ?AppConfig.getFromDataBase(context,"sign_in"):"Sign In";
        return message_sign_in;
    }

    public String next(){
        // Reads the generic key "next"; the many button getters with fallback "Next" do not read
        // it.
        String message_next=AppConfig.getFromDataBase(context,"next")!=null ?AppConfig.getFromDataBase(context,"next"):"Next";
        return message_next;
    }

    public String let_me_in(){
        // Reads "let_me_in" with fallback "Let me in".
        String message_let_me_in=AppConfig.getFromDataBase(context,"let_me_in")!=null ?AppConfig.getFromDataBase(context,"let_me_in"):"Let me in";
        return message_let_me_in;
    }

    public String more(){
        // Reads "more" with fallback "More".
        String message_more=AppConfig.getFromDataBase(context,"more")!=null ?AppConfig.getFromDataBase(context,"more"):"More";
        return message_more;
    }

    public String enter_mobile_number(){
        // Same fallback as enter_phone_number(), under key "enter_mobile_number".
        String message_enter_mobile_number=AppConfig.getFromDataBase(context,"enter_mobile_number")!=null ?AppConfig.getFromDataBase(context,"enter_mobile_number"):"Enter Mobile Number";
        return message_enter_mobile_number;
    }

    public String enter_buyer_mobile_number(){
        // Reads "enter_buyer_mobile_number"; the fallback omits "Enter".
        String message_enter_buyer_mobile_number=AppConfig.getFromDataBase(context,"enter_buyer_mobile_number")!=null ?AppConfig.getFromDataBase(context,"enter_buyer_mobile_number"):"Buyer mobile number";
        return message_enter_buyer_mobile_number;
    }

    public String enter_supplier_mobile_number(){
        // Reads "enter_supplier_mobile_number"; the fallback omits "Enter".
        String message_enter_supplier_mobile_number=AppConfig.getFromDataBase(context,"enter_supplier_mobile_number")!=null ?AppConfig.getFromDataBase(context,"enter_supplier_mobile_number"):"Supplier mobile number";
        return message_enter_supplier_mobile_number;
    }

    public String mobile_hint(){
        // The fallback is a sample format with X placeholders, returned as plain text.
        String message_mobile_hint=AppConfig.getFromDataBase(context,"mobile_hint")!=null ?AppConfig.getFromDataBase(context,"mobile_hint"):"e.g. 98XXXXXXXX";
        return message_mobile_hint;
    }

    public String mobile_num_business_id(){
        // The key says business id but the fallback asks for a business nick name.
        String message_mobile_num_business_id=AppConfig.getFromDataBase(context,"mobile_num_business_id")!=null ?AppConfig.getFromDataBase(context,"mobile_num_business_id"):"Enter Business nick name";
        return message_mobile_num_business_id;
    }

    public String not_available(){
        // Reads "not_available" with fallback "Not available".
        String message_not_available=AppConfig.getFromDataBase(context,"not_available")!=null ?AppConfig.getFromDataBase(context,"not_available"):"Not available";
        return message_not_available;
    }

    public String blocked_message(){
        // Same fallback as lead_blocked_message(); each reads its own key.
        String message_blocked_message=AppConfig.getFromDataBase(context,"blocked_message")!=null ?AppConfig.getFromDataBase(context,"blocked_message"):"Please call us to activate your account.";
        return message_blocked_message;
    }

    public String lead_blocked_message(){
        // Shares its fallback with blocked_message() but reads "lead_blocked_message".
        String message_lead_blocked_message=AppConfig.getFromDataBase(context,"lead_blocked_message")!=null ?AppConfig.getFromDataBase(context,"lead_blocked_message"):"Please call us to activate your account.";
        return message_lead_blocked_message;
    }

    public String select_date(){
        // Reads "select_date" with fallback "Select date".
        String message_select_date=AppConfig.getFromDataBase(context,"select_date")!=null ?AppConfig.getFromDataBase(context,"select_date"):"Select date";
        return message_select_date;
    }

    public String filter(){
        // Reads "filter" with fallback "Filter".
        String message_filter=AppConfig.getFromDataBase(context,"filter")!=null ?AppConfig.getFromDataBase(context,"filter"):"Filter";
        return message_filter;
    }

    public String fetching_otp(){
        // The fallback has two spaces and then "\n" before "OTP", so with nothing stored it splits
        // over two lines.
        String message_fetching_otp=AppConfig.getFromDataBase(context,"fetching_otp")!=null ?AppConfig.getFromDataBase(context,"fetching_otp"):"Fetching  \nOTP";
        return message_fetching_otp;
    }

    public String account_settings(){
        // Reads "account_settings" with fallback "Account Settings".
        String message_account_settings=AppConfig.getFromDataBase(context,"account_settings")!=null ?AppConfig.getFromDataBase(context,"account_settings"):"Account Settings";
        return message_account_settings;
    }

    public String change_language(){
        // Reads "change_language" with fallback "Change Language".
        String message_change_language=AppConfig.getFromDataBase(context,"change_language")!=null ?AppConfig.getFromDataBase(context,"change_language"):"Change Language";
        return message_change_language;
    }

    public String no_permission(){
        // The permission message is two sentences and is returned whole.
        String message_no_permission=AppConfig.getFromDataBase(context,"no_permission")!=null ?AppConfig.getFromDataBase(context,"no_permission"):"You don't have permission for this feature. Please contact us.";
        return message_no_permission;
    }

    public String edit_item(){
        // Reads "edit_item" with fallback "Edit Item".
        String message_edit_item=AppConfig.getFromDataBase(context,"edit_item")!=null ?AppConfig.getFromDataBase(context,"edit_item"):"Edit Item";
        return message_edit_item;
    }

    public String edit_permissions(){
        // Reads "edit_permissions" with fallback "Edit permissions".
        String message_edit_permissions=AppConfig.getFromDataBase(context,"edit_permissions")!=null ?AppConfig.getFromDataBase(context,"edit_permissions"):"Edit permissions";
        return message_edit_permissions;
    }

	// Labels formerly in Strings.6.java
/**
 * Getters for UI text. Each one reads its value from the app database and falls back
 * to a built-in default when no stored value exists.
 */


    public String see_buyer_accounts(){
        // this.context is the same field that other getters read as context; the prefix changes
        // nothing. The fallback has double spaces between its words, returned as written.
        return AppConfig.getFromDataBase(this.context,"see_buyer_accounts")!=null?
                AppConfig.getFromDataBase(this.context,"see_buyer_accounts"):"See  buyer  accounts";
    }

    public String delete(){
        // Reads "delete"; many delete buttons share the fallback under their own keys.
        return AppConfig.getFromDataBase(this.context,"delete")!=null?
                AppConfig.getFromDataBase(this.context,"delete"):"Delete";
    }

    public String share(){
        // Reads "share" with fallback "Share".
        return AppConfig.getFromDataBase(this.context,"share")!=null?
                AppConfig.getFromDataBase(this.context,"share"):"Share";
    }

    public String payments(){
        // Reads "payments" with fallback "Payments".
        return AppConfig.getFromDataBase(this.context,"payments")!=null?
                AppConfig.getFromDataBase(this.context,"payments"):"Payments";
    }

    public String payment_added(){
        // Reads "payment_added" with fallback "Payment Added".
        return AppConfig.getFromDataBase(this.context,"payment_added")!=null?
                AppConfig.getFromDataBase(this.context,"payment_added"):"Payment Added";
    }

    public String kg(){
        // A unit label: "kg" falls back to "Kg".
        return AppConfig.getFromDataBase(this.context,"kg")!=null?
                AppConfig.getFromDataBase(this.context,"kg"):"Kg";
    }
    public String gms(){
        // The key is plural "gms" but the fallback is singular "Gm".
        return AppConfig.getFromDataBase(this.context,"gms")!=null?
                AppConfig.getFromDataBase(this.context,"gms"):"Gm";
    }

    public String pcs() {
        // The key is "pcs" but the fallback is the full word "Pieces".
        return AppConfig.getFromDataBase(this.context, "pcs") != null ?
                AppConfig.getFromDataBase(this.context, "pcs") : "Pieces";
    }

    public String purchase() {
        // Reads "purchase" with fallback "Purchase".
        return AppConfig.getFromDataBase(this.context, "purchase")!= null ?
                AppConfig.getFromDataBase(this.context, "purchase") : "Purchase";
    }

    public String sales() {
        // Reads "sales" with fallback "Sales".
        return AppConfig.getFromDataBase(this.context, "sales") != null ?
                AppConfig.getFromDataBase(this.context, "sales") : "Sales";
    }

    public String accounts() {
        // Reads "accounts" with fallback "Accounts".
        return AppConfig.getFromDataBase(this.context, "accounts") != null ?
                AppConfig.getFromDataBase(this.context, "accounts") : "Accounts";
    }

    public String contacts() {
        // Reads "contacts" with fallback "Contacts".
        return AppConfig.getFromDataBase(this.context, "contacts") != null ?
                AppConfig.getFromDataBase(this.context, "contacts") : "Contacts";
    }

    public String my_items() {
        // Reads "my_items" with fallback "My Items".
        return AppConfig.getFromDataBase(this.context, "my_items") != null ?
                AppConfig.getFromDataBase(this.context, "my_items") : "My Items";
    }

    public String business_profile() {
        // Reads "business_profile" with fallback "Business Profile".
        return AppConfig.getFromDataBase(this.context, "business_profile") != null ?
                AppConfig.getFromDataBase(this.context, "business_profile") : "Business Profile";
    }

    public String help_and_support() {
        // The key says help and support but the fallback reads "Customer Care".
        return AppConfig.getFromDataBase(this.context, "help_and_support") != null ?
                AppConfig.getFromDataBase(this.context, "help_and_support") : "Customer Care";
    }

    public String title_activity_receive_order() {
        // The fallback is the run-together word "ReceiveOrderActivity", returned as is.
        return AppConfig.getFromDataBase(this.context, "title_activity_receive_order")  != null ?
                AppConfig.getFromDataBase(this.context, "title_activity_receive_order") : "ReceiveOrderActivity";
    }

    public String action_settings() {
        // Reads "action_settings" with fallback "Settings".
        return AppConfig.getFromDataBase(this.context, "action_settings") != null ?
                AppConfig.getFromDataBase(this.context, "action_settings") : "Settings";
    }

    public String section_format() {
        // %1$d is a java.util.Formatter specifier. This method returns it unformatted; only a
        // String.format call with an int argument turns it into a number.
        return AppConfig.getFromDataBase(this.context, "section_format") != null ?
                AppConfig.getFromDataBase(this.context, "section_format") : "Hello World from section: %1$d";
    }

    public String store_items() {
        // Reads "store_items" with fallback "Store Items".
        return AppConfig.getFromDataBase(this.context, "store_items") != null ?
                AppConfig.getFromDataBase(this.context, "store_items") : "Store Items";
    }

    public String accepted() {
        // From here the getters use context without this.; it is the same field.
        return AppConfig.getFromDataBase(context, "accepted") != null ?
                AppConfig.getFromDataBase(context, "accepted") : "Accepted";
    }

    public String rejected() {
        // Reads "rejected" with fallback "Rejected".
        return AppConfig.getFromDataBase(context, "rejected") != null ?
                AppConfig.getFromDataBase(context, "rejected") : "Rejected";
    }

    public String blocked() {
        // Reads "blocked" with fallback "Blocked".
        return AppConfig.getFromDataBase(context, "blocked") != null ?
                AppConfig.getFromDataBase(context, "blocked") : "Blocked";
    }

    public String unknown_rate() {
        // Reads "unknown_rate" with fallback "Unknown Rate".
        return AppConfig.getFromDataBase(context, "unknown_rate") != null ?
                AppConfig.getFromDataBase(context, "unknown_rate") : "Unknown Rate";
    }

    public String call_admin() {
        // The key says call admin but the fallback reads "Call Us".
        return AppConfig.getFromDataBase(context, "call_admin") != null ?
                AppConfig.getFromDataBase(context, "call_admin") : "Call Us";
    }

    public String street() {
        // The key "street" falls back to "SCO / Plot No.", not to "Street".
        return AppConfig.getFromDataBase(context, "street") != null ?
               AppConfig.getFromDataBase(context, "street") : "SCO / Plot No.";
    }

    public String area() {
        // The key "area" falls back to "Street / Area".
        return AppConfig.getFromDataBase(context, "area") != null ?
                AppConfig.getFromDataBase(context, "area") : "Street / Area";
    }

    public String locality() {
        // The key "locality" falls back to "Landmark".
        return AppConfig.getFromDataBase(context, "locality") != null ?
                AppConfig.getFromDataBase(context, "locality") : "Landmark";
    }

    public String state() {
        // Reads "state" with fallback "State".
        return AppConfig.getFromDataBase(context, "state") != null ?
                AppConfig.getFromDataBase(context, "state") : "State";
    }

    public String pincode() {
        // Reads "pincode" with fallback "Pincode".
        return AppConfig.getFromDataBase(context, "pincode") != null ?
                AppConfig.getFromDataBase(context, "pincode") : "Pincode";
    }

    public String my_items_no_data() {
        // The fallback uses "\n \n" (a newline, a space, a newline) to put a blank-looking line
        // between its two sentences.
        return AppConfig.getFromDataBase(context, "my_items_no_data") != null ?
                AppConfig.getFromDataBase(context, "my_items_no_data") :
                "This is a list of items you sell. \n \n Please click (+) button above to add items.";
    }

    public String risk_purchase_message() {
        // The risk-purchase confirmation, keyed "risk_purchase_message".
        return AppConfig.getFromDataBase(context, "risk_purchase_message") != null ?
                AppConfig.getFromDataBase(context, "risk_purchase_message") :
                "Are you sure that you want to do risk purchase?";
    }

    public String cancel_order_message() {
        // Reads the key "cancel_order_message", which purchase_cancel_order_message() and
        // sales_cancel_order_message() also read, so all three follow one stored value.
        return AppConfig.getFromDataBase(context, "cancel_order_message") != null ?
                AppConfig.getFromDataBase(context, "cancel_order_message") :
                "Are you sure that you want to cancel this order ? Cancel order message will be sent to supplier.";
    }

    public String approve_order_message() {
        // The approval question, keyed "approve_order_message".
        return AppConfig.getFromDataBase(context, "approve_order_message") != null ?
                AppConfig.getFromDataBase(context, "approve_order_message") :
                "Are you sure that you want to approve this order?";
    }
    public String dispatch_order_message() {
        // The dispatch question, keyed "dispatch_order_message".
        return AppConfig.getFromDataBase(context, "dispatch_order_message") != null ?
                AppConfig.getFromDataBase(context, "dispatch_order_message") :
                "Are you sure that you want to dispatch this order?";
    }

    public String dispatch_order_date_mismatch() {
        // DATE is a token inside the fallback, returned unreplaced.
        return AppConfig.getFromDataBase(context, "dispatch_order_date_mismatch") != null ?
                AppConfig.getFromDataBase(context, "dispatch_order_date_mismatch") :
                "You are dispatching this order today while the original delivery date was DATE. Please confirm dispatching date.";
    }

    public String receive_order_date_mismatch() {
        // Mirrors dispatch_order_date_mismatch() with the word receiving; DATE is returned
        // unreplaced.
        return AppConfig.getFromDataBase(context, "receive_order_date_mismatch") != null ?
                AppConfig.getFromDataBase(context, "receive_order_date_mismatch") :
                "You are receiving this order today while the original delivery date was DATE. Please confirm receiving date.";
    }

    public String confirm_order_message() {
        // The confirm question, keyed "confirm_order_message".
        return AppConfig.getFromDataBase(context, "confirm_order_message") != null ?
                AppConfig.getFromDataBase(context, "confirm_order_message") :
                "Are you sure that you want to confirm this order?";
    }

    public String settle_order_message() {
        // The settle question, keyed "settle_order_message".
        return AppConfig.getFromDataBase(context, "settle_order_message") != null ?
                AppConfig.getFromDataBase(context, "settle_order_message") :
                "Are you sure that you want to settle this order?";
    }

    public String confirm_delivery_order_message() {
        // The key says confirm delivery but the fallback asks to complete the order.
        return AppConfig.getFromDataBase(context, "confirm_delivery_order_message") != null ?
                AppConfig.getFromDataBase(context, "confirm_delivery_order_message") :
                "Are you sure that you want to complete this order?";
    }

    public String add_payment_message() {
        // The add-payment question keeps a space before its question mark.
        return AppConfig.getFromDataBase(context, "add_payment_message") != null ?
                AppConfig.getFromDataBase(context, "add_payment_message") :
                "Are you sure that you want to add this payment ?";
    }

    public String add_wastage_message() {
        // The fallback is plural, asking about these wastages.
        return AppConfig.getFromDataBase(context, "add_wastage_message") != null ?
                AppConfig.getFromDataBase(context, "add_wastage_message") :
                "Are you sure that you want to add these wastages ?";
    }

    public String delete_order_message() {
        // The delete-order question, keyed "delete_order_message".
        return AppConfig.getFromDataBase(context, "delete_order_message") != null ?
                AppConfig.getFromDataBase(context, "delete_order_message") :
                "Are you sure you want to delete this order?";
    }

    public String delete_item_message() {
        // The delete-item question, keyed "delete_item_message".
        return AppConfig.getFromDataBase(context, "delete_item_message") != null ?
                AppConfig.getFromDataBase(context, "delete_item_message") :
                "Are you sure you want to delete this item?";
    }

    public String approve_payment_message() {
        // Phrased as "Do you want", unlike the "Are you sure" messages around it.
        return AppConfig.getFromDataBase(context, "approve_payment_message") != null ?
                AppConfig.getFromDataBase(context, "approve_payment_message") :
                "Do you want to approve this payment?";
    }

    public String verify_all_purchase_message() {
        // The verify-all question for selected purchases, keyed "verify_all_purchase_message".
        return AppConfig.getFromDataBase(context, "verify_all_purchase_message") != null ?
                AppConfig.getFromDataBase(context, "verify_all_purchase_message") :
                "Are you sure that you want to verify all the selected purchases?";
    }

    public String delivered_all_purchase_message() {
        // The key says delivered but the fallback speaks of verifying dispatch.
        return AppConfig.getFromDataBase(context, "delivered_all_purchase_message") != null ?
                AppConfig.getFromDataBase(context, "delivered_all_purchase_message") :
                "Are you sure you want to verify dispatch of all the orders?";
    }

    public String draft() {
        // Reads "draft" with fallback "Draft".
        return AppConfig.getFromDataBase(context, "draft") != null ?
                AppConfig.getFromDataBase(context, "draft") :
                "Draft";
    }

    public String create_new() {
        // Reads "create_new" with fallback "Create New".
        return AppConfig.getFromDataBase(context, "create_new") != null ?
                AppConfig.getFromDataBase(context, "create_new") :
                "Create New";
    }

    public String purchase_order() {
        // Reads "purchase_order" with fallback "Purchase Order".
        return AppConfig.getFromDataBase(context, "purchase_order") != null ?
                AppConfig.getFromDataBase(context, "purchase_order") :
                "Purchase Order";
    }

    public String sales_order() {
        // Reads "sales_order" with fallback "Sales Order".
        return AppConfig.getFromDataBase(context, "sales_order") != null ?
                AppConfig.getFromDataBase(context, "sales_order") :
                "Sales Order";
    }

    public String create_purchase() {
        // The key "create_purchase" falls back to "Create Purchase Order".
        return AppConfig.getFromDataBase(context, "create_purchase") != null ?
                AppConfig.getFromDataBase(context, "create_purchase") :
                "Create Purchase Order";
    }

    public String place_order_to_suppliers() {
        // Reads "place_order_to_suppliers" with fallback "Place order to suppliers".
        return AppConfig.getFromDataBase(context, "place_order_to_suppliers") != null ?
                AppConfig.getFromDataBase(context, "place_order_to_suppliers") :
                "Place order to suppliers";
    }

    public String create_sales() {
        // The key "create_sales" falls back to "Create new sales order".
        return AppConfig.getFromDataBase(context, "create_sales") != null ?
                AppConfig.getFromDataBase(context, "create_sales") :
                "Create new sales order";
    }

    public String create_new_item() {
        // The key is singular but the fallback reads "Create new items".
        return AppConfig.getFromDataBase(context, "create_new_item") != null ?
                AppConfig.getFromDataBase(context, "create_new_item") :
                "Create new items";
    }

    public String create_new_buyer() {
        // The key says create but the fallback reads "Add new buyer".
        return AppConfig.getFromDataBase(context, "create_new_buyer") != null ?
                AppConfig.getFromDataBase(context, "create_new_buyer") :
                "Add new buyer";
    }

    public String create_new_supplier() {
        // The key says create but the fallback reads "Add new supplier".
        return AppConfig.getFromDataBase(context, "create_new_supplier") != null ?
                AppConfig.getFromDataBase(context, "create_new_supplier") :
                "Add new supplier";
    }

    public String place_order_permission_hint() {
        // The fallback has a space before its final period and is returned as written.
        return AppConfig.getFromDataBase(context, "place_order_permission_hint") != null ?
                AppConfig.getFromDataBase(context, "place_order_permission_hint") :
                "If this permission is un-ticked, purchase orders created by this coworker will need approval .";
    }

    public String pos_sales_message() {
        // Reads "pos_sales_message"; the fallback has no final period.
        return AppConfig.getFromDataBase(context, "pos_sales_message") != null ?
                AppConfig.getFromDataBase(context, "pos_sales_message") :
                "Please ensure Daily Net Sale is written on the page";
    }

    public String history() {
        // Reads "history"; find_new_supplier_history() shares the fallback.
        return AppConfig.getFromDataBase(context, "history") != null ?
                AppConfig.getFromDataBase(context, "history") :
                "History";
    }

    public String sales_history() {
        // Reads "sales_history" with fallback "Sales History".
        return AppConfig.getFromDataBase(context, "sales_history") != null ?
                AppConfig.getFromDataBase(context, "sales_history") :
                "Sales History";
    }

    public String purchase_history() {
        // Reads "purchase_history" with fallback "Purchase History".
        return AppConfig.getFromDataBase(context, "purchase_history") != null ?
                AppConfig.getFromDataBase(context, "purchase_history") :
                "Purchase History";
    }

    public String issue_history() {
        // Reads "issue_history" with fallback "Issue History".
        return AppConfig.getFromDataBase(context, "issue_history") != null ?
                AppConfig.getFromDataBase(context, "issue_history") :
                "Issue History";
    }

    public String order_history() {
        // Same fallback as order_history_menu_button(), under key "order_history".
        return AppConfig.getFromDataBase(context, "order_history") != null ?
                AppConfig.getFromDataBase(context, "order_history") :
                "Order History";
    }

    public String approve_purchase() {
        // The key says approve but the fallback reads "Verify Purchase".
        return AppConfig.getFromDataBase(context, "approve_purchase") != null ?
                AppConfig.getFromDataBase(context, "approve_purchase") :
                "Verify Purchase";
    }

    public String issue_items() {
        // Reads "issue_items" with fallback "Issue Items".
        return AppConfig.getFromDataBase(context, "issue_items") != null ?
                AppConfig.getFromDataBase(context, "issue_items") :
                "Issue Items";
    }

    public String dispatch_order() {
        // Reads "dispatch_order" with fallback "Dispatch Order".
        return AppConfig.getFromDataBase(context, "dispatch_order") != null ?
                AppConfig.getFromDataBase(context, "dispatch_order") :
                "Dispatch Order";
    }

    public String mark_delivered() {
        // The key says mark delivered but the fallback reads "Verify Dispatch".
        return AppConfig.getFromDataBase(context, "mark_delivered") != null ?
                AppConfig.getFromDataBase(context, "mark_delivered") :
                "Verify Dispatch";
    }


    public String verify_issue() {
        // Reads "verify_issue" with fallback "Verify Issue".
        return AppConfig.getFromDataBase(context, "verify_issue") != null ?
                AppConfig.getFromDataBase(context, "verify_issue") :
                "Verify Issue";
    }

    public String rates_not_set() {
        // Reads "rates_not_set" with fallback "Rates of some items are not set".
        return AppConfig.getFromDataBase(context, "rates_not_set") != null ?
                AppConfig.getFromDataBase(context, "rates_not_set") :
                "Rates of some items are not set";
    }

    public String groups() {
        // The key "groups" falls back to "Item Category".
        return AppConfig.getFromDataBase(context, "groups") != null ?
                AppConfig.getFromDataBase(context, "groups") :
                "Item Category";
    }

    public String not_set() {
        // The fallback is wrapped in double hyphens, "--Not Set--".
        return AppConfig.getFromDataBase(context, "not_set") != null ?
                AppConfig.getFromDataBase(context, "not_set") :
                "--Not Set--";
    }

    public String not_known() {
        // The fallback uses the same double-hyphen form, "--Not Known--".
        return AppConfig.getFromDataBase(context, "not_known") != null ?
                AppConfig.getFromDataBase(context, "not_known") :
                "--Not Known--";
    }

    public String group_name() {
        // The key "group_name" falls back to "Item Category name".
        return AppConfig.getFromDataBase(context, "group_name") != null ?
                AppConfig.getFromDataBase(context, "group_name") :
                "Item Category name";
    }

    public String create_group() {
        // The key "create_group" falls back to "Create Item Category".
        return AppConfig.getFromDataBase(context, "create_group") != null ?
                AppConfig.getFromDataBase(context, "create_group") :
                "Create Item Category";
    }

    public String select_inventory_group() {
        // The key "select_inventory_group" falls back to "Select Inventory Item Category".
        return AppConfig.getFromDataBase(context, "select_inventory_group") != null ?
                AppConfig.getFromDataBase(context, "select_inventory_group") :
                "Select Inventory Item Category";
    }

    public String under_processing() {
        // Reads "under_processing" with fallback "Under Processing".
        return AppConfig.getFromDataBase(context, "under_processing") != null ?
                AppConfig.getFromDataBase(context, "under_processing") :
                "Under Processing";
    }

    public String proceed_anyway() {
        // Reads "proceed_anyway" with fallback "Proceed Anyway".
        return AppConfig.getFromDataBase(context, "proceed_anyway") != null ?
                AppConfig.getFromDataBase(context, "proceed_anyway") :
                "Proceed Anyway";
    }
    public String ledgers() {
        // Reads "ledgers"; ledgers_tab() shares the fallback.
        return AppConfig.getFromDataBase(context, "ledgers") != null ?
                AppConfig.getFromDataBase(context, "ledgers") :
                "Ledgers";
    }

    public String expenses() {
        // Reads "expenses"; the account tab and heading getters share the fallback.
        return AppConfig.getFromDataBase(context, "expenses") != null ?
                AppConfig.getFromDataBase(context, "expenses") :
                "Expenses";
    }

    public String contracts() {
        // The key "contracts" falls back to "Fixed Rate Contracts".
        return AppConfig.getFromDataBase(context, "contracts") != null ?
                AppConfig.getFromDataBase(context, "contracts") :
                "Fixed Rate Contracts";
    }

    public String supplier_nick_name() {
        // The fallback is an example value for an input hint, returned as plain text.
        return AppConfig.getFromDataBase(context, "supplier_nick_name") != null ?
                AppConfig.getFromDataBase(context, "supplier_nick_name") :
                "e.g. Babulal Delhi";
    }

    public String supplier_billing_name() {
        // Like supplier_nick_name(), the fallback is an example entry for a hint.
        return AppConfig.getFromDataBase(context, "supplier_billing_name") != null ?
                AppConfig.getFromDataBase(context, "supplier_billing_name") :
                "e.g. Babulal Supplies Pvt. Ltd.";
    }

    public String reports_hint() {
        // The request sentence is returned whole unless a stored value exists.
        return AppConfig.getFromDataBase(context, "reports_hint") != null ?
                AppConfig.getFromDataBase(context, "reports_hint") :
                "Please call us and let us know the different report formats you would want to see here.";
    }

    public String add_new_contract() {
        // Reads "add_new_contract"; note the near-identical key "add_new_contact" below.
        return AppConfig.getFromDataBase(context, "add_new_contract") != null ?
                AppConfig.getFromDataBase(context, "add_new_contract") :
                "Add new contract";
    }

    public String add_new_contact() {
        // Reads "add_new_contact", which differs from "add_new_contract" by one letter; the two
        // are separate entries.
        return AppConfig.getFromDataBase(context, "add_new_contact") != null ?
                AppConfig.getFromDataBase(context, "add_new_contact") :
                "Add new contact";
    }

    public String no_contracts() {
        // Reads "no_contracts" with fallback "No contracts found".
        return AppConfig.getFromDataBase(context, "no_contracts") != null ?
                AppConfig.getFromDataBase(context, "no_contracts") :
                "No contracts found";
    }

    public String no_invoices() {
        // Reads "no_invoices"; the fallback text is returned exactly as spelled.
        return AppConfig.getFromDataBase(context, "no_invoices") != null ?
                AppConfig.getFromDataBase(context, "no_invoices") :
                "No invoies found";
    }

    public String whom_adding() {
        // Reads "whom_adding"; the fallback keeps a space before the question mark.
        return AppConfig.getFromDataBase(context, "whom_adding") != null ?
                AppConfig.getFromDataBase(context, "whom_adding") :
                "Whom are you adding ?";
    }

    public String no_pending_payment() {
        // Reads "no_pending_payment"; the fallback is plural.
        return AppConfig.getFromDataBase(context, "no_pending_payment") != null ?
                AppConfig.getFromDataBase(context, "no_pending_payment") :
                "No pending payments";
    }

    public String which_inventory() {
        // Reads "which_inventory" with fallback "Which Inventory ?".
        return AppConfig.getFromDataBase(context, "which_inventory") != null ?
                AppConfig.getFromDataBase(context, "which_inventory") :
                "Which Inventory ?";
    }

    public String opening() {
        // Reads "opening" with fallback "Opening".
        return AppConfig.getFromDataBase(context, "opening") != null ?
                AppConfig.getFromDataBase(context, "opening") :
                "Opening";
    }

    public String closing() {
        // Reads "closing"; closing_tab() shares the fallback.
        return AppConfig.getFromDataBase(context, "closing") != null ?
                AppConfig.getFromDataBase(context, "closing") :
                "Closing";
    }

    public String add_branch() {
        // The key says branch but the fallback reads "Add business unit".
        return AppConfig.getFromDataBase(context, "add_branch") != null ?
                AppConfig.getFromDataBase(context, "add_branch") :
                "Add business unit";
    }

    public String add_new_outlet() {
        // Reads "add_new_outlet" with fallback "Add New Outlet".
        return AppConfig.getFromDataBase(context, "add_new_outlet") != null ?
                AppConfig.getFromDataBase(context, "add_new_outlet") :
                "Add New Outlet";
    }

    public String add_new_base_kitchen() {
        // Reads "add_new_base_kitchen" with fallback "Add new base kitchen".
        return AppConfig.getFromDataBase(context, "add_new_base_kitchen") != null ?
                AppConfig.getFromDataBase(context, "add_new_base_kitchen") :
                "Add new base kitchen";
    }

    public String current_inventory() {
        // Reads "current_inventory" with fallback "Current Inventory".
        return AppConfig.getFromDataBase(context, "current_inventory") != null ?
                AppConfig.getFromDataBase(context, "current_inventory") :
                "Current Inventory";
    }

    public String unprocessed_orders() {
        // The fallback is a full sentence ending in a period.
        return AppConfig.getFromDataBase(context, "unprocessed_orders") != null ?
                AppConfig.getFromDataBase(context, "unprocessed_orders") :
                "There are some unprocessed orders in this invoice.";
    }

    public String email_message() {
        // Reads "email_message"; the explanation is returned whole.
        return AppConfig.getFromDataBase(context, "email_message") != null ?
                AppConfig.getFromDataBase(context, "email_message") :
                "All notifications and invoices are sent to this email.";
    }

    public String approveOrder_hint() {
        // The + pieces are all constants, so the compiler joins them into one literal. "\n\n"
        // separates the bullet lines, and each later piece starts with a space before its
        // asterisk.
        return AppConfig.getFromDataBase(context, "approveOrder_hint") != null ?
                AppConfig.getFromDataBase(context, "approveOrder_hint") :
                "* All the purchase orders which need approval are listed on this screen.\n\n" +
                        " * To place new order to your suppliers use \"New purchase order\".\n\n" +
                        " * To generate purchase orders based on inventory and customer order use \"Smart Purchase\".\n\n" +
                        " * To enter cash purchases use \"Cash Purchase\".";
    }

    public String receiveOrder_hint() {
        // Two constant pieces joined at compile time. The first ends with "\n\n " (two newlines
        // then a space), so the second bullet starts indented by one space.
        return AppConfig.getFromDataBase(context, "receiveOrder_hint") != null ?
                AppConfig.getFromDataBase(context, "receiveOrder_hint") :
                "* All the orders placed to suppliers are listed here for receiving.\n\n " +
                        "* Click on any order to enter the received quantities and rates that are accepted by you at the time of receiving.";
    }

    public String verifyPurchase_hint() {
        // Reads "verifyPurchase_hint"; the key mixes camel case with an underscore and must be
        // stored exactly so.
        return AppConfig.getFromDataBase(context, "verifyPurchase_hint") != null ?
                AppConfig.getFromDataBase(context, "verifyPurchase_hint") :
                "Verify the final rates, quantities and taxes that you'll pay to the supplier.";
    }

    public String purchaseHistory_hint() {
        // Reads "purchaseHistory_hint" with a one-sentence fallback.
        return AppConfig.getFromDataBase(context, "purchaseHistory_hint") != null ?
                AppConfig.getFromDataBase(context, "purchaseHistory_hint") :
                "All the previous purchase orders are listed here.";
    }

    public String dispatchOrder_hint() {
        // Three constant pieces form one literal. Each "\n\n " adds a blank line and an indent
        // before the next bullet, and the escaped quotes mark a button label.
        return AppConfig.getFromDataBase(context, "dispatchOrder_hint") != null ?
                AppConfig.getFromDataBase(context, "dispatchOrder_hint") :
                "* All the new orders placed by customers using POSO app are listed here.\n\n " +
                        "* Click on any order to view and dispatch.\n\n " +
                        "* If your customer is not using POSO, add order on his behalf using \"New Sales Order\".";
    }

    public String markDelivered_hint() {
        // Two constant pieces. The second bullet is preceded by "\n\n" and starts with a space of
        // its own.
        return AppConfig.getFromDataBase(context, "markDelivered_hint") != null ?
                AppConfig.getFromDataBase(context, "markDelivered_hint") :
                "* All the dispatched orders are listed here.\n\n" +
                        " * Click on any order to enter the final quantities and rates that are accepted by the customer.";
    }

    public String salesHistory_hint() {
        // Reads "salesHistory_hint" with a one-sentence fallback.
        return AppConfig.getFromDataBase(context, "salesHistory_hint") != null ?
                AppConfig.getFromDataBase(context, "salesHistory_hint") :
                "All the previous orders from the customers are listed here.";
    }

	// Labels formerly in Strings.7.java
// Hint texts, permission labels, report titles and other UI strings, each read from the app
// database with a fallback default.
	
	public String itemsISell_hint()
	{
		// Starts from the default sentence and keeps it unless the lookup below returns non-null.
		String variable="This list of items will be shown to your customers when they place an order using POSO.";
		// The first read only tests presence; the second read inside the block supplies the value
		// kept.
		if(AppConfig.getFromDataBase(context,"itemsISell_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"itemsISell_hint");
		}
		return variable;
	}
	public String no_data_smart_purchase()
	{
		// DATE is a token in the default sentence and is returned unreplaced.
		String variable = "As per your inventory and orders, you need not purchase anything for DATE.";
		if(AppConfig.getFromDataBase(context,"no_data_smart_purchase")!=null)
		{
			variable = AppConfig.getFromDataBase(context,"no_data_smart_purchase");
		}
		return variable;
	}
	
	public String currentInventory_hint()
	{
		// Starts as an empty string, so with nothing stored under "currentInventory_hint" the
		// caller receives "" rather than any text.
		String variable="";
		if(AppConfig.getFromDataBase(context,"currentInventory_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"currentInventory_hint");
		}
		return variable;
	}
	public String updateInventory_hint()
	{
		// Empty default: with no stored "updateInventory_hint" the method returns "".
		String variable="";
		if(AppConfig.getFromDataBase(context,"updateInventory_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"updateInventory_hint");
		}
		return variable;
	}
	public String parLevel_hint()
	{
		// Empty default: the result is "" unless "parLevel_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"parLevel_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"parLevel_hint");
		}
		return variable;
	}
	
	public String itemCategory_hint()
	{
		// Empty default: the result is "" unless "itemCategory_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"itemCategory_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"itemCategory_hint");
		}
		return variable;
	}
	
	public String invoices_hint()
	{
		// Unlike its empty-default neighbours, this hint has a sentence as its default.
		String variable="All the invoices generated as per the billing cycles are shown here.";
		if(AppConfig.getFromDataBase(context,"invoices_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"invoices_hint");
		}
		return variable;
	}
	
	public String ledgers_hint()
	{
		// Empty default: the result is "" unless "ledgers_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"ledgers_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"ledgers_hint");
		}
		return variable;
	}
	
	public String payments_hint()
	{
		// Empty default: the result is "" unless "payments_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"payments_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"payments_hint");
		}
		return variable;
	}
	
	public String contracts_hint()
	{
		// Starts from a one-sentence default about fixed-rate contracts.
		String variable="All the fixed rates contract are shown here.";
		if(AppConfig.getFromDataBase(context,"contracts_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"contracts_hint");
		}
		return variable;
	}
	
	public String confirmOrderActivity_hint()
	{
		// Empty default: the result is "" unless "confirmOrderActivity_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"confirmOrderActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"confirmOrderActivity_hint");
		}
		return variable;
	}
	
	public String contacts_hint()
	{
		// Empty default: the result is "" unless "contacts_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"contacts_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"contacts_hint");
		}
		return variable;
	}
	
	public String selectBuyer_hint()
	{
		// Empty default: the result is "" unless "selectBuyer_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"selectBuyer_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"selectBuyer_hint");
		}
		return variable;
	}
	
	public String placeSalesOrder_hint()
	{
		// Empty default: the result is "" unless "placeSalesOrder_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"placeSalesOrder_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"placeSalesOrder_hint");
		}
		return variable;
	}
	
	public String cartSalesOrder_hint()
	{
		// Empty default: the result is "" unless "cartSalesOrder_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"cartSalesOrder_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"cartSalesOrder_hint");
		}
		return variable;
	}
	
	public String dispatchOrderActivity_hint()
	{
		// Empty default: the result is "" unless "dispatchOrderActivity_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"dispatchOrderActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"dispatchOrderActivity_hint");
		}
		return variable;
	}
	
	public String markDeliveredActivity_hint()
	{
		// Empty default: the result is "" unless "markDeliveredActivity_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"markDeliveredActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"markDeliveredActivity_hint");
		}
		return variable;
	}
	
	public String salesMismatch_hint()
	{
		// A single literal with "\n\n" between bullets and escaped quotes around the button names;
		// the backslashes do not appear in the returned text.
		String variable="* There is a mismatch between the rates/quantities entered by you and those entered by the customer.\n\n * The rates/quantities entered by you are shown in red and the rates/quantities entered by the customer are shown in black.\n\n * You can accept the customer's rates/quantities using \"Accept\" or enter your rates/quantities using \"Reject and Edit\".\n\n * If you \"Reject and Edit\", customer will be asked to accept the mismatch as per your entry.";
		if(AppConfig.getFromDataBase(context,"salesMismatch_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"salesMismatch_hint");
		}
		return variable;
	}
	
	
	public String addItem_hint()
	{
		// Empty default: the result is "" unless "addItem_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"addItem_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"addItem_hint");
		}
		return variable;
	}
	
	public String smartPurchase_hint()
	{
		// Empty default: the result is "" unless "smartPurchase_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"smartPurchase_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"smartPurchase_hint");
		}
		return variable;
	}
	
	public String selectSupplier_hint()
	{
		// Empty default: the result is "" unless "selectSupplier_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"selectSupplier_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"selectSupplier_hint");
		}
		return variable;
	}
	
	public String addContact_hint()
	{
		// Empty default: the result is "" unless "addContact_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"addContact_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"addContact_hint");
		}
		return variable;
	}
	
	public String placeOrder_hint()
	{
		// Empty default: the result is "" unless "placeOrder_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"placeOrder_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"placeOrder_hint");
		}
		return variable;
	}
	
	public String cartOrder_hint()
	{
		// Empty default: the result is "" unless "cartOrder_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"cartOrder_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"cartOrder_hint");
		}
		return variable;
	}
	
	public String approveOrderActivity_hint()
	{
		// Empty default: the result is "" unless "approveOrderActivity_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"approveOrderActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"approveOrderActivity_hint");
		}
		return variable;
	}
	
	public String receiveOrderActivity_hint()
	{
		// Empty default: the result is "" unless "receiveOrderActivity_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"receiveOrderActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"receiveOrderActivity_hint");
		}
		return variable;
	}
	
	public String verifyPurchaseActivity_hint()
	{
		// Empty default: the result is "" unless "verifyPurchaseActivity_hint" is stored.
		String variable="";
		if(AppConfig.getFromDataBase(context,"verifyPurchaseActivity_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"verifyPurchaseActivity_hint");
		}
		return variable;
	}
	
	
	
	public String purchaseMismatch_hint()
	{
		// The supplier-side twin of salesMismatch_hint(), with "supplier" in place of "customer"
		// and its own key.
		String variable="* There is a mismatch between the rates/quantities entered by you and those entered by the supplier.\n\n * The rates/quantities entered by you are shown in red and the rates/quantities entered by the supplier are shown in black.\n\n * You can accept the supplier's rates/quantities using \"Accept\" or enter your rates/quantities using \"Reject and Edit\".\n\n * If you \"Reject and Edit\", supplier will be asked to accept the mismatch as per your entry.";
		if(AppConfig.getFromDataBase(context,"purchaseMismatch_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"purchaseMismatch_hint");
		}
		return variable;
	}
	
	public String smartOrderSettingsHint()
	{
		// Three constant pieces joined at compile time into one default. The pieces are
		// concatenated exactly as written, with no separator added between them.
		String variable = "When this is turned on, all the purchase orders will be automatically generated" +
				"and sent to the respective suppliers without taking any approval from you." +
				" You can set the time at which you want these orders to be generated and sent";
		if(AppConfig.getFromDataBase(context,"smartOrderSettingsHint")!=null)
		{
			variable = AppConfig.getFromDataBase(context,"smartOrderSettingsHint");
		}
		return variable;
	}
	
	public String canPlaceOrderPermission()
	{
		// Starts at the permission label "Can place order".
		String variable="Can place order";
		if(AppConfig.getFromDataBase(context,"canPlaceOrderPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canPlaceOrderPermission");
		}
		return variable;
	}
	
	public String canVerifyPurchasePermission()
	{
		// Starts at "Can verify purchase" under key "canVerifyPurchasePermission".
		String variable="Can verify purchase";
		if(AppConfig.getFromDataBase(context,"canVerifyPurchasePermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canVerifyPurchasePermission");
		}
		return variable;
	}
	
	public String canAccessAccountsPermission()
	{
		// Starts at "Can access accounts tab".
		String variable="Can access accounts tab";
		if(AppConfig.getFromDataBase(context,"canAccessAccountsPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canAccessAccountsPermission");
		}
		return variable;
	}
	
	public String canAccessInventoryPermission()
	{
		// Starts at "Can access inventory tab".
		String variable="Can access inventory tab";
		if(AppConfig.getFromDataBase(context,"canAccessInventoryPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canAccessInventoryPermission");
		}
		return variable;
	}
	
	public String canAdminPermission()
	{
		// The apostrophe in "co-workers'" is literal text; no escape is needed.
		String variable="Can edit co-workers' permissions";
		if(AppConfig.getFromDataBase(context,"canAdminPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canAdminPermission");
		}
		return variable;
	}
	
	public String canVerifyDispatchPermission()
	{
		// Starts at "Can verify dispatch".
		String variable="Can verify dispatch";
		if(AppConfig.getFromDataBase(context,"canVerifyDispatchPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canVerifyDispatchPermission");
		}
		return variable;
	}
	
	public String canChangeRatesAtDispatchPermission()
	{
		// Starts at "Can change rates at dispatch".
		String variable="Can change rates at dispatch";
		if(AppConfig.getFromDataBase(context,"canChangeRatesAtDispatchPermission")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"canChangeRatesAtDispatchPermission");
		}
		return variable;
	}
	
	public String all()
	{
		// Starts at "All", replaced when "all" is stored.
		String variable="All";
		if(AppConfig.getFromDataBase(context,"all")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"all");
		}
		return variable;
	}
	
	public String temporary()
	{
		// Starts at "Temporary", replaced when "temporary" is stored.
		String variable="Temporary";
		if(AppConfig.getFromDataBase(context,"temporary")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"temporary");
		}
		return variable;
	}
	
	
	public String risk_purchase_hint()
	{
		// Two constant pieces; the second begins with a space, so the joined default reads as one
		// sentence.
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
		// Starts at a one-sentence hint about tutorials.
		String variable="If this is turned on, you will receive hints of the actions that can be performed on every screen.";
		if(AppConfig.getFromDataBase(context,"show_tutorials_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"show_tutorials_hint");
		}
		return variable;
	}
	
	public String approve_order_message_hint()
	{
		// Starts at a one-sentence hint about a timed SMS alert.
		String variable="If this is turned on, you will receive sms alert at the set time to approve the pending orders.";
		if(AppConfig.getFromDataBase(context,"approve_order_message_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"approve_order_message_hint");
		}
		return variable;
	}
	
	public String inventory_negative_alert()
	{
		// The "\n" splits the default into a warning line and an instruction line.
		String variable="Inventory levels are negative for some items.\nPlease ensure that your inventory is updated and all the recevings are entered in POSO.";
		if(AppConfig.getFromDataBase(context,"inventory_negative_alert")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"inventory_negative_alert");
		}
		return variable;
	}
	
	public String update_inventory_on_pos()
	{
		// Starts at a question with a space before its question mark.
		String variable="Do you want to update your inventory ?";
		if(AppConfig.getFromDataBase(context,"update_inventory_on_pos")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"update_inventory_on_pos");
		}
		return variable;
	}
	
	public String secondary_emails()
	{
		// Starts at "Secondary Emails (optional)"; the parentheses are part of the text.
		String variable="Secondary Emails (optional)";
		if(AppConfig.getFromDataBase(context,"secondary_emails")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"secondary_emails");
		}
		return variable;
	}
	
	public String secondary_mobiles()
	{
		// Starts at "Secondary Mobiles (optional)".
		String variable="Secondary Mobiles (optional)";
		if(AppConfig.getFromDataBase(context,"secondary_mobiles")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"secondary_mobiles");
		}
		return variable;
	}
	
	public String create_contract_message()
	{
		// Starts at the add-contract confirmation question.
		String variable="Are you sure that you want to add this contract?";
		if(AppConfig.getFromDataBase(context,"create_contract_message")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"create_contract_message");
		}
		return variable;
	}
	
	public String allow_buyers_to_modify_hint()
	{
		// Starts at a one-sentence hint about buyers ordering unlisted items.
		String variable="If this is turned on, buyers will be able to order the items which are not in your list.";
		if(AppConfig.getFromDataBase(context,"allow_buyers_to_modify_hint")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"allow_buyers_to_modify_hint");
		}
		return variable;
	}
	
	public String running_quantity() {
		// Uses same-line braces but the same logic: the default stays unless the stored value is
		// non-null.
		String variable = "Running Quantity";
		if (AppConfig.getFromDataBase(context, "running_quantity") != null) {
			variable = AppConfig.getFromDataBase(context, "running_quantity");
		}
		return variable;
	}
	
	public String running_rate() {
		// Starts at "Running Rate" under key "running_rate".
		String variable = "Running Rate";
		if (AppConfig.getFromDataBase(context, "running_rate") != null) {
			variable = AppConfig.getFromDataBase(context, "running_rate");
		}
		return variable;
	}
	
	public String update_app_message()
	{
		// Starts at the update-app request sentence, which has no final period.
		String variable="Please Update POSO App";
		if(AppConfig.getFromDataBase(context,"update_app_message")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"update_app_message");
		}
		return variable;
	}
	
	public String select_items_from_your_items()
	{
		// Starts at "Select items from your items", distinct from select_items_from_my_items().
		String variable="Select items from your items";
		if(AppConfig.getFromDataBase(context,"select_items_from_your_items")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"select_items_from_your_items");
		}
		return variable;
	}
	
	public String call_supplier_to_confirm_message()
	{
		// Starts at "Please call the supplier to confirm."
		String variable="Please call the supplier to confirm.";
		if(AppConfig.getFromDataBase(context,"call_supplier_to_confirm_message")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"call_supplier_to_confirm_message");
		}
		return variable;
	}
	
	public String optional()
	{
		// Starts at "Optional", replaced when "optional" is stored.
		String variable="Optional";
		if(AppConfig.getFromDataBase(context,"optional")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"optional");
		}
		return variable;
	}
	
	public String par_level_set_at()
	{
		// The default ends with a colon and a space, so text appended after it stays separated.
		String variable="Par level set for : ";
		if(AppConfig.getFromDataBase(context,"par_level_set_at")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"par_level_set_at");
		}
		return variable;
	}
	
	public String reports_raw()
	{
		// Supplies the plain "Reports" text that reports() does not, since that getter falls back
		// to "Food Cost Report".
		String variable="Reports";
		if(AppConfig.getFromDataBase(context,"reports_raw")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"reports_raw");
		}
		return variable;
	}
	
	public String add_pos_sales()
	{
		// Starts at "Add POS Sales".
		String variable="Add POS Sales";
		if(AppConfig.getFromDataBase(context,"add_pos_sales")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"add_pos_sales");
		}
		return variable;
	}
	
	public String update_pos_sales()
	{
		// Starts at "Update POS sales", with a lowercase "sales".
		String variable="Update POS sales";
		if(AppConfig.getFromDataBase(context,"update_pos_sales")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"update_pos_sales");
		}
		return variable;
	}
	
	public String ordering_for_smart_purchase()
	{
		// The key names smart-purchase ordering but the default is "Quantity Multiplier : ",
		// ending in a space.
		String variable="Quantity Multiplier : ";
		if(AppConfig.getFromDataBase(context,"ordering_for_smart_purchase")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"ordering_for_smart_purchase");
		}
		return variable;
	}
	
	public String change()
	{
		// Starts at "Change".
		String variable="Change";
		if(AppConfig.getFromDataBase(context,"change")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"change");
		}
		return variable;
	}
	
	public String outlet()
	{
		// Starts at "Outlet".
		String variable="Outlet";
		if(AppConfig.getFromDataBase(context,"outlet")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"outlet");
		}
		return variable;
	}
	
	public String initialize_inventory_message()
	{
		// The key says message but the default is just "Initialize Inventory", the same as
		// initialize_inventory().
		String variable="Initialize Inventory";
		if(AppConfig.getFromDataBase(context,"initialize_inventory_message")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"initialize_inventory_message");
		}
		return variable;
	}
	
	public String inventory_not_initialized()
	{
		// Starts at a two-sentence notice that the store is not active.
		String variable="Inventory of this store has not been initialized. So this store is not active.";
		if(AppConfig.getFromDataBase(context,"inventory_not_initialized")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"inventory_not_initialized");
		}
		return variable;
	}
	
	public String as_on()
	{
		// Starts at the lowercase phrase "as on".
		String variable="as on";
		if(AppConfig.getFromDataBase(context,"as_on")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"as_on");
		}
		return variable;
	}
	
	public String select_report() {
		// Starts at "Select Report".
		String variable = "Select Report";
		if (AppConfig.getFromDataBase(context, "select_report") != null) {
			variable = AppConfig.getFromDataBase(context, "select_report");
		}
		return variable;
	}
	public String food_cost_report() {
		// Starts at "Food Cost Report", the same text reports() falls back to.
		String variable = "Food Cost Report";
		if (AppConfig.getFromDataBase(context, "food_cost_report") != null) {
			variable = AppConfig.getFromDataBase(context, "food_cost_report");
		}
		return variable;
	}
	public String inventory_check_report() {
		// The key says inventory check report but the default is "Inventory Report".
		String variable = "Inventory Report";
		if (AppConfig.getFromDataBase(context, "inventory_check_report") != null) {
			variable = AppConfig.getFromDataBase(context, "inventory_check_report");
		}
		return variable;
	}
	
	public String initialize_inventory() {
		// Same default as initialize_inventory_message(), under key "initialize_inventory".
		String variable = "Initialize Inventory";
		if (AppConfig.getFromDataBase(context, "initialize_inventory") != null) {
			variable = AppConfig.getFromDataBase(context, "initialize_inventory");
		}
		return variable;
	}
	
	
	public String margin_report() {
		// Starts at "Margin Report".
		String variable = "Margin Report";
		if (AppConfig.getFromDataBase(context, "margin_report") != null) {
			variable = AppConfig.getFromDataBase(context, "margin_report");
		}
		return variable;
	}
	
	public String wastage_report() {
		// Starts at "Wastage Report".
		String variable = "Wastage Report";
		if (AppConfig.getFromDataBase(context, "wastage_report") != null) {
			variable = AppConfig.getFromDataBase(context, "wastage_report");
		}
		return variable;
	}
	
	public String not_enough_data() {
		// Starts at "Not Enough Data".
		String variable = "Not Enough Data";
		if (AppConfig.getFromDataBase(context, "not_enough_data") != null) {
			variable = AppConfig.getFromDataBase(context, "not_enough_data");
		}
		return variable;
	}
	
	public String opening_inventory() {
		// Starts at "Opening Inventory".
		String variable = "Opening Inventory";
		if (AppConfig.getFromDataBase(context, "opening_inventory") != null) {
			variable = AppConfig.getFromDataBase(context, "opening_inventory");
		}
		return variable;
	}
	
	public String closing_inventory() {
		// Starts at "Closing Inventory".
		String variable = "Closing Inventory";
		if (AppConfig.getFromDataBase(context, "closing_inventory") != null) {
			variable = AppConfig.getFromDataBase(context, "closing_inventory");
		}
		return variable;
	}
	
	public String wastage() {
		// Starts at "Wastage".
		String variable = "Wastage";
		if (AppConfig.getFromDataBase(context, "wastage") != null) {
			variable = AppConfig.getFromDataBase(context, "wastage");
		}
		return variable;
	}
	
	public String margin() {
		// Starts at "Margin".
		String variable = "Margin";
		if (AppConfig.getFromDataBase(context, "margin") != null) {
			variable = AppConfig.getFromDataBase(context, "margin");
		}
		return variable;
	}
	
	public String order_value() {
		// Starts at "Order Value".
		String variable = "Order Value";
		if (AppConfig.getFromDataBase(context, "order_value") != null) {
			variable = AppConfig.getFromDataBase(context, "order_value");
		}
		return variable;
	}
	
	public String actual_sales() {
		// Starts at "Actual Sales".
		String variable = "Actual Sales";
		if (AppConfig.getFromDataBase(context, "actual_sales") != null) {
			variable = AppConfig.getFromDataBase(context, "actual_sales");
		}
		return variable;
	}
	
	public String item_wise() {
		// Starts at "Item Wise".
		String variable = "Item Wise";
		if (AppConfig.getFromDataBase(context, "item_wise") != null) {
			variable = AppConfig.getFromDataBase(context, "item_wise");
		}
		return variable;
	}
	
	public String client_wise() {
		// Starts at "Client Wise".
		String variable = "Client Wise";
		if (AppConfig.getFromDataBase(context, "client_wise") != null) {
			variable = AppConfig.getFromDataBase(context, "client_wise");
		}
		return variable;
	}
	
	public String excess_consumption() {
		// Starts at "Excess Consumption".
		String variable = "Excess Consumption";
		if (AppConfig.getFromDataBase(context, "excess_consumption") != null) {
			variable = AppConfig.getFromDataBase(context, "excess_consumption");
		}
		return variable;
	}
	
	public String actual_consumption() {
		// Starts at "Actual Consumption".
		String variable = "Actual Consumption";
		if (AppConfig.getFromDataBase(context, "actual_consumption") != null) {
			variable = AppConfig.getFromDataBase(context, "actual_consumption");
		}
		return variable;
	}
	
	public String due_to_store_loss() {
		// Starts at "Due to store loss".
		String variable = "Due to store loss";
		if (AppConfig.getFromDataBase(context, "due_to_store_loss") != null) {
			variable = AppConfig.getFromDataBase(context, "due_to_store_loss");
		}
		return variable;
	}
	
	public String create_new_invoices()
	{
		// The plural key "create_new_invoices" defaults to "Create new invoices", separate from
		// create_new_invoice().
		String variable="Create new invoices";
		if(AppConfig.getFromDataBase(context,"create_new_invoices")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"create_new_invoices");
		}
		return variable;
	}
	public String automatic_invoicing()
	{
		// Starts at "Automatic Invoicing".
		String variable="Automatic Invoicing";
		if(AppConfig.getFromDataBase(context,"automatic_invoicing")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"automatic_invoicing");
		}
		return variable;
	}
	
	public String select_orders() {
		// Same default as select_orders_for_invoice(), under key "select_orders".
		String variable = "Select Orders";
		if (AppConfig.getFromDataBase(context, "select_orders") != null) {
			variable = AppConfig.getFromDataBase(context, "select_orders");
		}
		return variable;
	}
	
	public String select_start_date() {
		// Starts at "Select start date"; select_end_date() is its pair.
		String variable = "Select start date";
		if (AppConfig.getFromDataBase(context, "select_start_date") != null) {
			variable = AppConfig.getFromDataBase(context, "select_start_date");
		}
		return variable;
	}
	
	public String select_end_date() {
		// Starts at "Select end date".
		String variable = "Select end date";
		if (AppConfig.getFromDataBase(context, "select_end_date") != null) {
			variable = AppConfig.getFromDataBase(context, "select_end_date");
		}
		return variable;
	}
	
	public String add_debit_credit_note()
	{
		// The slash in "debit/credit" is literal text.
		String variable="Add debit/credit note";
		if(AppConfig.getFromDataBase(context,"add_debit_credit_note")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"add_debit_credit_note");
		}
		return variable;
	}
	public String debit_note()
	{
		// Starts at "Debit Note".
		String variable="Debit Note";
		if(AppConfig.getFromDataBase(context,"debit_note")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"debit_note");
		}
		return variable;
	}
	public String credit_note()
	{
		// Starts at "Credit Note".
		String variable="Credit Note";
		if(AppConfig.getFromDataBase(context,"credit_note")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"credit_note");
		}
		return variable;
	}
	
	public String extra()
	{
		// Starts at "Extra".
		String variable="Extra";
		if(AppConfig.getFromDataBase(context,"extra")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"extra");
		}
		return variable;
	}
	
	public String sort_by()
	{
		// Starts at "Sort by".
		String variable="Sort by";
		if(AppConfig.getFromDataBase(context,"sort_by")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"sort_by");
		}
		return variable;
	}
	
	public String saved()
	{
		// Starts at "Saved"; savings() and saving() use other keys.
		String variable="Saved";
		if(AppConfig.getFromDataBase(context,"saved")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"saved");
		}
		return variable;
	}
	
	public String spent_on()
	{
		// AMOUNT and ITEM are tokens in the default, returned unreplaced after the rupee sign.
		String variable="₹ AMOUNT spent on ITEM";
		if(AppConfig.getFromDataBase(context,"spent_on")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"spent_on");
		}
		return variable;
	}
	
	public String used_instead()
	{
		// ACTUAL and IDEAL are tokens in the default, returned as is.
		String variable="Used ACTUAL instead of IDEAL";
		if(AppConfig.getFromDataBase(context,"used_instead")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"used_instead");
		}
		return variable;
	}
	
	public String used_rate()
	{
		// Same ACTUAL and IDEAL tokens as used_instead(), phrased for a purchase rate.
		String variable="Purchased at ACTUAL instead of IDEAL";
		if(AppConfig.getFromDataBase(context,"used_rate")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"used_rate");
		}
		return variable;
	}
	
	public String not_allowed_to_add_contact()
	{
		// Starts at a two-sentence message about adding a contact.
		String variable="You are not allowed to add a new contact. Please upgrade to premium.";
		if(AppConfig.getFromDataBase(context,"not_allowed_to_add_contact")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"not_allowed_to_add_contact");
		}
		return variable;
	}
	
	public String not_allowed_to_add_user()
	{
		// The user counterpart of not_allowed_to_add_contact(), with its own key.
		String variable="You are not allowed to add a new user. Please upgrade to premium.";
		if(AppConfig.getFromDataBase(context,"not_allowed_to_add_user")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"not_allowed_to_add_user");
		}
		return variable;
	}

	public String current_outlet()
	{
		// Starts at "Current Outlet".
		String variable="Current Outlet";
		if(AppConfig.getFromDataBase(context,"current_outlet")!=null)
		{
			variable=AppConfig.getFromDataBase(context,"current_outlet");
		}
		return variable;
	}

	// Labels the screens call that no part defined: the key is the method name, the default an
	// English label read from it.

	public String account_name() {
		// The label and its hint getter below share the fallback "Account Name" but read different
		// keys.
		return AppConfig.getFromDataBase(context, "account_name") != null ? AppConfig.getFromDataBase(context, "account_name") : "Account Name";
	}

	public String account_name_hint() {
		// The hint fallback repeats the label text; storing "account_name_hint" changes only the
		// hint.
		return AppConfig.getFromDataBase(context, "account_name_hint") != null ? AppConfig.getFromDataBase(context, "account_name_hint") : "Account Name";
	}

	public String account_number() {
		// Reads "account_number"; the hint below has the same fallback.
		return AppConfig.getFromDataBase(context, "account_number") != null ? AppConfig.getFromDataBase(context, "account_number") : "Account Number";
	}

	public String account_number_hint() {
		// The hint fallback equals the label fallback "Account Number".
		return AppConfig.getFromDataBase(context, "account_number_hint") != null ? AppConfig.getFromDataBase(context, "account_number_hint") : "Account Number";
	}

	public String account_type() {
		// Reads "account_type" with fallback "Account Type".
		return AppConfig.getFromDataBase(context, "account_type") != null ? AppConfig.getFromDataBase(context, "account_type") : "Account Type";
	}

	public String account_type_hint() {
		// The hint fallback equals the label fallback "Account Type".
		return AppConfig.getFromDataBase(context, "account_type_hint") != null ? AppConfig.getFromDataBase(context, "account_type_hint") : "Account Type";
	}

	public String add_contact_button() {
		// Reads "add_contact_button" with fallback "Add".
		return AppConfig.getFromDataBase(context, "add_contact_button") != null ? AppConfig.getFromDataBase(context, "add_contact_button") : "Add";
	}

	public String add_customer() {
		// The button and the title below share the fallback "Add Customer".
		return AppConfig.getFromDataBase(context, "add_customer") != null ? AppConfig.getFromDataBase(context, "add_customer") : "Add Customer";
	}

	public String add_customer_title() {
		// Same fallback as add_customer(), under key "add_customer_title".
		return AppConfig.getFromDataBase(context, "add_customer_title") != null ? AppConfig.getFromDataBase(context, "add_customer_title") : "Add Customer";
	}

	public String add_order() {
		// Reads "add_order"; sales_place_order() shares the fallback.
		return AppConfig.getFromDataBase(context, "add_order") != null ? AppConfig.getFromDataBase(context, "add_order") : "Add Order";
	}

	public String add_supplier() {
		// The button and the title below share the fallback "Add Supplier".
		return AppConfig.getFromDataBase(context, "add_supplier") != null ? AppConfig.getFromDataBase(context, "add_supplier") : "Add Supplier";
	}

	public String add_supplier_title() {
		// Same fallback as add_supplier(), under key "add_supplier_title".
		return AppConfig.getFromDataBase(context, "add_supplier_title") != null ? AppConfig.getFromDataBase(context, "add_supplier_title") : "Add Supplier";
	}

	public String address() {
		// Reads "address"; the hint below shares the fallback.
		return AppConfig.getFromDataBase(context, "address") != null ? AppConfig.getFromDataBase(context, "address") : "Address";
	}

	public String address_hint() {
		// The hint fallback equals the label fallback "Address".
		return AppConfig.getFromDataBase(context, "address_hint") != null ? AppConfig.getFromDataBase(context, "address_hint") : "Address";
	}

	public String all_suppliers() {
		// Reads "all_suppliers" with fallback "All Suppliers".
		return AppConfig.getFromDataBase(context, "all_suppliers") != null ? AppConfig.getFromDataBase(context, "all_suppliers") : "All Suppliers";
	}

	public String amount() {
		// Reads "amount"; several other getters share the fallback "Amount".
		return AppConfig.getFromDataBase(context, "amount") != null ? AppConfig.getFromDataBase(context, "amount") : "Amount";
	}

	public String apply() {
		// Reads "apply" with fallback "Apply".
		return AppConfig.getFromDataBase(context, "apply") != null ? AppConfig.getFromDataBase(context, "apply") : "Apply";
	}

	public String auto_fill() {
		// Reads "auto_fill" with fallback "Auto Fill".
		return AppConfig.getFromDataBase(context, "auto_fill") != null ? AppConfig.getFromDataBase(context, "auto_fill") : "Auto Fill";
	}

	public String auto_fill_desc() {
		// The description refers to a number of days given elsewhere; number_of_days() supplies
		// that label.
		return AppConfig.getFromDataBase(context, "auto_fill_desc") != null ? AppConfig.getFromDataBase(context, "auto_fill_desc") : "Fill the quantities from your past orders for the number of days below";
	}

	public String business_name() {
		// Same fallback as signup_business_name(), under key "business_name".
		return AppConfig.getFromDataBase(context, "business_name") != null ? AppConfig.getFromDataBase(context, "business_name") : "Business Name";
	}

	public String business_type() {
		// Reads "business_type"; the hint below shares the fallback.
		return AppConfig.getFromDataBase(context, "business_type") != null ? AppConfig.getFromDataBase(context, "business_type") : "Business Type";
	}

	public String business_type_hint() {
		// The hint fallback equals the label fallback "Business Type".
		return AppConfig.getFromDataBase(context, "business_type_hint") != null ? AppConfig.getFromDataBase(context, "business_type_hint") : "Business Type";
	}

	public String buyer() {
		// Reads "buyer" with fallback "Buyer".
		return AppConfig.getFromDataBase(context, "buyer") != null ? AppConfig.getFromDataBase(context, "buyer") : "Buyer";
	}

	public String categories() {
		// Reads "categories"; contact_categories() and profile_categories() share the fallback.
		return AppConfig.getFromDataBase(context, "categories") != null ? AppConfig.getFromDataBase(context, "categories") : "Categories";
	}

	public String city() {
		// Reads "city"; the hint and contact variants share the fallback.
		return AppConfig.getFromDataBase(context, "city") != null ? AppConfig.getFromDataBase(context, "city") : "City";
	}

	public String city_hint() {
		// The hint fallback equals the label fallback "City".
		return AppConfig.getFromDataBase(context, "city_hint") != null ? AppConfig.getFromDataBase(context, "city_hint") : "City";
	}

	public String closing_pending() {
		// Same fallback as pending(), under key "closing_pending".
		return AppConfig.getFromDataBase(context, "closing_pending") != null ? AppConfig.getFromDataBase(context, "closing_pending") : "Pending";
	}

	public String closing_reupload() {
		// The fallback "Reupload" matches purchase_reupload(), under its own key.
		return AppConfig.getFromDataBase(context, "closing_reupload") != null ? AppConfig.getFromDataBase(context, "closing_reupload") : "Reupload";
	}

	public String closing_sheet_button() {
		// The sheet button falls back to "Send".
		return AppConfig.getFromDataBase(context, "closing_sheet_button") != null ? AppConfig.getFromDataBase(context, "closing_sheet_button") : "Send";
	}

	public String closing_sheet_menu_button() {
		// The menu button falls back to "Closing Sheet".
		return AppConfig.getFromDataBase(context, "closing_sheet_menu_button") != null ? AppConfig.getFromDataBase(context, "closing_sheet_menu_button") : "Closing Sheet";
	}

	public String closing_sheet_message() {
		// The fallback sentence says the sheet goes to the email address.
		return AppConfig.getFromDataBase(context, "closing_sheet_message") != null ? AppConfig.getFromDataBase(context, "closing_sheet_message") : "The closing sheet will be sent to your email address.";
	}

	public String closing_updated() {
		// Same fallback as updated(), under key "closing_updated".
		return AppConfig.getFromDataBase(context, "closing_updated") != null ? AppConfig.getFromDataBase(context, "closing_updated") : "Updated";
	}

	public String closing_uploaded() {
		// Same fallback as uploaded(), under key "closing_uploaded".
		return AppConfig.getFromDataBase(context, "closing_uploaded") != null ? AppConfig.getFromDataBase(context, "closing_uploaded") : "Uploaded";
	}

	public String closing_uploading() {
		// The fallback "Uploading" has no dots, unlike uploading() and sales_uploading().
		return AppConfig.getFromDataBase(context, "closing_uploading") != null ? AppConfig.getFromDataBase(context, "closing_uploading") : "Uploading";
	}

	public String contact_categories() {
		// Same fallback as categories(), under key "contact_categories".
		return AppConfig.getFromDataBase(context, "contact_categories") != null ? AppConfig.getFromDataBase(context, "contact_categories") : "Categories";
	}

	public String contact_city() {
		// Reads "contact_city" with fallback "City".
		return AppConfig.getFromDataBase(context, "contact_city") != null ? AppConfig.getFromDataBase(context, "contact_city") : "City";
	}

	public String contact_city_hint() {
		// The hint fallback equals contact_city()'s fallback.
		return AppConfig.getFromDataBase(context, "contact_city_hint") != null ? AppConfig.getFromDataBase(context, "contact_city_hint") : "City";
	}

	public String contact_email() {
		// Reads "contact_email" with fallback "Email".
		return AppConfig.getFromDataBase(context, "contact_email") != null ? AppConfig.getFromDataBase(context, "contact_email") : "Email";
	}

	public String contact_email_hint() {
		// The hint fallback equals contact_email()'s fallback.
		return AppConfig.getFromDataBase(context, "contact_email_hint") != null ? AppConfig.getFromDataBase(context, "contact_email_hint") : "Email";
	}

	public String contact_gst_registered() {
		// Same fallback as gst_registered(), under key "contact_gst_registered".
		return AppConfig.getFromDataBase(context, "contact_gst_registered") != null ? AppConfig.getFromDataBase(context, "contact_gst_registered") : "GST Registered";
	}

	public String contact_gst_unregistered() {
		// Same fallback as gst_unregistered(), under key "contact_gst_unregistered".
		return AppConfig.getFromDataBase(context, "contact_gst_unregistered") != null ? AppConfig.getFromDataBase(context, "contact_gst_unregistered") : "GST Unregistered";
	}

	public String contact_gstin() {
		// Reads "contact_gstin" with fallback "GSTIN".
		return AppConfig.getFromDataBase(context, "contact_gstin") != null ? AppConfig.getFromDataBase(context, "contact_gstin") : "GSTIN";
	}

	public String contact_gstin_hint() {
		// The hint fallback equals contact_gstin()'s fallback.
		return AppConfig.getFromDataBase(context, "contact_gstin_hint") != null ? AppConfig.getFromDataBase(context, "contact_gstin_hint") : "GSTIN";
	}

	public String contact_mobile() {
		// Reads "contact_mobile" with fallback "Mobile".
		return AppConfig.getFromDataBase(context, "contact_mobile") != null ? AppConfig.getFromDataBase(context, "contact_mobile") : "Mobile";
	}

	public String contact_mobile_hint() {
		// The hint fallback equals contact_mobile()'s fallback.
		return AppConfig.getFromDataBase(context, "contact_mobile_hint") != null ? AppConfig.getFromDataBase(context, "contact_mobile_hint") : "Mobile";
	}

	public String contact_name() {
		// Reads "contact_name" with fallback "Name".
		return AppConfig.getFromDataBase(context, "contact_name") != null ? AppConfig.getFromDataBase(context, "contact_name") : "Name";
	}

	public String contact_name_hint() {
		// The hint fallback equals contact_name()'s fallback.
		return AppConfig.getFromDataBase(context, "contact_name_hint") != null ? AppConfig.getFromDataBase(context, "contact_name_hint") : "Name";
	}

	public String contact_pan() {
		// Reads "contact_pan" with fallback "PAN".
		return AppConfig.getFromDataBase(context, "contact_pan") != null ? AppConfig.getFromDataBase(context, "contact_pan") : "PAN";
	}

	public String contact_pan_hint() {
		// The hint fallback equals contact_pan()'s fallback.
		return AppConfig.getFromDataBase(context, "contact_pan_hint") != null ? AppConfig.getFromDataBase(context, "contact_pan_hint") : "PAN";
	}

	public String current() {
		// Reads "current" with fallback "Current".
		return AppConfig.getFromDataBase(context, "current") != null ? AppConfig.getFromDataBase(context, "current") : "Current";
	}

	public String customers_title() {
		// Same fallback as customers(), under key "customers_title".
		return AppConfig.getFromDataBase(context, "customers_title") != null ? AppConfig.getFromDataBase(context, "customers_title") : "Customers";
	}

	public String delete_contact_button() {
		// Reads "delete_contact_button" with fallback "Delete".
		return AppConfig.getFromDataBase(context, "delete_contact_button") != null ? AppConfig.getFromDataBase(context, "delete_contact_button") : "Delete";
	}

	public String delete_contact_message() {
		// The delete-contact question keeps a space before its question mark.
		return AppConfig.getFromDataBase(context, "delete_contact_message") != null ? AppConfig.getFromDataBase(context, "delete_contact_message") : "Are you sure that you want to delete this contact ?";
	}

	public String description() {
		// Reads "description" with fallback "Description".
		return AppConfig.getFromDataBase(context, "description") != null ? AppConfig.getFromDataBase(context, "description") : "Description";
	}

	public String done() {
		// Reads "done" with fallback "Done".
		return AppConfig.getFromDataBase(context, "done") != null ? AppConfig.getFromDataBase(context, "done") : "Done";
	}

	public String edit_contact_button() {
		// The key says edit but the button falls back to "Update".
		return AppConfig.getFromDataBase(context, "edit_contact_button") != null ? AppConfig.getFromDataBase(context, "edit_contact_button") : "Update";
	}

	public String edit_contact_menu_button() {
		// The key says edit menu button but the fallback is "Delete"; the returned text follows
		// the fallback or the stored value.
		return AppConfig.getFromDataBase(context, "edit_contact_menu_button") != null ? AppConfig.getFromDataBase(context, "edit_contact_menu_button") : "Delete";
	}

	public String edit_customer_title() {
		// Reads "edit_customer_title" with fallback "Edit Customer".
		return AppConfig.getFromDataBase(context, "edit_customer_title") != null ? AppConfig.getFromDataBase(context, "edit_customer_title") : "Edit Customer";
	}

	public String edit_order() {
		// Reads "edit_order" with fallback "Edit Order".
		return AppConfig.getFromDataBase(context, "edit_order") != null ? AppConfig.getFromDataBase(context, "edit_order") : "Edit Order";
	}

	public String edit_supplier_title() {
		// Reads "edit_supplier_title" with fallback "Edit Supplier".
		return AppConfig.getFromDataBase(context, "edit_supplier_title") != null ? AppConfig.getFromDataBase(context, "edit_supplier_title") : "Edit Supplier";
	}

	public String email() {
		// Reads "email" with fallback "Email".
		return AppConfig.getFromDataBase(context, "email") != null ? AppConfig.getFromDataBase(context, "email") : "Email";
	}

	public String error_name() {
		// The validation message is returned whole unless a stored value exists.
		return AppConfig.getFromDataBase(context, "error_name") != null ? AppConfig.getFromDataBase(context, "error_name") : "Please enter a name";
	}

	public String error_otp() {
		// Reads "error_otp" with fallback "Please enter the OTP".
		return AppConfig.getFromDataBase(context, "error_otp") != null ? AppConfig.getFromDataBase(context, "error_otp") : "Please enter the OTP";
	}

	public String frequent_suppliers() {
		// Reads "frequent_suppliers" with fallback "Frequent Suppliers".
		return AppConfig.getFromDataBase(context, "frequent_suppliers") != null ? AppConfig.getFromDataBase(context, "frequent_suppliers") : "Frequent Suppliers";
	}

	public String gst_registered() {
		// Reads "gst_registered" with fallback "GST Registered".
		return AppConfig.getFromDataBase(context, "gst_registered") != null ? AppConfig.getFromDataBase(context, "gst_registered") : "GST Registered";
	}

	public String gst_unregistered() {
		// Reads "gst_unregistered" with fallback "GST Unregistered".
		return AppConfig.getFromDataBase(context, "gst_unregistered") != null ? AppConfig.getFromDataBase(context, "gst_unregistered") : "GST Unregistered";
	}

	public String gstin() {
		// Reads "gstin" with fallback "GSTIN".
		return AppConfig.getFromDataBase(context, "gstin") != null ? AppConfig.getFromDataBase(context, "gstin") : "GSTIN";
	}

	public String gstin_hint() {
		// The hint fallback equals gstin()'s fallback.
		return AppConfig.getFromDataBase(context, "gstin_hint") != null ? AppConfig.getFromDataBase(context, "gstin_hint") : "GSTIN";
	}

	public String help_hint() {
		// Reads "help_hint" with fallback "Tell us about your issue".
		return AppConfig.getFromDataBase(context, "help_hint") != null ? AppConfig.getFromDataBase(context, "help_hint") : "Tell us about your issue";
	}

	public String ifsc() {
		// Reads "ifsc" with fallback "IFSC".
		return AppConfig.getFromDataBase(context, "ifsc") != null ? AppConfig.getFromDataBase(context, "ifsc") : "IFSC";
	}

	public String ifsc_hint() {
		// The hint fallback equals ifsc()'s fallback.
		return AppConfig.getFromDataBase(context, "ifsc_hint") != null ? AppConfig.getFromDataBase(context, "ifsc_hint") : "IFSC";
	}

	public String loading() {
		// The fallback "Loading..." keeps its three dots.
		return AppConfig.getFromDataBase(context, "loading") != null ? AppConfig.getFromDataBase(context, "loading") : "Loading...";
	}

	public String no() {
		// Reads "no"; yes() at the end is its pair.
		return AppConfig.getFromDataBase(context, "no") != null ? AppConfig.getFromDataBase(context, "no") : "No";
	}

	public String number_of_days() {
		// Reads "number_of_days" with fallback "Number of days".
		return AppConfig.getFromDataBase(context, "number_of_days") != null ? AppConfig.getFromDataBase(context, "number_of_days") : "Number of days";
	}

	public String pan() {
		// Reads "pan" with fallback "PAN".
		return AppConfig.getFromDataBase(context, "pan") != null ? AppConfig.getFromDataBase(context, "pan") : "PAN";
	}

	public String pan_hint() {
		// The hint fallback equals pan()'s fallback.
		return AppConfig.getFromDataBase(context, "pan_hint") != null ? AppConfig.getFromDataBase(context, "pan_hint") : "PAN";
	}

	public String pick_from_contacts() {
		// The fallback "Pick from Contacts" differs in case from user_pick_from_contacts().
		return AppConfig.getFromDataBase(context, "pick_from_contacts") != null ? AppConfig.getFromDataBase(context, "pick_from_contacts") : "Pick from Contacts";
	}

	public String pos_sales() {
		// Reads "pos_sales"; the hint below shares the fallback.
		return AppConfig.getFromDataBase(context, "pos_sales") != null ? AppConfig.getFromDataBase(context, "pos_sales") : "POS Sales";
	}

	public String pos_sales_hint() {
		// The hint fallback equals pos_sales()'s fallback.
		return AppConfig.getFromDataBase(context, "pos_sales_hint") != null ? AppConfig.getFromDataBase(context, "pos_sales_hint") : "POS Sales";
	}

	public String profile_categories() {
		// Same fallback as categories(), under key "profile_categories".
		return AppConfig.getFromDataBase(context, "profile_categories") != null ? AppConfig.getFromDataBase(context, "profile_categories") : "Categories";
	}

	public String purchase_all_items() {
		// Reads "purchase_all_items" with fallback "All Items".
		return AppConfig.getFromDataBase(context, "purchase_all_items") != null ? AppConfig.getFromDataBase(context, "purchase_all_items") : "All Items";
	}

	public String purchase_cost_report() {
		// Reads "purchase_cost_report" with fallback "Purchase Cost Report".
		return AppConfig.getFromDataBase(context, "purchase_cost_report") != null ? AppConfig.getFromDataBase(context, "purchase_cost_report") : "Purchase Cost Report";
	}

	public String purchase_frequently_ordered() {
		// The fallback is "Frequently Ordered", shorter than the sales and edit variants that add
		// "Items".
		return AppConfig.getFromDataBase(context, "purchase_frequently_ordered") != null ? AppConfig.getFromDataBase(context, "purchase_frequently_ordered") : "Frequently Ordered";
	}

	public String purchase_place_clear_cart_menu_button() {
		// The key names a clear-cart button and the fallback is "Clear Cart", unlike the sales
		// variant whose default is "Delete".
		return AppConfig.getFromDataBase(context, "purchase_place_clear_cart_menu_button") != null ? AppConfig.getFromDataBase(context, "purchase_place_clear_cart_menu_button") : "Clear Cart";
	}

	public String purchase_place_order() {
		// Reads "purchase_place_order" with fallback "Place Order".
		return AppConfig.getFromDataBase(context, "purchase_place_order") != null ? AppConfig.getFromDataBase(context, "purchase_place_order") : "Place Order";
	}

	public String purchase_place_order_add_items() {
		// The fallback is the short "Add Items", unlike the sentence used by the sales and edit
		// variants.
		return AppConfig.getFromDataBase(context, "purchase_place_order_add_items") != null ? AppConfig.getFromDataBase(context, "purchase_place_order_add_items") : "Add Items";
	}

	public String purchase_place_order_button() {
		// The key names a place-order button but the fallback reads "Review Order".
		return AppConfig.getFromDataBase(context, "purchase_place_order_button") != null ? AppConfig.getFromDataBase(context, "purchase_place_order_button") : "Review Order";
	}

	public String purchase_place_order_message() {
		// The place-order question keeps a space before its question mark, unlike
		// place_order_message().
		return AppConfig.getFromDataBase(context, "purchase_place_order_message") != null ? AppConfig.getFromDataBase(context, "purchase_place_order_message") : "Are you sure that you want to place this order ?";
	}

	public String purchase_reupload() {
		// Reads "purchase_reupload" with fallback "Reupload".
		return AppConfig.getFromDataBase(context, "purchase_reupload") != null ? AppConfig.getFromDataBase(context, "purchase_reupload") : "Reupload";
	}

	public String purchase_review_button() {
		// Reads "purchase_review_button"; the fallback is "Place Order", not "Confirm" as in the
		// sales review button.
		return AppConfig.getFromDataBase(context, "purchase_review_button") != null ? AppConfig.getFromDataBase(context, "purchase_review_button") : "Place Order";
	}

	public String purchase_review_delivery_date() {
		// Reads "purchase_review_delivery_date" with fallback "Delivery Date".
		return AppConfig.getFromDataBase(context, "purchase_review_delivery_date") != null ? AppConfig.getFromDataBase(context, "purchase_review_delivery_date") : "Delivery Date";
	}

	public String purchase_review_order() {
		// Reads "purchase_review_order" with fallback "Review Order".
		return AppConfig.getFromDataBase(context, "purchase_review_order") != null ? AppConfig.getFromDataBase(context, "purchase_review_order") : "Review Order";
	}

	public String purchase_review_place_dialog_button() {
		// The dialog button falls back to "Place Order", not the short "Place" used by the sales
		// dialog.
		return AppConfig.getFromDataBase(context, "purchase_review_place_dialog_button") != null ? AppConfig.getFromDataBase(context, "purchase_review_place_dialog_button") : "Place Order";
	}

	public String purchase_review_place_order() {
		// Reads "purchase_review_place_order" with fallback "Place Order".
		return AppConfig.getFromDataBase(context, "purchase_review_place_order") != null ? AppConfig.getFromDataBase(context, "purchase_review_place_order") : "Place Order";
	}

	public String purchase_review_supplier() {
		// Reads "purchase_review_supplier" with fallback "Supplier".
		return AppConfig.getFromDataBase(context, "purchase_review_supplier") != null ? AppConfig.getFromDataBase(context, "purchase_review_supplier") : "Supplier";
	}

	public String purchase_select_supplier_title() {
		// Reads "purchase_select_supplier_title" with fallback "Select Supplier".
		return AppConfig.getFromDataBase(context, "purchase_select_supplier_title") != null ? AppConfig.getFromDataBase(context, "purchase_select_supplier_title") : "Select Supplier";
	}

	public String purchase_upload() {
		// Reads "purchase_upload" with fallback "Upload".
		return AppConfig.getFromDataBase(context, "purchase_upload") != null ? AppConfig.getFromDataBase(context, "purchase_upload") : "Upload";
	}

	public String purchase_uploaded() {
		// Reads "purchase_uploaded" with fallback "Uploaded".
		return AppConfig.getFromDataBase(context, "purchase_uploaded") != null ? AppConfig.getFromDataBase(context, "purchase_uploaded") : "Uploaded";
	}

	public String purchase_uploading() {
		// The fallback "Uploading" has no trailing dots.
		return AppConfig.getFromDataBase(context, "purchase_uploading") != null ? AppConfig.getFromDataBase(context, "purchase_uploading") : "Uploading";
	}

	public String receive_order_button() {
		// Reads "receive_order_button" with fallback "Receive Order".
		return AppConfig.getFromDataBase(context, "receive_order_button") != null ? AppConfig.getFromDataBase(context, "receive_order_button") : "Receive Order";
	}

	public String receive_order_details() {
		// The fallback "Order Details" differs from reconcile_order_details(), whose default
		// describes charges.
		return AppConfig.getFromDataBase(context, "receive_order_details") != null ? AppConfig.getFromDataBase(context, "receive_order_details") : "Order Details";
	}

	public String receive_order_dialog_button() {
		// The dialog button falls back to "Receive".
		return AppConfig.getFromDataBase(context, "receive_order_dialog_button") != null ? AppConfig.getFromDataBase(context, "receive_order_dialog_button") : "Receive";
	}

	public String receive_order_message() {
		// The receive question keeps a space before its question mark.
		return AppConfig.getFromDataBase(context, "receive_order_message") != null ? AppConfig.getFromDataBase(context, "receive_order_message") : "Are you sure that you want to receive this order ?";
	}

	public String receive_order_title() {
		// Reads "receive_order_title" with fallback "Receive Order".
		return AppConfig.getFromDataBase(context, "receive_order_title") != null ? AppConfig.getFromDataBase(context, "receive_order_title") : "Receive Order";
	}

	public String resend_sms() {
		// Reads "resend_sms" with fallback "Resend SMS".
		return AppConfig.getFromDataBase(context, "resend_sms") != null ? AppConfig.getFromDataBase(context, "resend_sms") : "Resend SMS";
	}

	public String review_order() {
		// Reads "review_order" with fallback "Review Order".
		return AppConfig.getFromDataBase(context, "review_order") != null ? AppConfig.getFromDataBase(context, "review_order") : "Review Order";
	}

	public String saving() {
		// Reads "saving", singular, with fallback "Saving".
		return AppConfig.getFromDataBase(context, "saving") != null ? AppConfig.getFromDataBase(context, "saving") : "Saving";
	}

	public String submit() {
		// Reads "submit" with fallback "Submit".
		return AppConfig.getFromDataBase(context, "submit") != null ? AppConfig.getFromDataBase(context, "submit") : "Submit";
	}

	public String supplier() {
		// Reads "supplier" with fallback "Supplier".
		return AppConfig.getFromDataBase(context, "supplier") != null ? AppConfig.getFromDataBase(context, "supplier") : "Supplier";
	}

	public String suppliers_title() {
		// Same fallback as suppliers(), under key "suppliers_title".
		return AppConfig.getFromDataBase(context, "suppliers_title") != null ? AppConfig.getFromDataBase(context, "suppliers_title") : "Suppliers";
	}

	public String update() {
		// Reads "update" with fallback "Update".
		return AppConfig.getFromDataBase(context, "update") != null ? AppConfig.getFromDataBase(context, "update") : "Update";
	}

	public String update_inventory_button() {
		// Reads "update_inventory_button" with fallback "Update".
		return AppConfig.getFromDataBase(context, "update_inventory_button") != null ? AppConfig.getFromDataBase(context, "update_inventory_button") : "Update";
	}

	public String update_inventory_message() {
		// The question refers to the closing stock and keeps a space before its question mark.
		return AppConfig.getFromDataBase(context, "update_inventory_message") != null ? AppConfig.getFromDataBase(context, "update_inventory_message") : "Are you sure that you want to update the closing stock ?";
	}

	public String update_inventory_title() {
		// The key says update inventory but the fallback reads "Update Closing".
		return AppConfig.getFromDataBase(context, "update_inventory_title") != null ? AppConfig.getFromDataBase(context, "update_inventory_title") : "Update Closing";
	}

	public String update_order_button() {
		// Reads "update_order_button" with fallback "Update Order".
		return AppConfig.getFromDataBase(context, "update_order_button") != null ? AppConfig.getFromDataBase(context, "update_order_button") : "Update Order";
	}

	public String upi_details() {
		// Reads "upi_details" with fallback "UPI Details".
		return AppConfig.getFromDataBase(context, "upi_details") != null ? AppConfig.getFromDataBase(context, "upi_details") : "UPI Details";
	}

	public String upload_inventory() {
		// The key says upload inventory but the fallback reads "Upload Closing".
		return AppConfig.getFromDataBase(context, "upload_inventory") != null ? AppConfig.getFromDataBase(context, "upload_inventory") : "Upload Closing";
	}

	public String upload_inventory_add_pages() {
		// Reads "upload_inventory_add_pages" with fallback "Add Page".
		return AppConfig.getFromDataBase(context, "upload_inventory_add_pages") != null ? AppConfig.getFromDataBase(context, "upload_inventory_add_pages") : "Add Page";
	}

	public String upload_inventory_button() {
		// Reads "upload_inventory_button" with fallback "Upload".
		return AppConfig.getFromDataBase(context, "upload_inventory_button") != null ? AppConfig.getFromDataBase(context, "upload_inventory_button") : "Upload";
	}

	public String upload_inventory_delete_image_button() {
		// Reads "upload_inventory_delete_image_button" with fallback "Delete".
		return AppConfig.getFromDataBase(context, "upload_inventory_delete_image_button") != null ? AppConfig.getFromDataBase(context, "upload_inventory_delete_image_button") : "Delete";
	}

	public String upload_inventory_delete_image_message() {
		// The same delete-image question as the challan variants, under the inventory key.
		return AppConfig.getFromDataBase(context, "upload_inventory_delete_image_message") != null ? AppConfig.getFromDataBase(context, "upload_inventory_delete_image_message") : "Are you sure that you want to delete this image ?";
	}

	public String upload_inventory_message() {
		// The question refers to pages rather than a challan.
		return AppConfig.getFromDataBase(context, "upload_inventory_message") != null ? AppConfig.getFromDataBase(context, "upload_inventory_message") : "Are you sure that you want to upload these pages ?";
	}

	public String upload_inventory_no_pages() {
		// Unlike the receive and reconcile no_pages getters, which fall back to "Add Page", this
		// one falls back to a request to add at least one page.
		return AppConfig.getFromDataBase(context, "upload_inventory_no_pages") != null ? AppConfig.getFromDataBase(context, "upload_inventory_no_pages") : "Please add at least one page";
	}

	public String upload_inventory_upload() {
		// Reads "upload_inventory_upload" with fallback "Upload".
		return AppConfig.getFromDataBase(context, "upload_inventory_upload") != null ? AppConfig.getFromDataBase(context, "upload_inventory_upload") : "Upload";
	}

	public String vpa() {
		// Reads "vpa" with fallback "VPA".
		return AppConfig.getFromDataBase(context, "vpa") != null ? AppConfig.getFromDataBase(context, "vpa") : "VPA";
	}

	public String yes() {
		// The last getter; it reads "yes", pairs with no(), and uses the same two-read ternary as
		// the rest.
		return AppConfig.getFromDataBase(context, "yes") != null ? AppConfig.getFromDataBase(context, "yes") : "Yes";
	}

}
