/*
 * Receives incoming SMS broadcasts and relays one-time codes to the app's UI. It turns each PDU in
 * the intent into a message. Each message whose sender address contains the configured sender ID
 * has its first three characters placed under "otp" and sent as a local broadcast with the SMS
 * receive event action. Errors are logged and stop the processing.
 */
package com.dalvoza.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;
import android.util.Log;

import com.dalvoza.android.global.AppConfig;

public class IncomingSms extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Get Bundle object contained in the SMS intent passed in
        Bundle bundle = intent.getExtras();
        SmsMessage[] messages = null;

        // An intent without extras is ignored.
        if ( bundle != null)    {

            try {
                // Get the SMS message received
                Object[] pdus = (Object[]) bundle.get("pdus");

                for (int i=0; i<pdus.length; i++)   {

                    messages = new SmsMessage[pdus.length];
                    messages[i] = SmsMessage.createFromPdu( (byte[] )pdus[i]);

                    // Get the address and message body of the sender
                    String address 		= messages[i].getDisplayOriginatingAddress();
                    String messageBody 	= messages[i].getDisplayMessageBody();

                    // The sender only needs to contain the configured ID, so a longer display
                    // address still matches.
                    if( address.contains( AppConfig.SENDER_ID ) )    {

                        // Send Refresh Broadcast to UI Thread
                        Intent intentRefresh = new Intent(AppConfig.SMS_RECEIVE_EVENT);

                        Bundle extras = new Bundle();
                        // Only the first three characters are taken; a shorter body throws, and
                        // the exception skips all remaining PDUs.
                        extras.putString("otp", messageBody.subSequence(0, 3).toString() );
                        intentRefresh.putExtras(extras);

                        // A LocalBroadcastManager broadcast reaches only receivers registered
                        // inside this app's process.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intentRefresh);

                    }
                }

            } catch(Exception e) {
                // Also covers a missing "pdus" extra, which causes a NullPointerException on
                // pdus.length.
                Log.e("SmsReceiver", "Exception smsReceiver" +e);
            }
        }
    }
}
