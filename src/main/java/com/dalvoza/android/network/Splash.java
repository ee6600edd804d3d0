/*
 * Drives app startup. checkVersion asks the server whether this app version is still accepted,
 * then either sends the user to the update screen or continues to getUserProfile. getUserProfile
 * refreshes the signed-in user and business before handing on to Login.getAllStrings. The context
 * and strings fields are shared by these steps and by showError, whose retry button restarts from
 * SplashActivity.versionCheck and whose cancel button closes the splash screen, so a request
 * method must have set those fields and context must be a SplashActivity before any error path
 * runs.
 */
package com.dalvoza.android.network;

import android.content.Context;
import android.content.Intent;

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
import com.dalvoza.android.screen.SplashActivity;
import com.dalvoza.android.screen.UpdateAppActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomTwoActionDialog;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class Splash {

    /**
     * Set by each request method and read later by showError from inside the listeners.
     */
    private Context context;
    private Strings strings;

    public void checkVersion(Context context) throws Exception {
        this.context = context;
        String url = "http://v5.storeapi.example/utility/check_version?version=VERSION&platform=android";
        // The version sent is the fixed string "1.5.0", URL-encoded into the VERSION placeholder.
        url = url.replaceFirst("VERSION", URLEncoder.encode("1.5.0", "utf-8"));
        strings = new Strings(context);
        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // optBoolean gives false when is_success is absent, so a response without it
                    // also routes to the update screen.
                    if (!response.optBoolean("is_success")) {
                        Intent i = new Intent(context, UpdateAppActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so back
                        // cannot return to the splash screen.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(i);
                    } else
                        getUserProfile(context);
                } catch (Exception ex) {
                    showError();
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failure here, with or without a response body, shows the retry dialog.
                showError();
            }
        });
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq1,
                "json_obj_req");
    }

    public void getUserProfile(final Context context) throws Exception {
        // Signed-out users skip the profile request and go straight on to loading strings; the
        // fields then keep what checkVersion set.
        if (!AppConfig.isLogin(context)) {
            new Login().getAllStrings(context);
            return;
        }
        this.context = context;
        String url = "http://v5.storeapi.example/api/users/ID" + "?default_business=1";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        strings = new Strings(context);
        final Gson gson = new Gson();
        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject data = response.getJSONObject("data");
                    final UserDTO userDTO = gson.fromJson(data.getJSONObject("user").toString(), UserDTO.class);
                    // Both objects are parsed before anything is stored, so a missing key leaves
                    // AppConfig as it was and shows the retry dialog.
                    UnitDTO unitDTO = gson.fromJson(data.getJSONObject("business").toString(), UnitDTO.class);

                    AppConfig.setUserDTO(context, userDTO);
                    AppConfig.setUnitDTO(context, unitDTO);
                    new Login().getAllStrings(context);
                } catch (Exception ex) {
                    showError();
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a response whose status equals AppConfig.LOGOUT_CODE, with a non-null
                // context, logs the user out; a missing response or any other status shows the
                // retry dialog.
                if (!(error.networkResponse != null && error.networkResponse.statusCode == AppConfig.LOGOUT_CODE && context != null))
                    showError();
                else
                    try {
                        AppConfig.logout(context);
                    } catch (Exception ex) {
                        showError();
                        CustomDialog.error(context, ex.toString());
                        ex.printStackTrace();
                    }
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
     * Reads the context and strings fields, so a request method must have set them first; both
     * buttons cast context to SplashActivity.
     */
    private void showError() {
        CustomTwoActionDialog customTwoActionDialog = new CustomTwoActionDialog(context);
        customTwoActionDialog.setMessage(strings.no_internet());
        customTwoActionDialog.setPositiveMessage(strings.retry());
        customTwoActionDialog.setNegativeMessage(strings.cancel());
        customTwoActionDialog.setPositiveCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean confirmed) {
                ((SplashActivity) context).versionCheck();
            }
        });
        customTwoActionDialog.setNegativeCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean confirmed) {
                ((SplashActivity) context).finish();
            }
        });
        customTwoActionDialog.show();
    }
}
