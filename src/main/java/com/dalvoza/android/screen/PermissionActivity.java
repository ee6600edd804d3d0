/*
 * Asks for call, contacts and storage-write permissions on API 21 and above, then hands off to
 * SplashActivity without animation and finishes. The hand-off happens once the result for request
 * code 123 arrives, whatever was granted. Below API 21 it happens at once.
 */
package com.dalvoza.android.screen;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dalvoza.android.R;

public class PermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= 21)
            ActivityCompat.requestPermissions(PermissionActivity.this,
                    new String[]{
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    },
                    123);
        else
            open();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults are not inspected, so a denial, or an empty result from a cancelled
        // request, still proceeds to the splash.
        if (requestCode == 123)
            open();
    }

    private void open() {
        Intent i = new Intent(this, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        // Zero transitions plus the no-animation flag hide the hand-off, and finish keeps this
        // screen off the back stack.
        overridePendingTransition(0, 0);
        finish();
    }
}
