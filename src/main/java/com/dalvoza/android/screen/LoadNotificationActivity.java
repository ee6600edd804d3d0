/*
 * Opens the order named by a notification, whose extras carry business_id, type and order_id. If
 * the stored unit's id equals business_id, load fetches purchase or sales order details. Otherwise
 * switchUnit asks Dashboard to change the business. Any exception or unrecognised type falls back
 * to a fresh dashboard task, and this blank screen finishes as soon as it pauses.
 */
package com.dalvoza.android.screen;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Dashboard;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.network.Sales;

public class LoadNotificationActivity extends AppCompatActivity {

    /**
     * Holds the latest intent's extras; load reads type and order_id from here rather than from a
     * parameter.
     */
    public Bundle bundle = new Bundle();
    private Strings strings = new Strings(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);

        checkCurrentUnit(getIntent().getExtras());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkCurrentUnit(intent.getExtras());
    }

    private void checkCurrentUnit(Bundle extras) {
        bundle = extras;
        // Bundle.getInt returns 0 when business_id is absent, so a missing id only matches a unit
        // whose id is 0.
        if (AppConfig.getUnitDTO(this).getId().intValue() == extras.getInt("business_id"))
            load();
        else
            switchUnit(extras);
    }

    public void switchUnit(final Bundle extras) {
        try {
            new Dashboard().updateBusinessId(this, extras.getInt("business_id"));
        } catch (Exception e) {
            // If the switch cannot even be started, the user goes straight to the dashboard.
            dashboard();
        }
    }

    public void load() {
        try {
            // A missing type makes getString return null, and the equalsIgnoreCase call then
            // throws; the catch turns that into the dashboard fallback.
            if (bundle.getString("type").equalsIgnoreCase("purchase"))
                new Purchase().getOrderDetails(this, bundle.getInt("order_id"));
            else if (bundle.getString("type").equalsIgnoreCase("sales"))
                new Sales().getOrderDetails(this, bundle.getInt("order_id"));
            else
                dashboard();
        } catch (Exception e) {
            dashboard();
        }
    }

    public void dashboard() {
        Intent dashboard = new Intent(this, DashboardActivity.class);
        // Clearing the task makes the dashboard its root, so back does not return to this screen.
        dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dashboard);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause keeps this blank screen out of the back stack once any next screen
        // covers it.
        finish();
    }
}
