/*
 * Uploads queued images one at a time and, after the last image of an order, inventory date or
 * reconcile goes up, queues a completion record for BackgroundCompleteService. uploadNext takes
 * the first DBRecordDTO and, when AppConfig.canUpload allows it, sends the image as a multipart
 * POST chosen by the first of order id, date or reconcile id that is not -1. Success deletes the
 * row and its file and starts the next pass on a new thread; a 4xx rejection deletes only the row;
 * any other failure waits 5 seconds through retryLater. The volatile started flag is shared by the
 * service callbacks and the worker threads, and clearing it ends the chain.
 */
package com.dalvoza.android.util.background;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.pojo.DBCompleteRecordDTO;
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.util.VolleyMultipartRequest;
import com.dalvoza.android.util.VolleySingleton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides started, the upload flag kept through AppConfig.setUpload is shared state: each upload
 * method turns it off first, and its success, error, missing-file and catch branches each turn it
 * on again.
 */
public class BackgroundService extends Service {

    /**
     * volatile because onStartCommand and onDestroy write it on the main thread while the threads
     * started by retryLater and runPass read it.
     */
    private volatile boolean started;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!started) {
            // Set before uploadNext runs, since uploadNext returns at once while the flag is
            // false.
            started = true;
            uploadNext();
        }

        // START_STICKY lets the system restart the service after it is killed. A start command
        // begins a pass only when no pass chain is running yet.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Clearing the flag makes any pending retryLater or runPass thread stop at its next
        // uploadNext instead of sending another request.
        started = false;
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }


    /**
     * to upload the first pending image, or retry after a delay when nothing can be uploaded
     */
    private void uploadNext() {
        if (!started) {
            return;
        }
        // The row is read first and canUpload is checked after; if there is no row or uploading is
        // not allowed, this pass only schedules another try in 5 seconds.
        DBRecordDTO dbRecordDTO = DBRecordDTO.getFirstDTO();
        if (dbRecordDTO != null && AppConfig.canUpload(this)) {
            // Same priority as the completion service: order id, then date, then reconcile id,
            // each -1 when unset.
            if (dbRecordDTO.getOrderId() != -1) {
                try {
                    uploadOrder(this, dbRecordDTO);
                } catch (Exception e) {
                    // This catch sees only what the upload method throws outside its own try
                    // block, such as from the missing-file cleanup or the uploadNext call it
                    // makes; the row stays and is retried after the delay.
                    retryLater();
                }
            } else if (dbRecordDTO.getDate() != -1) {
                try {
                    uploadInventory(this, dbRecordDTO);
                } catch (Exception e) {
                    retryLater();
                }
            } else if (dbRecordDTO.getReconcileId() != -1) {
                try {
                    uploadReconcile(this, dbRecordDTO);
                } catch (Exception e) {
                    retryLater();
                }
            } else {
                // A row with all three values at -1 is left in the table, so the same row is read
                // again on every retry.
                retryLater();
            }
        } else {
            retryLater();
        }
    }

    /**
     * Sleeps 5000 ms on a new thread, then calls uploadNext there; an interrupt ends the sleep
     * early but still reaches uploadNext through finally. Each call starts one thread, so each
     * failure leads to exactly one later pass.
     */
    private void retryLater() {
        Thread t = new Thread() {
            public void run() {
                try {
                    sleep(5000);
                } catch (InterruptedException e) {
                } finally {
                    uploadNext();
                }
            }
        };
        t.start();
    }

    /**
     * Whether the server answered with a client error other than the logout code, which the same
     * request would get again.
     */
    static boolean rejected(VolleyError error) {
        // Integer division keeps the hundreds digit: 404 / 100 is 4 and counts, 503 / 100 is 5 and
        // does not. A null networkResponse, as when no reply arrives, is never a rejection, so
        // such failures are retried.
        return error.networkResponse != null && error.networkResponse.statusCode / 100 == 4
                && error.networkResponse.statusCode != AppConfig.LOGOUT_CODE;
    }

    /**
     * Unlike retryLater, starts the next pass at once, but on a new thread rather than the one
     * that delivered the Volley callback, so the next pass's database read and image work run off
     * that thread.
     */
    private void runPass() {
        new Thread() {
            public void run() {
                uploadNext();
            }
        }.start();
    }

    /**
     * to upload order image to server
     *
     * @param context   current context
     * @param dbRecordDTO Orders DTO for the current order
     */
    private void uploadOrder(final Context context, final DBRecordDTO dbRecordDTO) {

        // Turned off for the length of this attempt; each way out below turns it back on before
        // the next pass is scheduled.
        AppConfig.setUpload(context, false);

        final File imgFile = new File(dbRecordDTO.getFile());
        // When the image file is gone, every queued image of the same order is dropped, not just
        // this one, and no completion record is saved; the next pass runs at once on the current
        // thread.
        if (!imgFile.exists()) {
            AppConfig.setUpload(context, true);
            List<DBRecordDTO> list = DBRecordDTO.getOrderImages(dbRecordDTO.getOrderId());
            for (DBRecordDTO dbRecordDTO1 : list) {
                dbRecordDTO1.delete();
            }
            uploadNext();
            return;
        }

        try {
            // The bitmap is built once, before the request, and reused by getByteData; an
            // OutOfMemoryError from building it is caught below.
            final Bitmap bitmap = AppConfig.compressImage(dbRecordDTO.getFile());
            // Same first-match replacement as the completion URLs: user 12, business 3 and order
            // 45 give users/12/businesses/3/orders/45/challan_docs.
            String URL = "https://v5.backend.example/api/users/ID/businesses/UID/orders/OID/challan_docs";
            URL = URL.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
            URL = URL.replaceFirst("UID", "" + dbRecordDTO.getBusinessId());
            URL = URL.replaceFirst("OID", "" + dbRecordDTO.getOrderId());

            // Your Extended POST call
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                    URL,
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {

                            AppConfig.setUpload(context, true);

                            // The count is taken before this row is deleted, so 1 means this was
                            // the order's last queued image: with three images that all succeed
                            // the counts seen are 3, 2 and 1, and only the third success queues
                            // the completion record.
                            if (DBRecordDTO.getOrderImagesCount(dbRecordDTO.getOrderId()) == 1) {
                                // saveOrder takes the order id and then the business id;
                                // saveInventory below takes the business id first.
                                DBCompleteRecordDTO.saveOrder(dbRecordDTO.getOrderId(), dbRecordDTO.getBusinessId());
                            }

                            // The file is removed only after a successful upload, with its row.
                            dbRecordDTO.delete();
                            imgFile.delete();
                            // The next pass is started before the UI broadcast is sent.
                            runPass();

                            //update UI
                            Intent ii = new Intent(AppConfig.EVENT_NAME);
                            // Listeners of EVENT_NAME get no extras, only the signal that the
                            // queue changed.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(ii);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Failures wait 5 seconds before the same row is tried again. A row
                            // the server rejects is dropped (its file kept), so the next goes on.
                            AppConfig.setUpload(context, true);
                            if (rejected(error)) {
                                dbRecordDTO.delete();
                                runPass();
                                // The same EVENT_NAME broadcast as on success is sent, since a row
                                // has left the queue.
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(AppConfig.EVENT_NAME));
                            } else {
                                retryLater();
                            }
                        }
                    }) {

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Encoded as JPEG at quality 100 each time Volley asks for the body, from the
                    // bitmap held by this closure.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                    // The part is named "file" with the filename "challan.jpeg" for every kind of
                    // upload, inventory included.
                    params.put("file", new DataPart("challan.jpeg", byteArrayOutputStream.toByteArray(), "image/jpeg"));

                    return params;
                }

                @Override
                public Map<String, String> getHeaders() {
                    return AppConfig.getHeader(context);
                }
            };

            // 300000 ms is a 5 minute timeout; one retry with backoff multiplier 1.0 gives the
            // retry the same 5 minutes, so a silent server can hold the queue about 10 minutes
            // before the error listener runs.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                    1,
                    1.0f));

            //adding the request to volley
            VolleySingleton.getInstance(context).addToRequestQueue(multipartRequest);
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; the row
            // stays and is retried after 5 seconds.
            e.printStackTrace();
            AppConfig.setUpload(context, true);
            retryLater();
        } catch (Exception e) {
            e.printStackTrace();
            AppConfig.setUpload(context, true);
            retryLater();
        }
    }

    /**
     * to upload inventory data
     *
     * @param context   current context
     * @param dbRecordDTO Record DTO for the current inventory image
     */
    private void uploadInventory(final Context context, final DBRecordDTO dbRecordDTO) {
        AppConfig.setUpload(context, false);

        final File imgFile = new File(dbRecordDTO.getFile());
        // A missing file drops every queued image for the same date.
        if (!imgFile.exists()) {
            AppConfig.setUpload(context, true);
            List<DBRecordDTO> list = DBRecordDTO.getInventoryImages(dbRecordDTO.getDate());
            for (DBRecordDTO dbRecordDTO1 : list) {
                dbRecordDTO1.delete();
            }
            uploadNext();
            return;
        }

        try {
            final Bitmap bitmap = AppConfig.compressImage(dbRecordDTO.getFile());
            // DATE is filled with the record's date value; unlike the completion call, this path
            // has no complete segment at the end.
            String URL = "https://v5.backend.example/api/users/ID/businesses/UID/inventory_docs/dates/DATE";
            URL = URL.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
            URL = URL.replaceFirst("UID", "" + dbRecordDTO.getBusinessId());
            URL = URL.replaceFirst("DATE", "" + dbRecordDTO.getDate());

            // Your Extended POST call
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                    URL,
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {

                            AppConfig.setUpload(context, true);

                            // Same last-image test as for orders, keyed by date instead of order
                            // id.
                            if (DBRecordDTO.getInventoryImagesCount(dbRecordDTO.getDate()) == 1) {
                                DBCompleteRecordDTO.saveInventory(dbRecordDTO.getBusinessId(), dbRecordDTO.getDate());
                            }

                            dbRecordDTO.delete();
                            imgFile.delete();
                            runPass();

                            //update UI
                            Intent ii = new Intent(AppConfig.EVENT_NAME);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(ii);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            AppConfig.setUpload(context, true);
                            if (rejected(error)) {
                                dbRecordDTO.delete();
                                runPass();
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(AppConfig.EVENT_NAME));
                            } else {
                                retryLater();
                            }
                        }
                    }) {

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                    params.put("file", new DataPart("challan.jpeg", byteArrayOutputStream.toByteArray(), "image/jpeg"));

                    return params;
                }

                @Override
                public Map<String, String> getHeaders() {
                    return AppConfig.getHeader(context);
                }
            };

            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                    1,
                    1.0f));
            //adding the request to volley
            VolleySingleton.getInstance(context).addToRequestQueue(multipartRequest);
        } catch (OutOfMemoryError e) {
            // These catches behave like uploadOrder's, without printing the stack trace.
            AppConfig.setUpload(context, true);
            retryLater();
        } catch (Exception e) {
            // Upload is switched back on and the row is retried after 5 seconds.
            AppConfig.setUpload(context, true);
            retryLater();
        }
    }

    /**
     * to upload reconcile data
     *
     * @param context   current context
     * @param dbRecordDTO Record DTO for the current reconcile image
     */
    private void uploadReconcile(final Context context, final DBRecordDTO dbRecordDTO) {

        AppConfig.setUpload(context, false);

        final File imgFile = new File(dbRecordDTO.getFile());
        if (!imgFile.exists()) {
            AppConfig.setUpload(context, true);
            // Images are looked up by reconcile id, so all queued images of that reconcile are
            // dropped together.
            List<DBRecordDTO> list = DBRecordDTO.getReconcileImages(dbRecordDTO.getReconcileId());
            for (DBRecordDTO dbRecordDTO1 : list) {
                dbRecordDTO1.delete();
            }
            uploadNext();
            return;
        }

        try {
            final Bitmap bitmap = AppConfig.compressImage(dbRecordDTO.getFile());
            // The reconcile id fills the OID slot of the same orders challan_docs path used for
            // order uploads.
            String URL = "https://v5.backend.example/api/users/ID/businesses/UID/orders/OID/challan_docs";
            URL = URL.replaceFirst("ID", AppConfig.getUserDTO(context).getId() + "");
            URL = URL.replaceFirst("UID", "" + dbRecordDTO.getBusinessId());
            URL = URL.replaceFirst("OID", "" + dbRecordDTO.getReconcileId());

            // Your Extended POST call
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                    URL,
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {

                            AppConfig.setUpload(context, true);

                            if (DBRecordDTO.getReconcileImagesCount(dbRecordDTO.getReconcileId()) == 1) {
                                // saveReconcile takes the reconcile id and then the business id,
                                // in the same order as saveOrder.
                                DBCompleteRecordDTO.saveReconcile(dbRecordDTO.getReconcileId(), dbRecordDTO.getBusinessId());
                            }

                            dbRecordDTO.delete();
                            imgFile.delete();
                            runPass();

                            //update UI
                            Intent ii = new Intent(AppConfig.EVENT_NAME);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(ii);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            AppConfig.setUpload(context, true);
                            if (rejected(error)) {
                                dbRecordDTO.delete();
                                runPass();
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(AppConfig.EVENT_NAME));
                            } else {
                                retryLater();
                            }
                        }
                    }) {

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                    // Part name and filename are the same as for the other two kinds of upload.
                    params.put("file", new DataPart("challan.jpeg", byteArrayOutputStream.toByteArray(), "image/jpeg"));

                    return params;
                }

                @Override
                public Map<String, String> getHeaders() {
                    return AppConfig.getHeader(context);
                }
            };

            // Same 5 minute timeout and single retry as the other two uploads.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                    1,
                    1.0f));
            //adding the request to volley
            VolleySingleton.getInstance(context).addToRequestQueue(multipartRequest);
        } catch (OutOfMemoryError e) {
            AppConfig.setUpload(context, true);
            retryLater();
        } catch (Exception e) {
            AppConfig.setUpload(context, true);
            retryLater();
        }
    }
}
