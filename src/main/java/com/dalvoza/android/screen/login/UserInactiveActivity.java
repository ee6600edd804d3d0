/*
 * Shows a blocked-account message with two actions: switching to another business through a
 * Settings request, or phoning customer care. callAction stores the customer-care number in the
 * shared AppConfig.mobile and calls call. call either asks for the CALL_PHONE permission with
 * request code 123 or dials straight away. When that code comes back granted,
 * onRequestPermissionsResult calls call again.
 */
package com.dalvoza.android.screen.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Settings;
import com.dalvoza.android.ui.dialog.CustomDialog;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

public class UserInactiveActivity extends AppCompatActivity {

    @BindView(R.id.txtLoginMessage)
    FontTextView txtLoginMessage;
    @BindView(R.id.btnCall)
    FontButton btnCall;
    @BindView(R.id.btnSwitch)
    FontButton btnSwitch;

    Strings strings = new Strings(this);

    /**
     * Only exceptions thrown while starting the request are caught here; they show their message
     * in an error dialog.
     */
    @OnClick(R.id.btnSwitch)
    void switchUnit() {
        try {
            Settings settings = new Settings();
            settings.getAllBusiness(this);
        } catch (Exception e) {
            e.printStackTrace();
            CustomDialog.error(this, e.getMessage());
        }
    }

    @OnClick(R.id.btnCall)
    void callAction() {
        // The number must be stored before call, because both the direct path and the path after
        // the permission is granted read AppConfig.mobile at the moment of dialing.
        AppConfig.mobile = AppConfig.CUSTOMER_CARE;
        call();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_inactive);

        populate();
    }

    private void populate() {
        // Binding has to come first, because the setText calls below use the bound views.
        ButterKnife.bind(this);

        btnCall.setText(strings.call_admin());
        btnSwitch.setText(strings.switch_units());

        txtLoginMessage.setText(strings.blocked_message());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 123, the one call uses, is handled. An empty result array, as when the request
        // is cancelled, counts as a denial and is only logged.
        switch (requestCode) {
            case 123: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                } else {
                    Log.d("TAG", "Call Permission Not Granted");
                }
                break;
            }
        }
    }

    /**
     * ACTION_CALL dials without a confirmation screen and needs CALL_PHONE, so the grant is
     * checked first. A stored mobile value V becomes the URI "tel:V".
     */
    public void call() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + AppConfig.mobile)));
        }
    }
}
