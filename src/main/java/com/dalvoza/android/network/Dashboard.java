/*
 * Makes the dashboard's account calls: it loads badge counts, changes the default business and
 * reloads the user profile. updateBusinessId and getUserProfile form a chain. A successful change
 * fetches the profile, stores the returned user and business in AppConfig and then calls the
 * LoadNotificationActivity's load; a failure along the way falls back to that activity's
 * dashboard. Every request sends AppConfig's headers and is queued under the json_obj_req tag with
 * Volley's default retry policy.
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
import com.dalvoza.android.pojo.UnitDTO;
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.LoadNotificationActivity;
import com.dalvoza.android.util.ErrorHandler;

import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no state, because each method builds and queues its own request.
 */
public class Dashboard {

    /**
     * Loads the closing, purchase and sales counts for the current user and business. The context
     * must be a DashboardActivity.
     */
    public void getBadges(final Context context) throws Exception {
        // "ID" is replaced before "UID", and the first match is users/ID, so the businesses/UID
        // token is left for the second replacement.
        String url = "http://v5.inventory-service.example/api/users/ID/businesses/UID/badges"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        final Gson gson = new Gson();

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSon) {
                try {
                    // optInt returns 0 for any count that is missing, so an absent key shows as a
                    // zero badge rather than an error.
                    jSon = jSon.getJSONObject("data");
                    ((DashboardActivity) context).setBadges(
                            jSon.optInt("closing"),
                            jSon.optInt("purchases"),
                            jSon.optInt("sales"));
                } catch (Exception e) {
                    // Parse errors are only printed, and the badges keep whatever values they had.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a response whose status equals AppConfig.LOGOUT_CODE logs the user out.
                // Failures with no response, or with any other status, are ignored.
                if (error.networkResponse != null
                        && error.networkResponse.statusCode == AppConfig.LOGOUT_CODE) {
                    if (context != null)
                        try {
                            AppConfig.logout(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        AppController.getInstance().addToRequestQueue(req, "json_obj_req");
    }

    /**
     * Sets business id as the user's default on the server and then refreshes the stored profile.
     * The context must be a LoadNotificationActivity.
     */
    public void updateBusinessId(final Context context, int id) throws Exception {
        String url = "http://v5.inventory-service.example/api/users/ID/set_default_business"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        Strings str = new Strings(context);
        final Gson gson = new Gson();

        JSONObject param = new JSONObject();
        // The request body is {"business_id": id}. For example, id 42 gives {"business_id":42}.
        param.put("business_id", id);

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The profile fetch is chained only after the server accepts the
                            // change. The catch covers only exceptions thrown while building that
                            // request; the profile fetch handles its own response and failure.
                            getUserProfile(context);
                        } catch (Exception e) {
                            ((LoadNotificationActivity) context).dashboard();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((LoadNotificationActivity) context).dashboard();
                // The activity falls back to its dashboard first, and then ErrorHandler reports
                // the error.
                ErrorHandler.handle(context, error);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        AppController.getInstance().addToRequestQueue(req, "json_obj_req");
    }

    public void getUserProfile(final Context context) throws Exception {
        // default_business=1 asks for the user together with their default business in one
        // response.
        String url = "http://v5.inventory-service.example/api/users/ID?default_business=1"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        final Gson gson = new Gson();

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jSon) {
                        try {
                            jSon = jSon.getJSONObject("data");
                            // Both "user" and "business" are required inside "data". If either is
                            // missing, the catch sends the activity to dashboard and nothing is
                            // stored.
                            UserDTO userDTO = gson.fromJson(jSon.getJSONObject("user").toString(),
                                    UserDTO.class);
                            UnitDTO unitDTO = gson.
                                    fromJson(jSon.getJSONObject("business").toString(), UnitDTO.class);
                            // The user and business are saved before load runs, so any later
                            // request that reads its IDs from AppConfig targets the business just
                            // chosen.
                            AppConfig.setUserDTO(context, userDTO);
                            AppConfig.setUnitDTO(context, unitDTO);
                            ((LoadNotificationActivity) context).load();
                        } catch (Exception e) {
                            ((LoadNotificationActivity) context).dashboard();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((LoadNotificationActivity) context).dashboard();
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };
        // Both failure paths, a parse error and a network error, fall back to dashboard without
        // calling ErrorHandler.
        AppController.getInstance().addToRequestQueue(req, "json_obj_req");
    }
}
