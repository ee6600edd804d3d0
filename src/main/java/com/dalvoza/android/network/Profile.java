package com.dalvoza.android.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.pojo.CountryCodeDTO;
import com.dalvoza.android.pojo.UnitDTO;
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.more.CityStateActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;
import com.dalvoza.android.util.VolleyMultipartRequest;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley calls for the business profile: the state and city list, and saving the business, its
 * logo and the signed-in user's own details. Saved records replace the stored UnitDTO and UserDTO.
 */
public class Profile {

    /**
     * Loads the state and city pairs into CityStateActivity. The list is an ArrayList, which the
     * activity's search filter needs.
     */
    public void getStates(final Context context) throws Exception {
        ((CityStateActivity) context).showLoading();
        String url = "http://v5.storeapi.example/utility/state_codes";
        final Gson gson = new Gson();
        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    ArrayList<CountryCodeDTO> states = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        states.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), CountryCodeDTO.class));
                    }
                    ((CityStateActivity) context).setAdapter(states);
                    if (states.size() == 0)
                        ((CityStateActivity) context).showNoData();
                    else
                        ((CityStateActivity) context).showData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ((CityStateActivity) context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((CityStateActivity) context).showError();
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
     * Saves the business chosen at sign-up (its sub_categories) and opens the dashboard on a new
     * task.
     */
    public void updateBusiness(final Context context, JSONObject params) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();
        postBusiness(context, customLoadingDialog, params, null, false);
    }

    /**
     * Saves the signed-in user from adminJson, then the business from businessJson, then, when
     * bitmap is not null, the new logo. On success the profile screen closes and the More tab
     * redraws its header; a null bitmap keeps the logo.
     */
    public void updateBusiness(final Context context, final Bitmap bitmap, JSONObject adminJson, final JSONObject businessJson) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();
        String url = "http://v5.storeapi.example/api/users/ID/businesses/UID/users/UUID";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        url = url.replaceFirst("UID", AppConfig.getUnitDTO(context).getId() + "");
        url = url.replaceFirst("UUID", AppConfig.getUserDTO(context).getId() + "");
        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.POST,
                url, adminJson, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    UserDTO userDTO = gson.fromJson(response.getJSONObject("data").toString(), UserDTO.class);
                    AppConfig.setUserDTO(context, userDTO);
                    postBusiness(context, customLoadingDialog, businessJson, bitmap, true);
                } catch (Exception ex) {
                    customLoadingDialog.dismiss();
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
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq1,
                "json_obj_req");
    }

    /**
     * Posts the business as JSON. With a bitmap the logo follows in a second request, and the
     * business is stored only when that one succeeds.
     */
    private void postBusiness(final Context context, final CustomLoadingDialog customLoadingDialog,
                              JSONObject params, final Bitmap bitmap, final boolean fromProfile) throws Exception {
        String url = "http://v5.storeapi.example/api/users/ID/businesses/UID";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        url = url.replaceFirst("UID", AppConfig.getUnitDTO(context).getId() + "");

        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.POST,
                url, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (bitmap != null) {
                        uploadLogo(context, customLoadingDialog, bitmap);
                    } else {
                        customLoadingDialog.dismiss();
                        businessSaved(context, response, fromProfile);
                    }
                } catch (Exception ex) {
                    customLoadingDialog.dismiss();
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
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq1,
                "json_obj_req");
    }

    /**
     * Sends the logo to the business URL as a multipart form, JPEG in the "logo" part. The reply
     * holds the business with its new logo.
     */
    private void uploadLogo(final Context context, final CustomLoadingDialog customLoadingDialog,
                            final Bitmap bitmap) throws Exception {
        String url = "http://v5.storeapi.example/api/users/ID/businesses/UID";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        url = url.replaceFirst("UID", AppConfig.getUnitDTO(context).getId() + "");

        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        customLoadingDialog.dismiss();
                        try {
                            businessSaved(context, new JSONObject(new String(response.data, "UTF-8")), true);
                        } catch (Exception ex) {
                            CustomDialog.error(context, ex.toString());
                            ex.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        customLoadingDialog.dismiss();
                        ErrorHandler.handle(context, error);
                    }
                }) {

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> data = new HashMap<>();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                data.put("logo", new DataPart("logo.jpeg", byteArrayOutputStream.toByteArray(), "image/jpeg"));
                return data;
            }

            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // Uploads get the long timeout that the image uploads in BackgroundService use.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                1,
                1.0f));
        AppController.getInstance().addToRequestQueue(multipartRequest,
                "json_obj_req");
    }

    /**
     * Stores the business returned in "data". From the profile screen it flags the More tab and
     * closes the screen; after sign-up it opens the dashboard.
     */
    private void businessSaved(Context context, JSONObject response, boolean fromProfile) throws Exception {
        UnitDTO unitDTO = new Gson().fromJson(response.getJSONObject("data").toString(), UnitDTO.class);
        AppConfig.setUnitDTO(context, unitDTO);
        if (fromProfile) {
            AppConfig.profileUpdated = true;
            ((Activity) context).finish();
        } else {
            Intent intent = new Intent(context, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
