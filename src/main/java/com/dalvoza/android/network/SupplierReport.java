/*
 * Builds and queues authenticated Volley JSON requests for supplier report screens, and pushes
 * each response straight into the screen that asked for it. Every method fills a URL template by
 * replacing upper-case placeholders with the user id and unit id from AppConfig, plus paging,
 * period, type or date values taken from the arguments or the calling screen. GET methods turn the
 * response's "data" array into DTO lists, hand them to the screen's setAdapter, and call showError
 * on a parse or network failure. The two POST methods send an edited order item, then refresh
 * AppConfig and make the screen reload, so a change shows up through a fresh GET.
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
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.screen.supplier_reports.SupplierReportBusinessItemsActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportBusinessWiseActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportDetailsFragment;
import com.dalvoza.android.screen.supplier_reports.SupplierReportExpensesActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemDetailsActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemDetailsReportActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemWiseProfitActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemWiseProfitDetailsFragment;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SupplierReport {

    /**
     * Loads one page of sales supplier reports into the fragment, which also parses the whole
     * response itself. The type is fixed to sales and the page size to 5. Paging depends on the
     * fragment's skip value at call time, so the caller must move skip forward between pages to
     * get the next five.
     */
    public void getReports(final Context context, final SupplierReportDetailsFragment fragment, String period) throws Exception {
        // Placeholders are filled with replaceFirst, which only works because "users/ID" is the
        // first "ID" in the string and comes before "UID". For example, user 7, unit 3, skip 10
        // and period "month" give
        // ".../users/7/businesses/3/supplier/report?type=sales&skip=10&limit=5&period=month".
        // Lower-case query names such as period= are not matched because replaceFirst is
        // case-sensitive.
        String url = "https://v5.reports-backend.example/api/users/ID/businesses/UID/supplier/report?type=TYPE&skip=SKIP&limit=LIMIT&period=PERIOD"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("SKIP", "" + fragment.skip)
                .replaceFirst("LIMIT", "5")
                .replaceFirst("TYPE", "sales")
                .replaceFirst("PERIOD", period);

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Any exception thrown while the fragment parses, such as a missing key, ends
                    // in showError rather than reaching Volley.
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
        }){
            @Override
            public Map<String, String> getHeaders() {
                // Headers are read from AppConfig each time Volley asks for them, not once when
                // the request is built.
                return AppConfig.getHeader(context);
            }
        };

        // Sets a 300000 ms (five-minute) timeout per attempt, with Volley's default retry count
        // and backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(req);

    }

    /**
     * The context must be a SupplierReportBusinessWiseActivity or the cast throws before any
     * request is made. The loading state is shown first, and one of showNoData, showData or
     * showError replaces it when the response arrives.
     */
    public void getBusinessWiseReports(final Context context, String period, String type) throws Exception {

        final SupplierReportBusinessWiseActivity activity = (SupplierReportBusinessWiseActivity) context;
        activity.showLoading();

        // Start and end dates come from the activity's item and are added with "" + value, so a
        // null date becomes the text "null" in the query.
        String url = "https://v5.reports-backend.example/api/users/ID/businesses/UID/supplier/report/orders?type=TYPE&period=PERIOD&start_date=SDATE&end_date=EDATE"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("TYPE", type)
                .replaceFirst("PERIOD", period)
                .replaceFirst("SDATE", "" + activity.item.getStart_date())
                .replaceFirst("EDATE", "" + activity.item.getEnd_date());

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    Gson gson = new Gson();
                    // getJSONArray throws if "data" is absent or not an array; the catch below
                    // turns that into showError.
                    JSONArray feedArray = response.getJSONArray("data");
                    List<NotificationDetailsDTO> items = new ArrayList<NotificationDetailsDTO>();
                    for (int i = 0; i < feedArray.length(); i++) {
                        // Each element is turned back into a string and parsed by Gson, so fields
                        // that NotificationDetailsDTO does not declare are dropped.
                        items.add(gson.fromJson(feedArray.getJSONObject(i).toString(), NotificationDetailsDTO.class));
                    }

                    // The adapter is set before the empty check, so an empty list still replaces
                    // any earlier rows before the no-data view is shown.
                    activity.setAdapter(items);

                    // Only this method tells an empty result apart from a filled one. The other
                    // list methods leave that to the screen's setAdapter.
                    if(items.size() == 0) activity.showNoData();
                    else activity.showData();


                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showError();
                }



            }



        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                activity.showError();
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        req.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(req);

    }

    /**
     * Lists the items bought from one contact, whose id is passed as id and fills the CID
     * placeholder. The context must be a SupplierReportBusinessItemsActivity, and dates come from
     * its item field.
     */
    public void getBusinessItemsReports(final Context context, int id, String period, String type) throws Exception {

        final SupplierReportBusinessItemsActivity activity = (SupplierReportBusinessItemsActivity) context;
        activity.showLoading();

        // "CID" is replaced after "ID" and "UID" are already gone, so its first match is the
        // contacts segment.
        String url = "https://v5.reports-backend.example/api/users/ID/businesses/UID/supplier/report/contacts/CID/items?type=TYPE&period=PERIOD&start_date=SDATE&end_date=EDATE"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("CID", "" + id)
                .replaceFirst("TYPE", type)
                .replaceFirst("PERIOD", period)
                .replaceFirst("SDATE", "" + activity.item.getStart_date())
                .replaceFirst("EDATE", "" + activity.item.getEnd_date());

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    Gson gson = new Gson();
                    JSONArray feedArray = response.getJSONArray("data");
                    List<NotificationDetailsDTO> items = new ArrayList<NotificationDetailsDTO>();
                    for (int i = 0; i < feedArray.length(); i++) {
                        items.add(gson.fromJson(feedArray.getJSONObject(i).toString(), NotificationDetailsDTO.class));
                    }

                    // No empty or data state is chosen here; after setAdapter, what the activity
                    // shows for zero items is up to the activity.
                    activity.setAdapter(items);

                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showError();
                }



            }



        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                activity.showError();
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        req.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(req);

    }

    /**
     * Lists the orders for one item from one contact. The item id is passed as id, and the contact
     * id comes from the activity's contact field. The context must be a
     * SupplierReportItemDetailsActivity.
     */
    public void getItemReportDetails(final Context context, int id, String period, String type) throws Exception {

        final SupplierReportItemDetailsActivity activity = (SupplierReportItemDetailsActivity) context;
        activity.showLoading();

        // "IID" is replaced before "CID", and neither text contains the other, so each replacement
        // hits its own path segment whatever the order.
        String url = "https://v5.reports-backend.example/api/users/ID/businesses/UID/supplier/report/contacts/CID/items/IID/orders?type=TYPE&period=PERIOD&start_date=SDATE&end_date=EDATE"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("PERIOD", period)
                .replaceFirst("TYPE", type)
                .replaceFirst("SDATE", "" + activity.item.getStart_date())
                .replaceFirst("EDATE", "" + activity.item.getEnd_date())
                .replaceFirst("IID", "" + id)
                .replaceFirst("CID", "" + activity.contact.getContact().getId());

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    List<FoodCostItemDTO> reportItems = new ArrayList<>();
                    JSONArray arr = response.getJSONArray("data");
                    Gson gson = new Gson();
                    for (int i = 0; i < arr.length(); i++) {
                        // Rows are parsed as FoodCostItemDTO, unlike the list screens, which use
                        // NotificationDetailsDTO.
                        reportItems.add(gson.fromJson(arr.getJSONObject(i).toString(), FoodCostItemDTO.class));
                    }

                    ((SupplierReportItemDetailsActivity)context).setAdapter(reportItems);

                } catch (Exception e) {
                    e.printStackTrace();
                    ((SupplierReportItemDetailsActivity)context).showError();
                }



            }



        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((SupplierReportItemDetailsActivity)context).showError();
                // Unlike the list loaders, this error path also passes the VolleyError to
                // ErrorHandler after the screen has shown its error state.
                ErrorHandler.handle(context, error);
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        req.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(req);

    }

    /**
     * Posts the json body to change one order item, identified by contact cid and item id. A
     * loading dialog covers the call. On success, AppConfig is refreshed and the
     * SupplierReportItemDetailsActivity reloads its list, so the context must be that activity.
     */
    public void updateReportDetails(final Context context, final int cid, final int id, JSONObject json) throws Exception {

        final CustomLoadingDialog pDialog = new CustomLoadingDialog(context);
        Strings strings = new Strings(context);
        pDialog.show();

        String url = "https://v5.reports-backend.example/api/users/ID/businesses/UID/contacts/CID/orders/items/IID"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("IID", "" + id)
                .replaceFirst("CID", ""+cid);



        // Volley sends a non-null JSONObject as the request body.
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST, url,
                json, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed first on both success and error, so it closes even if
                // the refresh or reload below throws.
                pDialog.dismiss();

                try {
                    // AppConfig is refreshed before loadData so that the reload runs against
                    // updated app state. Any exception from either call goes to an error dialog
                    // that shows the exception text.
                    AppConfig.refreshAll();
                    ((SupplierReportItemDetailsActivity)context).loadData();

                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                // ErrorHandler gets the raw VolleyError. No reload happens, so the screen keeps
                // showing the data from before the edit.
                ErrorHandler.handle(context, error);

            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

// Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "json_obj_req");

    }

    /**
     * Loads expense supplier reports for the period and the date range held by the
     * SupplierReportExpensesActivity that must be passed as context. Rows are parsed as
     * NotificationDetailsDTO and given to setAdapter.
     */
    public void getExpensesReports(final Context context, String period) throws Exception {

        final SupplierReportExpensesActivity activity = (SupplierReportExpensesActivity) context;
        activity.showLoading();

        // This URL has no TYPE placeholder, so only user, unit, period and the two dates are
        // filled in.
        String url = "https://v5.reports-backend.example/api/users/ID/businesses/UID/supplier/report/expenses?start_date=SDATE&end_date=EDATE&period=PERIOD"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("PERIOD", period)
                .replaceFirst("SDATE", "" + activity.item.getStart_date())
                .replaceFirst("EDATE", "" + activity.item.getEnd_date());

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    Gson gson = new Gson();
                    JSONArray feedArray = response.getJSONArray("data");
                    List<NotificationDetailsDTO> items = new ArrayList<NotificationDetailsDTO>();
                    for (int i = 0; i < feedArray.length(); i++) {
                        items.add(gson.fromJson(feedArray.getJSONObject(i).toString(),NotificationDetailsDTO.class));
                    }

                    // As in the other list loaders except the business-wise one, an empty list is
                    // passed on without choosing a no-data view.
                    activity.setAdapter(items);

                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showError();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                activity.showError();
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // Uses the same five-minute per-attempt timeout as the other report GETs.
        req.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(req);

    }

    /**
     * Loads item-wise profit reports for the period and the activity's date range. The context
     * must be a SupplierReportItemWiseProfitActivity.
     */
    public void getItemWiseReports(final Context context, String period) throws Exception {

        final SupplierReportItemWiseProfitActivity activity = (SupplierReportItemWiseProfitActivity) context;
        activity.showLoading();

        // Profit reports use the profits path, with a period and dates but no type parameter.
        String url = "https://v5.reports-backend.example/api/users/ID/businesses/UID/supplier/report/profits?period=PERIOD&start_date=SDATE&end_date=EDATE"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                 .replaceFirst("PERIOD", period)
                .replaceFirst("SDATE", "" + activity.item.getStart_date())
                .replaceFirst("EDATE", "" + activity.item.getEnd_date());

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    Gson gson = new Gson();
                    JSONArray feedArray = response.getJSONArray("data");
                    List<NotificationDetailsDTO> items = new ArrayList<NotificationDetailsDTO>();
                    for (int i = 0; i < feedArray.length(); i++) {
                        items.add(gson.fromJson(feedArray.getJSONObject(i).toString(),NotificationDetailsDTO.class));
                    }

                    // The list goes to the activity. Parse failures, such as a missing "data"
                    // array, end in showError.
                    activity.setAdapter(items);

                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showError();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                activity.showError();
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        req.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(req);

    }

    /**
     * Loads the orders behind one profit item into the given fragment. Dates are read from the
     * context, which must be a SupplierReportItemDetailsReportActivity, while loading, list and
     * error states all go to the fragment.
     */
    public void getProfitItemReportDetails(final Context context, int id, String type, final SupplierReportItemWiseProfitDetailsFragment fragment) throws Exception {

        fragment.showLoading();

        // This query takes a type and dates but no period, unlike the other report GETs.
        String url = "https://v5.reports-backend.example/api/users/ID/businesses/UID/supplier/report/profits/items/IID/orders?type=TYPE&start_date=SDATE&end_date=EDATE"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("TYPE", type)
                .replaceFirst("SDATE", "" + ((SupplierReportItemDetailsReportActivity)context).item.getStart_date())
                .replaceFirst("EDATE", "" + ((SupplierReportItemDetailsReportActivity)context).item.getEnd_date())
                .replaceFirst("IID", "" + id);

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    List<FoodCostItemDTO> reportItems = new ArrayList<>();
                    JSONArray arr = response.getJSONArray("data");
                    Gson gson = new Gson();
                    for (int i = 0; i < arr.length(); i++) {
                        reportItems.add(gson.fromJson(arr.getJSONObject(i).toString(), FoodCostItemDTO.class));
                    }

                    // Rows are FoodCostItemDTO objects, the same type used by the supplier item
                    // details screen.
                    fragment.setAdapter(reportItems);

                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.showError();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The fragment shows its error state, and the VolleyError is also passed to
                // ErrorHandler for the context.
                fragment.showError();
                ErrorHandler.handle(context, error);
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        req.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(req);

    }

    /**
     * Same POST endpoint and body as updateReportDetails, but success reloads the given fragment
     * instead of casting the context to an activity. That lets the call work from any screen that
     * holds the profit details fragment.
     */
    public void updateProfitReportDetails(final Context context, final int cid, final int id, JSONObject json, final SupplierReportItemWiseProfitDetailsFragment fragment) throws Exception {

        final CustomLoadingDialog pDialog = new CustomLoadingDialog(context);
        Strings strings = new Strings(context);
        pDialog.show();

        String url = "https://v5.reports-backend.example/api/users/ID/businesses/UID/contacts/CID/orders/items/IID"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("IID", "" + id)
                .replaceFirst("CID", ""+cid);



        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST, url,
                json, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Dismissing first keeps the loading dialog from staying open when refreshAll or
                // loadData throws.
                pDialog.dismiss();

                try {
                    // refreshAll runs before fragment.loadData, so the fragment's fresh GET comes
                    // after the app-wide refresh.
                    AppConfig.refreshAll();
                    fragment.loadData();

                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                // On failure the fragment is not reloaded, so it still shows the values from
                // before the edit.
                ErrorHandler.handle(context, error);

            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // No retry policy is set on this POST, so Volley's default timeout and retry settings
        // apply instead of the five-minute timeout used by the report GETs.
        AppController.getInstance().addToRequestQueue(jsonReq, "json_obj_req");

    }
}
