/*
 * Drives the account flows of the app against a JSON backend through Volley: phone check, OTP
 * confirmation, sign-in, sign-up, password reset, business creation, name check and OTP resend,
 * plus loading a country list and client constants. Each public method builds a JSON body or URL,
 * usually shows a loading dialog, and queues one request with AppController under the same tag.
 * The anonymous listeners then dismiss the dialog, parse the reply, write session data through
 * AppConfig and open the next screen with an Intent. State passes between calls through AppConfig
 * (authorization, user, business, login flags) and through JSON extras handed between screens, so
 * later calls such as confirmOtp rely on the LoginDTO that requestLogin built. Failures are shown
 * with CustomDialog: network-type errors map to a no-internet text and others to the server's
 * error field.
 */
package com.dalvoza.android.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.AuthorizationDTO;
import com.dalvoza.android.pojo.CountryCodeDTO;
import com.dalvoza.android.pojo.LoginDTO;
import com.dalvoza.android.pojo.UnitDTO;
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.login.BusinessNatureActivity;
import com.dalvoza.android.screen.login.ConfirmOTPActivity;
import com.dalvoza.android.screen.login.CountryCodeActivity;
import com.dalvoza.android.screen.login.CreatePasswordActivity;
import com.dalvoza.android.screen.login.LoginPasswordActivity;
import com.dalvoza.android.screen.login.NewPasswordActivity;
import com.dalvoza.android.screen.login.NewPasswordOTPActivity;
import com.dalvoza.android.screen.login.ResetPasswordActivity;
import com.dalvoza.android.screen.login.ResetPasswordOTPActivity;
import com.dalvoza.android.screen.more.CategoriesActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so any instance works; every method depends only on its arguments, AppConfig
 * and the screens it casts or starts.
 */
public class Login {

    /**
     * Asks the server whether the mobile number and country code belong to a new or an existing
     * account, and routes by the purpose in the reply. The throws clause covers building the JSON
     * body; request failures arrive in the error listener rather than as exceptions from this
     * method.
     */
    public void requestLogin(final Context context, final String mobile, final String countryCode) throws Exception {

        // The dialog stays up until one of the two listeners dismisses it, and both listeners
        // dismiss it as their first step, so it closes even when parsing later throws.
        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        // Created before the request because the error listener needs its no-internet text.
        final Strings strings = new Strings(context);
        dialog.show();

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        // Request body is {"mobile": ..., "country_code": ...}, with both values sent exactly as
        // passed in.
        JSONObject data = new JSONObject();

        data.put("mobile", mobile);
        data.put("country_code", countryCode);

        final Gson gson = new Gson();

        // Volley sends data as the JSON body of the POST and parses the reply into a JSONObject
        // before onResponse runs.
        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://v5.server.example/api/users/check_auth",
                data, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    // getJSONObject throws if "data" is missing or not an object; that lands in
                    // the catch below and is shown as an error dialog.
                    JSONObject responseData = response.getJSONObject("data");

                    int id = responseData.getInt("id");
                    // id and purpose are required, since getInt and getString throw when either is
                    // absent, while logo_url is optional through optString.
                    String purpose = responseData.getString("purpose");

                    // The LoginDTO carries what later steps read: confirmOtp and
                    // newPasswordConfirmOtp send its id as user_id, and requestForget sends its
                    // mobile and country_code.
                    LoginDTO loginDTO = new LoginDTO();
                    loginDTO.setPurpose(purpose);
                    loginDTO.setCountry_code(countryCode);
                    loginDTO.setMobile(mobile);
                    loginDTO.setLogo_url(responseData.optString("logo_url"));
                    loginDTO.setId(id);

                    // Matching ignores case, so "SignUp" and "signup" take the same branch. A
                    // purpose other than the three handled here starts no screen and leaves the
                    // user where they are with the dialog already closed.
                    if (purpose.equalsIgnoreCase("signup")) {
                        Intent intent = new Intent(context, ConfirmOTPActivity.class);
                        Bundle bundle = new Bundle();
                        // The DTO crosses the Intent as a JSON string under the key loginDTO; the
                        // receiving screen has to read the same key and parse it back with Gson.
                        bundle.putString("loginDTO", gson.toJson(loginDTO));
                        intent.putExtras(bundle);
                        // Started without task flags, so context needs to be an Activity and the
                        // new screen sits above the current one on the back stack.
                        context.startActivity(intent);
                    } else if (purpose.equalsIgnoreCase("signin")) {
                        Intent intent = new Intent(context, LoginPasswordActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loginDTO", gson.toJson(loginDTO));
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else if (purpose.equalsIgnoreCase("password")) {
                        // The OTP screen also receives a UserDTO that holds just the id.
                        Intent intent = new Intent(context, NewPasswordOTPActivity.class);
                        Bundle bundle = new Bundle();

                        UserDTO userDTO = new UserDTO();
                        userDTO.setId(id);

                        // This branch passes two extras, user and loginDTO, while the signup and
                        // signin branches pass loginDTO alone.
                        bundle.putString("user", gson.toJson(userDTO));
                        bundle.putString("loginDTO", gson.toJson(loginDTO));
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }

                } catch (Exception e) {
                    // e.toString() includes the exception class name as well as its message, so
                    // the dialog shows both.
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();

                // Timeouts, missing connections and other network-level failures all get the fixed
                // no-internet text instead of any server message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        // Other errors are read as a JSON body of the form {"error": "..."}; the
                        // bytes are decoded with the platform default charset.
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        });

        // Initial timeout 0 ms, one retry, backoff multiplier 1.0: each retry adds 0 × 1.0 = 0 ms,
        // so the retry keeps the same timeout value as the first attempt.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    /**
     * Sends the sign-up OTP together with the user id that requestLogin put into the LoginDTO; on
     * success it stores the returned secret as the session authorization and replaces the task
     * with BusinessNatureActivity.
     */
    public void confirmOtp(final Context context, final LoginDTO loginDTO) throws Exception {

        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        dialog.show();

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        JSONObject data = new JSONObject();

        // loginDTO must already hold both the id and the otp; the endpoint is the same confirm_otp
        // that forgetConfirmOtp and newPasswordConfirmOtp call.
        data.put("user_id", loginDTO.getId());
        data.put("otp", loginDTO.getOtp());

        final Gson gson = new Gson();

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://v5.server.example/api/users/confirm_otp",
                data, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    // The reply must contain data.user and data.secret; if either is missing the
                    // catch runs, nothing is stored and no screen opens.
                    JSONObject responseData = response.getJSONObject("data");
                    JSONObject userObject = responseData.getJSONObject("user");

                    // Only the id of the parsed user is used; unlike login and signup, this method
                    // does not save the UserDTO or a UnitDTO in AppConfig.
                    UserDTO userDTO = gson.fromJson(userObject.toString(), UserDTO.class);
                    String secret = responseData.getString("secret");

                    AuthorizationDTO authorizationDTO = new AuthorizationDTO();
                    authorizationDTO.setUser_id(userDTO.getId());
                    authorizationDTO.setSecret(secret);

                    // Saved before the screen change so the next screen already finds the
                    // authorization in AppConfig.
                    AppConfig.setAuthorizationDTO(context, authorizationDTO);

                    Intent intent = new Intent(context, BusinessNatureActivity.class);
                    // NEW_TASK together with CLEAR_TASK makes the new activity the root of a fresh
                    // task, so Back cannot return to the OTP screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                } catch (Exception e) {
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();

                // Same error mapping as requestLogin: network-type failures give the no-internet
                // text, anything else shows the server's error field or the parse exception's
                // message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        });

        // Same 0 ms, single-retry policy as requestLogin.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }

    /**
     * Signs in with a body built by the caller, stores user, business and authorization, marks the
     * session as logged in, then hands off to getAllStrings, which saves the client constants and
     * chooses the next screen.
     */
    public void login(final Context context, final JSONObject data) throws Exception {

        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        dialog.show();

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        final Gson gson = new Gson();

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://v5.server.example/api/users/signin",
                data, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    // Expects data.user, data.business and data.secret; a missing key throws into
                    // the catch.
                    JSONObject responseData = response.getJSONObject("data");
                    JSONObject userObject = responseData.getJSONObject("user");

                    UserDTO userDTO = gson.fromJson(userObject.toString(), UserDTO.class);
                    // The business object becomes the current UnitDTO; getAllStrings later reads
                    // its id for the b_id query parameter, so it has to be saved before that call.
                    JSONObject unitObject = responseData.getJSONObject("business");
                    UnitDTO unitDTO = gson.fromJson(unitObject.toString(), UnitDTO.class);

                    AppConfig.setUnitDTO(context, unitDTO);
                    AppConfig.setUserDTO(context, userDTO);

                    // secret is read only after user and business are saved, so a reply without it
                    // leaves those two stored with no authorization and no login.
                    String secret = responseData.getString("secret");

                    AuthorizationDTO authorizationDTO = new AuthorizationDTO();
                    authorizationDTO.setUser_id(userDTO.getId());
                    authorizationDTO.setSecret(secret);

                    AppConfig.setAuthorizationDTO(context, authorizationDTO);

                    // AppConfig.login has to run before getAllStrings, because getAllStrings
                    // checks AppConfig.isLogin both to build its URL and to pick between logout
                    // and the dashboard.
                    AppConfig.login(context);
                    // No loading dialog covers this follow-up request, and an exception it throws
                    // while building the URL is caught below and shown as an error.
                    getAllStrings(context);

                } catch (Exception e) {
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();

                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        }) {
            // Volley calls getHeaders when it sends the request, so the headers reflect AppConfig
            // at that moment. requestLogin and the three confirm_otp calls do not override it and
            // add none of these headers.
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // Same 0 ms, single-retry policy as requestLogin.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    /**
     * Creates the account from a body built by the caller and stores the same session data as
     * login. It then picks the first screen from the stored template: supplier templates go to
     * CategoriesActivity, others to DashboardActivity. Unlike login, it does not fetch the client
     * constants.
     */
    public void signup(final Context context, final JSONObject data) throws Exception {

        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        dialog.show();

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        final Gson gson = new Gson();

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://v5.server.example/api/users/signup",
                data, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    // Reads data.user, data.business and data.secret in that order, so a failure
                    // partway leaves the earlier values stored.
                    JSONObject responseData = response.getJSONObject("data");
                    JSONObject userObject = responseData.getJSONObject("user");

                    UserDTO userDTO = gson.fromJson(userObject.toString(), UserDTO.class);
                    JSONObject businessObject = responseData.getJSONObject("business");
                    UnitDTO unitDTO = gson.fromJson(businessObject.toString(), UnitDTO.class);

                    AppConfig.setUnitDTO(context, unitDTO);
                    AppConfig.setUserDTO(context, userDTO);

                    String secret = responseData.getString("secret");

                    AuthorizationDTO authorizationDTO = new AuthorizationDTO();
                    authorizationDTO.setUser_id(userDTO.getId());
                    authorizationDTO.setSecret(secret);

                    AppConfig.setAuthorizationDTO(context, authorizationDTO);

                    // showProfile is raised here for new sign-ups, as newPasswordConfirmOtp does for
                    // the password route.
                    AppConfig.showProfile = true;

                    AppConfig.login(context);

                    // The template is read from AppConfig rather than from this reply, so it has
                    // to be stored before signup is called; if it is absent, the resulting
                    // exception goes to the catch and no screen opens.
                    if (AppConfig.getTemplateDTO(context).is_supplier()) {
                        // This is the static field, separate from the AppConfig.isLogin(context)
                        // method that getAllStrings calls; in this class it is set on the supplier
                        // branch alone.
                        AppConfig.isLogin = true;

                        Intent intent = new Intent(context, CategoriesActivity.class);
                        // Both targets clear the task, so Back cannot lead to the sign-up screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);

                    } else {

                        Intent intent = new Intent(context, DashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);

                    }

                } catch (Exception e) {
                    // Reached on any parse or AppConfig failure after the dialog is gone; session
                    // values stored before the failure stay in place.
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();

                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    // Same error mapping as requestLogin.
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // Same 0 ms, single-retry policy as requestLogin.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    /**
     * Loads a country list from an external endpoint and hands it to the CountryCodeActivity that
     * must be passed as context. The cast to that activity fails with ClassCastException for any
     * other context, before the request is queued. The activity's own loading, data and error
     * states replace the CustomLoadingDialog used elsewhere.
     */
    public void getCountries(final Context context) throws Exception {

        ((CountryCodeActivity) context).showLoading();
        final Strings strings = new Strings(context);

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        final Gson gson = new Gson();

        // GET with no body; the fields parameter limits each entry to name, flag and callingCodes.
        // Neither app headers nor a retry policy are set here, so Volley's default retry policy
        // applies.
        final JsonArrayRequest jsonObjReq = new JsonArrayRequest(Request.Method.GET,
                "https://restcountries.eu/rest/v2/all?fields=name;flag;callingCodes",
                null, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {

                try {

                    List<CountryCodeDTO> countryCodeDTOs = new ArrayList<>();

                    // Entries are kept in the order the server returns them; nothing here sorts
                    // them.
                    for (int i = 0; i < response.length(); i++) {

                        // Each array element is turned back into JSON text and mapped to
                        // CountryCodeDTO by Gson.
                        CountryCodeDTO countryCodeDTO = gson.fromJson(response.getJSONObject(i).toString(), CountryCodeDTO.class);
                        // Entries with an empty callingCodes list are skipped and never reach the
                        // adapter.
                        if (countryCodeDTO.getCallingCodes().size() > 0) {
                            String callingCode = countryCodeDTO.getCallingCodes().get(0);
                            // Only the first calling code is used, and one longer than three
                            // characters is cut to its first character: "1242" becomes "1", while
                            // "44" or "880" stay unchanged.
                            if (callingCode.length() > 3) {
                                callingCode = callingCode.charAt(0) + "";
                            }
                            countryCodeDTO.setCode(callingCode);
                            countryCodeDTOs.add(countryCodeDTO);
                        }

                    }

                    ((CountryCodeActivity) context).setAdapter(countryCodeDTOs);
                    ((CountryCodeActivity) context).showData();

                } catch (Exception e) {
                    ((CountryCodeActivity) context).showError();
                    // The list is handed over only after the whole loop succeeds, so on any
                    // exception the activity gets the error state and no partial list.
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((CountryCodeActivity) context).showError();

                // The activity has already been switched to its error state before the message is
                // chosen, for every kind of failure.
                error.printStackTrace();

                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    // Same error mapping as requestLogin.
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        }) {
            // Decodes the body with the charset from the response headers, falling back to
            // Volley's default when none is given, and attaches Volley's cache metadata to the
            // parsed array.
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(new JSONArray(jsonString),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // Either failure becomes a ParseError, which the error listener handles in its
                    // non-network branch.
                    return Response.error(new ParseError(e));
                } catch (JSONException e) {
                    return Response.error(new ParseError(e));
                }
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    /**
     * Fetches client constants, saves each key/value pair through AppConfig.saveInDataBase, then
     * logs out when no session is marked or opens the dashboard. It shows no loading dialog and
     * sets no retry policy, so Volley's default retry policy applies.
     */
    public void getAllStrings(final Context context) throws Exception {

        final Strings strings = new Strings(context);

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";
        String url;

        // With a session the business id is added as b_id; a stored unit with id 7, for example,
        // gives the query b_id=7. Without a session the plain endpoint is called and no unit is
        // read.
        if (AppConfig.isLogin(context)) {
            url = "https://v5.server.example/utility/get_client_constants?b_id=" + AppConfig.getUnitDTO(context).getId();
        } else {
            url = "https://v5.server.example/utility/get_client_constants";
        }

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    // data must be an array of objects, each with key and value fields.
                    JSONArray dataArray = response.getJSONArray("data");

                    for (int i = 0; i < dataArray.length(); i++) {

                        // A bad element throws and stops the loop, so earlier pairs remain saved
                        // and the navigation below is skipped.
                        AppConfig.saveInDataBase(context, dataArray.getJSONObject(i).getString("key"), dataArray.getJSONObject(i).getString("value"));

                    }

                    // isLogin is checked again after saving, not taken from the URL choice above.
                    if (!AppConfig.isLogin(context)) {
                        AppConfig.logout(context);
                    } else {
                        Intent intent = new Intent(context, DashboardActivity.class);
                        // Clearing the task makes the dashboard the only screen left after the
                        // login steps.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }

                } catch (Exception e) {
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            // No dialog to dismiss here; on failure the user only gets a message and stays on the
            // current screen.
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();

                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    // Same error mapping as requestLogin.
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }

    /**
     * Starts the forgot-password route for the mobile and country code in loginDTO and opens
     * ResetPasswordOTPActivity with the server's user data and the same loginDTO.
     */
    public void requestForget(final Context context, final LoginDTO loginDTO) throws Exception {

        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        dialog.show();

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        JSONObject data = new JSONObject();

        // The two values come from the LoginDTO that requestLogin built, so the reset targets the
        // same number that was checked.
        data.put("mobile", loginDTO.getMobile());
        data.put("country_code", loginDTO.getCountry_code());

        final Gson gson = new Gson();

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://v5.server.example/api/users/forget_password",
                data, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    JSONObject responseData = response.getJSONObject("data");

                    // Here the whole data object is read as the UserDTO, while the confirm calls
                    // read data.user.
                    UserDTO userDTO = gson.fromJson(responseData.toString(), UserDTO.class);
                    // No task flags are set, so the current screen stays on the back stack beneath
                    // the OTP screen.
                    Intent intent = new Intent(context, ResetPasswordOTPActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("user", gson.toJson(userDTO));
                    bundle.putString("loginDTO", gson.toJson(loginDTO));
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                } catch (Exception e) {
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();

                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    // Same error mapping as requestLogin.
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        });

        // Same 0 ms, single-retry policy as requestLogin.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    /**
     * Confirms the reset OTP at confirm_otp with the same body as confirmOtp, stores the returned
     * authorization and replaces the task with ResetPasswordActivity; only the next screen differs
     * from confirmOtp.
     */
    public void forgetConfirmOtp(final Context context, final LoginDTO loginDTO) throws Exception {

        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        dialog.show();

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        JSONObject data = new JSONObject();

        data.put("user_id", loginDTO.getId());
        data.put("otp", loginDTO.getOtp());

        final Gson gson = new Gson();

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://v5.server.example/api/users/confirm_otp",
                data, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    JSONObject responseData = response.getJSONObject("data");
                    JSONObject userObject = responseData.getJSONObject("user");

                    UserDTO userDTO = gson.fromJson(userObject.toString(), UserDTO.class);
                    String secret = responseData.getString("secret");

                    AuthorizationDTO authorizationDTO = new AuthorizationDTO();
                    authorizationDTO.setUser_id(userDTO.getId());
                    authorizationDTO.setSecret(secret);

                    // Stored before the screen change; a later resetPassword success overwrites it
                    // with the authorization from its own reply.
                    AppConfig.setAuthorizationDTO(context, authorizationDTO);

                    Intent intent = new Intent(context, ResetPasswordActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                } catch (Exception e) {
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();

                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    // Same error mapping as requestLogin.
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        });

        // Same 0 ms, single-retry policy as requestLogin.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }

    /**
     * Sets the new password from a body built by the caller. On success it stores user, business
     * and authorization, marks the session as logged in and goes straight to DashboardActivity,
     * without the client-constant load that login performs.
     */
    public void resetPassword(final Context context, final JSONObject data) throws Exception {

        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        dialog.show();

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        final Gson gson = new Gson();

        // Sent with the headers from AppConfig.getHeader, read when Volley builds the request.
        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://v5.server.example/api/users/reset_password",
                data, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    JSONObject responseData = response.getJSONObject("data");
                    JSONObject userObject = responseData.getJSONObject("user");

                    UserDTO userDTO = gson.fromJson(userObject.toString(), UserDTO.class);
                    JSONObject unitObject = responseData.getJSONObject("business");
                    UnitDTO unitDTO = gson.fromJson(unitObject.toString(), UnitDTO.class);

                    AppConfig.setUnitDTO(context, unitDTO);
                    AppConfig.setUserDTO(context, userDTO);

                    String secret = responseData.getString("secret");

                    AuthorizationDTO authorizationDTO = new AuthorizationDTO();
                    authorizationDTO.setUser_id(userDTO.getId());
                    authorizationDTO.setSecret(secret);

                    AppConfig.setAuthorizationDTO(context, authorizationDTO);

                    // Logged in before the dashboard starts, so that screen finds the session
                    // already marked.
                    AppConfig.login(context);

                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                } catch (Exception e) {
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();

                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    // Same error mapping as requestLogin.
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // Same 0 ms, single-retry policy as requestLogin.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }

    /**
     * Confirms the OTP of the password route that requestLogin opens, and also sends the device
     * push key. On success the authorization is stored and NewPasswordActivity replaces the task.
     */
    public void newPasswordConfirmOtp(final Context context, final LoginDTO loginDTO) throws Exception {

        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        dialog.show();

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        JSONObject data = new JSONObject();

        data.put("user_id", loginDTO.getId());
        data.put("otp", loginDTO.getOtp());
        // push_key is whatever AppConfig.getGcm returns; of the three confirm_otp calls, only this
        // one sends it.
        data.put("push_key", AppConfig.getGcm(context));

        final Gson gson = new Gson();

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://v5.server.example/api/users/confirm_otp",
                data, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    JSONObject responseData = response.getJSONObject("data");
                    JSONObject userObject = responseData.getJSONObject("user");

                    UserDTO userDTO = gson.fromJson(userObject.toString(), UserDTO.class);
                    String secret = responseData.getString("secret");

                    AuthorizationDTO authorizationDTO = new AuthorizationDTO();
                    authorizationDTO.setUser_id(userDTO.getId());
                    authorizationDTO.setSecret(secret);

                    AppConfig.setAuthorizationDTO(context, authorizationDTO);
                    // The first password's dashboard opens the profile once.
                    AppConfig.showProfile = true;

                    // Clearing the task drops the OTP and phone screens from the back stack.
                    Intent intent = new Intent(context, NewPasswordActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                } catch (Exception e) {
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();

                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    // Same error mapping as requestLogin.
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        });

        // Same 0 ms, single-retry policy as requestLogin.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }

    /**
     * Creates a business for the current user and stores the returned one as the current UnitDTO
     * before opening the dashboard. It needs a UserDTO already saved in AppConfig.
     */
    public void addOutlet(final Context context, final JSONObject data) throws Exception {

        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        dialog.show();

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        String addOutlet = "https://v5.server.example/api/users/ID/businesses";
        // replaceFirst swaps the first ID in the template for the user id, so id 42 gives the path
        // users/42/businesses. A missing stored user throws NullPointerException here, before the
        // request is queued.
        String url = addOutlet.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");

        final Gson gson = new Gson();

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url,
                data, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    JSONObject responseData = response.getJSONObject("data");

                    // The reply's data object is itself the business, not data.business as in
                    // login.
                    UnitDTO unitDTO = gson.fromJson(responseData.toString(), UnitDTO.class);
                    AppConfig.setUnitDTO(context, unitDTO);

                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                } catch (Exception e) {
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();

                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    // Same error mapping as requestLogin.
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // Same 0 ms, single-retry policy as requestLogin.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    /**
     * Checks whether a business name is accepted and, when the server says so, forwards the same
     * bundle to CreatePasswordActivity, so the name travels on with any other extras it holds. The
     * bundle must carry a name.
     */
    public void checkName(final Context context, final Bundle bundle) throws Exception {

        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        dialog.show();

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        String checkName = "https://v5.server.example/utility/check_business_name?name=NAME";
        // The name is UTF-8 URL-encoded, so "Tea & Co" becomes Tea+%26+Co. URLEncoder also turns $
        // and \ into %24 and %5C, so replaceFirst cannot read the result as a group reference.
        String url = checkName.replaceFirst("NAME", URLEncoder.encode(bundle.getString("name"), "utf-8"));

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    // optBoolean treats a missing is_success as false, which sends control to the
                    // message branch.
                    boolean isSuccess = response.optBoolean("is_success");

                    if (isSuccess) {

                        Intent intent = new Intent(context, CreatePasswordActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    } else {
                        // If message is missing as well, getString throws and the catch shows the
                        // exception instead.
                        CustomDialog.error(context, response.getString("message"));
                    }

                } catch (Exception e) {
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();

                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    // Same error mapping as requestLogin.
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        });

        // This GET gets the same 0 ms, single-retry policy as the POST calls.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    /**
     * Asks the server to send the OTP again and, on success, calls showLoad on the calling OTP
     * screen; type selects which screen class context is cast to. data is sent unchanged and
     * without extra headers.
     */
    public void resendOtp(final Context context, final int type, JSONObject data) throws Exception {

        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        dialog.show();

        // Tag used to cancel the request
        String tag_json_obj = "json_obj_req";

        new Gson();

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://v5.server.example/api/users/resend_otp",
                data, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    // 1 means ConfirmOTPActivity, 2 ResetPasswordOTPActivity and 3
                    // NewPasswordOTPActivity; any other type does nothing after success. A context
                    // of a different class than the one type names throws ClassCastException,
                    // which the catch shows as an error.
                    if (type == 1) {
                        ((ConfirmOTPActivity) context).showLoad();
                    } else if (type == 2) {
                        ((ResetPasswordOTPActivity) context).showLoad();
                    } else if (type == 3) {
                        ((NewPasswordOTPActivity) context).showLoad();
                    }

                } catch (Exception e) {
                    CustomDialog.error(context, e.toString());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();

                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
                    // Same error mapping as requestLogin.
                    CustomDialog.error(context, strings.no_internet());
                } else {

                    try {
                        String error1 = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(error1);
                        CustomDialog.error(context, object.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(context, e.getMessage());
                    }

                }
            }
        });

        // Same 0 ms, single-retry policy as requestLogin.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }
}
