/*
 * Wraps the accounting calls of a REST service in Volley JSON requests: sales and purchase
 * ledgers, payments, invoice drafts and item rates, expense titles and entries, ledger sharing and
 * payment-hash generation. Each method fills a URL template's placeholders with the user and
 * business ids from AppConfig, puts the calling screen into a loading state or shows a
 * CustomLoadingDialog, and enqueues the request with headers from AppConfig.getHeader. Listeners
 * parse the "data" member with Gson into DTOs and hand them to the screen, often by casting the
 * Context, so callers must pass that exact screen type.
 */
package com.dalvoza.android.network;

import android.app.Activity;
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
import com.dalvoza.android.pojo.AccountDTO;
import com.dalvoza.android.pojo.ExpensesDTO;
import com.dalvoza.android.pojo.ExtraChargeDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.pojo.PayUHashDTO;
import com.dalvoza.android.pojo.TransactionDTO;
import com.dalvoza.android.screen.PayUMoneyActivity;
import com.dalvoza.android.screen.accounts.AccountInvoiceDetailsActivity;
import com.dalvoza.android.screen.accounts.AccountPurchaseFragment;
import com.dalvoza.android.screen.accounts.AccountSalesDetailsActivity;
import com.dalvoza.android.screen.accounts.AccountSalesFragment;
import com.dalvoza.android.screen.accounts.CreateAccountInvoiceActivity;
import com.dalvoza.android.screen.accounts.CreateInvoiceOrdersActivity;
import com.dalvoza.android.screen.accounts.ExpensesDetailsActivity;
import com.dalvoza.android.screen.accounts.ExpensesFragment;
import com.dalvoza.android.screen.payments.PurchaseCostDateReportActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomLoadingDialog;
import com.dalvoza.android.util.ErrorHandler;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class holds no fields. Nothing is returned from any method: each one enqueues one request
 * and reports its result only through the screen, fragment or dialog callbacks. Payment and
 * expense writes either call AppConfig.refreshAll or set AppConfig's static flags before finishing
 * the activity, and those static flags are the state that outlives a call.
 */
public class Accounts {

    /**
     * Loads the business's sales accounts into the fragment. The fragment goes from showLoading to
     * showNoData, setAdapter or showError, depending on whether "data" came back empty, came back
     * with entries, or could not be read or fetched.
     */
    public void getSalesAccounts(final Context context, final AccountSalesFragment fragment) throws Exception {
        fragment.showLoading();
        // One Gson instance is created per call and captured by the listener, which reuses it for
        // every array element.
        final Gson gson = new Gson();
        // Placeholders are filled in order with replaceFirst. "ID" must stay the earliest "ID" in
        // the template, because "UID" and "CID" also contain it. Example: user 12 and business 5
        // give .../api/users/12/businesses/5/accounts?type=sales.
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/accounts?type=sales";
        // replaceFirst reads its first argument as a regex and its second as a replacement
        // pattern. The placeholders hold no regex metacharacters and decimal ids hold no "$" or
        // "\", so both are taken literally. The "" + prefix turns the id into its decimal text.
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        // A null body makes this a plain GET. The anonymous subclass below only overrides
        // getHeaders.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        // Any exception from parsing or from the fragment's own methods ends in
                        // the catch, so the fragment is not left in its loading state.
                        try {
                            List<AccountDTO> accounts = new ArrayList<>();
                            // getJSONArray throws when "data" is missing or is not an array. That
                            // case reaches the error state, not the no-data state.
                            JSONArray jsonArray = arg0.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is turned back into a string and parsed by Gson
                                // into AccountDTO. Gson ignores JSON fields the DTO does not
                                // declare.
                                accounts.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), AccountDTO.class));
                            }
                            // An empty array shows the no-data view instead of an empty list, so
                            // setAdapter here only ever receives at least one account.
                            if (accounts.size() == 0)
                                fragment.showNoData();
                            else
                                fragment.setAdapter(accounts);
                        } catch (Exception e) {
                            e.printStackTrace();
                            fragment.showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error state is set before ErrorHandler runs, so the fragment leaves its
                // loading view whatever the handler then does with the VolleyError.
                fragment.showError();
                ErrorHandler.handle(context, volleyError);
            }
        }) {
            // getHeaders is overridden on every request in this class because JsonObjectRequest
            // takes no headers in its constructor. Volley calls it when the request is sent, so
            // AppConfig.getHeader is read at send time.
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * Loads one contact's ledger, cid, into AccountSalesDetailsActivity. purchase selects the
     * purchase ledger instead of the sales one. context must be that activity, because it is cast
     * for showLoading, showBalance, setAdapter and showError.
     */
    public void getSalesAccountTransactions(final Context context, int cid, boolean purchase) throws Exception {
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/accounts/CID?type=sales";
        // The two templates differ only in the type query. purchase=true gives
        // accounts/CID?type=purchase.
        if (purchase) {
            url = "https://v5.service.example/"
                    + "api/users/ID/businesses/UID/accounts/CID?type=purchase";
        }
        ((AccountSalesDetailsActivity) context).showLoading();
        // The activity is already in its loading state when the Gson instance and URL are
        // prepared.
        final Gson gson = new Gson();
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // CID is replaced last. By then users/ID has already been filled, so the first "CID" is
        // the account segment. User 12, business 5 and cid 40 give
        // .../users/12/businesses/5/accounts/40?type=sales.
        url = url.replaceFirst("CID", "" + cid);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        // The balance is taken from "net_amount" before the list is parsed, so it
                        // stays on screen even if parsing "data" then fails and the error state
                        // follows. optDouble returns NaN when the field is missing instead of
                        // throwing.
                        try {
                            ((AccountSalesDetailsActivity) context).showBalance(arg0.optDouble("net_amount"));
                            // Unlike the account lists, an empty "data" array still goes to
                            // setAdapter, because this screen has no separate no-data state.
                            List<TransactionDTO> transactions = new ArrayList<>();
                            JSONArray jsonArray = arg0.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each ledger row becomes a TransactionDTO. The rows keep the
                                // order in which the server listed them.
                                transactions.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), TransactionDTO.class));
                            }
                            ((AccountSalesDetailsActivity) context).setAdapter(transactions);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((AccountSalesDetailsActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ((AccountSalesDetailsActivity) context).showError();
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
     * Same flow as getSalesAccounts, with type=purchase and an AccountPurchaseFragment as the
     * target.
     */
    public void getPurchaseAccounts(final Context context, final AccountPurchaseFragment fragment) throws Exception {
        fragment.showLoading();
        final Gson gson = new Gson();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/accounts?type=purchase";
        // User 12 and business 5 give .../api/users/12/businesses/5/accounts?type=purchase.
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            List<AccountDTO> accounts = new ArrayList<>();
                            JSONArray jsonArray = arg0.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                accounts.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), AccountDTO.class));
                            }
                            // An empty list shows the fragment's no-data view, and setAdapter is
                            // skipped.
                            if (accounts.size() == 0)
                                fragment.showNoData();
                            else
                                fragment.setAdapter(accounts);
                        } catch (Exception e) {
                            e.printStackTrace();
                            fragment.showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                fragment.showError();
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
     * Fetches a contact's ledger as plain text for a date range and offers it to other apps
     * through the system share chooser. start_date and end_date go into the query as decimal
     * numbers, unchanged, so callers must pass the unit the service expects.
     */
    public void shareLedger(final Context context, int cid, long start_date, long end_date, String type) throws Exception {
        // Strings supplies the chooser title used by the listener.
        final Strings strings = new Strings(context);
        // The dialog stays up until one of the two listeners dismisses it.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        customLoadingDialog.show();
        final Gson gson = new Gson();
        // res_format=text asks for the ledger as text. That is why the listener reads "data" as a
        // string and not as an array.
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/accounts/CID?type=TYPE&res_format=text&start_date=SDATE&end_date=EDATE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + cid);
        // The date placeholders come after CID. With cid 40, start 1000, end 2000 and type
        // "sales", the query ends in type=sales&res_format=text&start_date=1000&end_date=2000.
        url = url.replaceFirst("SDATE", "" + start_date);
        url = url.replaceFirst("EDATE", "" + end_date);
        // type goes in unencoded, and replaceFirst would treat any "$" or "\" in it as replacement
        // syntax. It is therefore expected to be a plain word like the "sales" and "purchase"
        // values used elsewhere in this class.
        url = url.replaceFirst("TYPE", type);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            // The dialog is dismissed before "data" is read, so it closes even
                            // when the field is missing. That failure is only printed, and the
                            // user sees no message.
                            customLoadingDialog.dismiss();
                            String ledgerText = arg0.getString("data");
                            // ACTION_SEND with type text/plain and EXTRA_TEXT lets any app that
                            // accepts shared text receive the ledger. createChooser makes the user
                            // pick the target each time, with the localized title from Strings.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, ledgerText);
                            context.startActivity(Intent.createChooser(sendIntent, strings.share_using()));
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Posts jsonObject to the contact's payments endpoint, the same URL addPayment uses. On
     * success it marks transactions and both account lists as stale in AppConfig and finishes the
     * activity, so context must be an Activity.
     */
    public void opening(final Context context, int contact_id,
                        JSONObject jsonObject) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        customLoadingDialog.show();
        // The body is sent as the caller built it. This method does not read or check its fields.
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/payments";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contact_id);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        // Dismissing before the try closes the dialog even if finishing fails.
                        // Such a failure is reported through CustomDialog.
                        customLoadingDialog.dismiss();
                        try {
                            // Only these three static flags are set here, whereas addPayment calls
                            // AppConfig.refreshAll. Because they are static, they are still set
                            // after this activity finishes.
                            AppConfig.TRANSACTIONS = true;
                            AppConfig.SALES_ACCOUNTS = true;
                            AppConfig.PURCHASE_ACCOUNTS = true;
                            ((Activity) context).finish();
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
     * Creates a payment for contact_id with jsonObject as the body. On success it refreshes
     * AppConfig and finishes the calling Activity, so context must be an Activity.
     */
    public void addPayment(final Context context, int contact_id, JSONObject jsonObject) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        customLoadingDialog.show();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/payments";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // Contact 40 with user 12 and business 5 gives
        // .../users/12/businesses/5/contacts/40/payments.
        url = url.replaceFirst("CID", "" + contact_id);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        customLoadingDialog.dismiss();
                        try {
                            // refreshAll runs before finish, so whatever it marks in AppConfig is
                            // already in place when the previous screen comes back.
                            AppConfig.refreshAll();
                            ((Activity) context).finish();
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
     * Updates one payment by sending a POST to payments/PID. The success and error handling match
     * addPayment.
     */
    public void editPayment(final Context context, int contact_id, int payment_id, JSONObject jsonObject) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        customLoadingDialog.show();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/payments/PID";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contact_id);
        // PID is filled after CID. Contact 40 and payment 7 give .../contacts/40/payments/7.
        url = url.replaceFirst("PID", "" + payment_id);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        customLoadingDialog.dismiss();
                        try {
                            AppConfig.refreshAll();
                            ((Activity) context).finish();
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
     * Lists the contact's orders that can go into a new invoice on CreateInvoiceOrdersActivity.
     * purchase picks type=purchase, otherwise type=sales. The activity gets setAdapter even for an
     * empty list, and showError on a parse or network failure.
     */
    public void getInvoiceOrders(final Context context, int contactId, boolean purchase) throws Exception {
        ((CreateInvoiceOrdersActivity) context).showLoading();
        final Gson gson = new Gson();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/temp_invoices/orders?type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);
        // TYPE is the last placeholder and receives one of two fixed words, so no encoding is
        // needed.
        if (purchase)
            url = url.replaceFirst("TYPE", "purchase");
        else
            url = url.replaceFirst("TYPE", "sales");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            List<OrderDTO> orderDTOs = new ArrayList<>();
                            JSONArray jsonArray = arg0.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element of the "data" array becomes an OrderDTO in server
                                // order.
                                orderDTOs.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), OrderDTO.class));
                            }
                            ((CreateInvoiceOrdersActivity) context).setAdapter(orderDTOs);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((CreateInvoiceOrdersActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ((CreateInvoiceOrdersActivity) context).showError();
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
     * For an existing invoice iid, loads both the orders already on it and the orders still
     * available into CreateInvoiceOrdersActivity, with current membership pre-selected.
     */
    public void getExistingInvoiceOrders(final Context context, int iid, boolean purchase) throws Exception {
        ((CreateInvoiceOrdersActivity) context).showLoading();
        final Gson gson = new Gson();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/invoices/IID/orders?type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // IID occurs only in the invoices segment, so after users/ID is filled it matches there.
        // Invoice 33 gives .../invoices/33/orders?type=sales.
        url = url.replaceFirst("IID", "" + iid);
        if (purchase)
            url = url.replaceFirst("TYPE", "purchase");
        else
            url = url.replaceFirst("TYPE", "sales");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            // Here "data" is an object holding two arrays. Both "invoiced" and
                            // "uninvoiced" must be present, or getJSONArray throws and the error
                            // state is shown.
                            JSONObject data = arg0.getJSONObject("data");
                            List<OrderDTO> orderDTOs = new ArrayList<>();
                            JSONArray invoiced = data.getJSONArray("invoiced");
                            JSONArray uninvoiced = data.getJSONArray("uninvoiced");
                            // Invoiced orders come first and are marked selected; uninvoiced ones
                            // follow, unselected. With 2 invoiced and 3 uninvoiced, positions 0 to
                            // 1 start checked and 2 to 4 unchecked.
                            for (int i = 0; i < invoiced.length(); i++) {
                                OrderDTO orderDTO = gson.fromJson(invoiced.getJSONObject(i).toString(), OrderDTO.class);
                                // setSelected overrides whatever selection value Gson may have
                                // read from the JSON, so the checked state depends only on which
                                // array the order came from.
                                orderDTO.setSelected(true);
                                orderDTOs.add(orderDTO);
                            }
                            for (int i = 0; i < uninvoiced.length(); i++) {
                                OrderDTO orderDTO = gson.fromJson(uninvoiced.getJSONObject(i).toString(), OrderDTO.class);
                                orderDTO.setSelected(false);
                                orderDTOs.add(orderDTO);
                            }
                            ((CreateInvoiceOrdersActivity) context).setAdapter(orderDTOs);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((CreateInvoiceOrdersActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ((CreateInvoiceOrdersActivity) context).showError();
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
     * Loads the line items and extra charges of a draft invoice built from the chosen orders into
     * CreateAccountInvoiceActivity. orderDTOs must be non-empty: with no orders, oids stays empty
     * and substring(0, -1) throws out of this method before any loading state or request.
     */
    public void getInvoiceDetails(final Context context, int contactId, List<OrderDTO> orderDTOs) throws Exception {
        String oids = "";
        for (OrderDTO orderDTO : orderDTOs) {
            // Builds a comma-separated list with a trailing comma, which the next step trims. Ids
            // 4, 7 and 9 give "4,7,9," and then "4,7,9".
            oids = oids + orderDTO.getId() + ",";
        }
        oids = oids.substring(0, oids.length() - 1);
        ((CreateAccountInvoiceActivity) context).showLoading();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/temp_invoices/items?order_ids=OIDS";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);
        // Encoding turns the commas into %2C, so "4,7,9" is sent as order_ids=4%2C7%2C9. The
        // encoded text holds no "$" or "\" that replaceFirst could misread.
        url = url.replaceFirst("OIDS", URLEncoder.encode(oids, "utf-8"));
        final Strings strings = new Strings(context);
        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            // The "data" object must carry both "items" and "extra_charges"
                            // arrays. If either one is missing, the whole screen goes to its error
                            // state.
                            JSONObject jsonObject = arg0.getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("items");
                            JSONArray extraChargesArray = jsonObject.getJSONArray("extra_charges");
                            List<ItemsDTO> itemsDTOs = new ArrayList<>();
                            List<ExtraChargeDTO> extraChargeDTOs = new ArrayList<>();
                            // Items and extra charges are tagged separately, each counting from 0.
                            // Three items and two charges get tags 0, 1, 2 and 0, 1, so a tag is a
                            // position only within its own list.
                            int tag = 0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ItemsDTO item = gson.fromJson(jsonArray.getJSONObject(i).toString(), ItemsDTO.class);
                                item.setTag(tag++);
                                itemsDTOs.add(item);
                            }
                            // Resetting the counter starts the extra-charge tags at 0, independent
                            // of how many items there were.
                            tag = 0;
                            for (int i = 0; i < extraChargesArray.length(); i++) {
                                ExtraChargeDTO extraChargeDTO = gson.fromJson(extraChargesArray.getJSONObject(i).toString(), ExtraChargeDTO.class);
                                extraChargeDTO.setTag(tag++);
                                extraChargeDTOs.add(extraChargeDTO);
                            }
                            // The no-data state depends on items alone. When there are no items,
                            // any extra charges are not passed to the activity at all.
                            if (itemsDTOs.size() == 0)
                                ((CreateAccountInvoiceActivity) context).showNoData();
                            else {
                                ((CreateAccountInvoiceActivity) context).setAdapter(itemsDTOs, extraChargeDTOs);
                                ((CreateAccountInvoiceActivity) context).showData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((CreateAccountInvoiceActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ((CreateAccountInvoiceActivity) context).showError();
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
     * Sends a bulk rate update for item iid, then writes the new rate into row position on
     * CreateAccountInvoiceActivity. The contact id comes from that activity's contact field, so
     * context must be that activity with contact set.
     */
    public void updateRate(final Context context, int iid, final int position, JSONObject jsonObject) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        customLoadingDialog.show();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/orders/items/IID/bulk_update";
        // IID and CID are whole tokens in the path that do not overlap, so the order of these two
        // calls does not matter. User 12, business 5, iid 33 and contact 40 give
        // .../contacts/40/orders/items/33/bulk_update.
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("IID", "" + iid)
                .replaceFirst("CID", "" + ((CreateAccountInvoiceActivity) context).contact.getId());

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        // The dialog closes before the row is updated, whether or not that update
                        // succeeds.
                        customLoadingDialog.dismiss();
                        // The rate shown comes from the request body, not from the server's
                        // response. jsonObject must hold a numeric "rate", or getDouble throws and
                        // a dialog shows the error even though the server call already succeeded.
                        try {
                            // Only the REPORTS flag is set, and the activity stays open so more
                            // rows can be edited.
                            AppConfig.REPORTS = true;
                            ((CreateAccountInvoiceActivity) context).setRate(position, jsonObject.getDouble("rate"));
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
     * Loads per-order details for the item held in PurchaseCostDateReportActivity.itemsDTO, for
     * the contact in its contact field. orders is URL-encoded and sent as order_ids. context must
     * be that activity, with contact and itemsDTO.getItem() set.
     */
    public void getReportDetails(final Context context, String orders, String type) throws Exception {
        ((PurchaseCostDateReportActivity) context).showLoading();
        final PurchaseCostDateReportActivity activity = ((PurchaseCostDateReportActivity) context);
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/temp_invoices/items/IID/details?order_ids=OIDS&type=TYPE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + activity.contact.getId());
        url = url.replaceFirst("IID", "" + activity.itemsDTO.getItem().getId());
        // Encoding keeps separators in orders from splitting the query. A value of "4,7" is sent
        // as 4%2C7.
        url = url.replaceFirst("OIDS", URLEncoder.encode(orders, "utf-8"));
        // type is filled in only when it is non-null. With null, the query is sent with the
        // placeholder text as it stands.
        if (type != null)
            url = url.replaceFirst("TYPE", type);
        final Strings strings = new Strings(context);

        final Gson gson = new Gson();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        // There is no empty check here: an empty "data" array still reaches
                        // setAdapter, followed by showData.
                        try {
                            JSONArray jsonArray = arg0.getJSONArray("data");
                            List<ItemsDTO> itemsDTOs = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ItemsDTO itemsDTO = gson.fromJson(jsonArray.getJSONObject(i).toString(), ItemsDTO.class);
                                // The tag is the array index, so the i-th row carries tag i.
                                itemsDTO.setTag(i);
                                itemsDTOs.add(itemsDTO);
                            }
                            ((PurchaseCostDateReportActivity) context).setAdapter(itemsDTOs);
                            ((PurchaseCostDateReportActivity) context).showData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((PurchaseCostDateReportActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ((PurchaseCostDateReportActivity) context).showError();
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
     * Same URL building and parsing as getInvoiceDetails, but it drives
     * AccountInvoiceDetailsActivity. The rule that orderDTOs must not be empty applies here too.
     */
    public void viewInvoiceDetails(final Context context, int contactId, List<OrderDTO> orderDTOs) throws Exception {
        String oids = "";
        for (OrderDTO orderDTO : orderDTOs) {
            oids = oids + orderDTO.getId() + ",";
        }
        oids = oids.substring(0, oids.length() - 1);
        ((AccountInvoiceDetailsActivity) context).showLoading();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/temp_invoices/items?order_ids=OIDS";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        url = url.replaceFirst("CID", "" + contactId);
        // Orders 4, 7 and 9 produce order_ids=4%2C7%2C9, the same as in getInvoiceDetails.
        url = url.replaceFirst("OIDS", URLEncoder.encode(oids, "utf-8"));
        final Strings strings = new Strings(context);
        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            JSONObject jsonObject = arg0.getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("items");
                            JSONArray extraChargesArray = jsonObject.getJSONArray("extra_charges");
                            List<ItemsDTO> itemsDTOs = new ArrayList<>();
                            List<ExtraChargeDTO> extraChargeDTOs = new ArrayList<>();
                            // As in getInvoiceDetails, item tags and extra-charge tags each count
                            // from 0.
                            int tag = 0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ItemsDTO item = gson.fromJson(jsonArray.getJSONObject(i).toString(), ItemsDTO.class);
                                item.setTag(tag++);
                                itemsDTOs.add(item);
                            }
                            tag = 0;
                            for (int i = 0; i < extraChargesArray.length(); i++) {
                                ExtraChargeDTO extraChargeDTO = gson.fromJson(extraChargesArray.getJSONObject(i).toString(), ExtraChargeDTO.class);
                                extraChargeDTO.setTag(tag++);
                                extraChargeDTOs.add(extraChargeDTO);
                            }
                            // When there are no items, the no-data view is shown and any extra
                            // charges are dropped.
                            if (itemsDTOs.size() == 0)
                                ((AccountInvoiceDetailsActivity) context).showNoData();
                            else {
                                ((AccountInvoiceDetailsActivity) context).setAdapter(itemsDTOs, extraChargeDTOs);
                                ((AccountInvoiceDetailsActivity) context).showData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((AccountInvoiceDetailsActivity) context).showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ((AccountInvoiceDetailsActivity) context).showError();
                ErrorHandler.handle(context, volleyError);
                // Of the error listeners in this class, only this one also prints the
                // VolleyError's stack trace.
                volleyError.printStackTrace();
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
     * Loads the expense titles into ExpensesFragment, moving through the same loading, no-data,
     * list and error states as the account lists.
     */
    public void getExpenses(final Context context, final ExpensesFragment fragment) throws Exception {
        fragment.showLoading();
        final Gson gson = new Gson();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/expenses/titles";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            List<ExpensesDTO> expenses = new ArrayList<>();
                            JSONArray jsonArray = arg0.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element becomes an ExpensesDTO. An empty array leads to
                                // showNoData instead of setAdapter.
                                expenses.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), ExpensesDTO.class));
                            }
                            if (expenses.size() == 0)
                                fragment.showNoData();
                            else
                                fragment.setAdapter(expenses);
                        } catch (Exception e) {
                            e.printStackTrace();
                            fragment.showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                fragment.showError();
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
     * Loads the transactions recorded under one expense title into ExpensesDetailsActivity. A
     * non-zero activity.start_date selects the supplier report endpoint limited to start_date and
     * end_date. Zero selects the unfiltered title endpoint.
     */
    public void getExpensesDetails(final Context context, String itemTitle) throws Exception {
        final ExpensesDetailsActivity activity = ((ExpensesDetailsActivity) context);
        // The empty string is overwritten by one of the two templates below before any placeholder
        // is replaced.
        String url = "";
        if (activity.start_date != 0) {
            url = "https://v5.service.example/"
                    + "api/users/ID/businesses/UID/supplier/report/expenses/TITLE?start_date=SDATE&end_date=EDATE";
        } else
            url = "https://v5.service.example/"
                    + "api/users/ID/businesses/UID/expenses/titles/TITLE";
        activity.showLoading();
        final Gson gson = new Gson();
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // The title is URL-encoded so characters such as "/" or "&" cannot split the path or
        // query. Spaces become "%20".
        url = url.replaceFirst("TITLE", URLEncoder.encode(itemTitle, "utf-8").replace("+", "%20"));
        // The unfiltered template has no SDATE or EDATE, so these calls leave it unchanged. With
        // start_date 1000 and end_date 2000, the report URL ends in
        // ?start_date=1000&end_date=2000.
        url = url.replaceFirst("SDATE", "" + activity.start_date).replaceFirst("EDATE", "" + activity.end_date);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            List<TransactionDTO> transactions = new ArrayList<>();
                            JSONArray jsonArray = arg0.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                transactions.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), TransactionDTO.class));
                            }
                            // setAdapter runs before the empty check, so the adapter is replaced
                            // even when no transactions came back. The no-data view is then shown
                            // over it.
                            activity.setAdapter(transactions);
                            if (transactions.size() == 0)
                                activity.showNoData();
                            else
                                activity.showData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.showError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The activity reference captured above is used for both outcomes, so the cast is
                // done only once.
                activity.showError();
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
     * POSTs jsonObject under the expense title, using the path getExpensesDetails reads when no
     * dates are set. On success the calling Activity is finished.
     */
    public void addExpense(final Context context,
                           String title, JSONObject jsonObject) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        customLoadingDialog.show();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/expenses/titles/TITLE";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // "Rent & Power" encodes to "Rent+%26+Power" and then becomes "Rent%20%26%20Power". A
        // literal "+" in the title is already encoded as %2B, so only spaces turn into %20.
        url = url.replaceFirst("TITLE", URLEncoder.encode(title, "utf-8").replace("+", "%20"));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        customLoadingDialog.dismiss();
                        try {
                            // refreshAll is followed by explicit TRANSACTIONS and EXPENSES flags,
                            // so those two are set whatever refreshAll covers.
                            AppConfig.refreshAll();
                            AppConfig.TRANSACTIONS = true;
                            AppConfig.EXPENSES = true;
                            ((Activity) context).finish();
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
     * Updates one expense by id with a POST to expenses/EID, a different path from the title-based
     * one addExpense uses. The success path is the same.
     */
    public void editExpense(final Context context, int expense_id, JSONObject jsonObject) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        customLoadingDialog.show();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/expenses/EID";
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId());
        url = url.replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId());
        // Business 5 and expense 21 give .../businesses/5/expenses/21.
        url = url.replaceFirst("EID", "" + expense_id);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        customLoadingDialog.dismiss();
                        try {
                            AppConfig.refreshAll();
                            AppConfig.TRANSACTIONS = true;
                            AppConfig.EXPENSES = true;
                            ((Activity) context).finish();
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
     * Asks the service for the data PayUMoneyActivity needs to start a payment for contact cid,
     * then opens that activity with it. Success here depends on the response's "is_success" flag,
     * not only on the HTTP result.
     */
    public void generateHash(final Context context, int cid, JSONObject jsonObject) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        customLoadingDialog.show();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/payment";
        // User 12, business 5 and contact 40 give .../contacts/40/payment. This is the singular
        // path, unlike the payments list that addPayment posts to.
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("CID", "" + cid);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        // The dialog closes before the flag is checked, so it is gone whether the
                        // hash screen opens or an error dialog appears.
                        customLoadingDialog.dismiss();
                        try {
                            // optBoolean gives false when the flag is missing, so such a response
                            // is treated as a failure and its "message" is shown.
                            boolean is_success = arg0.optBoolean("is_success");
                            if (is_success) {
                                // "data" is parsed into PayUHashDTO and serialised again into the
                                // "item" string extra. PayUMoneyActivity therefore receives JSON
                                // holding only the fields that DTO declares.
                                PayUHashDTO hashDTO = new Gson().fromJson(arg0.getJSONObject("data").toString(), PayUHashDTO.class);
                                Intent intent = new Intent(context, PayUMoneyActivity.class);
                                Bundle params = new Bundle();
                                params.putString("item", new Gson().toJson(hashDTO));
                                intent.putExtras(params);
                                context.startActivity(intent);
                            } else
                                CustomDialog.error(context, arg0.getString("message"));
                        } catch (Exception e) {
                            // Any parse failure, including a missing "message", is shown in a
                            // dialog with the exception's message.
                            CustomDialog.error(context, e.getMessage());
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
     * Deletes one payment with an HTTP DELETE and no body. On success it refreshes AppConfig and
     * finishes the calling Activity, like addPayment.
     */
    public void deletePayment(final Context context, int contact_id, int payment_id) throws Exception {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(context);
        final Strings strings = new Strings(context);
        customLoadingDialog.show();
        String url = "https://v5.service.example/"
                + "api/users/ID/businesses/UID/contacts/CID/payments/PID";
        // Contact 40 and payment 7 give .../contacts/40/payments/7, the same resource editPayment
        // posts to.
        url = url.replaceFirst("ID", "" + AppConfig.getUserDTO(context).getId())
                .replaceFirst("UID", "" + AppConfig.getUnitDTO(context).getId())
                .replaceFirst("CID", "" + contact_id)
                .replaceFirst("PID", "" + payment_id);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.DELETE,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        // The dialog closes first, so a failure while finishing is reported
                        // through CustomDialog with no loading dialog left behind.
                        customLoadingDialog.dismiss();
                        try {
                            AppConfig.refreshAll();
                            ((Activity) context).finish();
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

}
