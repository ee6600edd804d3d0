/*
 * Issues the user-management calls for the signed-in user's current business: getAll lists users,
 * add creates one, update sends changes for one user id and delete removes one. Each method builds
 * its URL from ids stored in AppConfig, attaches AppConfig's headers, queues a Volley
 * JsonObjectRequest on the shared AppController queue and returns at once, so the listeners run
 * later when the response arrives. getAll reports into a UsersActivity, so its context must be
 * one. The other three show a loading dialog, set AppConfig.userAdded on success and finish the
 * calling Activity. Network failures go to ErrorHandler.
 */
package com.dalvoza.android.network;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.android.screen.more.UsersActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Users {


    /**
     * The loading state is shown before the request is queued, and one of the listeners later
     * replaces it with the data or the error state.
     */
    public void getAll(final Context context) throws Exception {

        ((UsersActivity) context).showLoading();

        // Each replaceFirst swaps the leftmost match, and "ID" first occurs at the user slot, so
        // the placeholders fill left to right; user id 7 and unit id 3 give
        // .../users/7/businesses/3/users.
        final String URL = "https://v5.api.example/api/users/ID/businesses/UID/users"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        new Strings(context);

        // Gson parses each entry of the "data" array
        Gson gson = new Gson();

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // A missing or non-array "data" key throws JSONException here, and the
                        // catch shows the error state instead of data.
                        try {

                            JSONArray jsonArray = response.getJSONArray("data");
                            List<UserDTO> dto_list = new ArrayList<>();
                            // An empty "data" array leaves the list empty, but it is still handed
                            // to the adapter and shown as data.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is turned back into a string and parsed by Gson
                                // into a UserDTO, keeping server order; fields absent from the
                                // JSON stay at their Java defaults.
                                UserDTO dto = gson.fromJson(jsonArray.getJSONObject(i).toString(), UserDTO.class);
                                dto_list.add(dto);
                            }

                            ((UsersActivity) context).setAdapter(dto_list);
                            ((UsersActivity) context).showData();

                        } catch (Exception e) {
                            e.printStackTrace();
                            ((UsersActivity) context).showError();
                        }

                    }
                }, new Response.ErrorListener() {

            // Handles network failures and non-success HTTP status: the screen switches to the
            // error state before ErrorHandler reports the problem.
            @Override
            public void onErrorResponse(VolleyError error) {

                ((UsersActivity) context).showError();
                ErrorHandler.handle(context, error);

            }
        }) {


            // Volley asks for headers when it sends the request, so the values come from AppConfig
            // at send time.
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }

        };


        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, "json_obj_req");

    }

    /**
     * Creates a user by POSTing jsonObject_request unchanged to the business's users collection;
     * the caller builds the body.
     */
    public void add(final Context context, JSONObject jsonObject_request) throws Exception {

        // The dialog is shown before queuing and dismissed first in both listeners, so it closes
        // on success and on failure alike.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        final String URL = "https://v5.api.example/api/users/ID/businesses/UID/users"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        new Strings(context);
        final JSONObject jsonObject = jsonObject_request;

        Gson gson = new Gson();

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        customLoadingDialog.dismiss();
                        try {

                            // Success is recorded in the static AppConfig.userAdded before the
                            // Activity closes; if the context is not an Activity, the cast throws
                            // and the catch shows that exception in a dialog.
                            AppConfig.userAdded = true;
                            ((Activity) context).finish();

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
        AppController.getInstance().addToRequestQueue(req, "json_obj_req");

    }

    /**
     * Sends the given JSON with POST to the URL of one user, which is the collection URL plus
     * /userId.
     */
    public void update(final Context context,int userId, JSONObject jsonObject_request) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        // User id 7, unit id 3 and userId 12 give .../users/7/businesses/3/users/12; "UID" is
        // replaced before "UUID", and its first match is the business slot because that slot comes
        // earlier.
        final String URL = "https://v5.api.example/api/users/ID/businesses/UID/users/UUID"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("UUID", "" + userId);

        new Strings(context);
        final JSONObject jsonObject = jsonObject_request;

        Gson gson = new Gson();

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        customLoadingDialog.dismiss();
                        try {

                            AppConfig.userAdded = true;
                            ((Activity) context).finish();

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
        AppController.getInstance().addToRequestQueue(req, "json_obj_req");

    }

    /**
     * Deletes the user with userId; the request carries no body and the listener does not read the
     * response content.
     */
    public void delete(final Context context,int userId) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        final String URL = "https://v5.api.example/api/users/ID/businesses/UID/users/UUID"
                .replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("UUID", "" + userId);


        JsonObjectRequest req = new JsonObjectRequest(Request.Method.DELETE, URL, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        customLoadingDialog.dismiss();
                        try {

                            // A successful delete sets the same flag as add and update.
                            AppConfig.userAdded = true;
                            ((Activity) context).finish();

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
                // Uses the same header source as the other requests, and every request here is
                // queued under the tag "json_obj_req".
                return AppConfig.getHeader(context);
            }

        };


        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, "json_obj_req");

    }

}
