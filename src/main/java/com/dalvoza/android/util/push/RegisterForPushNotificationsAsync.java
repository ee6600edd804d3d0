/*
 * Registers the device with Pushy on a background thread and stores the returned token through
 * AppConfig.setGcm. Any failure is returned rather than thrown, so onPostExecute can log it on the
 * main thread.
 */
package com.dalvoza.android.util.push;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalvoza.android.global.AppConfig;

import me.pushy.sdk.Pushy;

public class RegisterForPushNotificationsAsync extends AsyncTask<Void, Void, Exception> {

    private Context context;

    public RegisterForPushNotificationsAsync(Context context){
        this.context = context;
    }

    @Override
    protected Exception doInBackground(Void... params) {
        try {

            String deviceToken = Pushy.register(context.getApplicationContext());
            AppConfig.setGcm(context, deviceToken);

        } catch (Exception exc) {

            return exc;
        }
        // A null result tells onPostExecute that registration succeeded.
        return null;
    }

    @Override
    protected void onPostExecute(Exception exc) {
        if (exc != null) {
            Log.e("RegisterForPushNotificationsAsync", "Push registration failed", exc);
        }
    }
}
