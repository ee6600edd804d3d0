/*
 * Builds URLs for the stored user and business, queues Volley JSON requests on the app's shared
 * queue with AppConfig's headers, and hands the replies back to the calling screen. The two GET
 * calls move their activity through loading, then data, no-data or error. The POST uses a modal
 * loading dialog instead, and closes the screen once the server answers with a message. Each
 * callback uses the Context captured when the call was made.
 */
package com.dalvoza.android.network;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.pojo.SupplierRequestDTO;
import com.dalvoza.android.screen.more.FindNewSupplierActivity;
import com.dalvoza.android.screen.more.FindNewSupplierHistoryActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley calls behind "Find New Supplier": the categories to choose from, posting a request for
 * suppliers and the list of requests made. Each call reports back to the screen that made it.
 */
public class More {

    /**
     * Loads the sub-categories into FindNewSupplierActivity, all unselected. The context must be
     * that activity, or the casts throw ClassCastException.
     */
    public void getCategories(final Context context) throws Exception {

        ((FindNewSupplierActivity) context).showLoading();

        // The id is appended to an empty string to turn it into text. replaceFirst reads "ID" as a
        // regex, which matches literally here, so user 42 gives users/42/sub_categories.
        String edited_url = "http://v5.restaurant-api.example/api/users/ID/sub_categories".replaceFirst("ID", AppConfig.getUserDTO(context).getId() +
                "");

        // One Gson per call, captured by the listener to map each item to a CategoryDTO.
        final Gson gson = new Gson();

        // GET with no body; the success and error paths below each end in one of the activity's
        // states.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                edited_url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // A reply without a "data" array throws JSONException, and the catch
                            // below turns that into the error state.
                            JSONArray items = response.getJSONArray("data");

                            List<CategoryDTO> categories = new ArrayList<>();

                            for (int i = 0; i < items.length(); i++) {

                                // Items keep the server's order.
                                categories.add(gson.fromJson(items.getJSONObject(i).toString(), CategoryDTO.class));
                            }

                            ((FindNewSupplierActivity) context).setAdapter(categories);
                            // setAdapter runs before the empty check, so the adapter also receives
                            // an empty list before the no-data view shows.
                            if (categories.size() == 0)
                                ((FindNewSupplierActivity) context).showNoData();
                            else
                                ((FindNewSupplierActivity) context).showData();

                        } catch (Exception e) {

                            e.printStackTrace();
                            ((FindNewSupplierActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {

            // Transport and HTTP failures show the error state first, then ErrorHandler reports
            // the VolleyError.
            @Override
            public void onErrorResponse(VolleyError error) {

                ((FindNewSupplierActivity) context).showError();

                ErrorHandler.handle(context, error);
            }
        }) {

            // Volley calls this when it sends the request, so the headers are read from AppConfig
            // at send time.
            @Override
            public Map<String, String> getHeaders() {

                return AppConfig.getHeader(context);
            }
        };

        // Every request in these classes is queued under the same tag, "json_obj_req".
        AppController.getInstance().addToRequestQueue(jsonObjReq,
                "json_obj_req");
    }

    /**
     * Posts a request for new suppliers in the categories of params, shows the server's "message"
     * and closes the calling activity.
     */
    public void postRequest(final Context context, JSONObject params) throws Exception {

        // This method never casts the Context to a screen, so a modal dialog shows progress; both
        // listeners dismiss it first.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        // replaceFirst("ID") changes only the earliest "ID", the users segment, which comes before
        // the "ID" inside "UID". With user 7 and unit 3 the path becomes
        // users/7/businesses/3/supplier_requests.
        String edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/supplier_requests".replaceFirst("ID", AppConfig.getUserDTO(context).getId() +
                "").replaceFirst("UID", AppConfig.getUnitDTO(context).getId() +
                "");

        // params is sent as the JSON body.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                edited_url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        customLoadingDialog.dismiss();
                        try {

                            // If the reply has no "message", getString throws before finish runs,
                            // so the screen stays open and an error dialog shows.
                            Toast.makeText(context.getApplicationContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                            ((Activity) context).finish();

                        } catch (Exception e) {

                            e.printStackTrace();
                            // toString puts the exception class name in front of its message.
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

        AppController.getInstance().addToRequestQueue(jsonObjReq,
                "json_obj_req");
    }

    /**
     * Loads the requests made so far into FindNewSupplierHistoryActivity. The context must be that
     * activity, or the casts throw ClassCastException.
     */
    public void getRequests(final Context context) throws Exception {

        ((FindNewSupplierHistoryActivity) context).showLoading();

        // Same endpoint that postRequest posts to, read here with GET, with the same placeholder
        // filling.
        String edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/supplier_requests".replaceFirst("ID", AppConfig.getUserDTO(context).getId() +
                "").replaceFirst("UID", AppConfig.getUnitDTO(context).getId() +
                "");

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                edited_url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // A missing "data" array ends in the catch and the error state.
                            JSONArray items = response.getJSONArray("data");

                            List<SupplierRequestDTO> requests = new ArrayList<>();

                            for (int i = 0; i < items.length(); i++) {

                                requests.add(gson.fromJson(items.getJSONObject(i).toString(), SupplierRequestDTO.class));
                            }

                            ((FindNewSupplierHistoryActivity) context).setAdapter(requests);
                            // An empty history shows the no-data view after the adapter gets the
                            // empty list.
                            if (requests.size() == 0)
                                ((FindNewSupplierHistoryActivity) context).showNoData();
                            else
                                ((FindNewSupplierHistoryActivity) context).showData();

                        } catch (Exception e) {

                            e.printStackTrace();
                            ((FindNewSupplierHistoryActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                ((FindNewSupplierHistoryActivity) context).showError();

                // The error state is set before ErrorHandler reports the failure.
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
