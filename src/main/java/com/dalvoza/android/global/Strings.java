package com.dalvoza.android.global;

import android.content.Context;

/**
 * Label lookup with built-in English defaults. Every method asks AppConfig.getFromDataBase for one
 * key and returns the stored text when it is not null, otherwise the literal after the colon.
 * Nothing is cached here, so a value stored later shows on the next call. Each call reads the
 * lookup twice, once for the test and once for the result.
 */
public class Strings {

	/**
	 * Passed unchanged to every lookup; the methods read no other state.
	 */
	private Context context;

	// Misc

	public String items() {
		// Only null falls back to the default, so any non-null stored value is returned exactly as
		// stored, a blank one included. The key is written twice, in the test and in the return,
		// and both copies must match. If they differ, a value stored under one key decides whether
		// another key's value is returned. Method names match their keys, but the lookup uses the
		// literal, so renaming a method does not move its stored value.
		return (AppConfig.getFromDataBase(context, "items") != null) ? AppConfig
				.getFromDataBase(context, "items") : "Items";
	}

	public String orders() {
		return (AppConfig.getFromDataBase(context, "orders") != null) ? AppConfig
				.getFromDataBase(context, "orders") : "Orders";
	}

	public String see_photos() {
		return (AppConfig.getFromDataBase(context, "see_photos") != null) ? AppConfig
				.getFromDataBase(context, "see_photos") : "See Photos";
	}

	public String quantity() {
		return (AppConfig.getFromDataBase(context, "quantity") != null) ? AppConfig
				.getFromDataBase(context, "quantity") : "Quantity";
	}

	public String rate() {
		return (AppConfig.getFromDataBase(context, "rate") != null) ? AppConfig
				.getFromDataBase(context, "rate") : "Rate";
	}

	public String camera() {
		return (AppConfig.getFromDataBase(context, "camera") != null) ? AppConfig
				.getFromDataBase(context, "camera") : "Camera";
	}

	public String gallery() {
		return (AppConfig.getFromDataBase(context, "gallery") != null) ? AppConfig
				.getFromDataBase(context, "gallery") : "Gallery";
	}

	public String select_all() {
		return (AppConfig.getFromDataBase(context, "select_all") != null) ? AppConfig
				.getFromDataBase(context, "select_all") : "Select all";
	}

	public String search() {
		return (AppConfig.getFromDataBase(context, "search") != null) ? AppConfig
				.getFromDataBase(context, "search") : "Search";
	}

	// Common

	public String no_internet() {
		return (AppConfig.getFromDataBase(context, "no_internet") != null) ? AppConfig
				.getFromDataBase(context, "no_internet")
				: "No Internet Connection";
	}

	public String ok() {
		return (AppConfig.getFromDataBase(context, "ok") != null) ? AppConfig
				.getFromDataBase(context, "ok") : "OK";
	}

	public String cancel() {
		return (AppConfig.getFromDataBase(context, "cancel") != null) ? AppConfig
				.getFromDataBase(context, "cancel") : "Cancel";
	}

	/**
	 * The default is the rupee sign, a single character rather than a word. A stored value can
	 * swap it for any other currency text.
	 */
	public String Rs() {
		return (AppConfig.getFromDataBase(context, "Rs") != null) ? AppConfig
				.getFromDataBase(context, "Rs") : "₹";
	}

	public String retry() {
		return (AppConfig.getFromDataBase(context, "retry") != null) ? AppConfig
				.getFromDataBase(context, "retry") : "Retry";
	}

	// Login

	public String login_phone_hint() {
		return (AppConfig.getFromDataBase(context, "login_phone_hint") != null) ? AppConfig
				.getFromDataBase(context, "login_phone_hint")
				: "Mobile Number";
	}

	public String login_button_text() {
		// "Next" is also the default of several other buttons, but each has its own key. Storing a
		// value for one leaves the others as they are.
		return (AppConfig.getFromDataBase(context, "login_button_text") != null) ? AppConfig
				.getFromDataBase(context, "login_button_text") : "Next";
	}

	public String country_code() {
		// The default is the label text "Country Code", not a dialling prefix.
		return (AppConfig.getFromDataBase(context, "country_code") != null) ? AppConfig
				.getFromDataBase(context, "country_code") : "Country Code";
	}

	// Enter OTP

	public String otp_message() {
		// The uppercase MOBILE is part of the default text itself. A stored value replaces the
		// whole string, so it carries that word only if the stored text spells it out too.
		return (AppConfig.getFromDataBase(context, "otp_message") != null) ? AppConfig
				.getFromDataBase(context, "otp_message")
				: "We've sent you an OTP on MOBILE";
	}

	public String enter_otp() {
		return (AppConfig.getFromDataBase(context, "enter_otp") != null) ? AppConfig
				.getFromDataBase(context, "enter_otp") : "Enter OTP";
	}

	public String otp_button_text() {
		// Same default as login_button_text, read under its own key.
		return (AppConfig.getFromDataBase(context, "otp_button_text") != null) ? AppConfig
				.getFromDataBase(context, "otp_button_text") : "Next";
	}

	public String resend_otp() {
		return (AppConfig.getFromDataBase(context, "resend_otp") != null) ? AppConfig
				.getFromDataBase(context, "resend_otp") : "Resend OTP";
	}

	// Signup

	public String business_nature_heading() {
		return (AppConfig.getFromDataBase(context, "business_nature_heading") != null) ? AppConfig
				.getFromDataBase(context, "business_nature_heading") : "Choose Business Type";
	}

	public String business_nature_restaurant() {
		return (AppConfig.getFromDataBase(context, "business_nature_restaurant") != null) ? AppConfig
				.getFromDataBase(context, "business_nature_restaurant") : "Restaurant";
	}

	public String business_nature_supplier() {
		return (AppConfig.getFromDataBase(context, "business_nature_supplier") != null) ? AppConfig
				.getFromDataBase(context, "business_nature_supplier") : "Supplier";
	}

	public String signup_business_name() {
		return (AppConfig.getFromDataBase(context, "signup_business_name") != null) ? AppConfig
				.getFromDataBase(context, "signup_business_name") : "Business Name";
	}

	public String signup_outlet_name() {
		return (AppConfig.getFromDataBase(context, "signup_outlet_name") != null) ? AppConfig
				.getFromDataBase(context, "signup_outlet_name") : "Outlet Name";
	}

	public String your_outlet_name() {
		return (AppConfig.getFromDataBase(context, "your_outlet_name") != null) ? AppConfig
				.getFromDataBase(context, "your_outlet_name") : "Enter Outlet Name";
	}

	public String your_business_name() {
		return (AppConfig.getFromDataBase(context, "your_business_name") != null) ? AppConfig
				.getFromDataBase(context, "your_business_name") : "Enter Business Name";
	}

	public String business_name_hint() {
		// Same for CONTACTS here: an override replaces the full sentence, capitals included.
		return (AppConfig.getFromDataBase(context, "business_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "business_name_hint") : "Use a name so that your CONTACTS can recognize you";
	}

	public String outlet_name_hint() {
		return (AppConfig.getFromDataBase(context, "outlet_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "outlet_name_hint") : "It should include brand name and locality of your outlet. e.g. Mc Donalds Park Plaza";
	}

	public String add_outlet_button() {
		// Default "Next" again, under add_outlet_button.
		return (AppConfig.getFromDataBase(context, "add_outlet_button") != null) ? AppConfig
				.getFromDataBase(context, "add_outlet_button") : "Next";
	}

	public String what_is_your_name() {
		return (AppConfig.getFromDataBase(context, "what_is_your_name") != null) ? AppConfig
				.getFromDataBase(context, "what_is_your_name") : "What is your name ?";
	}

	public String signup_first_name() {
		return (AppConfig.getFromDataBase(context, "signup_first_name") != null) ? AppConfig
				.getFromDataBase(context, "signup_first_name") : "Next";
	}

	public String signup_last_name() {
		return (AppConfig.getFromDataBase(context, "signup_last_name") != null) ? AppConfig
				.getFromDataBase(context, "signup_last_name") : "Last Name";
	}

	public String signup_user_button() {
		// Default "Next" again, under signup_user_button.
		return (AppConfig.getFromDataBase(context, "signup_user_button") != null) ? AppConfig
				.getFromDataBase(context, "signup_user_button") : "Next";
	}

	public String signup_create_password() {
		return (AppConfig.getFromDataBase(context, "signup_create_password") != null) ? AppConfig
				.getFromDataBase(context, "signup_create_password") : "Create Password";
	}

	public String signup_enter_password() {
		return (AppConfig.getFromDataBase(context, "signup_enter_password") != null) ? AppConfig
				.getFromDataBase(context, "signup_enter_password") : "Enter Password";
	}

	public String signup_confirm_password() {
		return (AppConfig.getFromDataBase(context, "signup_confirm_password") != null) ? AppConfig
				.getFromDataBase(context, "signup_confirm_password") : "Confirm Password";
	}

	public String signup_create_password_button() {
		// Default "Next" again, under signup_create_password_button.
		return (AppConfig.getFromDataBase(context, "signup_create_password_button") != null) ? AppConfig
				.getFromDataBase(context, "signup_create_password_button") : "Next";
	}

	public String signup_error_password_not_matched() {
		return (AppConfig.getFromDataBase(context, "signup_error_password_not_matched") != null) ? AppConfig
				.getFromDataBase(context, "signup_error_password_not_matched") : "Password not matched";
	}

	// SignIn

	public String forgot_password() {
		return (AppConfig.getFromDataBase(context, "forgot_password") != null) ? AppConfig
				.getFromDataBase(context, "forgot_password") : "Forgot Password ?";
	}

	public String signin_password() {
		return (AppConfig.getFromDataBase(context, "signin_password") != null) ? AppConfig
				.getFromDataBase(context, "signin_password") : "Password";
	}

	public String signin_password_button() {
		// Default "Next" again. The call is wrapped across lines, but the key is the same literal
		// in both halves.
		return (AppConfig
				.getFromDataBase(context, "signin_password_button") != null) ? AppConfig
				.getFromDataBase(context, "signin_password_button") : "Next";
	}

	// Home Bottom Bar

	public String purchase_tab() {
		return (AppConfig.getFromDataBase(context, "purchase_tab") != null) ? AppConfig
				.getFromDataBase(context, "purchase_tab") : "Purchases";
	}

	public String sales_tab() {
		return (AppConfig.getFromDataBase(context, "sales_tab") != null) ? AppConfig
				.getFromDataBase(context, "sales_tab") : "Sales";
	}

	public String closing_tab() {
		return (AppConfig.getFromDataBase(context, "closing_tab") != null) ? AppConfig
				.getFromDataBase(context, "closing_tab") : "Closing";
	}

	public String ledgers_tab() {
		return (AppConfig.getFromDataBase(context, "ledgers_tab") != null) ? AppConfig
				.getFromDataBase(context, "ledgers_tab") : "Ledgers";
	}

	public String reports_tab() {
		return (AppConfig.getFromDataBase(context, "reports_tab") != null) ? AppConfig
				.getFromDataBase(context, "reports_tab") : "Reports";
	}

	public String settings_tab() {
		return (AppConfig.getFromDataBase(context, "settings_tab") != null) ? AppConfig
				.getFromDataBase(context, "settings_tab") : "Settings";
	}

	// Inventory

	public String inventory_tab() {
		return (AppConfig.getFromDataBase(context, "inventory_tab") != null) ? AppConfig
				.getFromDataBase(context, "inventory_tab") : "Inventory";
	}

	public String users() {
		return (AppConfig.getFromDataBase(context, "users") != null) ? AppConfig
				.getFromDataBase(context, "users") : "Users";
	}

	public String customers() {
		return (AppConfig.getFromDataBase(context, "customers") != null) ? AppConfig
				.getFromDataBase(context, "customers") : "Customers";
	}

	public String suppliers() {
		return (AppConfig.getFromDataBase(context, "suppliers") != null) ? AppConfig
				.getFromDataBase(context, "suppliers") : "Suppliers";
	}

	public String find_new_supplier() {
		return (AppConfig.getFromDataBase(context, "find_new_supplier") != null) ? AppConfig
				.getFromDataBase(context, "find_new_supplier")
				: "Find New Supplier";
	}

	// Settings

	public String help() {
		return (AppConfig.getFromDataBase(context, "help") != null) ? AppConfig
				.getFromDataBase(context, "help") : "Help";
	}

	public String about() {
		return (AppConfig.getFromDataBase(context, "about") != null) ? AppConfig
				.getFromDataBase(context, "about") : "About";
	}

	public String share_app() {
		return (AppConfig.getFromDataBase(context, "share_app") != null) ? AppConfig
				.getFromDataBase(context, "share_app") : "Share App";
	}

	public String change_password() {
		return (AppConfig.getFromDataBase(context, "change_password") != null) ? AppConfig
				.getFromDataBase(context, "change_password")
				: "Change Password";
	}

	public String logout() {
		return (AppConfig.getFromDataBase(context, "logout") != null) ? AppConfig
				.getFromDataBase(context, "logout") : "Logout";
	}

	// Logout Pop Up

	public String logout_popup_title() {
		// Default text matches logout and logout_popup_button. Only the key ties this string to
		// the popup title.
		return (AppConfig.getFromDataBase(context, "logout_popup_title") != null) ? AppConfig
				.getFromDataBase(context, "logout_popup_title") : "Logout";
	}

	public String logout_popup_button() {
		// The settings entry, this button and the popup title all default to "Logout" under
		// separate keys, so each can be renamed alone.
		return (AppConfig.getFromDataBase(context, "logout_popup_button") != null) ? AppConfig
				.getFromDataBase(context, "logout_popup_button") : "Logout";
	}

	public String logout_message() {
		return (AppConfig.getFromDataBase(context, "logout_message") != null) ? AppConfig
				.getFromDataBase(context, "logout_message") : "Are you sure you want to Logout ?";
	}

	public String share_message() {
		// The default contains "\n", so it shows on two lines: the download prompt, then the link
		// on its own line after a leading space.
		return (AppConfig.getFromDataBase(context, "share_message") != null) ? AppConfig
				.getFromDataBase(context, "share_message")
				: "Download PoSo App : \n https://app-download.example/get";
	}

	public String share_using() {
		return (AppConfig.getFromDataBase(context, "share_using") != null) ? AppConfig
				.getFromDataBase(context, "share_using") : "Share using";
	}

	// About Activity

	public String terms_and_conditions() {
		return (AppConfig.getFromDataBase(context, "terms_and_conditions") != null) ? AppConfig
				.getFromDataBase(context, "terms_and_conditions")
				: "Terms and conditions";
	}

	public String privacy_policy() {
		return (AppConfig.getFromDataBase(context, "privacy_policy") != null) ? AppConfig
				.getFromDataBase(context, "privacy_policy")
				: "Privacy Policy";
	}

	public String licenses() {
		return (AppConfig.getFromDataBase(context, "licenses") != null) ? AppConfig
				.getFromDataBase(context, "licenses") : "Licenses";
	}

	public String version() {
		return (AppConfig.getFromDataBase(context, "version") != null) ? AppConfig
				.getFromDataBase(context, "version") : "Version";
	}

	// Update Password

	public String enter_password() {
		// Same default as signup_enter_password, read under its own key.
		return (AppConfig.getFromDataBase(context, "enter_password") != null) ? AppConfig
				.getFromDataBase(context, "enter_password") : "Enter Password";
	}

	public String old_password() {
		return (AppConfig.getFromDataBase(context, "old_password") != null) ? AppConfig
				.getFromDataBase(context, "old_password") : "Old Password";
	}

	public String confirm_password() {
		// Same default as signup_confirm_password, read under its own key.
		return (AppConfig.getFromDataBase(context, "confirm_password") != null) ? AppConfig
				.getFromDataBase(context, "confirm_password")
				: "Confirm Password";
	}

	public String update_password_title() {
		return (AppConfig.getFromDataBase(context, "update_password_title") != null) ? AppConfig
				.getFromDataBase(context, "update_password_title")
				: "Update Password";
	}

	public String update_password_button() {
		return (AppConfig.getFromDataBase(context, "update_password_button") != null) ? AppConfig
				.getFromDataBase(context, "update_password_button") : "Update";
	}

	public String error_password_not_matched() {
		// Same default text as signup_error_password_not_matched but a separate key, so storing
		// one does not change the other.
		return (AppConfig.getFromDataBase(context, "error_password_not_matched") != null) ? AppConfig
				.getFromDataBase(context, "error_password_not_matched")
				: "Password not matched";
	}

	// Find New Supplier

	public String find_new_supplier_title() {
		// Same default as find_new_supplier in the Inventory group, read under its own key.
		return (AppConfig.getFromDataBase(context, "find_new_supplier_title") != null) ? AppConfig
				.getFromDataBase(context, "find_new_supplier_title")
				: "Find New Supplier";
	}

	public String post_new_request() {
		return (AppConfig.getFromDataBase(context, "post_new_request") != null) ? AppConfig
				.getFromDataBase(context, "post_new_request")
				: "Post New Request";
	}

	public String find_new_supplier_history() {
		// The call is wrapped across lines, but the key literal is the same in the test and the
		// return.
		return (AppConfig.getFromDataBase(context,
				"find_new_supplier_history") != null) ? AppConfig
				.getFromDataBase(context, "find_new_supplier_history")
				: "History";
	}

	public String requests_history() {
		return (AppConfig.getFromDataBase(context, "requests_history") != null) ? AppConfig
				.getFromDataBase(context, "requests_history")
				: "Requests History";
	}

	public String add_user() {
		// Default "Add New User", distinct from add_user_title, which defaults to "Add User".
		return (AppConfig.getFromDataBase(context, "add_user") != null) ? AppConfig
				.getFromDataBase(context, "add_user") : "Add New User";
	}

	// Users Activity
	public String users_title() {
		// Same default as users in the Inventory group, read under users_title.
		return (AppConfig.getFromDataBase(context, "users_title") != null) ? AppConfig
				.getFromDataBase(context, "users_title") : "Users";
	}

	public String roles() {
		return (AppConfig.getFromDataBase(context, "roles") != null) ? AppConfig
				.getFromDataBase(context, "roles") : "Roles";
	}

	// Add User

	public String user_pick_from_contacts() {
		return (AppConfig.getFromDataBase(context, "user_pick_from_contacts") != null) ? AppConfig
				.getFromDataBase(context, "user_pick_from_contacts")
				: "Pick From Contacts";
	}

	public String on_enter_details() {
		return (AppConfig.getFromDataBase(context, "on_enter_details") != null) ? AppConfig
				.getFromDataBase(context, "on_enter_details") : "OR ENTER DETAILS";
	}

	public String user_last_name() {
		// Same default as signup_last_name, read under its own key.
		return (AppConfig.getFromDataBase(context, "user_last_name") != null) ? AppConfig
				.getFromDataBase(context, "user_last_name") : "Last Name";
	}

	public String user_first_name() {
		return (AppConfig.getFromDataBase(context, "user_first_name") != null) ? AppConfig
				.getFromDataBase(context, "user_first_name") : "First Name";
	}

	public String user_mobile() {
		return (AppConfig.getFromDataBase(context, "user_mobile") != null) ? AppConfig
				.getFromDataBase(context, "user_mobile") : "Mobile";
	}

	public String user_email() {
		return (AppConfig.getFromDataBase(context, "user_email") != null) ? AppConfig
				.getFromDataBase(context, "user_email") : "Email";
	}

	public String user_role() {
		return (AppConfig.getFromDataBase(context, "user_role") != null) ? AppConfig
				.getFromDataBase(context, "user_role") : "Role";
	}

	public String user_last_name_hint() {
		// Each user hint defaults to the same text as its label. They differ only once a stored
		// value is set for one of them.
		return (AppConfig.getFromDataBase(context, "user_last_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "user_last_name_hint")
				: "Last Name";
	}

	public String user_first_name_hint() {
		return (AppConfig.getFromDataBase(context, "user_first_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "user_first_name_hint")
				: "First Name";
	}

	public String user_mobile_hint() {
		return (AppConfig.getFromDataBase(context, "user_mobile_hint") != null) ? AppConfig
				.getFromDataBase(context, "user_mobile_hint") : "Mobile";
	}

	public String user_email_hint() {
		return (AppConfig.getFromDataBase(context, "user_email_hint") != null) ? AppConfig
				.getFromDataBase(context, "user_email_hint") : "Email";
	}

	public String user_role_hint() {
		return (AppConfig.getFromDataBase(context, "user_role_hint") != null) ? AppConfig
				.getFromDataBase(context, "user_role_hint") : "Role";
	}

	public String add_user_button() {
		// "Add" and "Update" below are separate keys, so the two buttons of the user form can be
		// relabelled independently.
		return (AppConfig.getFromDataBase(context, "add_user_button") != null) ? AppConfig
				.getFromDataBase(context, "add_user_button") : "Add";
	}

	public String update_user_button() {
		return (AppConfig.getFromDataBase(context, "update_user_button") != null) ? AppConfig
				.getFromDataBase(context, "update_user_button") : "Update";
	}

	public String admin() {
		return (AppConfig.getFromDataBase(context, "admin") != null) ? AppConfig
				.getFromDataBase(context, "admin") : "Admin";
	}

	public String user() {
		return (AppConfig.getFromDataBase(context, "user") != null) ? AppConfig
				.getFromDataBase(context, "user") : "User";
	}

	// Delete User Dialog

	public String delete_user_message() {
		return (AppConfig.getFromDataBase(context, "delete_user_message") != null) ? AppConfig
				.getFromDataBase(context, "delete_user_message")
				: "Are you sure you want to delete this user?";
	}

	public String delete_user() {
		return (AppConfig.getFromDataBase(context, "delete_user") != null) ? AppConfig
				.getFromDataBase(context, "delete_user") : "Delete User";
	}

	public String delete_user_button() {
		// This button, the dialog title and the message each read a separate key and can be
		// overridden independently.
		return (AppConfig.getFromDataBase(context, "delete_user_button") != null) ? AppConfig
				.getFromDataBase(context, "delete_user_button") : "Delete";
	}

	// Add and Edit user activity

	public String add_user_title() {
		// Default differs from add_user, which defaults to "Add New User". The two keys are read
		// separately.
		return (AppConfig.getFromDataBase(context, "add_user_title") != null) ? AppConfig
				.getFromDataBase(context, "add_user_title") : "Add User";
	}

	public String edit_user_title() {
		return (AppConfig.getFromDataBase(context, "edit_user_title") != null) ? AppConfig
				.getFromDataBase(context, "edit_user_title") : "Edit User";
	}

	// Profile Activity

	public String profile() {
		return (AppConfig.getFromDataBase(context, "profile") != null) ? AppConfig
				.getFromDataBase(context, "profile") : "Profile";
	}

	public String profile_business() {
		return (AppConfig.getFromDataBase(context, "profile_business") != null) ? AppConfig
				.getFromDataBase(context, "profile_business") : "Business";
	}

	public String profile_admin() {
		// Same default as admin, read under profile_admin, so the profile section and the role
		// name change independently.
		return (AppConfig.getFromDataBase(context, "profile_admin") != null) ? AppConfig
				.getFromDataBase(context, "profile_admin") : "Admin";
	}

	public String profile_payment() {
		// Default for the payment section label of the profile screen.
		return (AppConfig.getFromDataBase(context, "profile_payment") != null) ? AppConfig
				.getFromDataBase(context, "profile_payment") : "Payment";
	}

	public String profile_button_update() {
		// Same default as update_user_button and update_password_button, each under its own key.
		return (AppConfig.getFromDataBase(context, "profile_button_update") != null) ? AppConfig
				.getFromDataBase(context, "profile_button_update") : "Update";
	}

	public String profile_last_name() {
		// These defaults repeat the Add User labels but read profile_ keys, so the profile screen
		// and the user screens can be labelled differently.
		return (AppConfig.getFromDataBase(context, "profile_last_name") != null) ? AppConfig
				.getFromDataBase(context, "profile_last_name") : "Last Name";
	}

	public String profile_first_name() {
		return (AppConfig.getFromDataBase(context, "profile_first_name") != null) ? AppConfig
				.getFromDataBase(context, "profile_first_name") : "First Name";
	}

	public String profile_mobile() {
		return (AppConfig.getFromDataBase(context, "profile_mobile") != null) ? AppConfig
				.getFromDataBase(context, "profile_mobile") : "Mobile";
	}

	public String profile_email() {
		return (AppConfig.getFromDataBase(context, "profile_email") != null) ? AppConfig
				.getFromDataBase(context, "profile_email") : "Email";
	}

	public String profile_last_name_hint() {
		return (AppConfig.getFromDataBase(context, "profile_last_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "profile_last_name_hint")
				: "Last Name";
	}

	public String profile_first_name_hint() {
		return (AppConfig.getFromDataBase(context, "profile_first_name_hint") != null) ? AppConfig
				.getFromDataBase(context, "profile_first_name_hint")
				: "First Name";
	}

	public String profile_mobile_hint() {
		return (AppConfig.getFromDataBase(context, "profile_mobile_hint") != null) ? AppConfig
				.getFromDataBase(context, "profile_mobile_hint") : "Mobile";
	}

	public String profile_email_hint() {
		return (AppConfig.getFromDataBase(context, "profile_email_hint") != null) ? AppConfig
				.getFromDataBase(context, "profile_email_hint") : "Email";
	}

}
