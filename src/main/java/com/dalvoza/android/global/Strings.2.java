package com.dalvoza.android.global;

import android.content.Context;

/*
 * Getters for UI labels stored in the database, each falling back to a
 * default text when no stored value exists.
 */
public class Strings
{
	private Context context;

	/**
	 * Pattern shared by every getter in this class: the key passed to AppConfig.getFromDataBase
	 * matches the method name, except for the two cancel-order messages. The hard-coded text is
	 * used only when the lookup returns null. A stored empty string is not null, so it is returned
	 * as is and the default does not replace it.
	 */
	public String receive_order_total()
	{
		String result = "Total";

		// The lookup runs twice, once for the null test and once for the value. The text returned
		// is whatever the second call gives.
		if(AppConfig.getFromDataBase(context, "receive_order_total") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_total");
		}

		return result;
	}

	public String receive_order_edit_order()
	{
		String result = "Edit Order";

		if(AppConfig.getFromDataBase(context, "receive_order_edit_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_edit_order");
		}

		return result;
	}

	public String receive_order_details_upload_photo()
	{
		String result = "Upload Photo";

		if(AppConfig.getFromDataBase(context, "receive_order_details_upload_photo") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_details_upload_photo");
		}

		return result;
	}

	/**
	 * Shares the default "Add Page" with receive_order_add_pages but reads its own key, so a
	 * stored value for one leaves the other unchanged.
	 */
	public String receive_order_no_pages()
	{
		String result = "Add Page";

		if(AppConfig.getFromDataBase(context, "receive_order_no_pages") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_no_pages");
		}

		return result;
	}

	public String receive_order_add_pages()
	{
		String result = "Add Page";

		if(AppConfig.getFromDataBase(context, "receive_order_add_pages") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_add_pages");
		}

		return result;
	}

	public String receive_order_update_challan_delete_image_message()
	{
		String result = "Are you sure that you want to delete this image ?";

		if(AppConfig.getFromDataBase(context, "receive_order_update_challan_delete_image_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_update_challan_delete_image_message");
		}

		return result;
	}

	public String receive_order_delete_image_button()
	{
		String result = "Delete";

		if(AppConfig.getFromDataBase(context, "receive_order_delete_image_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_delete_image_button");
		}

		return result;
	}

	public String receive_order_upload_challan_message()
	{
		String result = "Are you sure you want to upload this challan ?";

		if(AppConfig.getFromDataBase(context, "receive_order_upload_challan_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_upload_challan_message");
		}

		return result;
	}

	/**
	 * The button and the dialog button below start with the same default "Upload" but read
	 * separate keys, so each can be overridden on its own.
	 */
	public String receive_order_update_challan_button()
	{
		String result = "Upload";

		if(AppConfig.getFromDataBase(context, "receive_order_update_challan_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_update_challan_button");
		}

		return result;
	}

	public String receive_order_update_challan_dialog_button()
	{
		String result = "Upload";

		if(AppConfig.getFromDataBase(context, "receive_order_update_challan_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "receive_order_update_challan_dialog_button");
		}

		return result;
	}

	/**
	 * The purchase_edit_ getters read only purchase_edit_ keys, so stored values never carry over
	 * from the sales_ or sales_edit_ keys that share the same defaults.
	 */
	public String purchase_edit_order_add_items()
	{
		String result = "Add some items to place order";

		if(AppConfig.getFromDataBase(context, "purchase_edit_order_add_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_order_add_items");
		}

		return result;
	}

	public String purchase_cancel_order_menu_button()
	{
		String result = "Delete";

		if(AppConfig.getFromDataBase(context, "purchase_cancel_order_menu_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_cancel_order_menu_button");
		}

		return result;
	}

	public String purchase_edit_frequently_ordered()
	{
		String result = "Frequently Ordered Items";

		if(AppConfig.getFromDataBase(context, "purchase_edit_frequently_ordered") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_frequently_ordered");
		}

		return result;
	}

	public String purchase_edit_all_items()
	{
		String result = "All Items";

		if(AppConfig.getFromDataBase(context, "purchase_edit_all_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_all_items");
		}

		return result;
	}

	/**
	 * Same default as purchase_cancel_title but a different key, so the button and the dialog
	 * title can be given different stored texts.
	 */
	public String purchase_cancel_button()
	{
		String result = "Cancel Order";

		if(AppConfig.getFromDataBase(context, "purchase_cancel_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_cancel_button");
		}

		return result;
	}

	public String purchase_cancel_title()
	{
		String result = "Cancel Order";

		if(AppConfig.getFromDataBase(context, "purchase_cancel_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_cancel_title");
		}

		return result;
	}

	/**
	 * Reads the shared key "cancel_order_message", not a key named after this method.
	 * sales_cancel_order_message reads the same key, so one stored value sets the text for both
	 * the purchase and the sales cancellation. Changing that key here changes only the purchase
	 * side.
	 */
	public String purchase_cancel_order_message()
	{
		String result = "Are you sure that you want to cancel this order ? Cancel order message will be sent to supplier.";

		if(AppConfig.getFromDataBase(context, "cancel_order_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "cancel_order_message");
		}

		return result;
	}

	/**
	 * The menu button and purchase_edit_review_place_order share the default "Update Order" but
	 * read separate keys.
	 */
	public String purchase_edit_place_order_button()
	{
		String result = "Update Order";

		if(AppConfig.getFromDataBase(context, "purchase_edit_place_order_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_place_order_button");
		}

		return result;
	}

	public String purchase_edit_review_place_order()
	{
		String result = "Update Order";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_place_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_place_order");
		}

		return result;
	}

	public String purchase_edit_place_order_message()
	{
		String result = "Are you sure that you want to update this order?";

		if(AppConfig.getFromDataBase(context, "purchase_edit_place_order_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_place_order_message");
		}

		return result;
	}

	public String purchase_edit_review_order()
	{
		String result = "Review Order";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_order");
		}

		return result;
	}

	public String purchase_edit_review_place_dialog_button()
	{
		String result = "Update";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_place_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_place_dialog_button");
		}

		return result;
	}

	public String purchase_edit_review_delivery_date()
	{
		String result = "Delivery Date";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_delivery_date") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_delivery_date");
		}

		return result;
	}

	public String purchase_edit_review_supplier()
	{
		String result = "Supplier";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_supplier") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_supplier");
		}

		return result;
	}

	public String purchase_edit_review_button()
	{
		String result = "Confirm";

		if(AppConfig.getFromDataBase(context, "purchase_edit_review_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "purchase_edit_review_button");
		}

		return result;
	}

	public String packets()
	{
		String result = "Packets";

		if(AppConfig.getFromDataBase(context, "packets") != null)
		{
			result = AppConfig.getFromDataBase(context, "packets");
		}

		return result;
	}

	public String view_order_summary_delivery_date()
	{
		String result = "Delivery Date";

		if(AppConfig.getFromDataBase(context, "view_order_summary_delivery_date") != null)
		{
			result = AppConfig.getFromDataBase(context, "view_order_summary_delivery_date");
		}

		return result;
	}

	public String view_order_summary()
	{
		String result = "View Order Summary";

		if(AppConfig.getFromDataBase(context, "view_order_summary") != null)
		{
			result = AppConfig.getFromDataBase(context, "view_order_summary");
		}

		return result;
	}

	public String sales_place_order()
	{
		String result = "Add Order";

		if(AppConfig.getFromDataBase(context, "sales_place_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_place_order");
		}

		return result;
	}

	public String sales_upload()
	{
		String result = "Upload";

		if(AppConfig.getFromDataBase(context, "sales_upload") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_upload");
		}

		return result;
	}

	public String sales_reupload()
	{
		String result = "ReUpload";

		if(AppConfig.getFromDataBase(context, "sales_reupload") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_reupload");
		}

		return result;
	}

	public String sales_uploading()
	{
		String result = "Uploading...";

		if(AppConfig.getFromDataBase(context, "sales_uploading") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_uploading");
		}

		return result;
	}

	public String sales_uploaded()
	{
		String result = "Uploaded";

		if(AppConfig.getFromDataBase(context, "sales_uploaded") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_uploaded");
		}

		return result;
	}

	/**
	 * The key keeps the word supplier while the default reads "Select Customer". A stored override
	 * applies only if it sits under this exact key, so the key must not be renamed to match the
	 * text.
	 */
	public String sales_select_supplier_title()
	{
		String result = "Select Customer";

		if(AppConfig.getFromDataBase(context, "sales_select_supplier_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_select_supplier_title");
		}

		return result;
	}

	/**
	 * Key says suppliers, default says customers. As above, the stored entry has to use the key as
	 * written.
	 */
	public String sales_frequent_suppliers()
	{
		String result = "Frequent Customers";

		if(AppConfig.getFromDataBase(context, "sales_frequent_suppliers") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_frequent_suppliers");
		}

		return result;
	}

	/**
	 * Key says suppliers, default reads "Other Customers". The key is matched exactly as written.
	 */
	public String sales_all_suppliers()
	{
		String result = "Other Customers";

		if(AppConfig.getFromDataBase(context, "sales_all_suppliers") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_all_suppliers");
		}

		return result;
	}

	public String sales_place_order_add_items()
	{
		String result = "Add some items to place order";

		if(AppConfig.getFromDataBase(context, "sales_place_order_add_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_place_order_add_items");
		}

		return result;
	}

	public String sales_place_order_button()
	{
		String result = "Place New Order";

		if(AppConfig.getFromDataBase(context, "sales_place_order_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_place_order_button");
		}

		return result;
	}

	public String sales_place_clear_cart_menu_button()
	{
		String result = "Delete";

		if(AppConfig.getFromDataBase(context, "sales_place_clear_cart_menu_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_place_clear_cart_menu_button");
		}

		return result;
	}

	public String sales_frequently_ordered()
	{
		String result = "Frequently Ordered Items";

		if(AppConfig.getFromDataBase(context, "sales_frequently_ordered") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_frequently_ordered");
		}

		return result;
	}

	public String sales_all_items()
	{
		String result = "All Items";

		if(AppConfig.getFromDataBase(context, "sales_all_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_all_items");
		}

		return result;
	}

	public String sales_clear_quantity_message()
	{
		String result = "All the order quantities will be set to zero. Are you sure that you want to clear quantities ?";

		if(AppConfig.getFromDataBase(context, "sales_clear_quantity_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_clear_quantity_message");
		}

		return result;
	}

	/**
	 * Menu label paired with sales_clear_quantity_message, but the two read independent keys, so a
	 * stored label does not change the confirmation text.
	 */
	public String sales_clear_quantities()
	{
		String result = "Set all to Zero";

		if(AppConfig.getFromDataBase(context, "sales_clear_quantities") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_clear_quantities");
		}

		return result;
	}

	public String sales_review_place_order()
	{
		String result = "Place Order";

		if(AppConfig.getFromDataBase(context, "sales_review_place_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_place_order");
		}

		return result;
	}

	public String sales_place_order_message()
	{
		String result = "Are you sure that you want to place this order?";

		if(AppConfig.getFromDataBase(context, "sales_place_order_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_place_order_message");
		}

		return result;
	}

	public String sales_review_order()
	{
		String result = "Review Order";

		if(AppConfig.getFromDataBase(context, "sales_review_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_order");
		}

		return result;
	}

	public String sales_review_place_dialog_button()
	{
		String result = "Place";

		if(AppConfig.getFromDataBase(context, "sales_review_place_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_place_dialog_button");
		}

		return result;
	}

	public String sales_review_delivery_date()
	{
		String result = "Delivery Date";

		if(AppConfig.getFromDataBase(context, "sales_review_delivery_date") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_delivery_date");
		}

		return result;
	}

	/**
	 * The key ends in buyer while the default reads "Customer". The stored entry must use the key
	 * as written.
	 */
	public String sales_review_buyer()
	{
		String result = "Customer";

		if(AppConfig.getFromDataBase(context, "sales_review_buyer") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_buyer");
		}

		return result;
	}

	public String sales_review_button()
	{
		String result = "Confirm";

		if(AppConfig.getFromDataBase(context, "sales_review_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_review_button");
		}

		return result;
	}

	/**
	 * The reconcile_order_ getters mirror the receive_order_ getters text for text but read
	 * reconcile_order_ keys, so overriding a label on one screen leaves the matching label on the
	 * other unchanged.
	 */
	public String reconcile_order_button()
	{
		String result = "reconcile Order";

		if(AppConfig.getFromDataBase(context, "reconcile_order_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_button");
		}

		return result;
	}

	/**
	 * Same default as reconcile_order_button with its own key.
	 */
	public String reconcile_order_title()
	{
		String result = "reconcile Order";

		if(AppConfig.getFromDataBase(context, "reconcile_order_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_title");
		}

		return result;
	}

	public String reconcile_order_message()
	{
		String result = "Are you sure that you want to reconcile this order?";

		if(AppConfig.getFromDataBase(context, "reconcile_order_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_message");
		}

		return result;
	}

	public String reconcile_order_dialog_button()
	{
		String result = "reconcile";

		if(AppConfig.getFromDataBase(context, "reconcile_order_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_dialog_button");
		}

		return result;
	}

	public String reconcile_order_details()
	{
		String result = "Without Extra Charges,Taxes, Discount";

		if(AppConfig.getFromDataBase(context, "reconcile_order_details") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_details");
		}

		return result;
	}

	public String reconcile_order_total()
	{
		String result = "Total";

		if(AppConfig.getFromDataBase(context, "reconcile_order_total") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_total");
		}

		return result;
	}

	public String reconcile_order_edit_order()
	{
		String result = "Edit Order";

		if(AppConfig.getFromDataBase(context, "reconcile_order_edit_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_edit_order");
		}

		return result;
	}

	public String reconcile_order_details_upload_photo()
	{
		String result = "Upload Photo";

		if(AppConfig.getFromDataBase(context, "reconcile_order_details_upload_photo") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_details_upload_photo");
		}

		return result;
	}

	/**
	 * Same default "Add Page" as reconcile_order_add_pages but a separate key.
	 */
	public String reconcile_order_no_pages()
	{
		String result = "Add Page";

		if(AppConfig.getFromDataBase(context, "reconcile_order_no_pages") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_no_pages");
		}

		return result;
	}

	public String reconcile_order_add_pages()
	{
		String result = "Add Page";

		if(AppConfig.getFromDataBase(context, "reconcile_order_add_pages") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_add_pages");
		}

		return result;
	}

	public String reconcile_order_update_challan_delete_image_message()
	{
		String result = "Are you sure that you want to delete this image ?";

		if(AppConfig.getFromDataBase(context, "reconcile_order_update_challan_delete_image_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_update_challan_delete_image_message");
		}

		return result;
	}

	public String reconcile_order_delete_image_button()
	{
		String result = "Delete";

		if(AppConfig.getFromDataBase(context, "reconcile_order_delete_image_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_delete_image_button");
		}

		return result;
	}

	public String reconcile_order_upload_challan_message()
	{
		String result = "Are you sure you want to upload this challan ?";

		if(AppConfig.getFromDataBase(context, "reconcile_order_upload_challan_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_upload_challan_message");
		}

		return result;
	}

	public String reconcile_order_update_challan_button()
	{
		String result = "Upload";

		if(AppConfig.getFromDataBase(context, "reconcile_order_update_challan_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_update_challan_button");
		}

		return result;
	}

	public String reconcile_order_update_challan_dialog_button()
	{
		String result = "Upload";

		if(AppConfig.getFromDataBase(context, "reconcile_order_update_challan_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "reconcile_order_update_challan_dialog_button");
		}

		return result;
	}

	/**
	 * The sales_edit_ getters mirror the purchase_edit_ ones with their own keys. The exception is
	 * the cancel message, which both sides read from "cancel_order_message".
	 */
	public String sales_edit_order_add_items()
	{
		String result = "Add some items to place order";

		if(AppConfig.getFromDataBase(context, "sales_edit_order_add_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_order_add_items");
		}

		return result;
	}

	public String sales_cancel_order_menu_button()
	{
		String result = "Delete";

		if(AppConfig.getFromDataBase(context, "sales_cancel_order_menu_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_cancel_order_menu_button");
		}

		return result;
	}

	public String sales_edit_frequently_ordered()
	{
		String result = "Frequently Ordered Items";

		if(AppConfig.getFromDataBase(context, "sales_edit_frequently_ordered") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_frequently_ordered");
		}

		return result;
	}

	public String sales_edit_all_items()
	{
		String result = "All Items";

		if(AppConfig.getFromDataBase(context, "sales_edit_all_items") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_all_items");
		}

		return result;
	}

	public String sales_cancel_button()
	{
		String result = "Cancel Order";

		if(AppConfig.getFromDataBase(context, "sales_cancel_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_cancel_button");
		}

		return result;
	}

	public String sales_cancel_title()
	{
		String result = "Cancel Order";

		if(AppConfig.getFromDataBase(context, "sales_cancel_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_cancel_title");
		}

		return result;
	}

	/**
	 * Reads the shared key "cancel_order_message", the same one purchase_cancel_order_message
	 * reads. A stored value there sets the text on both sides, and the supplier wording in the
	 * default applies to the sales side too.
	 */
	public String sales_cancel_order_message()
	{
		String result = "Are you sure that you want to cancel this order ? Cancel order message will be sent to supplier.";

		if(AppConfig.getFromDataBase(context, "cancel_order_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "cancel_order_message");
		}

		return result;
	}

	public String sales_edit_place_order_button()
	{
		String result = "Update Order";

		if(AppConfig.getFromDataBase(context, "sales_edit_place_order_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_place_order_button");
		}

		return result;
	}

	public String sales_edit_review_place_order()
	{
		String result = "Update Order";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_place_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_place_order");
		}

		return result;
	}

	public String sales_edit_place_order_message()
	{
		String result = "Are you sure that you want to update this order?";

		if(AppConfig.getFromDataBase(context, "sales_edit_place_order_message") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_place_order_message");
		}

		return result;
	}

	public String sales_edit_review_order()
	{
		String result = "Review Order";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_order") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_order");
		}

		return result;
	}

	public String sales_edit_review_place_dialog_button()
	{
		String result = "Update";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_place_dialog_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_place_dialog_button");
		}

		return result;
	}

	public String sales_edit_review_delivery_date()
	{
		String result = "Delivery Date";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_delivery_date") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_delivery_date");
		}

		return result;
	}

	/**
	 * Key ends in buyer, default reads "Customer". The key must stay as written for stored
	 * overrides to match.
	 */
	public String sales_edit_review_buyer()
	{
		String result = "Customer";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_buyer") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_buyer");
		}

		return result;
	}

	public String sales_edit_review_button()
	{
		String result = "Confirm";

		if(AppConfig.getFromDataBase(context, "sales_edit_review_button") != null)
		{
			result = AppConfig.getFromDataBase(context, "sales_edit_review_button");
		}

		return result;
	}

	/**
	 * The three account tab getters each read a separate key, so the tab labels can be changed one
	 * at a time.
	 */
	public String account_sales_tab()
	{
		String result = "Sales";

		if(AppConfig.getFromDataBase(context, "account_sales_tab") != null)
		{
			result = AppConfig.getFromDataBase(context, "account_sales_tab");
		}

		return result;
	}

	public String account_purchases_tab()
	{
		String result = "Purchases";

		if(AppConfig.getFromDataBase(context, "account_purchases_tab") != null)
		{
			result = AppConfig.getFromDataBase(context, "account_purchases_tab");
		}

		return result;
	}

	public String account_expenses_tab()
	{
		String result = "Expenses";

		if(AppConfig.getFromDataBase(context, "account_expenses_tab") != null)
		{
			result = AppConfig.getFromDataBase(context, "account_expenses_tab");
		}

		return result;
	}

	public String this_month()
	{
		String result = "This Month";

		if(AppConfig.getFromDataBase(context, "this_month") != null)
		{
			result = AppConfig.getFromDataBase(context, "this_month");
		}

		return result;
	}

	public String last_month()
	{
		String result = "Last Month";

		if(AppConfig.getFromDataBase(context, "last_month") != null)
		{
			result = AppConfig.getFromDataBase(context, "last_month");
		}

		return result;
	}

	public String add_expense()
	{
		String result = "Add Expense";

		if(AppConfig.getFromDataBase(context, "add_expense") != null)
		{
			result = AppConfig.getFromDataBase(context, "add_expense");
		}

		return result;
	}

	/**
	 * Paired with add_expense but reads its own key, so add and update labels are set
	 * independently.
	 */
	public String update_expense()
	{
		String result = "Update Expense";

		if(AppConfig.getFromDataBase(context, "update_expense") != null)
		{
			result = AppConfig.getFromDataBase(context, "update_expense");
		}

		return result;
	}

	/**
	 * NAME is part of the default text and this getter returns it unreplaced. A stored value
	 * replaces the whole string, placeholder included, so a stored text keeps NAME only if it
	 * contains it.
	 */
	public String add_expense_title()
	{
		String result = "Add NAME Expense";

		if(AppConfig.getFromDataBase(context, "add_expense_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "add_expense_title");
		}

		return result;
	}

	/**
	 * As in add_expense_title, NAME is returned as literal text. A stored value replaces the
	 * string as a whole.
	 */
	public String update_expense_title()
	{
		String result = "Update NAME Expense";

		if(AppConfig.getFromDataBase(context, "update_expense_title") != null)
		{
			result = AppConfig.getFromDataBase(context, "update_expense_title");
		}

		return result;
	}

	public String expense_date()
	{
		String result = "Date";

		if(AppConfig.getFromDataBase(context, "expense_date") != null)
		{
			result = AppConfig.getFromDataBase(context, "expense_date");
		}

		return result;
	}

	public String expense_amount()
	{
		String result = "Amount";

		if(AppConfig.getFromDataBase(context, "expense_amount") != null)
		{
			result = AppConfig.getFromDataBase(context, "expense_amount");
		}

		return result;
	}

	public String expense_description()
	{
		String result = "Description";

		if(AppConfig.getFromDataBase(context, "expense_description") != null)
		{
			result = AppConfig.getFromDataBase(context, "expense_description");
		}

		return result;
	}

	/**
	 * Same default "Expenses" as account_expenses_tab but a different key, so the heading and the
	 * tab label can differ.
	 */
	public String expenses_heading()
	{
		String result = "Expenses";

		if(AppConfig.getFromDataBase(context, "expenses_heading") != null)
		{
			result = AppConfig.getFromDataBase(context, "expenses_heading");
		}

		return result;
	}

	public String advance()
	{
		String result = "Advance";

		if(AppConfig.getFromDataBase(context, "advance") != null)
		{
			result = AppConfig.getFromDataBase(context, "advance");
		}

		return result;
	}

	public String receivables()
	{
		String result = "Receivables";

		if(AppConfig.getFromDataBase(context, "receivables") != null)
		{
			result = AppConfig.getFromDataBase(context, "receivables");
		}

		return result;
	}

	public String payables()
	{
		String result = "Payables";

		if(AppConfig.getFromDataBase(context, "payables") != null)
		{
			result = AppConfig.getFromDataBase(context, "payables");
		}

		return result;
	}
}
