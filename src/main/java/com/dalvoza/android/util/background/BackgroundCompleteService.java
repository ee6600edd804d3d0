/*
 * Drains a local queue of completion records one at a time, telling the server that an order, an
 * inventory date or a reconcile is finished. completeNext reads the first queued
 * DBCompleteRecordDTO and picks one of three POST calls by the first of its order id, date or
 * reconcile id that is not -1. Each call's Volley callbacks broadcast an EVENT_COMPLETE_NAME event
 * on success, delete the row on success or on a rejection judged by BackgroundService.rejected,
 * and then call completeNext again, so requests go out one after another. When the queue is empty
 * the check repeats every 5 seconds on a fresh thread.
 */
package com.dalvoza.android.util.background;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.pojo.DBCompleteRecordDTO;

import java.util.Map;

import org.json.JSONObject;

/**
 * A started, unbound service whose only work is the completeNext loop; it keeps no fields, so all
 * queue state lives in the DBCompleteRecordDTO rows.
 */
public class BackgroundCompleteService extends Service {

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the loop is driven only by start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command calls completeNext directly, on the main thread that Android uses for
        // onStartCommand, so the first getFirstDTO read happens there.
        completeNext();

        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and restarts the loop.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }


    /**
     * to mark the first pending record as complete, or retry after a delay when there is none
     */
    private void completeNext() {
        // Only the first queued row is read; the next read happens only from a request callback or
        // after the 5 second wait, so rows are handled one at a time per chain.
        DBCompleteRecordDTO dbCompleteRecordDTO = DBCompleteRecordDTO.getFirstDTO();
        if (dbCompleteRecordDTO != null) {
            // The order id is checked first, then the date, then the reconcile id, with -1 meaning
            // unset; a row with order id 7 and any date goes to completeOrder and its date is
            // ignored.
            if (dbCompleteRecordDTO.getOrderId() != -1) {
                completeOrder(this, dbCompleteRecordDTO);
            } else if (dbCompleteRecordDTO.getDate() != -1) {
                completeInventory(this, dbCompleteRecordDTO);
            } else if (dbCompleteRecordDTO.getReconcileId() != -1) {
                completeReconcile(this, dbCompleteRecordDTO);
            } else {
                // A row with all three values at -1 is not deleted, so this same row is read again
                // after the wait.
                Thread t = new Thread() {
                    public void run() {
                        try {
                            // An interrupted sleep is swallowed, and finally still calls
                            // completeNext, so the loop continues either way.
                            sleep(5000);
                        } catch (InterruptedException e) {
                        } finally {
                            completeNext();
                        }
                    }
                };
                t.start();
            }
        } else {
            // With an empty queue, each wait ends in one new completeNext call, which either finds
            // a row or starts one more waiting thread.
            Thread t = new Thread() {
                public void run() {
                    try {
                        sleep(5000);
                    } catch (InterruptedException e) {
                    } finally {
                        completeNext();
                    }
                }
            };
            t.start();
        }
    }


    /**
     * to upload data complete order to server
     *
     * @param context        current context
     * @param dbCompleteRecordDTO complete Record DTO for the current order
     */
    public void completeOrder(final Context context, final DBCompleteRecordDTO dbCompleteRecordDTO) {

        // Placeholders are replaced with replaceFirst in template order; the first "ID" is the
        // user segment because it comes before "UID" and "OID". For user 12, business 3 and order
        // 45 the path ends users/12/businesses/3/orders/45/challan_docs/complete.
        String URL = "https://v5.backend.example/api/users/ID/businesses/UID/orders/OID/challan_docs/complete";
        URL = URL.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        URL = URL.replaceFirst("UID", "" + dbCompleteRecordDTO.getBusinessId());
        URL = URL.replaceFirst("OID", "" + dbCompleteRecordDTO.getOrderId());

        // A POST with a null body: the server learns which record is complete only from the URL
        // path, and the reply body is not read.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                URL, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // The broadcast goes out before the row is deleted, carrying the order id
                        // under "o_id" for local receivers.
                        Intent ii = new Intent(AppConfig.EVENT_COMPLETE_NAME);
                        Bundle bb = new Bundle();
                        bb.putInt("o_id", dbCompleteRecordDTO.getOrderId());
                        ii.putExtras(bb);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(ii);

                        // The row is removed after a successful response. On a failure that is not
                        // a rejection it stays queued.
                        dbCompleteRecordDTO.delete();

                        // Calling completeNext only from these callbacks keeps at most one
                        // completion request in flight per chain.
                        completeNext();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The row is kept, so it is retried on the next pass with no delay, unless the
                // server rejected it.
                if (BackgroundService.rejected(error)) {
                    // rejected is true only for a 4xx status other than AppConfig.LOGOUT_CODE; a
                    // timeout or lost connection has no networkResponse, so such a row is kept.
                    dbCompleteRecordDTO.delete();
                }
                completeNext();
            }
        }) {
            /**
             * Passing some request headers * */
            @Override
            public Map<String, String> getHeaders() {
                // Headers are rebuilt from AppConfig each time Volley calls getHeaders, so a
                // request picks up the values current at that moment.
                return AppConfig.getHeader(context);
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }


    /**
     * to upload data complete inventory to server
     *
     * @param context        current context
     * @param dbCompleteRecordDTO complete Record DTO for the current inventory date
     */
    public void completeInventory(final Context context, final DBCompleteRecordDTO dbCompleteRecordDTO) {

        // DATE is the last placeholder here, filled with the record's date value written in
        // decimal by string concatenation.
        String URL = "https://v5.backend.example/api/users/ID/businesses/UID/inventory_docs/dates/DATE/complete";
        URL = URL.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        URL = URL.replaceFirst("UID", "" + dbCompleteRecordDTO.getBusinessId());
        URL = URL.replaceFirst("DATE", dbCompleteRecordDTO.getDate() + "");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                URL, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Intent ii = new Intent(AppConfig.EVENT_COMPLETE_NAME);
                        Bundle bb = new Bundle();
                        // Inventory completions carry no order, so "o_id" is set to 0 and the date
                        // goes under the extra "date" key.
                        bb.putInt("o_id", 0);
                        bb.putLong("date", dbCompleteRecordDTO.getDate());
                        ii.putExtras(bb);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(ii);

                        // As in completeOrder, the row is deleted and the next record is read only
                        // after a successful reply.
                        dbCompleteRecordDTO.delete();
                        completeNext();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (BackgroundService.rejected(error)) {
                    dbCompleteRecordDTO.delete();
                }
                completeNext();
            }
        }) {
            /**
             * Passing some request headers * */
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }


    /**
     * to upload data complete reconcile to server
     *
     * @param context        current context
     * @param dbCompleteRecordDTO complete Record DTO for the current reconcile
     */
    public void completeReconcile(final Context context, final DBCompleteRecordDTO dbCompleteRecordDTO) {

        // The reconcile id fills the OID slot of the same orders challan_docs/complete path that
        // completeOrder uses, so the two requests differ only in which id is sent.
        String URL = "https://v5.backend.example/api/users/ID/businesses/UID/orders/OID/challan_docs/complete";
        URL = URL.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
        URL = URL.replaceFirst("UID", "" + dbCompleteRecordDTO.getBusinessId());
        URL = URL.replaceFirst("OID", "" + dbCompleteRecordDTO.getReconcileId());

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                URL, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Intent ii = new Intent(AppConfig.EVENT_COMPLETE_NAME);
                        Bundle bb = new Bundle();
                        // The reconcile id is sent under the same "o_id" key that completeOrder
                        // uses, with no other extra.
                        bb.putInt("o_id", dbCompleteRecordDTO.getReconcileId());
                        ii.putExtras(bb);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(ii);

                        dbCompleteRecordDTO.delete();

                        completeNext();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (BackgroundService.rejected(error)) {
                    dbCompleteRecordDTO.delete();
                }
                // Every error path, rejected or not, ends in completeNext, which is what keeps the
                // loop alive after a failure.
                completeNext();
            }
        }) {
            /**
             * Passing some request headers * */
            @Override
            public Map<String, String> getHeaders() {
                return AppConfig.getHeader(context);
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

}
