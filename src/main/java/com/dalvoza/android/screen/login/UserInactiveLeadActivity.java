/*
 * Shows the blocked-account layout with an image in the no-history placeholder and makes that
 * placeholder the only visible state view. switchUnit starts a Settings request for all
 * businesses. callAction stores the customer-care number in AppConfig.mobile and then calls call.
 * call asks for CALL_PHONE with request code 123 when it is missing; onRequestPermissionsResult
 * calls call again once that code returns granted, otherwise it dials at once.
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
import android.view.View;
import android.widget.ImageView;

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

public class UserInactiveLeadActivity extends AppCompatActivity {

    @BindView(R.id.txtLoginMessage)
    FontTextView txtLoginMessage;
    @BindView(R.id.btnCall)
    FontButton btnCall;
    @BindView(R.id.btnSwitch)
    FontButton btnSwitch;

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    Strings strings = new Strings(this);

    /**
     * Only exceptions thrown while starting the request land here; their message is shown in an
     * error dialog.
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
        // Set before call, because dialing reads AppConfig.mobile both now and after a later
        // permission grant.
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
        // Bind first; every view used below comes from this step.
        ButterKnife.bind(this);

        btnCall.setText(strings.call_admin());
        btnSwitch.setText(strings.switch_units());

        // The image is looked up inside the placeholder, so the id must exist within
        // viewNoHistory; otherwise the lookup returns null and the next line fails.
        ImageView imgNoData = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imgNoData.setImageResource(R.drawable.user_inactive);
        imgNoData.setVisibility(View.VISIBLE);

        // Leaves exactly one state view showing: the placeholder with the image.
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Matches the code call uses. An empty result array, as when the request is cancelled,
            // counts as a denial and is only logged.
            case 123:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                } else {
                    Log.d("TAG", "Call Permission Not Granted");
                }
                break;
        }
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE, hence the check. A stored value V
     * gives the URI "tel:V".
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
