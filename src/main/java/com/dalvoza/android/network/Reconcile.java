/*
 * Issues the Volley requests behind the reconcile screens. It lists orders awaiting receiving or
 * photo reconciliation, loads one order to open a detail screen, posts receive or update payloads,
 * and deletes a challan document. Every method fills a URL template with the signed-in user's id,
 * the current unit's id and any order or document id, attaches AppConfig's headers and enqueues
 * the request on AppController's queue, then returns at once. Results arrive later in the
 * listeners. These hand parsed OrderDTOs to the calling fragment, start or finish an activity, or
 * update the calling activity. Failures end in showError, an error dialog or ErrorHandler.
 */
package com.dalvoza.android.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.reconcile.PhotoReconcileActivity;
import com.dalvoza.android.screen.reconcile.PhotoReconcileDetailsActivity;
import com.dalvoza.android.screen.reconcile.PhotoReconcileFragment;
import com.dalvoza.android.screen.reconcile.ReconcileFragment;
import com.dalvoza.android.screen.reconcile.ReconcileOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no fields; each call builds its own Gson and request, so one instance can serve any number
 * of calls.
 */
public class Reconcile {
	
	/**
	 * Shows the fragment's loading state, then asynchronously fetches sales orders with
	 * pending_receiving=1 and hands them to the fragment's adapter; the fragment must outlive the
	 * request, since both listeners call back into it.
	 */
	public void getReconcileOrders(final Context context,final ReconcileFragment fragment) throws Exception {
 		fragment.showLoading();
        final Gson gson = new Gson();
        // The bare ID token sits before UID in the path, so replaceFirst("ID") hits the users
        // segment first; with user 7 and unit 3 this becomes
        // .../users/7/businesses/3/orders?pending_receiving=1&type=sales. The lowercase "type="
        // key is left alone because replaceFirst is case-sensitive.
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders?pending_receiving=1&type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
		url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("TYPE", "sales");
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                        	List<OrderDTO> items = new ArrayList<OrderDTO>();
        					JSONArray arrays = response.getJSONArray("data");
        					for (int i = 0; i < arrays.length(); i++) {
                    			// Each array element is turned back into a string and parsed on
                    			// its own. One element that Gson cannot map throws, and the whole
                    			// list is dropped in favour of showError.
                    			OrderDTO item = gson.fromJson(arrays.getJSONObject(i).toString(), OrderDTO.class);
                    			items.add(item);
        					}
        					// An empty "data" array still reaches setAdapter as an empty list;
        					// only a missing "data" key or a parse failure ends in showError.
        					fragment.setAdapter(items);
                        } catch (Exception e) {
                        	e.printStackTrace();
                        	 fragment.showError();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    	 // The fragment leaves its loading state before ErrorHandler reacts to the
                    	 // Volley error.
                    	 fragment.showError();
                       ErrorHandler.handle(context, error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };
        AppController.getInstance().addToRequestQueue(jsonObjReq,"json_obj_req");
	}
	
	/**
	 * Same flow as getReconcileOrders, but asks for orders with pending_reconcile=1 and no type
	 * filter, and feeds a PhotoReconcileFragment.
	 */
	public void getPhotoReconcileOrders(final Context context,final PhotoReconcileFragment fragment) throws Exception {
 		fragment.showLoading();
        final Gson gson = new Gson();
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders?pending_reconcile=1";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
		url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                        	List<OrderDTO> items = new ArrayList<OrderDTO>();
        					JSONArray arrays = response.getJSONArray("data");
        					for (int i = 0; i < arrays.length(); i++) {
                    			OrderDTO item = gson.fromJson(arrays.getJSONObject(i).toString(), OrderDTO.class);
                    			items.add(item);
        					}
        					fragment.setAdapter(items);
                        } catch (Exception e) {
                        	e.printStackTrace();
                        	 fragment.showError();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    	 fragment.showError();
                       ErrorHandler.handle(context, error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };
        AppController.getInstance().addToRequestQueue(jsonObjReq,"json_obj_req");
	}
	
	 /**
	  * Shows a blocking loading dialog, fetches one order by id, and opens ReconcileOrderActivity
	  * with that order; nothing is returned to the caller.
	  */
	 public void getReconcileOrderDetails(final Context context, int id)
				throws Exception {
			final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
			dialog.show();
			String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders/OID";
			url = url.replaceFirst("ID", ""
					+ AppConfig.getUserDTO(context).getId());
			url = url.replaceFirst("UID", ""
					+ AppConfig.getUnitDTO(context).getId());
			// OID is replaced last; ID and UID are already numbers by then, so for order 42 the
			// path ends in .../orders/42.
			url = url.replaceFirst("OID", "" + id);
			final Strings s = new Strings(context);
			final Gson gson = new Gson();
			JsonObjectRequest jsonObjReq = new JsonObjectRequest(
					Request.Method.GET, url, null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							try {
								// Dismissing first, inside the try, closes the dialog even when
								// parsing or starting the activity throws.
								dialog.dismiss();
								OrderDTO dto = gson.fromJson(response
										.getJSONObject("data").toString(), OrderDTO.class);
								Intent intent = new Intent(context, ReconcileOrderActivity.class);
								Bundle bundle = new Bundle();
		    					// The order travels as a JSON string under the "order" key.
		    					// Because it goes through OrderDTO and back, fields that OrderDTO
		    					// does not declare are dropped.
		    					bundle.putString("order", gson.toJson(dto));
		    					intent.putExtras(bundle);
								context.startActivity(intent);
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
	  * Posts the receive payload ob for order id. On success it restarts at the dashboard; on
	  * failure it leaves the current screen in place.
	  */
	 public void reconcile(final Context context, int id, JSONObject ob)
				throws Exception {
			final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
			dialog.show();
			String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders/OID/receive";
			url = url.replaceFirst("ID", ""
					+ AppConfig.getUserDTO(context).getId());
			url = url.replaceFirst("UID", ""
					+ AppConfig.getUnitDTO(context).getId());
			url = url.replaceFirst("OID", "" + id);
			final Strings s = new Strings(context);
			final Gson gson = new Gson();
			JsonObjectRequest jsonObjReq = new JsonObjectRequest(
					Request.Method.POST, url, ob,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							dialog.dismiss();
							try {
								Intent intent = new Intent(context, DashboardActivity.class);
				                // NEW_TASK with CLEAR_TASK makes the dashboard the root of a fresh
				                // task, so Back cannot return to the reconcile screens. NEW_TASK
				                // also lets startActivity work when context is not an Activity.
				                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				                context.startActivity(intent);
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
	  * Posts ob for order id to either the update or the receive endpoint, depending on status. On
	  * success it finishes the calling activity.
	  */
	 public void reconcileHistory(final Context context, int id, JSONObject ob, String status)
				throws Exception {
			// Only a case-insensitive "completed" (for example "Completed") picks /update; any
			// other value picks /receive. A null status throws here, before the dialog is shown.
			String url = status.equalsIgnoreCase("completed")
					? "http://api.orderdesk.example/api/users/ID/businesses/UID/orders/OID/update"
					: "http://api.orderdesk.example/api/users/ID/businesses/UID/orders/OID/receive";
			final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
			dialog.show();
			url = url.replaceFirst("ID", ""
					+ AppConfig.getUserDTO(context).getId());
			url = url.replaceFirst("UID", ""
					+ AppConfig.getUnitDTO(context).getId());
			url = url.replaceFirst("OID", "" + id);
			final Strings s = new Strings(context);
			final Gson gson = new Gson();
			JsonObjectRequest jsonObjReq = new JsonObjectRequest(
					Request.Method.POST, url, ob,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							dialog.dismiss();
							try {
								// The three static flags are set before finish(). If context is
								// not an Activity, the cast throws after the flags are already
								// true, and the catch shows an error dialog instead.
								AppConfig.PURCHASE_ACCOUNTS = true;
								AppConfig.SALES_ACCOUNTS = true;
								AppConfig.RECONCILE = true;
								((Activity) context).finish();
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
	  * Same flow as getReconcileOrderDetails, but the fetched order opens
	  * PhotoReconcileDetailsActivity.
	  */
	 public void getPhotoReconcileDetails(final Context context, int id)
				throws Exception {
			final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
			dialog.show();
			String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders/OID";
			url = url.replaceFirst("ID", ""
					+ AppConfig.getUserDTO(context).getId());
			url = url.replaceFirst("UID", ""
					+ AppConfig.getUnitDTO(context).getId());
			url = url.replaceFirst("OID", "" + id);
			final Strings s = new Strings(context);
			final Gson gson = new Gson();
			JsonObjectRequest jsonObjReq = new JsonObjectRequest(
					Request.Method.GET, url, null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							try {
								dialog.dismiss();
								OrderDTO dto = gson.fromJson(response
										.getJSONObject("data").toString(), OrderDTO.class);
								Intent intent = new Intent(context, PhotoReconcileDetailsActivity.class);
								Bundle bundle = new Bundle();
		    					bundle.putString("order", gson.toJson(dto));
		    					intent.putExtras(bundle);
								context.startActivity(intent);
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
	     * Deletes challan document id of order orderId on the server. position is the row index in
	     * the calling screen's list, not a server id; it is only used to remove that row after
	     * success.
	     */
	    public void deleteImage(final Context context, final int position, int orderId, int id) throws Exception {
	    	final CustomLoadingDialog dialog  = new CustomLoadingDialog(context);
	    	dialog.show();
			String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders/OID/challan_docs/DID";
			url = url.replaceFirst("ID", ""
					+ AppConfig.getUserDTO(context).getId());
			url = url.replaceFirst("UID", ""
					+ AppConfig.getUnitDTO(context).getId());
			url = url.replaceFirst("OID", orderId + "");
			// DID is filled after OID, so order 42 and document 9 give
			// .../orders/42/challan_docs/9.
			url = url.replaceFirst("DID", id + "");
			JsonObjectRequest jsonObjReq = new JsonObjectRequest(
					Request.Method.DELETE, url, null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							// The dialog closes before the row is removed. context must be a
							// PhotoReconcileActivity, or the cast fails and an error dialog is
							// shown even though the server already deleted the document. A
							// response body that is not a JSON object makes Volley report a parse
							// error through the error listener, so the row stays.
							dialog.dismiss();
							try {
								((PhotoReconcileActivity) context).delete(position);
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
}
