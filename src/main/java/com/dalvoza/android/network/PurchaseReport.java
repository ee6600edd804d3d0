/*
 * Sends the app's purchase-report calls to a reports API over Volley and hands the parsed results
 * back to the screen that asked for them. Most methods fill a URL template with replaceFirst,
 * using the user id and business unit id from AppConfig plus their own ids. Every method then
 * builds a JsonObjectRequest whose headers come from AppConfig.getHeader and queues it on
 * AppController's shared queue under one tag. Replies arrive later in listeners that turn JSON
 * into DTOs with Gson and call methods on the context, which most methods cast to one specific
 * screen class, so callers must pass that screen. Network failures always go to ErrorHandler,
 * parse failures go to an error dialog or the screen's error state, and the update calls set
 * static flags in AppConfig after a successful write.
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
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.DateDTO;
import com.dalvoza.android.pojo.ExtraChargeDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.PayUHashDTO;
import com.dalvoza.android.screen.payments.PaymentSelectSupplierFragment;
import com.dalvoza.android.screen.payments.PurchaseCostDateReportActivity;
import com.dalvoza.android.screen.payments.PurchaseCostDetailsReportActivity;
import com.dalvoza.android.screen.payments.PurchaseCostParamsActivity;
import com.dalvoza.android.screen.payments.PurchaseCostReportActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve several screens; each call builds and queues its own
 * request, and its results come back only through the listeners, never as return values.
 */
public class PurchaseReport {

    /**
     * Loads the report dates from a fixed URL that carries no user or business id and passes them
     * to the PurchaseCostParamsActivity that context must be; no loading state is shown while the
     * request is in flight.
     */
    public void getDates(final Context context) throws Exception {

        final Gson gson = new Gson();

        // GET with a null body; the reply must be an object whose "data" field is an array of date
        // objects.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                "https://v5.reports-api.example/utility/get_purchase_report_dates", null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            JSONArray jsonArray = response.getJSONArray("data");
                            List<DateDTO> data = new ArrayList<DateDTO>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each array element is turned back into a JSON string so Gson can
                                // map it onto DateDTO; an empty array gives an empty list, which
                                // is still passed to setAdapter.
                                data.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), DateDTO.class));
                            }
                            ((PurchaseCostParamsActivity) context).setAdapter(data);

                        } catch (Exception e) {
                            // A missing "data" array, a malformed element, or a context that is
                            // not PurchaseCostParamsActivity all end up here and show the
                            // exception message in an error dialog.
                            e.printStackTrace();
                            CustomDialog.error(context, e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport and HTTP failures skip the parsing above and are left to ErrorHandler
                // alone.
                ErrorHandler.handle(context, error);
            }
        }) {

            // Volley asks for the headers when it sends the request, so they reflect AppConfig as
            // it is at that moment, not as it was when the request object was built.
            @Override
            public Map<String, String> getHeaders() {

                return AppConfig.getHeader(context);
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");

    }

    /**
     * Loads the purchase contacts of the current user and business unit into the given fragment,
     * moving it from loading to either its data state or its error state.
     */
    public void getAllSuppliers(final Context context, final PaymentSelectSupplierFragment fragment) throws Exception {

        // Loading is shown before the URL is built, so if reading the user or unit from AppConfig
        // throws, the exception reaches the caller while the fragment is still in its loading
        // state.
        fragment.showLoading();

        // The suppliers are the purchase contacts. The first "ID" in the template is the one in
        // users/ID, because it comes before UID, so replaceFirst fills the user id there and
        // leaves UID whole for the next call.
        String url = "https://v5.reports-api.example/api/users/ID/businesses/UID/contacts?type=TYPE".replaceFirst("ID",
                AppConfig.getUserDTO(context).getId() + "").replaceFirst("UID",
                AppConfig.getUnitDTO(context).getId() + "").replaceFirst("TYPE", "purchase");

        new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            JSONArray jsonArray = response.getJSONArray("data");
                            List<ContactDTO> data = new ArrayList<ContactDTO>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                data.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), ContactDTO.class));
                            }
                            // showData comes before setAdapter, so the fragment switches to its
                            // data view and then receives the list; an empty list is still shown
                            // as data, not as a no-data state.
                            fragment.showData();
                            fragment.setAdapter(data);

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures set the error state and also show the message, while
                            // the network path below sets the error state and leaves the rest to
                            // ErrorHandler.
                            fragment.showError();
                            CustomDialog.error(context, e.getMessage());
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

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");

    }

    /**
     * Posts the caller's JSON body, unchanged, to the email endpoint of the current user and
     * business, and shows the server's "message" in a success dialog.
     */
    public void sendEmail(final Context context, JSONObject jsonObject) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        new Strings(context);
        // The blocking dialog appears before the URL is built, and only the two listeners below
        // dismiss it.
        customLoadingDialog.show();

        // Only the user and business unit ids go into this URL; there is no contact or type
        // segment.
        String url = "https://v5.reports-api.example/api/users/ID/businesses/UID/email/dcs".replaceFirst("ID",
                AppConfig.getUserDTO(context).getId() + "").replaceFirst("UID",
                AppConfig.getUnitDTO(context).getId() + "");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is dismissed before parsing, so it closes even when the reply
                        // has no "message" field and the catch below runs.
                        customLoadingDialog.dismiss();
                        try {

                            CustomDialog.success(context, response.getString("message"));

                        } catch (Exception e) {
                            e.printStackTrace();
                            // This dialog shows the whole exception text, including the exception
                            // type, whereas getDates and getAllSuppliers show only the message.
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

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");

    }

    /**
     * Loads one contact's purchase report between startDate and endDate; context must be
     * PurchaseCostReportActivity, and if it is not, the cast on the next line throws before
     * anything is queued.
     */
    public void getReport(final Context context, int contactId, long startDate, long endDate) throws Exception {

        ((PurchaseCostReportActivity) context).showLoading();

        // The dates go into the query as plain decimal numbers in whatever unit the caller used;
        // for example, contactId 7, startDate 100 and endDate 200 give
        // .../contacts/7/purchase_report?start_date=100&end_date=200.
        String url = "https://v5.reports-api.example/api/users/ID/businesses/UID/contacts/CID/purchase_report?start_date=SDATE&end_date=EDATE".replaceFirst("ID",
                AppConfig.getUserDTO(context).getId() + "").replaceFirst("UID",
                AppConfig.getUnitDTO(context).getId() + "").replaceFirst("CID", contactId + "")
                .replaceFirst("SDATE", startDate + "").replaceFirst("EDATE", endDate + "");

        new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // The reply's "data" object must hold both an "items" array and an
                            // "extra_charges" array; if either is missing, the call throws and the
                            // screen shows its error state.
                            JSONObject data = response.getJSONObject("data");
                            JSONArray jsonArrayItems = data.getJSONArray("items");
                            JSONArray jsonArrayExtraCharges = data.getJSONArray("extra_charges");
                            List<ItemsDTO> items = new ArrayList<ItemsDTO>();
                            List<ExtraChargeDTO> extraCharges = new ArrayList<ExtraChargeDTO>();
                            for (int i = 0; i < jsonArrayItems.length(); i++) {
                                ItemsDTO dto = gson.fromJson(jsonArrayItems.getJSONObject(i).toString(), ItemsDTO.class);
                                // The tag is the element's index in its own list, so item tags and
                                // extra-charge tags both start at 0 and can repeat across the two
                                // lists.
                                dto.setTag(i);
                                items.add(dto);
                            }
                            for (int i = 0; i < jsonArrayExtraCharges.length(); i++) {
                                ExtraChargeDTO dto = gson.fromJson(jsonArrayExtraCharges.getJSONObject(i).toString(), ExtraChargeDTO.class);
                                dto.setTag(i);
                                extraCharges.add(dto);
                            }
                            // An empty item list alone decides the no-data state, even when extra
                            // charges came back; in that case the charges parsed above are not
                            // passed on.
                            if (items.size() == 0) {
                                ((PurchaseCostReportActivity) context).showNoData();
                                return;
                            }
                            ((PurchaseCostReportActivity) context).setAdapter(items, extraCharges);
                            ((PurchaseCostReportActivity) context).showData();

                        } catch (Exception e) {
                            // Parse failures only switch the screen to its error state; no dialog
                            // is shown on this path.
                            e.printStackTrace();
                            ((PurchaseCostReportActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((PurchaseCostReportActivity) context).showError();
                // ErrorHandler runs after the screen has already been put into its error state.
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {

                return AppConfig.getHeader(context);
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");

    }

    /**
     * Posts a bulk rate change for one item of the contact currently shown by the
     * PurchaseCostReportActivity that context must be, then updates the row at position in that
     * screen.
     */
    public void updateRate(final Context context, int itemId, final int position, final JSONObject object) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        new Strings(context);
        customLoadingDialog.show();

        // The contact id comes from the activity's contact field, which must be set before this
        // call; IID and CID share no text, so filling IID first gives the same result.
        String url = "https://v5.reports-api.example/api/users/ID/businesses/UID/contacts/CID/orders/items/IID/bulk_update".replaceFirst("ID",
                AppConfig.getUserDTO(context).getId() + "").replaceFirst("UID",
                AppConfig.getUnitDTO(context).getId() + "").replaceFirst("IID", itemId + "")
                .replaceFirst("CID", ((PurchaseCostReportActivity) context).contact.getId() + "");

        // object is both the POST body and, on success, the source of the rate shown in the row;
        // the reply body is not read.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, object,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        customLoadingDialog.dismiss();
                        try {
                            // The flag is set before the row update, so it stays set even when
                            // reading a numeric "rate" from object throws and the error dialog
                            // appears instead.
                            AppConfig.REPORTS = true;
                            ((PurchaseCostReportActivity) context).setRate(position, object.getDouble("rate"));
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

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");

    }

    /**
     * Loads one item's per-date entries for the contact and date range held by the
     * PurchaseCostDateReportActivity that context must be; its contact, its itemsDTO with an item,
     * start_date and end_date must already be set, since the URL reads all of them.
     */
    public void getReportDetails(final Context context, String type) throws Exception {

        PurchaseCostDateReportActivity purchaseCostDateReportActivity = (PurchaseCostDateReportActivity) context;
        purchaseCostDateReportActivity.showLoading();

        // start_date and end_date are inserted exactly as string concatenation prints them, and
        // TYPE is left in place for the step below.
        String url = "https://v5.reports-api.example/api/users/ID/businesses/UID/contacts/CID/purchase_report/items/IID?start_date=SDATE&end_date=EDATE&type=TYPE".replaceFirst("ID",
                AppConfig.getUserDTO(context).getId() + "").replaceFirst("UID",
                AppConfig.getUnitDTO(context).getId() + "").replaceFirst("CID",
                purchaseCostDateReportActivity.contact.getId() + "")
                .replaceFirst("IID", purchaseCostDateReportActivity.itemsDTO.getItem().getId() + "")
                .replaceFirst("SDATE", purchaseCostDateReportActivity.start_date + "")
                .replaceFirst("EDATE", purchaseCostDateReportActivity.end_date + "");


        // When type is null the query goes without it (the contact tells the server the side).
        url = type != null ? url.replaceFirst("TYPE", type) : url.replaceFirst("&type=TYPE", "");

        new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // Unlike getReport, "data" here is itself the array of items, and an
                            // empty array is shown as data rather than as a no-data state.
                            JSONArray jsonArray = response.getJSONArray("data");
                            List<ItemsDTO> data = new ArrayList<ItemsDTO>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ItemsDTO dto = gson.fromJson(jsonArray.getJSONObject(i).toString(), ItemsDTO.class);
                                // Tags again follow the array index, starting at 0.
                                dto.setTag(i);
                                data.add(dto);
                            }
                            ((PurchaseCostDateReportActivity) context).setAdapter(data);
                            ((PurchaseCostDateReportActivity) context).showData();

                        } catch (Exception e) {
                            e.printStackTrace();
                            ((PurchaseCostDateReportActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((PurchaseCostDateReportActivity) context).showError();
                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {

                return AppConfig.getHeader(context);
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");

    }

    /**
     * Posts new values for one order item of the screen's contact and, on success, writes the rate
     * and quantity from the request body into the row at position, so object must hold both as
     * numbers.
     */
    public void updateReportDetails(final Context context, int itemId, final int position, final JSONObject object) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        new Strings(context);
        customLoadingDialog.show();

        String url = "https://v5.reports-api.example/api/users/ID/businesses/UID/contacts/CID/orders/items/IID".replaceFirst("ID",
                AppConfig.getUserDTO(context).getId() + "").replaceFirst("UID",
                AppConfig.getUnitDTO(context).getId() + "").replaceFirst("IID", itemId + "")
                .replaceFirst("CID", ((PurchaseCostDateReportActivity) context).contact.getId() + "");

        // The reply body is not read on success; the values shown come from object.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, object,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        customLoadingDialog.dismiss();
                        try {
                            // Both static flags are set before the row update, so they stay set
                            // even if reading a field from object throws.
                            AppConfig.REPORTS = true;
                            AppConfig.filtered = true;
                            ((PurchaseCostDateReportActivity) context).setRate(position, object.getDouble("rate"), object.getDouble("quantity"));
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

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");

    }

    /**
     * Posts changes to one order by its id and replaces the row at position in the
     * PurchaseCostDetailsReportActivity that context must be with the extra charge the server
     * returns, so the row shows what the server stored rather than what was sent.
     */
    public void updateReportChargeDetails(final Context context, int orderId, final int position, final JSONObject object) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        new Strings(context);
        customLoadingDialog.show();

        // This URL has no contact segment; only the user, unit and order ids are filled in.
        String url = "https://v5.reports-api.example/api/users/ID/businesses/UID/orders/OID/update".replaceFirst("ID",
                AppConfig.getUserDTO(context).getId() + "").replaceFirst("UID",
                AppConfig.getUnitDTO(context).getId() + "").replaceFirst("OID", orderId + "");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, object,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        customLoadingDialog.dismiss();
                        try {

                            AppConfig.REPORTS = true;
                            AppConfig.filtered = true;
                            // A missing "data" object, or one that does not parse, throws into the
                            // dialog below after both flags have already been set.
                            ExtraChargeDTO dto = new Gson().fromJson(response.getJSONObject("data").toString(), ExtraChargeDTO.class);
                            ((PurchaseCostDetailsReportActivity) context).setRate(position, dto);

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

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");

    }

    /**
     * Asks the server to prepare payment data for the contact with this id, sending the caller's
     * body, and on success hands the parsed PayUHashDTO to the PurchaseCostReportActivity that
     * context must be.
     */
    public void generateHash(final Context context, int id, final JSONObject object) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        new Strings(context);
        customLoadingDialog.show();

        String url = "https://v5.reports-api.example/api/users/ID/businesses/UID/contacts/CID/payment".replaceFirst("ID",
                AppConfig.getUserDTO(context).getId() + "").replaceFirst("UID",
                AppConfig.getUnitDTO(context).getId() + "").replaceFirst("CID",
                id + "");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, object,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        customLoadingDialog.dismiss();
                        try {
                            // optBoolean yields false when "is_success" is missing or cannot be
                            // read as a boolean, so such replies count as failures and show the
                            // server's message; if "message" is missing too, getString throws and
                            // the catch shows that exception instead.
                            if (!response.optBoolean("is_success")) {
                                CustomDialog.error(context, response.getString("message"));
                                return;
                            }

                            // Only a reply with "is_success" true reaches this point; its "data"
                            // object must map onto PayUHashDTO, or the catch below shows the
                            // exception message.
                            PayUHashDTO dto = new Gson().fromJson(response.getJSONObject("data").toString(), PayUHashDTO.class);
                            ((PurchaseCostReportActivity) context).openPayU(dto);

                        } catch (Exception e) {
                            // Parse failures and a failed cast of context both end here and show
                            // just the exception message, without printing a stack trace.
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

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");

    }
}
