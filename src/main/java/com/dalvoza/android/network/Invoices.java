/*
 * Each public method fills the placeholders of a fixed service URL with the stored user and
 * business ids (plus an invoice, contact or item id), wraps it in a Volley JsonObjectRequest and
 * queues it on AppController's single queue under the tag json_obj_req. Every request gets its
 * "user-id" and "secret" headers from AppConfig.getHeader. Results go to the screen given as
 * context or fragment: InvoicesFragment for the list, CreateInvoiceActivity for previews and rate
 * changes, InvoicesParamsActivity for the customer pick, dialogs for email, and a fresh dashboard
 * after saving. getInvoiceDetails and getOneInvoiceDetails share getDetails, and create and
 * updateInvoice share save, so each pair parses or finishes in the same way. Every public method
 * reads the stored user and business, so a session must exist before any of them is called.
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
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ExtraChargeDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.invoice.CreateInvoiceActivity;
import com.dalvoza.android.screen.invoice.InvoicesFragment;
import com.dalvoza.android.screen.invoice.InvoicesParamsActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomListDialog;
import com.dalvoza.android.ui.dialog.CustomListDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds and queues the invoice requests: the invoice list, the preview of a new or existing
 * invoice, creating and updating an invoice, rate changes and sending an invoice by email. Methods
 * that cast context to a given screen throw ClassCastException at once when called from another.
 */
public class Invoices {

    /**
     * Loads one page of invoices matching query into the fragment. The offset is read from
     * fragment.skip at call time and the page size is 10.
     */
    public void getInvoices(final Context context, final InvoicesFragment fragment, String query) throws Exception {
        // The placeholders are replaced left to right with replaceFirst; "ID" is filled first and
        // its first match is the users segment, which comes before the "ID" inside "UID".
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/invoices?query=QUERY&skip=SKIP&limit=LIMIT";
        // getUserDTO and getUnitDTO give null when no session is stored, and then getId throws
        // here, before anything is queued; the exception reaches the caller through throws
        // Exception.
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // skip is read once, while the URL is built; with skip 20 and the limit of 10 the server
        // is asked for the 21st to 30th matching invoices.
        url = url.replaceFirst("SKIP", "" + fragment.skip);
        url = url.replaceFirst("LIMIT", "" + 10);
        // QUERY is filled last and encoded, so typed text cannot hit another placeholder.
        url = url.replaceFirst("QUERY", "" + URLEncoder.encode(query, "utf-8"));

        // A null body makes this a plain GET; Volley delivers both listeners on the main thread,
        // so they can update the fragment's views directly.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            // A response that parseJSONFeed cannot read ends in the same showError
                            // as a network failure.
                            fragment.parseJSONFeed(arg0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            fragment.showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the fragment's own error state is shown; this request does not pass the
                // error to ErrorHandler, unlike the other requests here.
                fragment.showError();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley calls this when it sends the request, so the headers reflect the session
                // stored at that moment, not when the request was built.
                return AppConfig.getHeader(context);
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Loads the customers and lets the user pick one from a list dialog. The choice goes to
     * InvoicesParamsActivity.setSupplier.
     */
    public void getAllSuppliers(final Context context) throws Exception {
        // One loading dialog per call; the success path and the error path both dismiss it.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        customLoadingDialog.show();
        final Gson gson = new Gson();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts?type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // Only contacts of type sales are requested for the list.
        url = url.replaceFirst("TYPE", "sales");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            // Dismissed first inside the try, so a malformed response still closes
                            // the loading dialog before the error dialog opens.
                            customLoadingDialog.dismiss();
                            // A body without a "data" array throws JSONException and is shown
                            // through CustomDialog.error; an empty array gives a list dialog with
                            // no rows.
                            JSONArray jsonArray = arg0.getJSONArray("data");
                            final List<ContactDTO> contacts = new ArrayList<>();
                            List<String> names = new ArrayList<>();
                            // Names and contacts are filled together, so position i in the dialog
                            // is contacts.get(i).
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element goes through Gson via its JSON text; fields absent
                                // from the element keep their default values.
                                ContactDTO contact = gson.fromJson(jsonArray.getJSONObject(i).toString(), ContactDTO.class);
                                names.add(contact.getName());
                                contacts.add(contact);
                            }
                            CustomListDialog customListDialog = new CustomListDialog(context);
                            customListDialog.setItems(names);
                            customListDialog.setMessage(strings.sales_select_supplier_title());
                            customListDialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
                                // The cast runs only when a row is picked, so a context that is
                                // not InvoicesParamsActivity fails at that moment, not when the
                                // request is made.
                                @Override
                                public void customDialogClickListener(int position) {
                                    ((InvoicesParamsActivity) context).setSupplier(contacts.get(position));
                                }
                            });
                            customListDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            CustomDialog.error(context, e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Dismissed before the error is handled, so the loading dialog is closed before
                // ErrorHandler reacts.
                customLoadingDialog.dismiss();
                ErrorHandler.handle(context, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Previews a new invoice for the contact's orders between start_date and end_date (seconds)
     * in CreateInvoiceActivity.
     */
    public void getInvoiceDetails(final Context context, int contactId, Long start_date, Long end_date) throws Exception {
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/temp_invoices?start_date=SDATE&end_date=EDATE";
        // As in getInvoices, "ID" lands on the users segment first, leaving the "ID" inside UID
        // and CID for their own steps.
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);
        // The dates go in as their decimal text, e.g. 1700000000; a null Long becomes the text
        // null in the URL.
        url = url.replaceFirst("SDATE", "" + start_date);
        url = url.replaceFirst("EDATE", "" + end_date);
        // The request itself is built in getDetails, which casts context to CreateInvoiceActivity
        // right away.
        getDetails(context, url);
    }

    /**
     * Loads an existing invoice into CreateInvoiceActivity, with the same shape as
     * getInvoiceDetails.
     */
    public void getOneInvoiceDetails(final Context context, int invoiceId) throws Exception {
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/invoices/IID";
        // The users segment takes "ID" first, so the "ID" inside UID and IID is left for the steps
        // that follow.
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("IID", "" + invoiceId);
        getDetails(context, url);
    }

    /**
     * Reads "data" with its "items" and "extra_charges" arrays into CreateInvoiceActivity. Each
     * list is tagged from 0, so a tag is the row's index in its own list.
     */
    private void getDetails(final Context context, String url) {
        ((CreateInvoiceActivity) context).showLoading();
        // One Gson instance is captured by the listener and reused for every item and extra
        // charge.
        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            // The body must hold a "data" object with both "items" and
                            // "extra_charges" arrays; a missing one throws and ends in showError.
                            JSONObject jsonObject = arg0.getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("items");
                            JSONArray extraChargesArray = jsonObject.getJSONArray("extra_charges");
                            List<ItemsDTO> itemsDTOs = new ArrayList<>();
                            List<ExtraChargeDTO> extraChargeDTOs = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ItemsDTO itemsDTO = gson.fromJson(jsonArray.getJSONObject(i).toString(), ItemsDTO.class);
                                // Tags restart at 0 in each list, so an item and an extra charge
                                // can share a tag; two items and one charge get tags 0, 1 and 0.
                                itemsDTO.setTag(i);
                                itemsDTOs.add(itemsDTO);
                            }
                            for (int i = 0; i < extraChargesArray.length(); i++) {
                                ExtraChargeDTO extraChargeDTO = gson.fromJson(extraChargesArray.getJSONObject(i).toString(), ExtraChargeDTO.class);
                                extraChargeDTO.setTag(i);
                                extraChargeDTOs.add(extraChargeDTO);
                            }
                            // Only the items decide the no-data state.
                            if (itemsDTOs.size() == 0)
                                ((CreateInvoiceActivity) context).showNoData();
                            else {
                                ((CreateInvoiceActivity) context).setAdapter(itemsDTOs, extraChargeDTOs);
                                ((CreateInvoiceActivity) context).showData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((CreateInvoiceActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ((CreateInvoiceActivity) context).showError();
                // The screen shows its error state and, in addition, ErrorHandler receives the
                // Volley error.
                ErrorHandler.handle(context, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Creates an invoice from jsonObject. On success the ledgers and the invoice list are marked
     * for reload and the app restarts at the dashboard.
     */
    public void create(final Context context, JSONObject jsonObject) throws Exception {
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/invoices";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // create posts to the invoices collection, while updateInvoice posts to one invoice's URL;
        // both use POST through save.
        save(context, url, jsonObject);
    }

    /**
     * Replaces the orders of an existing invoice with the ids in jsonObject, then restarts at the
     * dashboard as create does.
     */
    public void updateInvoice(final Context context, int invoiceId, JSONObject jsonObject) throws Exception {
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/invoices/IID";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("IID", "" + invoiceId);
        save(context, url, jsonObject);
    }

    /**
     * Posts jsonObject as the request body and, on success, leaves the invoice screens by starting
     * the dashboard in a cleared task.
     */
    private void save(final Context context, String url, JSONObject jsonObject) {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        // Dismissed before the try, so the dialog closes even if starting the
                        // dashboard throws.
                        customLoadingDialog.dismiss();
                        try {
                            // The flags are set before the dashboard starts, so its screens find
                            // them on resume and reload; invoices is set here because refreshAll
                            // does not include it.
                            AppConfig.refreshAll();
                            AppConfig.invoices = true;
                            Intent intent = new Intent(context, DashboardActivity.class);
                            // NEW_TASK with CLEAR_TASK removes every activity of the task, the
                            // invoice screens included, so back does not return to the submitted
                            // form.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CustomDialog.error(context, e.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The loading dialog is closed before ErrorHandler handles the failure.
                customLoadingDialog.dismiss();
                ErrorHandler.handle(context, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Asks the server to email the invoice to the address in jsonObject and shows its "message".
     */
    public void sendEmail(final Context context, int invoiceId, JSONObject jsonObject) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/invoices/IID/send_email";
        // The users segment takes "ID" first, leaving the "ID" inside UID and IID untouched until
        // their own replacements.
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("IID", "" + invoiceId);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        customLoadingDialog.dismiss();
                        try {
                            // A body without a "message" string makes getString throw, and the
                            // catch shows the exception text in an error dialog instead.
                            CustomDialog.success(context, arg0.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            CustomDialog.error(context, e.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                customLoadingDialog.dismiss();
                ErrorHandler.handle(context, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Sets the rate of one item on all of the contact's orders in the date range of jsonObject,
     * then shows the new rate at position. context must be CreateInvoiceActivity, whose contact
     * supplies CID.
     */
    public void updateRate(final Context context, int itemId, final int position, final JSONObject jsonObject) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/orders/items/IID/bulk_update";
        // The chain fills ID first so it lands on the users segment, then UID, IID and CID; the
        // contact id comes from the screen's contact field, which is why context must be
        // CreateInvoiceActivity.
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("IID", "" + itemId)
                .replaceFirst("CID", "" + ((CreateInvoiceActivity) context).contact.getId());

        // jsonObject is final because the success listener reads the sent rate back from it.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        customLoadingDialog.dismiss();
                        // If jsonObject has no numeric "rate", getDouble throws and the error
                        // dialog shows the exception text; REPORTS is already set by then.
                        try {
                            // The shown rate is the one sent, not one read from the response.
                            AppConfig.REPORTS = true;
                            ((CreateInvoiceActivity) context).setRate(position, jsonObject.getDouble("rate"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            CustomDialog.error(context, e.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The loading dialog is dismissed before ErrorHandler handles the failed update.
                customLoadingDialog.dismiss();
                ErrorHandler.handle(context, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

}
