/*
 * Wraps the purchase-order REST endpoints used by the ordering, editing, supplier-selection and
 * receiving screens, with one method per request. Each method fills a URL template by replaceFirst
 * with the user id and business unit id from AppConfig, plus any contact, order or image id. It
 * then builds a Volley JsonObjectRequest whose headers come from AppConfig.getHeader, queues it on
 * AppController's shared queue and returns before the reply arrives. Replies are parsed with
 * org.json and Gson and pushed back into the caller, usually by casting the Context to the one
 * activity type that method serves, so each method requires a fixed caller type. The class keeps
 * no state: paging offsets, old quantities, identifiers, dates and day counts live in those
 * screens and are read or written from the callbacks.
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
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.receiving.PhotoOrderDetailsActivity;
import com.dalvoza.android.screen.receiving.PhotoReceivingActivity;
import com.dalvoza.android.screen.receiving.PhotoReceivingFragment;
import com.dalvoza.android.screen.receiving.ReceiveOrderActivity;
import com.dalvoza.android.screen.receiving.ReceiveOrderDetailsActivity;
import com.dalvoza.android.screen.receiving.ReceivingFragment;
import com.dalvoza.android.screen.resturant_orders.EditPurchaseOrderActivity;
import com.dalvoza.android.screen.resturant_orders.PlacePurchaseOrderActivity;
import com.dalvoza.android.screen.resturant_orders.PlaceSuggestedOrderActivity;
import com.dalvoza.android.screen.resturant_orders.PurchaseFragment;
import com.dalvoza.android.screen.resturant_orders.PurchaseOrderHistoryActivity;
import com.dalvoza.android.screen.resturant_orders.ReviewEditPurchaseOrderActivity;
import com.dalvoza.android.screen.resturant_orders.ReviewPurchaseOrderActivity;
import com.dalvoza.android.screen.resturant_orders.ReviewSuggestedOrderActivity;
import com.dalvoza.android.screen.resturant_orders.SelectSupplierActivity;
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
 * Holds no fields, so every method can be called on any instance and they do not affect one
 * another. Each returns as soon as its request is queued, and the outcome arrives later in the
 * Volley listeners.
 */
public class Purchase {

    /**
     * Fetches one page of the order search for a fragment. The offset comes from fragment.skip and
     * the page size is 10, so skip=20 asks for the results after the first 20. The reply goes to
     * fragment.parseJSONFeed, which owns the paging state, and any parse or network failure ends
     * in fragment.showError.
     */
    public void getHistoryOrders(final Context context, String query, final PurchaseFragment fragment) throws Exception {

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders/search?query=QUERY&skip=SKIP&limit=LIMIT";
        // replaceFirst replaces only the earliest "ID", which sits in the users/ segment, so the
        // later UID placeholder (and OID, CID or DID in other templates) is left intact for its
        // own step. With user 7 and unit 3 the prefix becomes users/7/businesses/3.
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("SKIP", "" + fragment.skip);
        // The page size is fixed at 10 while skip comes from the caller, so a caller that advances
        // skip by any other step would jump over or repeat results.
        url = url.replaceFirst("LIMIT", "" + 10);
        // The query is UTF-8 URL-encoded and substituted last, so text the user typed is never
        // rewritten by the earlier placeholder swaps; "fresh milk" becomes fresh+milk. URLEncoder
        // escapes $ and \, so the replacement string carries nothing replaceFirst treats
        // specially. A null query throws here, before anything is queued.
        url = url.replaceFirst("QUERY", "" + URLEncoder.encode(query, "utf-8"));

        // A null body makes this a plain GET. The listeners below run after the network
        // round-trip, not inside this method.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Parsing and list updates happen in the fragment. An exception there is
                    // caught so the fragment shows its error state and the callback does not
                    // crash.
                    fragment.parseJSONFeed(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // This error goes only to the fragment's error view and is not passed to
                // ErrorHandler, unlike most methods here.
                fragment.showError();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                // Volley calls this when it sends the request, so AppConfig.getHeader is read at
                // send time, not when the request object is built.
                return AppConfig.getHeader(context);
            }

        };
        // Queued on the app-wide queue held by AppController under the tag json_obj_req, the tag
        // every method here passes except getAllSuppliersSuggestedOrder.
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Runs the same search as the fragment overload, but the paging offset and the result handling
     * belong to the calling activity. The context must be a PurchaseOrderHistoryActivity or the
     * cast throws ClassCastException.
     */
    public void getHistoryOrders(final Context context, String query) throws Exception {

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders/search?query=QUERY&skip=SKIP&limit=LIMIT";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // The cast runs here, before the request exists, so a context of the wrong type fails
        // synchronously in the caller rather than in a callback.
        url = url.replaceFirst("SKIP", "" + ((PurchaseOrderHistoryActivity) context).skip);
        url = url.replaceFirst("LIMIT", "" + 10);
        url = url.replaceFirst("QUERY", "" + URLEncoder.encode(query, "utf-8"));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Parsing is delegated to the activity, and a failure there falls back to its
                // error view just as a network error does.
                try {
                    ((PurchaseOrderHistoryActivity) context).parseJSONFeed(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((PurchaseOrderHistoryActivity) context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((PurchaseOrderHistoryActivity) context).showError();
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
     * Loads purchase suppliers for SelectSupplierActivity, which must be the context. The reply's
     * data object holds two arrays, frequent and all. They are merged into one list with frequent
     * contacts first, each marked 1 or 0, and the list goes to setAdapter before showData reveals
     * it.
     */
    public void getAllSuppliers(final Context context) throws Exception {
        ((SelectSupplierActivity)context).showLoading();
        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/contacts?type=TYPE&frequent=1";

        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // TYPE becomes the literal purchase. frequent=1 stays fixed in the template, and the
        // parser below requires both a frequent and an all array in the reply.
        url = url.replaceFirst("TYPE", "purchase");

        new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getJSONObject and getJSONArray throw JSONException when a key is missing,
                    // and the catch turns that into showError. An empty array just adds nothing.
                    JSONObject object = response.getJSONObject("data");
                    JSONArray frequent = object.getJSONArray("frequent");
                    JSONArray data = object.getJSONArray("all");

                    List<ContactDTO> items = new ArrayList<>();

                    // Each element is turned back into JSON text and mapped by Gson, then its
                    // frequent flag is forced to 1 whatever the JSON held.
                    for(int i=0; i < frequent.length(); i++){

                        ContactDTO item = gson.fromJson(frequent.getJSONObject(i).toString(), ContactDTO.class);
                        item.setFrequent(1);
                        items.add(item);

                    }

                    // With 2 frequent and 4 all entries the list holds 6 contacts: positions 0-1
                    // flagged 1 and 2-5 flagged 0. A contact present in both arrays appears twice.
                    for(int i=0; i < data.length(); i++){

                        ContactDTO item = gson.fromJson(data.getJSONObject(i).toString(), ContactDTO.class);
                        item.setFrequent(0);
                        items.add(item);

                    }

                    ((SelectSupplierActivity)context).setAdapter(items);
                    ((SelectSupplierActivity)context).showData();

                } catch (Exception e) {
                    e.printStackTrace();
                    ((SelectSupplierActivity)context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((SelectSupplierActivity)context).showError();
                // Here the failure both switches the screen to its error view and goes to
                // ErrorHandler for the shared handling.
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
     * Posts the cart payload for one contact to that contact's cart endpoint. Both listeners are
     * empty, so the caller gets no signal of success or failure and nothing on screen changes.
     */
    public void syncCart(final Context context, int contactId, final JSONObject payload) throws Exception {


        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/contacts/CID/cart";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // CID takes the contact id; with user 7, unit 3 and contact 12 the path ends
        // users/7/businesses/3/contacts/12/cart.
        url = url.replaceFirst("CID", "" + contactId);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, payload, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {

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
     * Deletes the server-side cart of one contact behind a modal loading dialog. On success it
     * asks PlacePurchaseOrderActivity, the required context, to clear its local cart, so the local
     * copy changes only after the server confirms.
     */
    public void deleteCart(final Context context, int contactId) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        // The dialog is shown before the request is built and is dismissed first in both
        // listeners, so it stays up for the whole round-trip and no longer.
        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/contacts/CID/cart";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                customLoadingDialog.dismiss();

                try {
                    ((PlacePurchaseOrderActivity) context).clearCart();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure inside clearCart, including a context of the wrong type, is
                    // reported in an error dialog with the exception text.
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
     * Loads the orderable items of one supplier into PlacePurchaseOrderActivity, along with the
     * order identifier and default delivery date that the activity keeps as public fields. The
     * loading view is shown first, and the reply ends in showData or showError.
     */
    public void getItems(final Context context, int contactId) throws Exception {
        ((PlacePurchaseOrderActivity) context).showLoading();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/contacts/CID/items?frequently=1&type=TYPE";

        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);
        url = url.replaceFirst("TYPE", "purchase");

        new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    // getString throws on a missing identifier, which aborts before anything on
                    // the activity is written. The delivery date that follows uses optLong and
                    // becomes 0 when absent.
                    String identifier = response.getString("identifier");
                    ((PlacePurchaseOrderActivity) context).date = response.optLong("default_delivery_date");
                    // The date is already written at this point, so a reply missing data or one of
                    // its arrays keeps the new date while identifier and the list keep their old
                    // values.
                    JSONObject object = response.getJSONObject("data");
                    JSONArray frequent = object.getJSONArray("frequent");
                    JSONArray data = object.getJSONArray("all");

                    List<ItemsDTO> items = new ArrayList<>();

                    // Tags number the items across both arrays: frequent items get 0..f-1 and the
                    // all items continue from f. With 3 frequent and 5 all entries the tags are
                    // 0,1,2 then 3..7, and they stay distinct even when an item is in both arrays.
                    for(int i=0; i < frequent.length(); i++){

                        ItemsDTO item = gson.fromJson(frequent.getJSONObject(i).toString(), ItemsDTO.class);
                        item.setIsFrequent(1);
                        item.setTag(i);
                        items.add(item);

                    }

                    for(int i=0; i < data.length(); i++){

                        // Items from the all array are flagged 0, so the screen can tell the two
                        // groups apart even though they share one list.
                        ItemsDTO item = gson.fromJson(data.getJSONObject(i).toString(), ItemsDTO.class);
                        item.setIsFrequent(0);
                        item.setTag(frequent.length() + i);
                        items.add(item);

                    }

                    ((PlacePurchaseOrderActivity) context).identifier = identifier;
                    ((PlacePurchaseOrderActivity) context).setAdapter(items);
                    ((PlacePurchaseOrderActivity) context).showData();

                } catch (Exception e) {
                    e.printStackTrace();
                    ((PlacePurchaseOrderActivity) context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((PlacePurchaseOrderActivity) context).showError();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        // The socket timeout is raised to 5 * 60 * 1000 = 300000 ms (five minutes), while the
        // retry count and backoff multiplier keep Volley's defaults.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                5 * 60 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req" );
    }

    /**
     * Works like getItems but adds auto_fill=1 and a days window to the query. The reply's data
     * object carries is_success. When it is true the arrays are parsed exactly as in getItems.
     * Otherwise the activity's days is set to -1, the screen is shown, setDays is called and the
     * server message is displayed.
     */
    public void getItemsAutoFill(final Context context, int contactId, int days) throws Exception {
        ((PlacePurchaseOrderActivity) context).showLoading();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/contacts/CID/items?frequently=1&type=TYPE&auto_fill=1&days=DAYS";

        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);
        // None of the placeholders DAYS, TYPE and CID contains another's text, so their order does
        // not matter; with days 14 the query ends auto_fill=1&days=14.
        url = url.replaceFirst("DAYS", "" + days);
        url = url.replaceFirst("TYPE", "purchase");

        new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    // optString gives an empty string when identifier is missing, so unlike
                    // getItems a reply without it does not abort.
                    String identifier = response.optString("identifier");
                    ((PlacePurchaseOrderActivity) context).date = response.optLong("default_delivery_date");
                    JSONObject object = response.getJSONObject("data");

                    // optBoolean treats a missing or non-boolean is_success as false, which sends
                    // the reply down the failure branch.
                    if(object.optBoolean("is_success")){

                        JSONArray frequent = object.getJSONArray("frequent");
                        JSONArray data = object.getJSONArray("all");

                        List<ItemsDTO> items = new ArrayList<>();

                        for(int i=0; i < frequent.length(); i++){

                            ItemsDTO item = gson.fromJson(frequent.getJSONObject(i).toString(), ItemsDTO.class);
                            item.setIsFrequent(1);
                            item.setTag(i);
                            items.add(item);

                        }

                        for(int i=0; i < data.length(); i++){

                            ItemsDTO item = gson.fromJson(data.getJSONObject(i).toString(), ItemsDTO.class);
                            item.setIsFrequent(0);
                            item.setTag(frequent.length() + i);
                            items.add(item);

                        }

                        ((PlacePurchaseOrderActivity) context).identifier = identifier;
                        ((PlacePurchaseOrderActivity) context).setAdapter(items);
                        ((PlacePurchaseOrderActivity) context).showData();

                    }else{

                        ((PlacePurchaseOrderActivity) context).days = -1;
                        ((PlacePurchaseOrderActivity) context).showData();
                        ((PlacePurchaseOrderActivity) context).setDays();

                        // getString throws if message is absent, and the outer catch then calls
                        // showError after days has already been set to -1.
                        CustomDialog.error(context, object.getString("message"));

                    }



                } catch (Exception e) {
                    e.printStackTrace();
                    ((PlacePurchaseOrderActivity) context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((PlacePurchaseOrderActivity) context).showError();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };
        // Uses the same five-minute timeout as getItems, with default retries.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                5 * 60 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req" );
    }

    /**
     * Loads the supplier's items for EditPurchaseOrderActivity and carries over quantities from
     * the order being edited. For each fresh item, oldItems.indexOf finds a previous entry through
     * ItemsDTO.equals, and a match copies its quantity. Unmatched items keep whatever quantity
     * Gson parsed.
     */
    public void getEditItems(final Context context, int contactId) throws Exception {
        ((EditPurchaseOrderActivity) context).showLoading();
        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/contacts/CID/items?frequently=1&type=TYPE";

        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);
        url = url.replaceFirst("TYPE", "purchase");

        new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    // No identifier or delivery date is read here, so the activity keeps whatever
                    // values it already holds.
                    JSONObject object = response.getJSONObject("data");
                    JSONArray frequent = object.getJSONArray("frequent");
                    JSONArray data = object.getJSONArray("all");

                    List<ItemsDTO> items = new ArrayList<>();

                    for(int i=0; i < frequent.length(); i++){

                        ItemsDTO item = gson.fromJson(frequent.getJSONObject(i).toString(), ItemsDTO.class);
                        int index=-1;
                        // indexOf returns the first equal entry or -1. The assignment inside the
                        // condition keeps that position for the get on the next line.
                        if((index=((EditPurchaseOrderActivity) context).oldItems.indexOf(item))!=-1){
                            item.setQuantity(((EditPurchaseOrderActivity) context).oldItems.get(index).getQuantity());
                        }
                        item.setIsFrequent(1);
                        item.setTag(i);
                        items.add(item);

                    }

                    for(int i=0; i < data.length(); i++){

                        ItemsDTO item = gson.fromJson(data.getJSONObject(i).toString(), ItemsDTO.class);
                        int index=-1;
                        // Items in the all array go through the same quantity carry-over, so an
                        // item listed in both arrays receives the old quantity in both places.
                        if((index=((EditPurchaseOrderActivity) context).oldItems.indexOf(item))!=-1){
                            item.setQuantity(((EditPurchaseOrderActivity) context).oldItems.get(index).getQuantity());
                        }
                        item.setIsFrequent(0);
                        // The tags continue after the frequent count, matching the numbering in
                        // getItems.
                        item.setTag(frequent.length() + i);
                        items.add(item);

                    }

                    ((EditPurchaseOrderActivity) context).setAdapter(items);
                    ((EditPurchaseOrderActivity) context).showData();

                } catch (Exception e) {
                    e.printStackTrace();
                    ((EditPurchaseOrderActivity) context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((EditPurchaseOrderActivity) context).showError();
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
     * Submits a new order. The reply's is_success decides the outcome: true restarts the task at
     * DashboardActivity, and false shows the server message in a dialog whose button sends the
     * same payload through placeForced.
     */
    public void place(final Context context, final JSONObject payload) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        // The labels for the dialog in the failure branch come from this Strings instance, which
        // the listener keeps.
        final Strings strings = new Strings(context);

        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, payload, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                customLoadingDialog.dismiss();

                try {

                    // getBoolean throws if is_success is missing or cannot be read as a boolean,
                    // which ends in an error dialog rather than either branch.
                    if(response.getBoolean("is_success")){

                        Intent intent = new Intent(context, DashboardActivity.class);
                        // CLEAR_TASK together with NEW_TASK removes every activity in the current
                        // task, so the dashboard becomes the only screen and back does not return
                        // to the order flow.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    }else{

                        CustomDialog customDialog = new CustomDialog(context);
                        customDialog.setTitle(strings.place_order());
                        customDialog.setMessage(response.getString("message"));
                        customDialog.setNegativeMessage(strings.cancel());
                        customDialog.setPositiveMessage(strings.place());
                        customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                            @Override
                            public void customDialogClickListener(boolean isOk) {
                                try{
                                    // The payload object captured by the outer method is sent
                                    // again, this time to the confirming variant of the endpoint.
                                    placeForced(context, payload);
                                }catch (Exception e){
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
     * Posts the order again with confirm=1 appended. Any successful HTTP reply goes straight to a
     * fresh dashboard task, and is_success is not read here.
     */
    public void placeForced(final Context context, final JSONObject payload) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);

        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        // The template has no query string, so a plain append gives .../orders?confirm=1.
        url += "?confirm=1";

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, payload, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                customLoadingDialog.dismiss();

                try {

                    // Reaching onResponse means Volley got a successful reply whose body parsed as
                    // JSON; the body's content is not inspected.
                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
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
     * Fetches one order and opens the screen that matches its status and the account's template
     * and unit settings. The order travels to that screen as JSON text.
     */
    public void getOrderDetails(final Context context, int orderId) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        // This loading dialog is modal over the caller until the reply or the error arrives.
        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders/OID";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("OID", "" + orderId);

        new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    // Dismissed inside the try, before parsing, so the dialog closes even when
                    // parsing then fails.
                    customLoadingDialog.dismiss();

                    JSONObject object = response.getJSONObject("data");
                    // Gson maps the data object onto OrderDTO. The same object is later serialized
                    // back to JSON so it can travel in the Intent as a string.
                    OrderDTO order = gson.fromJson(object.toString(), OrderDTO.class);

                    // Routing: completed orders open ReceiveOrderDetailsActivity. Otherwise, when
                    // the template does not enable receiving, PhotoOrderDetailsActivity opens;
                    // when it does, manual units get ReceiveOrderActivity and others get
                    // PhotoOrderDetailsActivity. A null status throws here and ends in the error
                    // dialog.
                    if(order.getStatus().equalsIgnoreCase("completed")){

                        Intent intent = new Intent(context, ReceiveOrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // Every target screen receives the order under the key order as JSON text,
                        // so it must parse it back into the same OrderDTO shape.
                        bundle.putString("order", gson.toJson(order));
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }else{

                        if(!AppConfig.getTemplateDTO(context).isReceiving()){

                            Intent intent = new Intent(context, PhotoOrderDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("order", gson.toJson(order));
                            intent.putExtras(bundle);
                            context.startActivity(intent);

                        }else{

                            // is_manual is consulted only when the order is not completed and the
                            // template enables receiving.
                            if(AppConfig.getUnitDTO(context).is_manual()) {
                                Intent intent = new Intent(context, ReceiveOrderActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("order", gson.toJson(order));
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }else{
                                Intent intent = new Intent(context, PhotoOrderDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("order", gson.toJson(order));
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }

                        }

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
     * Posts an edited payload to the order's own URL. Any successful reply restarts the task at
     * the dashboard.
     */
    public void update(final Context context, int orderId, final JSONObject payload) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);

        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders/OID";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        // With order 55 the URL ends orders/55, the same URL getOrderDetails reads with GET and
        // delete removes with DELETE.
        url = url.replaceFirst("OID", "" + orderId);

        new Strings(context);
        new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, payload, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // The loading dialog closes before navigation, so it is not left attached to a
                // screen the cleared task removes.
                customLoadingDialog.dismiss();

                try {

                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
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
     * Sends DELETE for one order and, when the server accepts, resets the task to the dashboard. A
     * failure leaves the user on the current screen with ErrorHandler's feedback.
     */
    public void delete(final Context context, int orderId) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);

        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders/OID";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        url = url.replaceFirst("OID", "" + orderId);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                customLoadingDialog.dismiss();

                try {

                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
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
     * Asks the server to resend notifications for an order with a bodyless POST, then shows the
     * reply's message in a success dialog.
     */
    public void resend(final Context context, int orderId) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders/OID/resend_notifications";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("OID", "" + orderId);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                customLoadingDialog.dismiss();

                try {
                    // A reply without message throws JSONException, and its text appears in an
                    // error dialog instead.
                    CustomDialog.success(context, response.getString("message"));
                } catch (Exception e) {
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
     * Runs the same item load as getEditItems but for PlaceSuggestedOrderActivity. Quantities from
     * its oldItems are copied onto equal items, and items are tagged across both arrays.
     */
    public void getSuggestedItems(final Context context, int contactId) throws Exception {

        ((PlaceSuggestedOrderActivity) context).showLoading();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/contacts/CID/items?frequently=1&type=TYPE";

        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);
        url = url.replaceFirst("TYPE", "purchase");

        new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    JSONObject object = response.getJSONObject("data");
                    JSONArray frequent = object.getJSONArray("frequent");
                    JSONArray data = object.getJSONArray("all");

                    List<ItemsDTO> items = new ArrayList<>();

                    for(int i=0; i < frequent.length(); i++){

                        ItemsDTO item = gson.fromJson(frequent.getJSONObject(i).toString(), ItemsDTO.class);

                        int index=-1;
                        // Each item is matched on its own, so an item listed in both arrays gets
                        // the previous quantity in both places.
                        if((index=((PlaceSuggestedOrderActivity) context).oldItems.indexOf(item))!=-1){
                            item.setQuantity(((PlaceSuggestedOrderActivity) context).oldItems.get(index).getQuantity());
                        }

                        item.setIsFrequent(1);
                        item.setTag(i);
                        items.add(item);

                    }

                    for(int i=0; i < data.length(); i++){

                        ItemsDTO item = gson.fromJson(data.getJSONObject(i).toString(), ItemsDTO.class);

                        int index=-1;
                        if((index=((PlaceSuggestedOrderActivity) context).oldItems.indexOf(item))!=-1){
                            item.setQuantity(((PlaceSuggestedOrderActivity) context).oldItems.get(index).getQuantity());
                        }

                        item.setIsFrequent(0);
                        // With 4 frequent entries, the first item of the all array gets tag 4.
                        item.setTag(frequent.length() + i);
                        items.add(item);

                    }

                    ((PlaceSuggestedOrderActivity) context).setAdapter(items);
                    ((PlaceSuggestedOrderActivity) context).showData();

                } catch (Exception e) {
                    e.printStackTrace();
                    ((PlaceSuggestedOrderActivity) context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((PlaceSuggestedOrderActivity) context).showError();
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
     * Lists purchase orders pending receiving for ReceivingFragment. data is a flat array, mapped
     * element by element to OrderDTO in server order, and the list goes to setAdapter; no separate
     * showData call follows here.
     */
    public void getReceivingOrders(final Context context, final ReceivingFragment fragment) throws Exception {

        // The fragment switches to loading before the request is queued, so each outcome below
        // ends in either setAdapter or showError.
        fragment.showLoading();
        final Gson gson = new Gson();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders?pending_receiving=1&type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("TYPE", "purchase");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    List<OrderDTO> items = new ArrayList<>();
                    // An empty array produces an empty list for setAdapter, not the error state; a
                    // missing data key throws and shows the error.
                    JSONArray array = response.getJSONArray("data");

                    for(int i=0; i < array.length(); i++){
                        OrderDTO order = gson.fromJson(array.getJSONObject(i).toString(), OrderDTO.class);
                        items.add(order);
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
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Same request and parsing as getReceivingOrders, delivered to PhotoReceivingFragment instead.
     */
    public void getPhotoReceivingOrders(final Context context, final PhotoReceivingFragment fragment) throws Exception {

        fragment.showLoading();
        final Gson gson = new Gson();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders?pending_receiving=1&type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("TYPE", "purchase");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    // The list is built fully before setAdapter, so a bad element midway means the
                    // fragment receives nothing and shows its error.
                    List<OrderDTO> items = new ArrayList<>();
                    JSONArray array = response.getJSONArray("data");

                    for(int i=0; i < array.length(); i++){
                        OrderDTO order = gson.fromJson(array.getJSONObject(i).toString(), OrderDTO.class);
                        items.add(order);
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
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Posts receiving data for one order to its receive endpoint. On success the dashboard opens
     * as a new task.
     */
    public void receive(final Context context, int orderId, final JSONObject payload) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders/OID/receive";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("OID", orderId+"");

        new Strings(context);
        new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, payload, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                customLoadingDialog.dismiss();

                try {

                    // The reply body is not read; a successful HTTP reply alone leads to the
                    // dashboard.
                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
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
     * Loads purchase suppliers without the frequent split and lets the user pick one in a list
     * dialog. The choice goes to ReviewPurchaseOrderActivity.setSupplier, so that activity must be
     * the context.
     */
    public void getAllSuppliersReviewOrder(final Context context) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);

        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/contacts?type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("TYPE", "purchase");

        final Strings strings = new Strings(context);
        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    // The loading dialog closes before parsing, so a parse failure shows only the
                    // error dialog.
                    customLoadingDialog.dismiss();

                    JSONArray array = response.getJSONArray("data");

                    List<ContactDTO> contacts = new ArrayList<>();
                    // contacts and supplier are filled together, so a dialog position indexes the
                    // matching ContactDTO; picking the third name passes contacts.get(2).
                    List<String> supplier = new ArrayList<>();

                    for(int i=0; i < array.length(); i++){
                        ContactDTO contact = gson.fromJson(array.getJSONObject(i).toString(), ContactDTO.class);
                        supplier.add(contact.getName());
                        contacts.add(contact);
                    }

                    // The list dialog shows supplier names only; an empty data array opens it with
                    // no entries.
                    final CustomListDialog customDialog = new CustomListDialog(context);
                    customDialog.setItems(supplier);
                    customDialog.setMessage(strings.select_supplier());
                    customDialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
                        @Override
                        public void customDialogClickListener(int postion) {
                            ((ReviewPurchaseOrderActivity)context).setSupplier(contacts.get(postion));
                        }
                    });
                    customDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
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
     * The same supplier picker as getAllSuppliersReviewOrder, reporting the choice to
     * ReviewEditPurchaseOrderActivity.
     */
    public void getAllSuppliersEditReviewOrder(final Context context) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/contacts?type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        final Strings strings = new Strings(context);

        url = url.replaceFirst("TYPE", "purchase");

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    customLoadingDialog.dismiss();

                    JSONArray array = response.getJSONArray("data");

                    List<ContactDTO> contacts = new ArrayList<>();
                    List<String> supplier = new ArrayList<>();

                    for(int i=0; i < array.length(); i++){
                        ContactDTO contact = gson.fromJson(array.getJSONObject(i).toString(), ContactDTO.class);
                        supplier.add(contact.getName());
                        contacts.add(contact);
                    }

                    // The listener reads contacts, which is not changed after the loop, so
                    // positions stay aligned with the names shown.
                    final CustomListDialog customDialog = new CustomListDialog(context);
                    customDialog.setItems(supplier);
                    customDialog.setMessage(strings.select_supplier());
                    customDialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
                        @Override
                        public void customDialogClickListener(int postion) {
                            ((ReviewEditPurchaseOrderActivity)context).setSupplier(contacts.get(postion));
                        }
                    });
                    customDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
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
     * The same supplier picker, reporting to ReviewSuggestedOrderActivity. This one also sets the
     * five-minute timeout used by getItems.
     */
    public void getAllSuppliersSuggestedOrder(final Context context) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/contacts?type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("TYPE", "purchase");

        final Strings strings = new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    customLoadingDialog.dismiss();

                    JSONArray array = response.getJSONArray("data");

                    List<ContactDTO> contacts = new ArrayList<>();
                    List<String> supplier = new ArrayList<>();

                    for(int i=0; i < array.length(); i++){
                        ContactDTO contact = gson.fromJson(array.getJSONObject(i).toString(), ContactDTO.class);
                        supplier.add(contact.getName());
                        contacts.add(contact);
                    }

                    final CustomListDialog customDialog = new CustomListDialog(context);
                    customDialog.setItems(supplier);
                    customDialog.setMessage(strings.select_supplier());
                    customDialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
                        @Override
                        public void customDialogClickListener(int postion) {
                            ((ReviewSuggestedOrderActivity)context).setSupplier(contacts.get(postion));
                        }
                    });
                    customDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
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
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                5 * 60 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued with the one-argument overload, so no json_obj_req tag is passed for this
        // request.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Deletes one challan document image of an order on the server. Only after success does
     * PhotoReceivingActivity remove the entry at position, so a failed call leaves the local list
     * unchanged.
     */
    public void deleteImage(final Context context, final int position, int orderId, int imageId) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();
        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders/OID/challan_docs/DID";

        // ID is replaced first and only once, in the users/ segment, so UID, OID and DID remain
        // for their own steps.
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId()+"");
        url = url.replaceFirst("UID", AppConfig.getUnitDTO(context).getId()+"");
        url = url.replaceFirst("OID", orderId+"");
        // With user 7, unit 3, order 55 and image 9 the path becomes
        // users/7/businesses/3/orders/55/challan_docs/9.
        url = url.replaceFirst("DID", imageId+"");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // position is the caller's list index; it is passed back untouched, so the list
                // must not shift while the request is in flight.
                customLoadingDialog.dismiss();

                try {

                    ((PhotoReceivingActivity) context).delete(position);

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
     * Posts receiving documents in payload to the business's receiving_docs endpoint. The reply's
     * data.id is handed to PhotoReceivingActivity.saveImages, the required context.
     */
    public void upload(final Context context, final JSONObject payload) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        new Strings(context);

        customLoadingDialog.show();

        String url = "https://v5.ordering.example/api/users/ID/businesses/UID/orders/receiving_docs";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, payload, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // A reply without data or data.id throws and shows the exception text instead of
                // calling saveImages.
                customLoadingDialog.dismiss();

                try {

                    ((PhotoReceivingActivity) context).saveImages(response.getJSONObject("data").getInt("id"));

                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures close the dialog and go to ErrorHandler, leaving the
                // activity's images untouched.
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
}
