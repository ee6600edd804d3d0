/*
 * Issues the contact and sub-category calls for the supplier, customer and category screens
 * through the shared Volley queue held by AppController. Each method fills the user and business
 * ids from AppConfig into a URL template, builds a JsonObjectRequest whose headers come from
 * AppConfig.getHeader, and queues it. The method then returns, and the listeners drive the screen
 * later. List calls cast the given Context to one specific activity and call showLoading first.
 * They end in either setAdapter plus showData, or showError. Write calls show a
 * CustomLoadingDialog and dismiss it on either outcome. On success they set AppConfig.userAdded
 * and finish the calling Activity.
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
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.screen.login.SelectSupplierCategoriesActivity;
import com.dalvoza.android.screen.more.CategoriesActivity;
import com.dalvoza.android.screen.more.CustomersActivity;
import com.dalvoza.android.screen.more.SuppliersActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so every call builds a fresh request and one instance can serve any screen.
 */
public class Suppliers {

    /**
     * Loads purchase-type contacts into a SuppliersActivity. The context must be that activity, or
     * the cast on the next line throws ClassCastException before any request is built.
     */
    public void getAll(final Context context) throws Exception {

        ((SuppliersActivity) context).showLoading();

        // replaceFirst swaps only the first match. users/ID comes before UID in the template, so
        // the ID replacement lands on the users segment and leaves the UID token whole for the
        // next call. With user 12 and business 4 the URL ends in
        // users/12/businesses/4/contacts?type=purchase.
        String edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/contacts?type=TYPE".replaceFirst("ID", AppConfig.getUserDTO(context).getId() +
                "").replaceFirst("UID", AppConfig.getUnitDTO(context).getId() +
                "").replaceFirst("TYPE", "purchase");

        new Strings(context);

        // One Gson instance is captured by the listener and reused for every element of the
        // response array.
        final Gson gson = new Gson();

        // A null body sends the GET with no content. The listeners below run only after Volley
        // completes the request, well after this method has returned.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                edited_url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // getJSONArray throws if data is missing or is not an array, which
                            // lands in the catch and shows the error state.
                            JSONArray items = response.getJSONArray("data");

                            List<ContactDTO> contactDTOs = new ArrayList<>();

                            // An empty data array still reaches setAdapter as an empty list and
                            // switches the screen to its data state.
                            for (int i = 0; i < items.length(); i++) {

                                // Each element is turned back into a string so Gson can map it
                                // onto ContactDTO. One malformed element aborts the whole list.
                                contactDTOs.add(gson.fromJson(items.getJSONObject(i).toString(), ContactDTO.class));
                            }

                            ((SuppliersActivity) context).setAdapter(contactDTOs);
                            ((SuppliersActivity) context).showData();

                        } catch (Exception e) {

                            // A parse failure leaves the adapter untouched and switches the screen
                            // to its error state.
                            e.printStackTrace();
                            ((SuppliersActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {

            // Network and HTTP failures first switch the screen to its error state, then hand the
            // VolleyError to ErrorHandler.
            @Override
            public void onErrorResponse(VolleyError error) {

                ((SuppliersActivity) context).showError();

                ErrorHandler.handle(context, error);
            }
        }) {

            // Volley asks for headers when it sends the request, so they reflect what AppConfig
            // holds at send time.
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = AppConfig.getHeader(context);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq,
                "json_obj_req");
    }

    /**
     * Same flow as getAll, but it asks for sales-type contacts and drives a CustomersActivity, so
     * the context must be that activity.
     */
    public void getAllCustomers(final Context context) throws Exception {

        ((CustomersActivity) context).showLoading();

        // Differs from getAll only in the type value: here TYPE becomes sales.
        String edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/contacts?type=TYPE".replaceFirst("ID", AppConfig.getUserDTO(context).getId() +
                "").replaceFirst("UID", AppConfig.getUnitDTO(context).getId() +
                "").replaceFirst("TYPE", "sales");

        new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                edited_url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONArray items = response.getJSONArray("data");

                            List<ContactDTO> contactDTOs = new ArrayList<>();

                            for (int i = 0; i < items.length(); i++) {

                                // Each contact element is mapped onto ContactDTO. A bad element
                                // sends the whole response to the catch below.
                                contactDTOs.add(gson.fromJson(items.getJSONObject(i).toString(), ContactDTO.class));
                            }

                            ((CustomersActivity) context).setAdapter(contactDTOs);
                            ((CustomersActivity) context).showData();

                        } catch (Exception e) {

                            e.printStackTrace();
                            ((CustomersActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                ((CustomersActivity) context).showError();

                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = AppConfig.getHeader(context);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq,
                "json_obj_req");
    }

    /**
     * Creates a contact by posting the given JSON body unchanged. Nothing is parsed from the
     * reply; success just closes the screen.
     */
    public void add(final Context context, JSONObject body) throws Exception {

        // The dialog is shown before the request is queued, and both listeners dismiss it as their
        // first step.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        // This URL carries no type parameter, so only the body describes the new contact.
        String edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/contacts".replaceFirst("ID", AppConfig.getUserDTO(context).getId() +
                "").replaceFirst("UID", AppConfig.getUnitDTO(context).getId() +
                "");

        new Strings(context);

        new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                edited_url, body,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        customLoadingDialog.dismiss();

                        try {

                            // Records in the static AppConfig.userAdded flag that a contact
                            // changed, then closes the caller. The context must be an Activity for
                            // this cast.
                            AppConfig.userAdded = true;
                            ((Activity) context).finish();

                        } catch (Exception e) {

                            e.printStackTrace();

                            // Any exception from the flag or finish step is shown as its raw text
                            // in an error dialog.
                            CustomDialog.error(context, e.toString());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the activity stays open; only the loading dialog goes away before
                // ErrorHandler gets the error.
                customLoadingDialog.dismiss();

                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = AppConfig.getHeader(context);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq,
                "json_obj_req");
    }

    /**
     * Sends edited fields for one contact as a POST to that contact's own URL. Success and failure
     * handling match add.
     */
    public void update(final Context context,int contactId,JSONObject body) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        // UID and CID both contain ID. The first replaceFirst therefore relies on users/ID
        // appearing earlier in the template. With contactId 55 the path ends in contacts/55.
        String edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/contacts/CID".replaceFirst("ID", AppConfig.getUserDTO(context).getId() +
                "").replaceFirst("UID", AppConfig.getUnitDTO(context).getId() +
                "").replaceFirst("CID", contactId +
                "");

        new Strings(context);

        new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                edited_url, body,new Response.Listener<JSONObject>() {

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

                Map<String, String> params = AppConfig.getHeader(context);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq,
                "json_obj_req");
    }

    /**
     * Removes one contact with an HTTP DELETE and no body. On success it sets the same userAdded
     * flag as add and update and closes the screen.
     */
    public void delete(final Context context,int contactId) throws Exception {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        String edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/contacts/CID".replaceFirst("ID", AppConfig.getUserDTO(context).getId() +
                "").replaceFirst("UID", AppConfig.getUnitDTO(context).getId() +
                "").replaceFirst("CID", contactId +
                "");

        // JsonObjectRequest parses every successful reply as a JSON object. A reply body that is
        // not valid JSON is therefore delivered to the error listener instead of onResponse.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE,
                edited_url, null,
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

                Map<String, String> params = AppConfig.getHeader(context);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq,
                "json_obj_req");
    }

    /**
     * Loads sub-categories into either a CategoriesActivity or a SelectSupplierCategoriesActivity.
     * Any other context fails the cast on the picker line before a request is built.
     */
    public void getCategories(final Context context) throws Exception {

        // The sign-up picker SelectSupplierCategoriesActivity loads through here too; only
        // CategoriesActivity keeps a selection.
        final CategoriesActivity categoriesActivity = context instanceof CategoriesActivity ? (CategoriesActivity) context : null;
        // For a non-null context, exactly one of categoriesActivity and picker is non-null from
        // here on. Every later branch tests picker == null to pick the screen.
        final SelectSupplierCategoriesActivity picker = categoriesActivity == null ? (SelectSupplierCategoriesActivity) context : null;
        if (picker == null) categoriesActivity.showLoading(); else picker.showLoading();

        // Sub-categories are fetched per user, with no business segment in the path.
        String edited_url = "http://v5.restaurant-api.example/api/users/ID/sub_categories".replaceFirst("ID", AppConfig.getUserDTO(context).getId() +
                "").replaceFirst("UID", AppConfig.getUnitDTO(context).getId() +
                "");

        new Strings(context);

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                edited_url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONArray items = response.getJSONArray("data");

                            List<CategoryDTO> categories = new ArrayList<>();

                            for (int i = 0; i < items.length(); i++) {

                                CategoryDTO categoryDTO = gson.fromJson(items.getJSONObject(i).toString(), CategoryDTO.class);

                                // The picker == null test comes first, so the null
                                // categoriesActivity is never touched in picker mode, where every
                                // category starts unselected. On CategoriesActivity, a category is
                                // marked when selectedItems contains it, which depends on how
                                // CategoryDTO compares.
                                categoryDTO.setSelected(picker == null && categoriesActivity.selectedItems.contains(categoryDTO));

                                categories.add(categoryDTO);
                            }

                            // Hands the list to whichever screen started the call.
                            if (picker == null) {
                                categoriesActivity.setAdapter(categories);
                                categoriesActivity.showData();
                            } else {
                                picker.setAdapter(categories);
                                picker.showData();
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                            if (picker == null) categoriesActivity.showError(); else picker.showError();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // The same screen choice applies on network failure before ErrorHandler is called.
                if (picker == null) categoriesActivity.showError(); else picker.showError();

                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = AppConfig.getHeader(context);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq,
                "json_obj_req");
    }
}
