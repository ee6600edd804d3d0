/*
 * Wraps account and business calls to the store API; each builds its URL from the user and
 * business ids kept in AppConfig, sends a Volley JSON request carrying the AppConfig headers, and
 * reacts in the UI when it returns. Every method shows a loading dialog first and dismisses it in
 * both the success and the error listener. Switching business takes three chained calls.
 * getAllBusiness lists the businesses in a picker, updateBusinessId posts the choice, and
 * getUserProfile reloads user and business into AppConfig before handing on to
 * Login.getAllStrings. The remaining methods post a help query, a profile update or a password
 * change for the current user.
 */
package com.dalvoza.android.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.UnitDTO;
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.android.screen.login.AddOutletActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomListDialog;
import com.dalvoza.android.ui.dialog.CustomListDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;
import com.dalvoza.android.util.StringUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Settings {

    /**
     * Posts the query as {"query": ...} to the current business's issues endpoint; on success it
     * shows the server's message as a toast and closes the calling screen, so context must be an
     * Activity.
     */
    public void help(final Context context, final String query) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        customLoadingDialog.show();
        String url = "http://v5.storeapi.example/api/users/ID/businesses/UID/issues";
        // replaceFirst matches the first "ID", which is the users segment because it comes before
        // "UID"; with user 7 and business 3 the two steps give users/7/businesses/UID/issues and
        // then users/7/businesses/3/issues.
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        url = url.replaceFirst("UID", AppConfig.getUnitDTO(context).getId() + "");
        JSONObject params = new JSONObject();
        params.put("query", query);
        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.POST,
                url, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                customLoadingDialog.dismiss();
                try {
                    // A missing "message" key throws before finish(), so the screen stays open and
                    // the catch shows the exception text in an error dialog; a context that is not
                    // an Activity fails the cast after the toast and lands in the same catch.
                    Toast.makeText(context.getApplicationContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                    ((Activity) context).finish();
                } catch (Exception ex) {
                    CustomDialog.error(context, ex.toString());
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                customLoadingDialog.dismiss();
                error.printStackTrace();
                // Timeouts and connection failures map to the generic no-internet text instead of
                // reading a server body.
                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    CustomDialog.error(context, strings.no_internet());
                } else {
                    try {
                        // Other errors are read as a JSON body with an "error" field; a null
                        // networkResponse, a non-JSON body or a body without that field falls
                        // through to the catch, which shows the exception message instead.
                        String strError = new String(error.networkResponse.data);
                        JSONObject json = new JSONObject(strError);
                        CustomDialog.error(context, json.getString("error"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        CustomDialog.error(context, ex.getMessage());
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };
        // Replaces Volley's default policy for this request only: initial timeout 0 ms, at most
        // one retry, backoff multiplier 1.
        jsonObjReq1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq1,
                "json_obj_req");
    }

    /**
     * Fetches the user's businesses and opens a picker; the chosen entry either logs out, opens
     * the add-outlet screen or makes that business the default through updateBusinessId.
     */
    public void getAllBusiness(final Context context) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();
        String url = "http://v5.storeapi.example/api/users/ID/businesses";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        final Strings strings = new Strings(context);
        final Gson gson = new Gson();
        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The dialog is dismissed before parsing, so a missing "data" array or a bad
                    // element is only logged by the catch below and the user sees no picker and no
                    // error.
                    customLoadingDialog.dismiss();
                    JSONArray jsonArray = response.getJSONArray("data");
                    final List<UnitDTO> units = new ArrayList<>();
                    List<String> list = new ArrayList<>();
                    // units and list are filled in the same order, so the position handed back by
                    // the picker indexes straight into units; for example position 2 is the third
                    // element of the data array.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        UnitDTO unitDTO = gson.fromJson(jsonArray.getJSONObject(i).toString(), UnitDTO.class);
                        units.add(unitDTO);
                        list.add(StringUtility.caps(unitDTO.getName()));
                    }
                    CustomListDialog customListDialog = new CustomListDialog(context);
                    customListDialog.setMessage(strings.switch_units());
                    customListDialog.setItems(list);
                    customListDialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
                        @Override
                        public void customDialogClickListener(int position) {
                            // Exceptions from logout, starting the activity or updateBusinessId
                            // are only logged here.
                            try {
                                // Id -1 logs out, id -2 opens the add-outlet screen
                                if (units.get(position).getId() == -1)
                                    AppConfig.logout(context);
                                else if (units.get(position).getId() == -2) {
                                    Intent intent = new Intent(context, AddOutletActivity.class);
                                    context.startActivity(intent);
                                } else
                                    updateBusinessId(context, units.get(position).getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    customListDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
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
        AppController.getInstance().addToRequestQueue(jsonObjReq1,
                "json_obj_req");
    }

    /**
     * Makes the given business the user's default; the response body is ignored and success
     * triggers getUserProfile, which stores the user and business the server now returns.
     */
    public void updateBusinessId(final Context context, final int businessId) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();
        String url = "http://v5.storeapi.example/api/users/ID/set_default_business";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        final Strings strings = new Strings(context);
        final Gson gson = new Gson();
        JSONObject params = new JSONObject();
        params.put("business_id", businessId);
        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.POST,
                url, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    customLoadingDialog.dismiss();
                    // This dialog is dismissed before getUserProfile shows its own, so only one
                    // loading dialog is up at a time.
                    getUserProfile(context);
                } catch (Exception ex) {
                    ex.printStackTrace();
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
        AppController.getInstance().addToRequestQueue(jsonObjReq1,
                "json_obj_req");
    }

    /**
     * Reloads the current user with default_business=1 and expects data.user and data.business in
     * the response.
     */
    public void getUserProfile(final Context context) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();
        String url = "http://v5.storeapi.example/api/users/ID" + "?default_business=1";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        final Strings strings = new Strings(context);
        final Gson gson = new Gson();
        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    customLoadingDialog.dismiss();

                    JSONObject data = response.getJSONObject("data");
                    // Both objects are parsed before either is stored, so a missing "user" or
                    // "business" key throws here and leaves AppConfig unchanged.
                    final UserDTO userDTO = gson.fromJson(data.getJSONObject("user").toString(), UserDTO.class);
                    UnitDTO unitDTO = gson.fromJson(data.getJSONObject("business").toString(), UnitDTO.class);

                    AppConfig.setUserDTO(context, userDTO);
                    AppConfig.setUnitDTO(context, unitDTO);
                    // Runs only after both the user and the business are stored.
                    new Login().getAllStrings(context);
                } catch (Exception ex) {
                    ex.printStackTrace();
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
        AppController.getInstance().addToRequestQueue(jsonObjReq1,
                "json_obj_req");
    }

    /**
     * Posts caller-built params to the current user's own entry under the current business; the
     * user id fills both the ID and the UUID placeholders.
     */
    public void updateUser(final Context context, JSONObject params) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();
        String url = "http://v5.storeapi.example/api/users/ID/businesses/UID/users/UUID";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        url = url.replaceFirst("UID", AppConfig.getUnitDTO(context).getId() + "");
        // After the two steps above, user 7 in business 3 gives users/7/businesses/3/users/UUID,
        // and this step yields users/7/businesses/3/users/7; each replaceFirst hits the first
        // remaining match, which is why ID is filled before UID and UUID.
        url = url.replaceFirst("UUID", AppConfig.getUserDTO(context).getId() + "");
        final Strings strings = new Strings(context);
        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.POST,
                url, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    customLoadingDialog.dismiss();

                    JSONObject data = response.getJSONObject("data");
                    // Unlike getUserProfile, the updated user is read from data itself rather than
                    // data.user, and the stored business is left as it was.
                    final UserDTO userDTO = gson.fromJson(data.toString(), UserDTO.class);


                    AppConfig.setUserDTO(context, userDTO);
                } catch (Exception ex) {
                    ex.printStackTrace();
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
        AppController.getInstance().addToRequestQueue(jsonObjReq1,
                "json_obj_req");
    }

    /**
     * Posts caller-built params to change_password over https, unlike the http used by the other
     * calls here; success closes the calling Activity without a message, and errors go to
     * ErrorHandler.
     */
    public void resetPassword(final Context context, JSONObject params) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        customLoadingDialog.show();
        String url = "https://v5.storeapi.example/api/users/ID/change_password";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        final Gson gson = new Gson();
        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.POST,
                url, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                customLoadingDialog.dismiss();
                try {
                    ((Activity) context).finish();
                } catch (Exception ex) {
                    CustomDialog.error(context, ex.toString());
                    ex.printStackTrace();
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
        // Same policy as in help: timeout 0 ms, one retry, backoff 1.
        jsonObjReq1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq1,
                "json_obj_req");
    }


}
