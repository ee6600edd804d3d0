/*
 * Declares an activity with no behaviour beyond AppCompatActivity's.
 */
package com.dalvoza.android.screen.more;

import android.support.v7.app.AppCompatActivity;

public class OutletProfileActivity extends AppCompatActivity {
}
