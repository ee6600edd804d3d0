/*
 * Turns an incoming push broadcast into a system notification, but only when a user is logged in
 * and the broadcast's user_id matches that user. onReceive keeps the context in a field, runs both
 * checks, then hands every extra to sendNotification. sendNotification forwards them to
 * LoadNotificationActivity through a PendingIntent and reads the context field set earlier in
 * onReceive.
 */
package com.dalvoza.android.util.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.screen.LoadNotificationActivity;

public class PushReceiver extends BroadcastReceiver {

    private Context context;
    private Strings strings;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        strings = new Strings(context);

        Bundle extras = intent.getExtras();
        String title = strings.app_name();
        String message = extras.getString("message");

        if(!AppConfig.isLogin(context))
            return;

        // Bundle.getInt yields 0 when user_id is absent, so such a push is shown only to a user
        // whose id is 0.
        if(AppConfig.getUserDTO(context).getId() != extras.getInt("user_id"))
            return;

        Intent loadNotification = new Intent(context, LoadNotificationActivity.class);
        sendNotification(extras, loadNotification, title, message);
    }

    private void sendNotification(Bundle extras, Intent intent, String title, String message) {
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The millisecond clock, truncated to int, gives each PendingIntent its own request code
        // so an older one's extras are not overwritten.
        int requestCode = (int) System.currentTimeMillis();

        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setContentTitle(title);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        mBuilder.setContentText(message);
        mBuilder.setAutoCancel(true);
        mBuilder.setTicker(message);
        // The pattern alternates wait and vibrate durations: 1000 ms pause, 1000 ms buzz, and so
        // on.
        mBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        mBuilder.setLights(Color.RED, 3000, 3000);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 1 means each new push replaces the notification already shown.
        mNotificationManager.notify(1, mBuilder.build());
    }
}
