/*
 * Inflates the update layout, binds its views with ButterKnife and sets both texts from Strings.
 * The button's handler builds a store link from the running package name and sends it as a VIEW
 * intent; the back image only finishes the activity.
 */
package com.dalvoza.android.screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;

import de.mivotor.fontinator.FontTextView;

/**
 * Forced-update screen, opened when the server's version check fails. The update button opens
 * the app's store page; back closes the screen.
 */
public class UpdateAppActivity extends AppCompatActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtLoginMessage)
    FontTextView txtLoginMessage;
    @BindView(R.id.btnUpdate)
    FontTextView btnUpdate;
    private Strings strings = new Strings(this);

    @OnClick(R.id.btnUpdate)
    void supplier() {
        // The package name is read at click time, so each build opens its own listing;
        // startActivity throws ActivityNotFoundException when no app handles the link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    @OnClick(R.id.imgBack)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        txtLoginMessage.setText(strings.update_app_message());
        btnUpdate.setText(strings.update());
    }
}
