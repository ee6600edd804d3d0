/*
 * Fetches the buyer's purchase reports from the inventory service with Volley and hands each
 * result to the screen that asked for it. Each method fills a URL template by calling replaceFirst
 * on placeholder tokens, adds AppConfig's headers, queues the request on AppController's shared
 * queue and returns at once. The listeners later call back into the fragment or activity. Most
 * methods cast the given Context to one activity class, so they must be called from that activity.
 * Parse failures and network failures both end in that screen's showError, and the activity-based
 * methods also pass network errors to ErrorHandler.
 */
package com.dalvoza.android.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.FoodCostDTO;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.screen.buyer_reports.BuyerReportCategoryReportActivity;
import com.dalvoza.android.screen.buyer_reports.BuyerReportDetailsFragment;
import com.dalvoza.android.screen.buyer_reports.BuyerReportItemDetailsReportActivity;
import com.dalvoza.android.screen.buyer_reports.BuyerReportItemsActivity;
import com.dalvoza.android.screen.buyer_reports.RatesFluctuationActivity;
import com.dalvoza.android.screen.buyer_reports.RatesFluctuationFragment;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state, because each call builds its own request. One instance can serve any of these
 * screens.
 */
public class BuyerReports {

    /**
     * Loads one page of five purchase reports, starting at fragment.skip, so the fragment moves
     * its skip offset forward to page through them.
     */
    public void getReports(final Context context, final BuyerReportDetailsFragment fragment, final String period) throws Exception {
        // "ID" is replaced first and hits users/ID, because that is the first match; UID, CID and
        // IID also contain "ID". For example, user 7, unit 3, skip 10 and period month give
        // .../users/7/businesses/3/buyer/report?type=purchase&skip=10&limit=5&period=month.
        String url = "http://v5.inventory-service.example/api/users/ID/businesses/UID/buyer/report?type=TYPE&skip=SKIP&limit=LIMIT&period=PERIOD"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("SKIP", "" + fragment.skip)
                .replaceFirst("LIMIT", "5")
                .replaceFirst("TYPE", "purchase")
                .replaceFirst("PERIOD", period);

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The fragment parses the raw response itself. Any exception from
                            // parsing is turned into the fragment's error state instead of
                            // crashing the callback.
                            fragment.parseJSONFeed(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            fragment.showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures only switch the fragment to its error state. ErrorHandler is
                // not called on this path.
                fragment.showError();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are read from AppConfig each time Volley asks for them, so the current
                // stored values are the ones sent.
                return AppConfig.getHeader(context);
            }
        };

        // The first attempt times out after 300000 ms. One retry is allowed, and Volley grows its
        // timeout by the multiplier 1 to 600000 ms, so a request can take up to 15 minutes before
        // the error listener fires.
        req.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1));

        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Fetches rate changes for one filter id. The fragment shows its loading state before the URL
     * is built, so a cast or config exception thrown here leaves the fragment in that state.
     */
    public void getRatesFluctuations(final Context context, final RatesFluctuationFragment fragment, String id) throws Exception {
        fragment.showLoading();
        String url = "http://v5.inventory-service.example/api/users/ID/businesses/UID/buyer/report/rates?type=TYPE&period=PERIOD&start_date=SDATE&end_date=EDATE&filter_by=FILTER"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("TYPE", "purchase");
        // The context must be a RatesFluctuationActivity, because the period and date range come
        // from its fields.
        RatesFluctuationActivity activity = (RatesFluctuationActivity) context;
        // The id argument becomes filter_by. A null start or end date is concatenated as the
        // literal text null.
        url = url.replaceFirst("PERIOD", activity.period).replaceFirst("FILTER", id)
                .replaceFirst("SDATE", "" + activity.item.getStart_date())
                .replaceFirst("EDATE", "" + activity.item.getEnd_date());

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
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

        req.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1));

        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Loads the purchase history and closing summary for the item held in activity._item, limited
     * to the date range in activity.item.
     */
    public void getItemReportDetails(final Context context) throws Exception {
        BuyerReportItemDetailsReportActivity activity = (BuyerReportItemDetailsReportActivity) context;
        activity.showLoading();
        // IID is replaced last, after ID and UID have already been filled in, so only the
        // /items/IID/ token is left to match it.
        String url = "http://v5.inventory-service.example/api/users/ID/businesses/UID/buyer/report/items/IID/details?type=TYPE&start_date=SDATE&end_date=EDATE"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("TYPE", "purchase")
                .replaceFirst("SDATE", "" + activity.item.getStart_date())
                .replaceFirst("EDATE", "" + activity.item.getEnd_date())
                .replaceFirst("IID", "" + activity._item.getItem().getId());

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jSon) {
                        try {
                            // Every field below is read from the "data" wrapper object, not from
                            // the top level of the response.
                            jSon = jSon.getJSONObject("data");
                            List<FoodCostItemDTO> items = new ArrayList<FoodCostItemDTO>();
                            JSONArray data = jSon.getJSONArray("purchases");
                            // getJSONObject and getDouble throw if last_closing, next_closing or
                            // either consumption value is missing, which sends the screen to
                            // showError.
                            Gson gson = new Gson();
                            ((BuyerReportItemDetailsReportActivity) context).lastClosing = gson
                                    .fromJson(jSon.getJSONObject("last_closing").toString(), FoodCostItemDTO.class);
                            ((BuyerReportItemDetailsReportActivity) context).nextClosing = gson
                                    .fromJson(jSon.getJSONObject("next_closing").toString(), FoodCostItemDTO.class);
                            ((BuyerReportItemDetailsReportActivity) context).weekEnds = jSon
                                    .getDouble("weekend_consumption");
                            ((BuyerReportItemDetailsReportActivity) context).weekDays = jSon
                                    .getDouble("weekday_consumption");
                            ((BuyerReportItemDetailsReportActivity) context).showData();

                            // The summary fields are set and showData has already run before the
                            // purchase rows are parsed. A bad row therefore leads to showError
                            // after the data view was shown.
                            for (int i = 0; i < data.length(); i++) {
                                FoodCostItemDTO item = gson.fromJson(data.getJSONObject(i).toString(),
                                        FoodCostItemDTO.class);
                                items.add(item);
                            }
                            ((BuyerReportItemDetailsReportActivity) context).setAdapter(items);
                            // optBoolean returns false when the key is absent. Header and footer
                            // are added only when a closing is available and the template is not
                            // free.
                            if (jSon.optBoolean("closing_available") && !AppConfig.getTemplateDTO(context).is_free()) {
                                ((BuyerReportItemDetailsReportActivity) context).addHeader();
                                ((BuyerReportItemDetailsReportActivity) context).addFooter();
                            }
                        } catch (Exception e) {
                            // The same catch covers a failed cast, missing keys and Gson errors,
                            // and each of them ends in showError.
                            e.printStackTrace();
                            ((BuyerReportItemDetailsReportActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((BuyerReportItemDetailsReportActivity) context).showError();
                // The screen is put into its error state first, and then ErrorHandler deals with
                // the Volley error.
                ErrorHandler.handle(context, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // Uses the same 300000 ms timeout with one retry as the other report fetches.
        req.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1));

        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Posts an edit to one order item. The id argument fills the contact slot (CID) and orderid
     * fills the item slot (IID). A blocking dialog stays up until the server answers.
     */
    public void updateReportDetails(final Context context, int id, int orderid,
                                    JSONObject postData) throws Exception {
        // The dialog is dismissed in both the success listener and the error listener, so it never
        // outlives the request.
        final CustomLoadingDialog pDialog = new CustomLoadingDialog(context);
        Strings str = new Strings(context);
        pDialog.show();

        String url = "http://v5.inventory-service.example/api/users/ID/businesses/UID/contacts/CID/orders/items/IID"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("IID", "" + orderid).replaceFirst("CID", "" + id);

        // postData is sent unchanged as the JSON body of the POST.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, postData,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is dismissed before the reload, so an exception in the reload
                        // steps cannot leave it showing.
                        pDialog.dismiss();
                        try {
                            // AppConfig.refreshAll runs before the screen reloads, so the cached
                            // state is marked for refresh after the edit.
                            AppConfig.refreshAll();
                            BuyerReportItemDetailsReportActivity activity = (BuyerReportItemDetailsReportActivity) context;
                            // Header and footer are detached before loadData. getItemReportDetails
                            // adds them again only when a closing is still available, so the list
                            // does not end up with two copies.
                            activity.listItems.removeHeaderView(activity.header);
                            activity.listItems.removeFooterView(activity.footer);
                            activity.loadData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the context is not a BuyerReportItemDetailsReportActivity, or the
                            // reload throws, the exception text is shown in an error dialog.
                            CustomDialog.error(context, e.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                ErrorHandler.handle(context, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // No retry policy is set, so Volley's default timeout and retry count apply. The request
        // is tagged json_obj_req.
        AppController.getInstance().addToRequestQueue(req, "json_obj_req");
    }

    /**
     * Loads per-category purchase totals for the activity's date range and period, and shows them
     * or an empty state.
     */
    public void getCategoryReport(final Context context) throws Exception {
        Strings str = new Strings(context);
        BuyerReportCategoryReportActivity activity = (BuyerReportCategoryReportActivity) context;
        activity.showLoading();
        // Date and period values come from the activity's item and period fields, so these must be
        // set before the call.
        String url = "http://v5.inventory-service.example/api/users/ID/businesses/UID/buyer/report/categories?type=TYPE&start_date=SDATE&end_date=EDATE&period=PERIOD"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("SDATE", "" + activity.item.getStart_date())
                .replaceFirst("EDATE", "" + activity.item.getEnd_date())
                .replaceFirst("TYPE", "purchase").replaceFirst("PERIOD", activity.period);

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jSon) {
                        try {
                            // "data" is expected to be an array at the top level, with one
                            // FoodCostDTO per entry.
                            JSONArray data = jSon.getJSONArray("data");
                            Gson gson = new Gson();
                            List<FoodCostDTO> categories = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                FoodCostDTO costDTO = gson.fromJson(data.getJSONObject(i).toString(),
                                        FoodCostDTO.class);
                                categories.add(costDTO);
                            }
                            ((BuyerReportCategoryReportActivity) context).setAdapter(categories);
                            // The adapter is set even when the list is empty, and then the screen
                            // switches to showNoData. For example, data: [] gives an empty adapter
                            // and the no-data view.
                            if (categories.size() == 0)
                                ((BuyerReportCategoryReportActivity) context).showNoData();
                            else
                                ((BuyerReportCategoryReportActivity) context).showData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((BuyerReportCategoryReportActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((BuyerReportCategoryReportActivity) context).showError();
                ErrorHandler.handle(context, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        req.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1));

        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Loads the item rows for the category in activity.category_id over the activity's date range
     * and period.
     */
    public void getReportDetails(final Context context) throws Exception {
        BuyerReportItemsActivity activity = (BuyerReportItemsActivity) context;
        activity.showLoading();
        // CID is replaced after ID and UID, so it only matches the categories/CID/ token.
        String url = "http://v5.inventory-service.example/api/users/ID/businesses/UID/buyer/report/categories/CID/items?type=TYPE&start_date=SDATE&end_date=EDATE&period=PERIOD"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("CID", "" + activity.category_id)
                .replaceFirst("SDATE", "" + activity.item.getStart_date())
                .replaceFirst("EDATE", "" + activity.item.getEnd_date())
                .replaceFirst("TYPE", "purchase").replaceFirst("PERIOD", activity.period);

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jSon) {
                        try {
                            List<FoodCostItemDTO> items = new ArrayList<FoodCostItemDTO>();
                            JSONArray data = jSon.getJSONArray("data");
                            Gson gson = new Gson();

                            ((BuyerReportItemsActivity) context).showData();
                            // showData has already been called before this loop. If the array
                            // turns out to be empty, the check below replaces it with showNoData.
                            for (int i = 0; i < data.length(); i++) {
                                FoodCostItemDTO item = gson.fromJson(data.getJSONObject(i).toString(),
                                        FoodCostItemDTO.class);
                                items.add(item);
                            }
                            ((BuyerReportItemsActivity) context).setAdapter(items);
                            // For an empty array, the last call is showNoData. Otherwise showData
                            // runs a second time after the adapter is filled.
                            if (items.size() == 0) {
                                ((BuyerReportItemsActivity) context).showNoData();
                            } else {
                                ((BuyerReportItemsActivity) context).showData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((BuyerReportItemsActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((BuyerReportItemsActivity) context).showError();
                ErrorHandler.handle(context, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // Uses the same 300000 ms timeout with one retry as the other report fetches.
        req.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1));

        AppController.getInstance().addToRequestQueue(req);
    }
}
