/*
 * Performs app start-up. It marks uploads enabled in AppConfig, starts Pushy listening, requests
 * storage permissions when write access is missing, starts two background services and resets
 * AppConfig.lastFragmentType to -1. It then asks Splash to check the app version. getDetails loads
 * the user profile through Splash. Both network entry points print and swallow exceptions, so a
 * failure leaves the splash screen showing.
 */
package com.dalvoza.android.screen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.network.Splash;
import com.dalvoza.android.util.background.BackgroundCompleteService;
import com.dalvoza.android.util.background.BackgroundService;

import me.pushy.sdk.Pushy;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppConfig.setUpload(this, true);


        // Start listening for Pushy notifications
        Pushy.listen(this);

        // The permission request does not block: the services and version check start right away,
        // whatever the user answers.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        }
        // Both services are started on every launch; starting one that already runs only delivers
        // the intent to it again.
        startService(new Intent(SplashActivity.this, BackgroundService.class));
        startService(new Intent(SplashActivity.this, BackgroundCompleteService.class));

        AppConfig.lastFragmentType = -1;
        versionCheck();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop keeps the splash out of the back stack once the next screen opens. The
        // permission dialog only pauses it, so the version check can still show its dialog here.
        finish();
    }

    public void versionCheck() {
        try {
            new Splash().checkVersion(SplashActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDetails() {
        try {
            new Splash().getUserProfile(SplashActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
