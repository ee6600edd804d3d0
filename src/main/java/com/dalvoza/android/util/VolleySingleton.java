package com.dalvoza.android.util;

import android.content.Context;

import com.android.volley.Request;
import com.dalvoza.android.global.AppController;

/**
 * Request queue access for the background upload service. It hands requests to the application's
 * one queue (AppController), so uploads go through the same server setting as every other request.
 */
public class VolleySingleton {

    private static VolleySingleton mInstance;

    private VolleySingleton() {
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleySingleton();
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        AppController.getInstance().addToRequestQueue(req);
    }
}
