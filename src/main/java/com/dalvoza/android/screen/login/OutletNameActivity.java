/*
 * Asks for the outlet or business name during sign-up and forwards it, with the sign-up type, to
 * UserNameActivity. populate reads the "type" extra once and picks one of two text sets. The
 * sign-in button and the keyboard's Done action both run billingName, which checks the name and
 * starts the next screen.
 */
package com.dalvoza.android.screen.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.ui.dialog.CustomDialog;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class OutletNameActivity extends AppCompatActivity {
    @BindView(R.id.txtLoginMessage)
    FontTextView txtLoginMessage;
    @BindView(R.id.txtLoginMessageDetails)
    FontTextView txtLoginMessageDetails;
    @BindView(R.id.etName)
    FontEditText etName;
    @BindView(R.id.btnSignIn)
    FontButton btnSignIn;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Set in populate from the launching intent and passed on unchanged. It may be null, which
     * picks the business wording.
     */
    private String type;
    Strings strings = new Strings(this);

    @OnClick(R.id.imgBack)
    void back() {
        finish();
    }

    @OnClick(R.id.btnSignIn)
    void billingName() {
        String name = etName.getText().toString().trim();
// The name is trimmed first, so "  Cafe  " is sent as "Cafe", and an entry of only spaces returns
// here with no message.
if(name.equals("")){
    return;
}
        try {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("type", type);
            Intent intent = new Intent(this, UserNameActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        } catch (Exception e) {
            // An error while building or starting the intent is shown in a dialog with the
            // exception's message.
            CustomDialog.error(this, e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_name);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        type = getIntent().getExtras().getString("type");
        // The match ignores case, so "Restaurant" and "RESTAURANT" both get outlet wording. Null
        // or any other value gets business wording.
        if (type != null && type.equalsIgnoreCase("restaurant")) {

            etName.setHint(strings.signup_outlet_name());
            txtLoginMessage.setText(strings.your_outlet_name());
            txtLoginMessageDetails.setText(strings.outlet_name_hint());
        } else {
            etName.setHint(strings.signup_business_name());
            txtLoginMessage.setText(strings.your_business_name());
            txtLoginMessageDetails.setText(strings.business_name_hint());
        }

        // Both types use the same button label.
        btnSignIn.setText(strings.add_outlet_button());
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done is consumed. Returning false leaves every other editor action to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    billingName();
                    return true;
                }
                return false;
            }
        });
    }
}
