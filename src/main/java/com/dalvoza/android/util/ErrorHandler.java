/*
 * Turns a failed Volley request into a user-facing outcome. A missing network response shows a
 * no-internet dialog, and the logout status code ends the session. Any other response body is
 * parsed as JSON and its "error" field is shown in an error dialog.
 */
package com.dalvoza.android.util;

import android.content.Context;

import com.android.volley.VolleyError;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.ui.dialog.CustomDialog;

import org.json.JSONObject;

public class ErrorHandler {

    public static void handle(Context context, VolleyError error)   {

        try {

            Strings strings = new Strings(context);
            if( error.networkResponse == null)   {
                CustomDialog.error(context, strings.no_internet());
                return;
            }
            else if (error.networkResponse.statusCode == AppConfig.LOGOUT_CODE)  {
                AppConfig.logout(context);
                return;
            }

            // The body bytes are decoded with the platform default charset.
            String data = new String(error.networkResponse.data);
            JSONObject object = new JSONObject(data);
            String errorMsg = object.getString("error");

            CustomDialog.error(context, errorMsg);
        } catch (Exception e)   {
            try {
                CustomDialog.error(context, e.getMessage());
                e.printStackTrace();
            } catch (Exception e2)  {
                e2.printStackTrace();
            }
        }
    }
}
