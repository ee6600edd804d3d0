/*
 * Issues the Volley requests behind the notification report screens. These cover paged month and
 * week summaries, category, item and rate breakdowns for a date range, per-item details, and an
 * update of an item's rate and quantity. Each method fills a URL template with the signed-in
 * user's id, the current unit's id and values read from the calling fragment or activity, adds
 * AppConfig's headers and enqueues the request on AppController's queue. The list calls either
 * pass the raw response to parseJSONFeed or parse its "data" array with Gson for setAdapter; their
 * failures only call showError. The update shows a loading dialog and routes errors to
 * ErrorHandler.
 */
package com.dalvoza.android.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.screen.notifications.MonthsNotificationFragment;
import com.dalvoza.android.screen.notifications.NotificationsCategoryReportActivity;
import com.dalvoza.android.screen.notifications.NotificationsItemDetailsActivity;
import com.dalvoza.android.screen.notifications.NotificationsItemsReportActivity;
import com.dalvoza.android.screen.notifications.NotificationsSavingActivity;
import com.dalvoza.android.screen.notifications.WeeksNotificationFragment;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state; every method reads its inputs from the context or fragment it is given.
 */
public class Reports {	
	
	/**
	 * Requests one page of monthly reports, starting at fragment.skip. Unlike the other list
	 * calls, it does not show a loading state itself.
	 */
	public void getMonthReports(final Context context, final MonthsNotificationFragment fragment)
			throws Exception {
		String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/report/v5?type=month&skip=SKIP&limit=LIMIT";
		url = url.replaceFirst("ID", ""
				+ AppConfig.getUserDTO(context).getId());
		url = url
				.replaceFirst("UID", ""
						+ AppConfig.getUnitDTO(context).getId());
		// With skip 10 the query ends in skip=10&limit=5; the page size is fixed at five.
		url = url.replaceFirst("SKIP", fragment.skip + "");
		url = url.replaceFirst("LIMIT", "5");
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(
				Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							// Parsing is left to the fragment; any exception it throws is turned
							// into showError.
							fragment.parseJSONFeed(response);
						} catch (Exception e) {
							e.printStackTrace();
							 fragment.showError();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						 // Network errors only reach the fragment's showError; ErrorHandler is not
						 // called here.
						 fragment.showError();
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				return AppConfig.getHeader(context);
			}
		};
		AppController.getInstance().addToRequestQueue(jsonObjReq,
				"json_obj_req");
	}

	
	/**
	 * Same paging as getMonthReports, with type=week, and it reports into a
	 * WeeksNotificationFragment.
	 */
	public void getWeeksReports(final Context context, final WeeksNotificationFragment fragment)
			throws Exception {
		String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/report/v5?type=week&skip=SKIP&limit=LIMIT";
		url = url.replaceFirst("ID", ""
				+ AppConfig.getUserDTO(context).getId());
		url = url
				.replaceFirst("UID", ""
						+ AppConfig.getUnitDTO(context).getId());
		url = url.replaceFirst("SKIP", fragment.skip + "");
		url = url.replaceFirst("LIMIT", "5");
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(
				Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							fragment.parseJSONFeed(response);
						} catch (Exception e) {
							e.printStackTrace();
							fragment.showError();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						fragment.showError();
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				return AppConfig.getHeader(context);
			}
		};
		AppController.getInstance().addToRequestQueue(jsonObjReq,
				"json_obj_req");
	}
	
	
	/**
	 * context must be a NotificationsCategoryReportActivity. Otherwise the cast throws at once to
	 * the caller, before any loading state or request.
	 */
	public void getCategoryReports(final Context context) throws Exception {
		final NotificationsCategoryReportActivity activity = (NotificationsCategoryReportActivity) context;
		activity.showLoading();
		String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/report/v5/categories?type=TYPE&start_date=SDATE&end_date=EDATE";
		url = url.replaceFirst("ID", ""
				+ AppConfig.getUserDTO(context).getId());
		url = url
				.replaceFirst("UID", ""
						+ AppConfig.getUnitDTO(context).getId());
		// Type and dates come from the activity's own fields and are appended with string
		// concatenation. A null date therefore appears in the query as the text "null".
		url = url.replaceFirst("TYPE", activity.type);
		url = url.replaceFirst("SDATE", activity.item.getStart_date() + "");
		url = url.replaceFirst("EDATE", activity.item.getEnd_date() + "");
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(
				Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							Gson gson = new Gson();
							JSONArray arrays = response
									.getJSONArray("data");
							// An empty "data" array still reaches setAdapter, as an empty list.
							List<NotificationDetailsDTO> aItems = new ArrayList<NotificationDetailsDTO>();
							for (int i = 0; i < arrays.length(); i++) {
								NotificationDetailsDTO dto = gson.fromJson(
										arrays.getJSONObject(i).toString(),
										NotificationDetailsDTO.class);
								aItems.add(dto);
							}
							((NotificationsCategoryReportActivity) context).setAdapter(aItems);
						} catch (Exception e) {
							e.printStackTrace();
							((NotificationsCategoryReportActivity) context).showError();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						((NotificationsCategoryReportActivity) context).showError();
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				return AppConfig.getHeader(context);
			}
		};
		AppController.getInstance().addToRequestQueue(jsonObjReq,
				"json_obj_req");
	}
	
	/**
	 * Fetches the items of one category for the activity's type and date range; context must be a
	 * NotificationsItemsReportActivity.
	 */
	public void getItemsReports(final Context context) throws Exception {
		final NotificationsItemsReportActivity activity = (NotificationsItemsReportActivity) context;
		activity.showLoading();
		String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/report/v5/categories/CID/items?type=TYPE&start_date=SDATE&end_date=EDATE";
		url = url.replaceFirst("ID", ""
				+ AppConfig.getUserDTO(context).getId());
		url = url
				.replaceFirst("UID", ""
						+ AppConfig.getUnitDTO(context).getId());
		url = url.replaceFirst("TYPE", activity.type);
		url = url.replaceFirst("SDATE", activity.item.getStart_date() + "");
		url = url.replaceFirst("EDATE", activity.item.getEnd_date() + "");
		// The category id is read through activity.category.getCategory(), so both must be
		// non-null before this call.
		url = url.replaceFirst("CID", activity.category.getCategory().getId() + "");
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(
				Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							Gson gson = new Gson();
							JSONArray arrays = response
									.getJSONArray("data");
							List<NotificationDetailsDTO> aItems = new ArrayList<NotificationDetailsDTO>();
							for (int i = 0; i < arrays.length(); i++) {
								NotificationDetailsDTO dto = gson.fromJson(
										arrays.getJSONObject(i).toString(),
										NotificationDetailsDTO.class);
								aItems.add(dto);
							}
							((NotificationsItemsReportActivity) context).setAdapter(aItems);
						} catch (Exception e) {
							e.printStackTrace();
							((NotificationsItemsReportActivity) context).showError();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						((NotificationsItemsReportActivity) context).showError();
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				return AppConfig.getHeader(context);
			}
		};
		AppController.getInstance().addToRequestQueue(jsonObjReq,
				"json_obj_req");
	}
	
	/**
	 * Fetches the detail rows of one item for the activity's type and date range; context must be
	 * a NotificationsItemDetailsActivity.
	 */
	public void getItemsDetails(final Context context) throws Exception {
		final NotificationsItemDetailsActivity activity = (NotificationsItemDetailsActivity) context;
		activity.showLoading();
		String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/report/v5/items/IID/details?type=TYPE&start_date=SDATE&end_date=EDATE";
		url = url.replaceFirst("ID", ""
				+ AppConfig.getUserDTO(context).getId());
		url = url
				.replaceFirst("UID", ""
						+ AppConfig.getUnitDTO(context).getId());
		url = url.replaceFirst("TYPE", activity.type);
		url = url.replaceFirst("SDATE", activity.item.getStart_date() + "");
		url = url.replaceFirst("EDATE", activity.item.getEnd_date() + "");
		// The item id comes from activity._item.getItem(), which must be set before this call.
		url = url.replaceFirst("IID", activity._item.getItem().getId() + "");
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(
				Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							Gson gson = new Gson();
							JSONArray arrays = response
									.getJSONArray("data");
							List<ItemsDTO> aItems = new ArrayList<ItemsDTO>();
							for (int i = 0; i < arrays.length(); i++) {
								ItemsDTO dto = gson.fromJson(
										arrays.getJSONObject(i).toString(),
										ItemsDTO.class);
								// Each DTO is tagged with its index in the response, so the third
								// element gets tag 2.
								dto.setTag(i);
								aItems.add(dto);
							}
							((NotificationsItemDetailsActivity) context).setAdapter(aItems);
						} catch (Exception e) {
							e.printStackTrace();
							((NotificationsItemDetailsActivity) context).showError();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						((NotificationsItemDetailsActivity) context).showError();
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				return AppConfig.getHeader(context);
			}
		};
		AppController.getInstance().addToRequestQueue(jsonObjReq,
				"json_obj_req");
	}
	
	/**
	 * Posts jsonObject for item itemId of contact contactId. On success it updates the row at
	 * position in NotificationsItemDetailsActivity.
	 */
	public void updateReportDetails(final Context context, final int itemId,
			int contactId, final int position, final JSONObject jsonObject)
			throws Exception {
		final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
		Strings s = new Strings(context);
		dialog.show();
		String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/contacts/CID/orders/items/IID";
		url = url.replaceFirst("ID", ""
				+ AppConfig.getUserDTO(context).getId());
		url = url
				.replaceFirst("UID", ""
						+ AppConfig.getUnitDTO(context).getId());
		// IID and CID do not overlap, so their order does not matter. Item 12 of contact 5 gives
		// .../contacts/5/orders/items/12.
		url = url.replaceFirst("IID", "" + itemId);
		url = url.replaceFirst("CID", contactId + "");
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(
				Request.Method.POST, url, jsonObject,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						dialog.dismiss();
						try {
							// The flag is set first. Rate and quantity shown on screen are read
							// back from the request body, not from the response. If either key is
							// missing, the flag is already set and an error dialog appears.
							AppConfig.NOTIFICATIONS = true;
							((NotificationsItemDetailsActivity) context)
									.setRate(position, jsonObject.getDouble("rate"),
											jsonObject.getDouble("quantity"));
						} catch (Exception e) {
							e.printStackTrace();
							CustomDialog.error(context, e.toString());
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dialog.dismiss();
						ErrorHandler.handle(context, error);
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				return AppConfig.getHeader(context);
			}
		};
		AppController.getInstance().addToRequestQueue(jsonObjReq,
				"json_obj_req");
	}
	
	/**
	 * Fetches rate rows filtered by the activity's selectionType, type and date range, and hands
	 * them to a NotificationsSavingActivity.
	 */
	public void getRateItems(final Context context) throws Exception {
		final NotificationsSavingActivity activity = (NotificationsSavingActivity) context;
		activity.showLoading();
		String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/report/v5/rates?filter_by=FTYPE&type=TYPE&start_date=SDATE&end_date=EDATE";
		url = url.replaceFirst("ID", ""
				+ AppConfig.getUserDTO(context).getId());
		url = url
				.replaceFirst("UID", ""
						+ AppConfig.getUnitDTO(context).getId());
		// FTYPE must go first, otherwise "TYPE" would match inside it
		url = url.replaceFirst("FTYPE", activity.selectionType);
		// Once FTYPE is gone, the first remaining "TYPE" is the value of type=, and the lowercase
		// keys are untouched.
		url = url.replaceFirst("TYPE", activity.type);
		url = url.replaceFirst("SDATE", activity.item.getStart_date() + "");
		url = url.replaceFirst("EDATE", activity.item.getEnd_date() + "");
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(
				Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							Gson gson = new Gson();
							JSONArray arrays = response
									.getJSONArray("data");
							List<NotificationDetailsDTO> aItems = new ArrayList<NotificationDetailsDTO>();
							for (int i = 0; i < arrays.length(); i++) {
								NotificationDetailsDTO dto = gson.fromJson(
										arrays.getJSONObject(i).toString(),
										NotificationDetailsDTO.class);
								aItems.add(dto);
							}
							((NotificationsSavingActivity) context).setAdapter(aItems);
						} catch (Exception e) {
							e.printStackTrace();
							((NotificationsSavingActivity) context).showError();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						((NotificationsSavingActivity) context).showError();
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				return AppConfig.getHeader(context);
			}
		};
		AppController.getInstance().addToRequestQueue(jsonObjReq,
				"json_obj_req");
	}
	
}
