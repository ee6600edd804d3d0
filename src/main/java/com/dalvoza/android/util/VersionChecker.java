/*
 * Decides where the splash screen goes next by comparing an app version string with a fixed
 * current version. The background step only fills in newVersion. The UI-thread step compares the
 * major and minor parts: when they match, a logged-in user's details are loaded and anyone else
 * goes to login. When they differ, an update screen replaces the whole task. The context must be a
 * SplashActivity.
 */
package com.dalvoza.android.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.screen.SplashActivity;
import com.dalvoza.android.screen.UpdateAppActivity;
import com.dalvoza.android.screen.login.LoginActivity;

public class VersionChecker extends AsyncTask<String, String, String> {

    private String newVersion;
    private Context context;
    private Strings strings;

    public VersionChecker(Context context){
        this.context =  context;
        strings = new Strings(context);
    }


    @Override
    protected String doInBackground(String... params) {

        try {

            // The version comes from a fixed literal, not from a lookup.
            newVersion = "1.5.0";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // onPostExecute reads the newVersion field instead of its argument.
        return newVersion;
    }

    @Override
    protected void onPostExecute(String onlineVersion) {
        super.onPostExecute(onlineVersion);
        if (newVersion!=null) {

            // The dot is escaped because split takes a regular expression.
            String[] currentVersionArray =  "1.5.0".split("\\.");
            String[] onlineVersionArray =  newVersion.split("\\.");

            // Only a change in major or minor version forces an update
            if( (onlineVersionArray[1].equalsIgnoreCase(currentVersionArray[1])) && (onlineVersionArray[0].equalsIgnoreCase(currentVersionArray[0])) )    {
                // Casting to SplashActivity fails at runtime for any other kind of context.
                if(AppConfig.isLogin( context ))    {
                    ((SplashActivity) context).getDetails();
                }

                else    {
                    Intent intent = new Intent( context, LoginActivity.class);
                    context.startActivity( intent );
                }
            }

            else    {

                Intent intent = new Intent( context, UpdateAppActivity.class);
                // CLEAR_TASK together with NEW_TASK clears the existing activities, so back does
                // not return to them.
                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                 Intent.FLAG_ACTIVITY_NEW_TASK
                );
                context.startActivity( intent );
            }
        }

        else {
            ((SplashActivity) context).getDetails();
        }
    }

    private void showError() {
    }
}
