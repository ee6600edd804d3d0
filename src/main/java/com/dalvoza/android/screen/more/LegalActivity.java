/*
 * Shows an about screen with entries for terms and conditions, the privacy policy and open-source
 * licenses, plus a version label. Each entry is a text view whose click handler is attached by the
 * generated binding. onCreate binds the views, fills in the localized labels and sets up the
 * toolbar with a back arrow.
 */
package com.dalvoza.android.screen.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;

import de.mivotor.fontinator.FontTextView;

public class LegalActivity extends AppCompatActivity {
    private Strings strings = new Strings(this);
    @BindView(R.id.btnTnc)FontTextView btnTnc;
    @BindView(R.id.btnPrivacyPolicy)FontTextView btnPrivacyPolicy;
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.txtLabel)FontTextView txtLabel;
    @BindView(R.id.txtDetailLabel)FontTextView txtDetailLabel;
    @BindView(R.id.btnLicenses)FontTextView btnLicenses;

    /**
     * Bound to btnTnc despite its name, and it opens the terms screen.
     */
    @OnClick(R.id.btnTnc)void kitchen(){
        startActivity(new Intent(this, TermsAndConditionsActivity.class));
    }

    /**
     * Bound to btnPrivacyPolicy despite its name.
     */
    @OnClick(R.id.btnPrivacyPolicy)void supplier(){
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    @OnClick(R.id.btnLicenses)void licenses(){
        // Launches the licenses screen from the aboutlibraries library, with a light body, a dark
        // toolbar and the app icon and version shown.
        new LibsBuilder().withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR).withAboutIconShown(true).withAboutVersionShown(true).start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);

        // Must run before the label fields below are used, since they are null until then.
        ButterKnife.bind(this);

        btnTnc.setText(strings.terms_and_conditions());
        btnPrivacyPolicy.setText(strings.privacy_policy());
        btnLicenses.setText(strings.licenses());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Looks inside the toolbar, not the whole layout, for the custom title view.
        FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtTitle.setText(strings.about());
        txtLabel.setText(strings.version());
        // The detail text is a fixed literal in code, not a value read at runtime.
        txtDetailLabel.setText("0.7.3 build #32");
    }
}
