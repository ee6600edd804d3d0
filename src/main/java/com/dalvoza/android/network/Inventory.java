/*
 * Sends Volley JSON requests to the inventory REST API and routes each reply to a screen or
 * dialog. Each URL is built by filling text placeholders with the stored user id, unit id and
 * call-specific values, and each request adds the headers from AppConfig.getHeader and is queued
 * under the tag "json_obj_req". List fetches pass the reply to a fragment's parseJSONFeed or
 * showError. Detail fetches read the reply with Gson, attach items or docs to the check DTO and
 * start an activity with that DTO as JSON in the Bundle. Posts set shared AppConfig flags.
 * getPhotoCheckDetails can hand off to getCheckItems, which can hand off to getAllItems.
 */
package com.dalvoza.android.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.InventoryCheckDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderImageDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.PosSalesFragment;
import com.dalvoza.android.screen.inventory.InventoryFragment;
import com.dalvoza.android.screen.inventory.PhotoInventoryActivity;
import com.dalvoza.android.screen.inventory.PhotoInventoryFragment;
import com.dalvoza.android.screen.inventory.UpdateInventoryActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so any instance can be used for any call. Every method builds its own request,
 * and the anonymous listeners capture the context and the DTO or fragment passed in. Methods that
 * show a CustomLoadingDialog dismiss it in both the success and the error listener, so a reply of
 * either kind closes it.
 */
public class Inventory {

    /**
     * Loads one page of inventory checks for the list screen and shows no loading dialog. The
     * fragment's skip field is the offset, and the page size is fixed at 10.
     */
    public void getChecks(final Context context, final InventoryFragment inventoryFragment) throws Exception {
        // replaceFirst swaps only the first match, and "users/ID" comes before "UID", so "ID"
        // takes the user id and "UID" stays whole for the next swap. Example: user 7, unit 3, skip
        // 20 gives .../users/7/businesses/3/inventory_checks?skip=20&limit=10. A failure in the
        // AppConfig lookups here is thrown to the caller before anything is queued.
        String url = "https://v5.stockapi.example/api/users/ID/businesses/UID/inventory_checks?skip=SKIP&limit=LIMIT".replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId()).replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId()).replaceFirst("SKIP", "" + inventoryFragment.skip).replaceFirst("LIMIT", "10");
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {

                try {
                    // Parse failures and network errors both end in showError, so the fragment
                    // shows the same state for either.
                    inventoryFragment.parseJSONFeed(jsonObject);
                } catch (Exception e) {

                    e.printStackTrace();

                    inventoryFragment.showError();

                }

            }

        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                inventoryFragment.showError();

            }

        }) {

            // Volley reads the headers when it runs the request, so it uses the header values
            // stored at that moment, not at queue time.
            @Override

            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);

            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Makes the same paged request as getChecks, but for the photo inventory fragment, reading its
     * own skip offset.
     */
    public void getPhotoChecks(final Context context, final PhotoInventoryFragment inventoryFragment) throws Exception {
        String url = "https://v5.stockapi.example/api/users/ID/businesses/UID/inventory_checks?skip=SKIP&limit=LIMIT".replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId()).replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId()).replaceFirst("SKIP", "" + inventoryFragment.skip).replaceFirst("LIMIT", "10");
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {

                try {
                    inventoryFragment.parseJSONFeed(jsonObject);
                } catch (Exception e) {

                    e.printStackTrace();

                    inventoryFragment.showError();

                }

            }

        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                inventoryFragment.showError();

            }

        }) {

            @Override

            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);

            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Opens the edit screen for one check. A check with id 0 has no stored counterpart on the
     * server, so its items come from getAllItems instead of a fetch by id.
     */
    public void getCheckItems(final Context context, final InventoryCheckDTO inventoryCheckDTO) throws Exception {
        if (inventoryCheckDTO.getId() == 0) {
            getAllItems(context, inventoryCheckDTO);
            // The return ends the call before the loading dialog is created, so getAllItems shows
            // its own dialog and only one is on screen.
            return;
        }
        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        dialog.show();
        // "IID" is swapped last. By then the earlier swaps have put numbers in place of "ID" and
        // "UID", so only the path segment still holds it.
        String url = "https://v5.stockapi.example/api/users/ID/businesses/UID/inventory_checks/IID".replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId()).replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId()).replaceFirst("IID", "" + inventoryCheckDTO.getId());
        new Strings(context);
        final Gson gson = new Gson();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject jsonObject) {

                try {

                    // Dismissing first, inside the try, means the dialog also closes when the
                    // parsing below throws.
                    dialog.dismiss();

                    // The server's copy replaces the passed DTO inside this listener, so the
                    // caller's object is left unchanged.
                    InventoryCheckDTO inventoryCheckDTO = gson.fromJson(jsonObject.getJSONObject("data").toString(), InventoryCheckDTO.class);

                    List<ItemsDTO> itemsDTOS = inventoryCheckDTO.getItems();
                    List<ItemsDTO> items = new ArrayList<>();
                    // Each item is tagged with its list position, 0 to n-1. Example: three items
                    // get tags 0, 1 and 2.
                    for (int i = 0; i < itemsDTOS.size(); i++) {
                        ItemsDTO itemsDTO = itemsDTOS.get(i);
                        itemsDTO.setTag(i);
                        items.add(itemsDTO);
                    }

                    inventoryCheckDTO.setItems(items);

                    Intent intent = new Intent(context, UpdateInventoryActivity.class);

                    Bundle bundle = new Bundle();
                    // Sends the same extras ("pos" true, the check as JSON under "order") as
                    // getAllItems, so UpdateInventoryActivity gets one format from either path.
                    bundle.putBoolean("pos", true);
                    bundle.putString("order", gson.toJson(inventoryCheckDTO));

                    intent.putExtras(bundle);
                    context.startActivity(intent);


                } catch (Exception e) {

                    e.printStackTrace();
                    // Any exception from parsing or from starting the activity is shown to the
                    // user as its text in an error dialog.
                    CustomDialog.error(context, e.toString());

                }

            }

        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();

                // Network and HTTP failures go to ErrorHandler rather than CustomDialog, unlike
                // failures while reading the reply.
                ErrorHandler.handle(context, error);

            }

        }) {

            @Override

            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);

            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Opens a photo check. A check already marked as checked goes to the item editor through
     * getCheckItems, and that may go on to getAllItems when the id is 0.
     */
    public void getPhotoCheckDetails(final Context context, final InventoryCheckDTO inventoryCheckDTO) throws Exception {
        if (inventoryCheckDTO.is_checked()) {
            getCheckItems(context, inventoryCheckDTO);
            return;
        }

        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        dialog.show();
        // Documents are looked up by the check's date, not its id. The date is inserted as its
        // plain string form.
        String url = "https://v5.stockapi.example/api/users/ID/businesses/UID/inventory_docs/dates/DATE".replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId()).replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId()).replaceFirst("DATE", "" + inventoryCheckDTO.getDate());
        new Strings(context);
        final Gson gson = new Gson();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject jsonObject) {

                try {

                    dialog.dismiss();

                    // Each element of the "data" array becomes one OrderImageDTO. A missing "data"
                    // key throws and ends in the error dialog.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    List<OrderImageDTO> imageDTOS = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        imageDTOS.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), OrderImageDTO.class));
                    }

                    // Changes the DTO the caller passed in, so the caller's object now holds the
                    // fetched docs.
                    inventoryCheckDTO.setDocs(imageDTOS);

                    Intent intent = new Intent(context, PhotoInventoryActivity.class);

                    Bundle bundle = new Bundle();
                    // PhotoInventoryActivity gets the check under "item", not "order", and without
                    // the "pos" flag that the item-editor paths set.
                    bundle.putString("item", gson.toJson(inventoryCheckDTO));

                    intent.putExtras(bundle);
                    context.startActivity(intent);


                } catch (Exception e) {

                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());

                }

            }

        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();

                ErrorHandler.handle(context, error);

            }

        }) {

            @Override

            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);

            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Fetches the business's items, with the query set to used items of type "purchase", and puts
     * them into a check that has no server id.
     */
    public void getAllItems(final Context context, final InventoryCheckDTO inventoryCheckDTO) throws Exception {
        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        dialog.show();
        String url = "https://v5.stockapi.example/api/users/ID/businesses/UID/items?only_used=1&type=TYPE".replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId()).replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId()).replaceFirst("TYPE", "purchase");
        new Strings(context);
        final Gson gson = new Gson();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject jsonObj) {

                try {

                    dialog.dismiss();

                    JSONArray jsonArray = jsonObj.getJSONArray("data");

                    List<ItemsDTO> itemsDTOS = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        ItemsDTO itemsDTO = gson.fromJson(jsonArray.getJSONObject(i).toString(), ItemsDTO.class);
                        itemsDTO.setTag(i);
                        // Tags follow the array order in the same way as getCheckItems, so the
                        // editor sees the same tagging from either source.
                        itemsDTOS.add(itemsDTO);

                    }

                    // Replaces the items list on the caller's DTO before it is serialized into the
                    // intent.
                    inventoryCheckDTO.setItems(itemsDTOS);

                    Intent intent = new Intent(context, UpdateInventoryActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("pos", true);
                    bundle.putString("order", gson.toJson(inventoryCheckDTO));

                    intent.putExtras(bundle);
                    context.startActivity(intent);


                } catch (Exception e) {

                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());

                }

            }

        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();

                ErrorHandler.handle(context, error);

            }

        }) {

            @Override

            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);

            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Posts a check with no dialog and no feedback. Any result, including failure, is invisible to
     * the user.
     */
    public void syncCart(final Context context, final JSONObject jsonObject) throws Exception {
        String url = "https://v5.stockapi.example/api/users/ID/businesses/UID/inventory_checks".replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId()).replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                // Background sync; the response is ignored
            }

        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {
                // Background sync; errors are ignored
            }

        }) {

            @Override

            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);

            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Saves a check, then restarts at the dashboard. The "date" read in the listener comes from
     * the posted body, not from the reply, so the body must hold a numeric "date".
     */
    public void update(final Context context, final JSONObject jsonObject) throws Exception {
        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        dialog.show();
        String url = "https://v5.stockapi.example/api/users/ID/businesses/UID/inventory_checks".replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId()).replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObj) {

                dialog.dismiss();

                try {

                    // The flag is set before the date is read. If "date" is missing, the flag
                    // stays true while the error dialog shows and no navigation happens.
                    AppConfig.inventoryUpdated = true;
                    AppConfig.inventoryDate = jsonObject.getLong("date");

                    Intent intent = new Intent(context, DashboardActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the existing task, so the dashboard becomes
                    // its only activity and the inventory screens behind it are removed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                } catch (Exception e) {

                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());

                }
            }

        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();

                ErrorHandler.handle(context, error);

            }

        }) {

            @Override

            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);

            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Deletes one stored photo by doc id. On success, the activity removes the entry at the given
     * list position.
     */
    public void deleteImage(final Context context, final int position, final int docId) throws Exception {
        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        dialog.show();
        // The "ID" swap runs before the "DID" swap and hits "users/ID" first, so "DID" stays whole
        // for the last replacement.
        String url = "https://v5.stockapi.example/api/users/ID/businesses/UID/inventory_docs/DID".replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId()).replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId()).replaceFirst("DID", "" + docId);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE, url, null, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObj) {

                // The dialog is dismissed before the cast below. If the context is not a
                // PhotoInventoryActivity, the ClassCastException is caught and shown in the error
                // dialog.
                dialog.dismiss();

                try {

                    ((PhotoInventoryActivity) context).delete(position);

                } catch (Exception e) {

                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());

                }
            }

        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();

                ErrorHandler.handle(context, error);

            }

        }) {

            @Override

            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);

            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Posts the given body to the send_closing_items endpoint and shows the server's "message"
     * text in a success dialog. A reply without "message" shows the error dialog instead.
     */
    public void sendEmail(final Context context, final JSONObject jsonObject) throws Exception {
        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        new Strings(context);
        dialog.show();
        String url = "https://v5.stockapi.example/api/users/ID/businesses/UID/send_closing_items".replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId()).replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {

                dialog.dismiss();

                try {

                    CustomDialog.success(context, jsonObject.getString("message"));

                } catch (Exception e) {

                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());

                }
            }

        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();

                ErrorHandler.handle(context, error);

            }

        }) {

            @Override

            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);

            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Makes the same paged request of 10 checks for the POS sales fragment, offset by its skip
     * field.
     */
    public void getPosSales(final Context context, final PosSalesFragment fragment) throws Exception {
        String url = "https://v5.stockapi.example/api/users/ID/businesses/UID/inventory_checks?skip=SKIP&limit=LIMIT".replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId()).replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId()).replaceFirst("SKIP", "" + fragment.skip).replaceFirst("LIMIT", "10");
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {

                try {
                    fragment.parseJSONFeed(jsonObject);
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

        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Saves a check from the POS sales list, then updates one row in place instead of navigating
     * away.
     */
    public void update(final Context context, final JSONObject jsonObject, final PosSalesFragment fragment, final int index) throws Exception {
        final CustomLoadingDialog dialog = new CustomLoadingDialog(context);
        dialog.show();
        String url = "https://v5.stockapi.example/api/users/ID/businesses/UID/inventory_checks".replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId()).replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObj) {

                dialog.dismiss();

                try {

                    // Set before the row update, so the flag is true even if reading "pos_sales"
                    // fails.
                    AppConfig.REPORTS = true;

                    // The value shown is the "pos_sales" number from the posted body, not from the
                    // reply, and index picks the fragment row to change. Example: index 2 with
                    // body pos_sales 150.5 sets row 2 to 150.5.
                    fragment.setSalesValue(index, jsonObject.getDouble("pos_sales"));

                } catch (Exception e) {

                    e.printStackTrace();
                    CustomDialog.error(context, e.toString());

                }
            }

        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();

                ErrorHandler.handle(context, error);

            }

        }) {

            @Override

            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);

            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }


}
