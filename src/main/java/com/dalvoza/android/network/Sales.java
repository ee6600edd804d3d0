/*
 * Every URL here is filled from the stored user and unit, and almost every reply is read from a
 * "data" key. Two calls keep the sales order list current together through two SalesFragment
 * fields. getOrders reads skip as the page offset and seeds lastLoad after its first success.
 * getOrdersNoLoading polls from lastLoad, moves it forward, and raises skip for each new order it
 * inserts, so a later page does not repeat a row. Calls that have no screen to cast use a modal
 * loading dialog and report failures through ErrorHandler or an error dialog. update and delete
 * pass straight through to Purchase.
 */
package com.dalvoza.android.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.pojo.OrderSummaryDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.reconcile.PhotoReconcileDetailsActivity;
import com.dalvoza.android.screen.reconcile.ReconcileOrderActivity;
import com.dalvoza.android.screen.reconcile.ReconcileOrderDetailsActivity;
import com.dalvoza.android.screen.sales.EditSalesOrderActivity;
import com.dalvoza.android.screen.sales.OrderSummaryActivity;
import com.dalvoza.android.screen.sales.PlaceSalesOrderActivity;
import com.dalvoza.android.screen.sales.ReconcileOrderHistoryActivity;
import com.dalvoza.android.screen.sales.ReviewEditSalesOrderActivity;
import com.dalvoza.android.screen.sales.ReviewSalesOrderActivity;
import com.dalvoza.android.screen.sales.SalesFragment;
import com.dalvoza.android.screen.sales.SalesOrderHistoryActivity;
import com.dalvoza.android.screen.sales.SelectBuyerActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomListDialog;
import com.dalvoza.android.ui.dialog.CustomListDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network calls for placing, editing, cancelling and browsing sales orders, the supplier side of
 * Purchase. Each method fills a URL template's placeholders from the stored user and unit, queues
 * a Volley JsonObjectRequest, and reports back through the screen passed in. Methods that cast the
 * Context to one activity throw ClassCastException when called from another.
 */
public class Sales {

    /**
     * Loads one page of order search results into the fragment. The offset is read from
     * fragment.skip and the page size is 10. The first successful load starts the fragment's
     * background polling by setting lastLoad (seconds).
     */
    public void getOrders(final Context context, final SalesFragment fragment, String query) throws Exception {

        // Placeholders are filled in the order ID, UID, SKIP, LIMIT, QUERY. replaceFirst("ID")
        // hits the users segment because it comes before the "ID" inside "UID", and none of the
        // later placeholders contain "ID".
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders/search?query=QUERY&skip=SKIP&limit=LIMIT";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // skip is a row offset, not a page number. With skip 20 and limit 10 the server is asked
        // for rows 21 to 30.
        url = url.replaceFirst("SKIP", "" + fragment.skip);
        url = url.replaceFirst("LIMIT", "" + 10);
        // QUERY is filled last and encoded, so typed text cannot hit another placeholder.
        url = url.replaceFirst("QUERY", "" + URLEncoder.encode(query, "utf-8"));

        // Taken before sending, so changes made while the request is on its way are polled too.
        final long requested = System.currentTimeMillis() / 1000;

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // parseJSONFeed takes the whole reply. If it throws, the fragment shows its
                    // error state and lastLoad stays unset.
                    fragment.parseJSONFeed(response);
                    // lastLoad is 0 until the first page arrives. Later pages and searches leave
                    // it alone, so after the first load only the poller moves it.
                    if (fragment.lastLoad == 0) {
                        fragment.lastLoad = requested;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // These failures are not passed to ErrorHandler; only the fragment's error state
                // shows.
                fragment.showError();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Background poll: fetches the orders changed since fragment.lastLoad and merges them into the
     * fragment's list. A known order (OrderDTO.equals) is replaced in place, a new one goes to the
     * top. Failures change nothing on screen.
     */
    public void getOrdersNoLoading(final Context context, final SalesFragment fragment) throws Exception {

        // DATE is lastLoad in Unix seconds, so a lastLoad of 1000 sends from_date=1000. The URL is
        // built when the method is called, so it uses the value lastLoad has at that moment.
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders?from_date=DATE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("DATE", "" + fragment.lastLoad);

        // The time taken before sending becomes the next from_date. An order changed while this
        // request is in flight is fetched again on the next poll and is not lost.
        final long requested = System.currentTimeMillis() / 1000;
        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A reply without a "data" array throws, and the catch below only logs it.
                    JSONArray array = response.getJSONArray("data");

                    for (int i = 0; i < array.length(); i++) {
                        // Each item is parsed on its own, so the fragment's list holds new
                        // OrderDTO objects, not the same ones that were shown before.
                        OrderDTO order = gson.fromJson(array.getJSONObject(i).toString(), OrderDTO.class);
                        // indexOf relies on OrderDTO.equals to find an order already in the list.
                        int index = fragment.items.indexOf(order);
                        if (index != -1) {
                            // A known order is replaced where it stands, so it keeps its place in
                            // the list.
                            fragment.items.set(index, order);
                        } else {
                            // Each new order goes to position 0 in the array's order, so the last
                            // new one ends on top. New A then new B gives B, A, then the earlier
                            // list.
                            fragment.items.add(0, order);
                            // The server's list grew ahead of the pages already loaded.
                            fragment.skip++;
                        }
                    }

                    // lastLoad moves only after every order is merged. An exception skips this
                    // line, so the next poll asks for the same window again.
                    fragment.lastLoad = requested;
                    // One full refresh after all the inserts and replacements.
                    fragment.adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // Only logged; the screen gets no error state.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            // Poll failures are dropped without a message, and lastLoad keeps its old value.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Fetches one sales order and opens the screen that matches its status and the unit's
     * reconcile setup: completed orders the reconcile details, otherwise the photo reconcile
     * screen, or ReconcileOrderActivity for manual sales units with reconcile. The context is not
     * cast, so any activity may call this.
     */
    public void getOrderDetails(final Context context, int orderId) throws Exception {

        // The Context is not cast to any screen, so a modal dialog shows progress.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        // OID contains "ID", but the users segment is earlier in the string and is filled first,
        // so each replaceFirst hits its own placeholder.
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders/OID";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("OID", "" + orderId);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    // Dismissed first inside the try, so the loading dialog is gone before any
                    // parse error opens the error dialog.
                    customLoadingDialog.dismiss();

                    JSONObject object = response.getJSONObject("data");
                    OrderDTO order = gson.fromJson(object.toString(), OrderDTO.class);

                    Intent intent;
                    // Branches are checked in order. Any status equal to "completed", ignoring
                    // case, opens the details screen whatever the setup. Otherwise a template
                    // without reconcile gives PhotoReconcileDetailsActivity, and with reconcile a
                    // manual sales unit gives ReconcileOrderActivity, while any other unit gives
                    // PhotoReconcileDetailsActivity again. A null status throws
                    // NullPointerException and ends in the error dialog.
                    if (order.getStatus().equalsIgnoreCase("completed")) {
                        intent = new Intent(context, ReconcileOrderDetailsActivity.class);
                    } else if (!AppConfig.getTemplateDTO(context).isReconcile()) {
                        intent = new Intent(context, PhotoReconcileDetailsActivity.class);
                    } else if (AppConfig.getUnitDTO(context).is_sales_manual()) {
                        intent = new Intent(context, ReconcileOrderActivity.class);
                    } else {
                        intent = new Intent(context, PhotoReconcileDetailsActivity.class);
                    }

                    Bundle bundle = new Bundle();
                    // The order goes to the next screen as a Gson JSON string under "order",
                    // serialized again from the parsed DTO.
                    bundle.putString("order", gson.toJson(order));
                    intent.putExtras(bundle);
                    // The new screen is started from the same Context that made the call.
                    context.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                customLoadingDialog.dismiss();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Fetches one order and opens ReconcileOrderHistoryActivity with it and the given type
     * ("sales" or "purchase"). The context is not cast.
     */
    public void getReconcileDetails(final Context context, int orderId, final String type) throws Exception {

        // Same single-order fetch as getOrderDetails, but the screen opened here is always the
        // same.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders/OID";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("OID", "" + orderId);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    // Dismissed before parsing, for the same reason as in getOrderDetails.
                    customLoadingDialog.dismiss();

                    OrderDTO order = gson.fromJson(response.getJSONObject("data").toString(), OrderDTO.class);

                    Intent intent = new Intent(context, ReconcileOrderHistoryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order", gson.toJson(order));
                    // type is passed through as given; nothing here checks its value.
                    bundle.putString("type", type);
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
                customLoadingDialog.dismiss();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Loads the sales contacts (buyers), frequent ones first, for SelectBuyerActivity.
     */
    public void getAllSuppliers(final Context context) throws Exception {
        ((SelectBuyerActivity) context).showLoading();
        // frequent=1 asks for the split reply that is read below as data.frequent and data.all.
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/contacts?type=TYPE&frequent=1";

        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // TYPE is always "sales" here, and is filled after ID and UID so that neither of them can
        // hit it.
        url = url.replaceFirst("TYPE", "sales");

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject object = response.getJSONObject("data");
                    JSONArray frequent = object.getJSONArray("frequent");
                    // If either array is missing, getJSONArray throws and the screen shows its
                    // error state.
                    JSONArray data = object.getJSONArray("all");

                    // Frequent rows come first, then the rest. Nothing here removes duplicates
                    // between the two arrays.
                    List<ContactDTO> items = new ArrayList<>();

                    // Frequent contacts are flagged 1 and come first, the "all" ones are flagged
                    // 0; the adapter's headers group on that flag.
                    for (int i = 0; i < frequent.length(); i++) {
                        ContactDTO item = gson.fromJson(frequent.getJSONObject(i).toString(), ContactDTO.class);
                        item.setFrequent(1);
                        items.add(item);
                    }

                    // showData is called even when both arrays are empty; this method never asks
                    // for a no-data state.
                    for (int i = 0; i < data.length(); i++) {
                        ContactDTO item = gson.fromJson(data.getJSONObject(i).toString(), ContactDTO.class);
                        item.setFrequent(0);
                        items.add(item);
                    }

                    ((SelectBuyerActivity) context).setAdapter(items);
                    ((SelectBuyerActivity) context).showData();

                } catch (Exception e) {
                    e.printStackTrace();
                    ((SelectBuyerActivity) context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((SelectBuyerActivity) context).showError();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Loads the buyer's items for a new order on PlaceSalesOrderActivity, with the long timeout.
     * Tags number the combined list (frequent first), so a tag is the row's index in items.
     */
    public void getItems(final Context context, int contactId) throws Exception {
        ((PlaceSalesOrderActivity) context).showLoading();

        // Same items endpoint that getEditItems reads. TYPE is "sales", and CID is filled after
        // the users "ID" is already gone.
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/contacts/CID/items?frequently=1&type=TYPE";

        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);
        url = url.replaceFirst("TYPE", "sales");

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    // identifier is required: getString throws when it is missing, before the
                    // activity's date or list is touched. optLong on the next line gives 0 when
                    // default_delivery_date is absent, so a missing date does not raise an error.
                    String identifier = response.getString("identifier");
                    ((PlaceSalesOrderActivity) context).date = response.optLong("default_delivery_date");
                    JSONObject object = response.getJSONObject("data");
                    JSONArray frequent = object.getJSONArray("frequent");
                    JSONArray data = object.getJSONArray("all");

                    List<ItemsDTO> items = new ArrayList<>();

                    for (int i = 0; i < frequent.length(); i++) {
                        ItemsDTO item = gson.fromJson(frequent.getJSONObject(i).toString(), ItemsDTO.class);
                        item.setIsFrequent(1);
                        // Tags count across both arrays. With 3 frequent and 5 other items, the
                        // frequent rows get tags 0 to 2 and the rest get 3 to 7.
                        item.setTag(i);
                        items.add(item);
                    }

                    for (int i = 0; i < data.length(); i++) {
                        ItemsDTO item = gson.fromJson(data.getJSONObject(i).toString(), ItemsDTO.class);
                        item.setIsFrequent(0);
                        // The offset is the frequent array's length, so the second loop's tags
                        // carry on from the first loop's.
                        item.setTag(frequent.length() + i);
                        items.add(item);
                    }

                    ((PlaceSalesOrderActivity) context).identifier = identifier;
                    ((PlaceSalesOrderActivity) context).setAdapter(items);
                    ((PlaceSalesOrderActivity) context).showData();

                } catch (Exception e) {
                    e.printStackTrace();
                    ((PlaceSalesOrderActivity) context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((PlaceSalesOrderActivity) context).showError();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        // 5 * 60 * 1000 = 300000 ms, a five-minute timeout per attempt. The retry count and
        // backoff stay at Volley's defaults.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                5 * 60 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Deletes the server cart for the buyer. PlaceSalesOrderActivity clears its quantities only
     * after the server confirms.
     */
    public void deleteCart(final Context context, int contactId) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/contacts/CID/cart";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);

        // DELETE with no body; the reply object is never read.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Dismissed before the cast, so a caller that is not PlaceSalesOrderActivity still
                // loses the dialog, and the ClassCastException shows as an error dialog.
                customLoadingDialog.dismiss();

                try {
                    ((PlaceSalesOrderActivity) context).clearCart();
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                customLoadingDialog.dismiss();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Loads the sales contacts and lets the user pick one from a list dialog. The choice goes to
     * setSupplier of the review screen calling (ReviewSalesOrderActivity or
     * ReviewEditSalesOrderActivity).
     */
    public void getAllSuppliersReviewOrder(final Context context) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        // Without the frequent flag, "data" comes back as one plain array rather than the split
        // object that getAllSuppliers reads.
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/contacts?type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("TYPE", "sales");

        final Strings strings = new Strings(context);
        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    // Dismissed inside the try, before parsing, so a parse failure still closes
                    // it.
                    customLoadingDialog.dismiss();

                    JSONArray array = response.getJSONArray("data");

                    final List<ContactDTO> contacts = new ArrayList<>();
                    List<String> buyers = new ArrayList<>();

                    // Filled together, so position i in the dialog is contacts.get(i).
                    for (int i = 0; i < array.length(); i++) {
                        ContactDTO contact = gson.fromJson(array.getJSONObject(i).toString(), ContactDTO.class);
                        buyers.add(contact.getName());
                        contacts.add(contact);
                    }

                    // The dialog lists names only. The ContactDTO list stays in the listener's
                    // closure so a position can be mapped back to a contact.
                    final CustomListDialog customDialog = new CustomListDialog(context);
                    customDialog.setItems(buyers);
                    customDialog.setMessage(strings.sales_select_supplier_title());
                    customDialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
                        @Override
                        public void customDialogClickListener(int postion) {
                            // instanceof picks the edit screen. Any other caller is cast to
                            // ReviewSalesOrderActivity, and the cast throws ClassCastException if
                            // it is not one; that happens in the click callback, outside this try.
                            if (context instanceof ReviewEditSalesOrderActivity) {
                                ((ReviewEditSalesOrderActivity) context).setSupplier(contacts.get(postion));
                            } else {
                                ((ReviewSalesOrderActivity) context).setSupplier(contacts.get(postion));
                            }
                        }
                    });
                    customDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    // getMessage shows only the message text, without the exception class name
                    // that other handlers here show through toString.
                    CustomDialog.error(context, e.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                customLoadingDialog.dismiss();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Posts a new sales order. On is_success the app restarts at the dashboard. Otherwise the
     * server's message is shown in a dialog whose positive button resends it with confirm=1.
     */
    public void place(final Context context, final JSONObject payload) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);

        customLoadingDialog.show();

        // POST to the orders collection creates the order from payload.
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, payload, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Dismissed before the reply is read, on both the success and the warning path.
                customLoadingDialog.dismiss();

                try {

                    // is_success must be in the reply; if it is missing, getBoolean throws and the
                    // error dialog shows instead.
                    if (response.getBoolean("is_success")) {

                        Intent intent = new Intent(context, DashboardActivity.class);
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so the
                        // dashboard becomes the only screen and Back cannot return to the order
                        // screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else {

                        CustomDialog customDialog = new CustomDialog(context);
                        customDialog.setTitle(strings.sales_review_place_order());
                        // The server's own "message" explains why the order was not placed and is
                        // shown unchanged.
                        customDialog.setMessage(response.getString("message"));
                        customDialog.setNegativeMessage(strings.cancel());
                        customDialog.setPositiveMessage(strings.sales_review_place_dialog_button());
                        customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                            @Override
                            public void customDialogClickListener(boolean isOk) {
                                try {
                                    // The resend goes through Purchase with the same payload
                                    // object that this POST sent.
                                    new Purchase().placeForced(context, payload);
                                } catch (Exception e) {
                                    // Only exceptions thrown while sending the resend reach this
                                    // dialog; its network failures are handled inside Purchase.
                                    CustomDialog.error(context, e.getMessage());
                                }
                            }
                        });
                        customDialog.show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                customLoadingDialog.dismiss();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Loads the buyer's items for editing an order. Quantities of EditSalesOrderActivity.oldItems
     * are carried over to matching items (ItemsDTO.equals); tags are indexes in the list.
     */
    public void getEditItems(final Context context, int contactId) throws Exception {
        ((EditSalesOrderActivity) context).showLoading();
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/contacts/CID/items?frequently=1&type=TYPE";

        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);
        url = url.replaceFirst("TYPE", "sales");

        final Gson gson = new Gson();

        // Unlike getItems, this reads no identifier and no delivery date and uses the default
        // timeout.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    JSONObject object = response.getJSONObject("data");
                    JSONArray frequent = object.getJSONArray("frequent");
                    JSONArray data = object.getJSONArray("all");

                    // oldItems is read when the reply arrives, so any changes the activity made to
                    // it before then are seen.
                    List<ItemsDTO> oldItems = ((EditSalesOrderActivity) context).oldItems;
                    List<ItemsDTO> items = new ArrayList<>();

                    for (int i = 0; i < frequent.length(); i++) {
                        ItemsDTO item = gson.fromJson(frequent.getJSONObject(i).toString(), ItemsDTO.class);
                        int index;
                        // indexOf uses ItemsDTO.equals. An item not found in oldItems keeps the
                        // quantity parsed from the reply.
                        if ((index = oldItems.indexOf(item)) != -1) {
                            item.setQuantity(oldItems.get(index).getQuantity());
                        }
                        item.setIsFrequent(1);
                        // Tags are numbered the same way as in getItems: frequent rows from 0, the
                        // rest from frequent.length().
                        item.setTag(i);
                        items.add(item);
                    }

                    for (int i = 0; i < data.length(); i++) {
                        ItemsDTO item = gson.fromJson(data.getJSONObject(i).toString(), ItemsDTO.class);
                        int index;
                        // Same quantity carry-over as in the frequent loop above.
                        if ((index = oldItems.indexOf(item)) != -1) {
                            item.setQuantity(oldItems.get(index).getQuantity());
                        }
                        item.setIsFrequent(0);
                        item.setTag(frequent.length() + i);
                        items.add(item);
                    }

                    ((EditSalesOrderActivity) context).setAdapter(items);
                    ((EditSalesOrderActivity) context).showData();

                } catch (Exception e) {
                    e.printStackTrace();
                    ((EditSalesOrderActivity) context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((EditSalesOrderActivity) context).showError();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /** Saves an edited order; the same POST to the order's URL as Purchase.update. */
    public void update(final Context context, int orderId, final JSONObject payload) throws Exception {
        // The edit is handled entirely by Purchase, so any change there also changes how sales
        // edits are sent and answered.
        new Purchase().update(context, orderId, payload);
    }

    /** Cancels (deletes) the order; the same DELETE as Purchase.delete. */
    public void delete(final Context context, int orderId) throws Exception {
        // Handled entirely by Purchase, the same as update above.
        new Purchase().delete(context, orderId);
    }

    /**
     * Loads the order summary (items with total quantity and packets) for one delivery date, in
     * seconds, into OrderSummaryActivity, and sets its share link to that date's challan PDF.
     */
    public void getOrderSummary(final Context context, long date) throws Exception {
        ((OrderSummaryActivity) context).showLoading();

        // date is passed through as given, so a date of 86400 gives order_summary/86400.
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/order_summary/DATE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("DATE", "" + date);

        // This template has no users/ID segment, so only UID and DATE are filled: replacing "ID"
        // first would hit the one inside UID.
        String link = "http://api.orderdesk.example/api/businesses/UID/orders/delivery_date/DATE/challan.pdf";
        link = link.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        link = link.replaceFirst("DATE", "" + date);
        // Copied into a final local so that the listener can capture it.
        final String pdf = link;

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    JSONArray array = response.getJSONArray("data");

                    List<OrderSummaryDTO> items = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        items.add(gson.fromJson(array.getJSONObject(i).toString(), OrderSummaryDTO.class));
                    }

                    ((OrderSummaryActivity) context).link = pdf;
                    ((OrderSummaryActivity) context).setAdapter(items);
                    // link and the adapter are set before this check, so the share link is set
                    // even when there is no data.
                    if (items.size() == 0) {
                        ((OrderSummaryActivity) context).showNoData();
                    } else {
                        ((OrderSummaryActivity) context).showData();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ((OrderSummaryActivity) context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((OrderSummaryActivity) context).showError();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Fetches the order as text ("data") and opens the share chooser with it.
     */
    public void shareOrderDetails(final Context context, int orderId) throws Exception {
        final Strings strings = new Strings(context);
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        // The share endpoint returns ready-made text, so no DTO is parsed here.
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders/OID/share";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("OID", "" + orderId);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                customLoadingDialog.dismiss();

                try {

                    // ACTION_SEND with text/plain goes through createChooser, so the app picker is
                    // shown each time instead of a saved default app.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // A reply without "data" throws here, and the error dialog shows in place of
                    // the chooser.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, response.getString("data"));
                    context.startActivity(Intent.createChooser(sendIntent, strings.share_using()));

                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                customLoadingDialog.dismiss();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Loads one page of a contact's orders, grouped by invoice, into SalesOrderHistoryActivity.
     * The offset is read from activity.skip and the page size is 10; type is "sales" or
     * "purchase".
     */
    public void getHistoryOrders(final Context context, int contactId, String type) throws Exception {

        // query= is sent empty and sort_by=invoice is fixed. CID contains "ID", but the users
        // segment comes earlier, so the first replaceFirst hits that segment. With skip 10 the
        // server returns rows 11 to 20.
        String url = "http://api.orderdesk.example/api/users/ID/businesses/UID/orders?skip=SKIP&limit=LIMIT&sort_by=invoice&query=&contact_id=CID&type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // The cast runs while the URL is built, so a caller that is not SalesOrderHistoryActivity
        // fails before anything is queued.
        url = url.replaceFirst("SKIP", "" + ((SalesOrderHistoryActivity) context).skip);
        url = url.replaceFirst("LIMIT", "" + 10);
        url = url.replaceFirst("CID", "" + contactId);
        // type goes into the URL without encoding; "sales" or "purchase" need none.
        url = url.replaceFirst("TYPE", type);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    ((SalesOrderHistoryActivity) context).parseJSONFeed(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((SalesOrderHistoryActivity) context).showError();
                }
            }
        }, new Response.ErrorListener() {

            // As in getOrders, only the error state shows and ErrorHandler is not called.
            @Override
            public void onErrorResponse(VolleyError error) {
                ((SalesOrderHistoryActivity) context).showError();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }
}
