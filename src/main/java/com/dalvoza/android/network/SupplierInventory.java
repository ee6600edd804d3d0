/*
 * Loads inventory data for the current user's business and hands it to the screen that asked for
 * it. getInventory fills a SupplierInventoryFragment and getInventoryTransactions fills the
 * SupplierInventoryTransactionsActivity passed as context. Each calls showLoading before the
 * request and then setAdapter on success or showError on failure. getCheckItems instead shows a
 * loading dialog and fetches the item levels for an inventory check's date. It attaches them to
 * the given check and opens UpdateInventoryActivity with the check serialized as JSON.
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
import com.dalvoza.android.pojo.InventoryCheckDTO;
import com.dalvoza.android.pojo.InventoryTransactionDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.inventory.UpdateInventoryActivity;
import com.dalvoza.android.screen.supplier_inventory.SupplierInventoryFragment;
import com.dalvoza.android.screen.supplier_inventory.SupplierInventoryTransactionsActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SupplierInventory {


    /**
     * Every element of the data array becomes an ItemsDTO in response order; an empty array still
     * reaches setAdapter as an empty list.
     */
    public void getInventory(final Context context, final SupplierInventoryFragment supplierInventoryFragment) throws Exception {
        supplierInventoryFragment.showLoading();
        final Gson gson = new Gson();
        String url = "http://v5.storeapi.example/api/users/ID/businesses/UID/inventory_levels";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        url = url.replaceFirst("UID", AppConfig.getUnitDTO(context).getId() + "");
        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    List<ItemsDTO> items = new ArrayList<>();
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++)
                        items.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), ItemsDTO.class));
                    supplierInventoryFragment.setAdapter(items);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A missing "data" array or a bad element switches the fragment to its error
                    // state without calling ErrorHandler.
                    supplierInventoryFragment.showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Request failures both show the fragment's error state and go to ErrorHandler.
                supplierInventoryFragment.showError();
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

    public void getInventoryTransactions(final Context context, int id) throws Exception {
        // context must be a SupplierInventoryTransactionsActivity; the cast runs before any
        // request, so a wrong type throws straight to the caller.
        final SupplierInventoryTransactionsActivity supplierInventoryTransactionsActivity = (SupplierInventoryTransactionsActivity) context;
        supplierInventoryTransactionsActivity.showLoading();
        final Gson gson = new Gson();
        String url = "http://v5.storeapi.example/api/users/ID/businesses/UID/inventory_levels/IID";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        url = url.replaceFirst("UID", AppConfig.getUnitDTO(context).getId() + "");
        // Each replaceFirst hits the first remaining match, so filling ID, then UID, then IID
        // turns user 7, business 3 and id 12 into users/7/businesses/3/inventory_levels/12.
        url = url.replaceFirst("IID", id + "");
        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    List<InventoryTransactionDTO> inventoryTransactionDTOS = new ArrayList<>();
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++)
                        inventoryTransactionDTOS.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), InventoryTransactionDTO.class));
                    // An empty data array still reaches setAdapter, as an empty list.
                    supplierInventoryTransactionsActivity.setAdapter(inventoryTransactionDTOS);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    supplierInventoryTransactionsActivity.showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                supplierInventoryTransactionsActivity.showError();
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
     * Fetches the item levels for the check's date and opens UpdateInventoryActivity to edit them;
     * the InventoryCheckDTO passed in is changed in place by setItems before it is serialized.
     */
    public void getCheckItems(final Context context, final InventoryCheckDTO inventoryCheckDTO) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();
        String url = "http://v5.storeapi.example/api/users/ID/businesses/UID/inventory_levels/dates/DATE";
        url = url.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        url = url.replaceFirst("UID", AppConfig.getUnitDTO(context).getId() + "");
        // getDate() is inserted in its string form, so a null date gives the path segment "null".
        url = url.replaceFirst("DATE", inventoryCheckDTO.getDate() + "");
        final Gson gson = new Gson();
        JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    customLoadingDialog.dismiss();
                    JSONArray jsonArray = response.getJSONArray("data");
                    List<ItemsDTO> items = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ItemsDTO itemsDTO = gson.fromJson(jsonArray.getJSONObject(i).toString(), ItemsDTO.class);
                        // Each item is tagged with its index in the response, so the first item
                        // gets 0 and the third gets 2.
                        itemsDTO.setTag(i);
                        items.add(itemsDTO);
                    }
                    inventoryCheckDTO.setItems(items);
                    Intent intent = new Intent(context, UpdateInventoryActivity.class);
                    Bundle bundle = new Bundle();
                    // The check travels to the next screen as a Gson JSON string under "order",
                    // alongside "pos" set to false.
                    bundle.putBoolean("pos", false);
                    bundle.putString("order", gson.toJson(inventoryCheckDTO));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The loading dialog is already dismissed here, so parse or launch failures
                    // show only this error dialog with the exception text.
                    CustomDialog.error(context, ex.toString());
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


}
