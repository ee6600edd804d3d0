/*
 * Collects an outlet name and passes it to Login.addOutlet as a JSON object with the key "name".
 * onCreate sets the layout, and then populate binds the views and fills every label from Strings.
 * The sign-in click and the keyboard's Done action both call billingName, so they share the same
 * empty check and error dialog. The back image only finishes the activity.
 */
package com.dalvoza.android.screen.login;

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
import com.dalvoza.android.network.Login;
import com.dalvoza.android.ui.dialog.CustomDialog;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import org.json.JSONObject;

public class AddOutletActivity extends AppCompatActivity {
    @BindView(R.id.etName)
    FontEditText etName;
    @BindView(R.id.btnSignIn)
    FontButton btnSignIn;
    @BindView(R.id.txtLoginMessage)
    FontTextView txtLoginMessage;
    @BindView(R.id.txtLoginMessageDetails)
    FontTextView txtLoginMessageDetails;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Source of every label, hint and error text shown on this screen.
     */
    Strings strings = new Strings(this);

    @OnClick(R.id.imgBack)
    void back() {
        finish();
    }


    @OnClick(R.id.btnSignIn)
    void billingName() {
        // Trimming means input made only of spaces counts as empty, and leading or trailing spaces
        // never reach the request.
        String name = etName.getText().toString().trim();
        if (name.equals("")) {
            CustomDialog.error(this, strings.error_name());
            return;
        }
        // Any exception from building the JSON or starting the request is shown in an error dialog
        // with its message, so the activity does not crash.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            new Login().addOutlet(this, jsonObject);
        } catch (Exception e) {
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
        // Binding has to come before the text assignments below, because the view fields stay null
        // until it runs.
        ButterKnife.bind(this);
        etName.setHint(strings.signup_outlet_name());
        txtLoginMessage.setText(strings.your_outlet_name());
        txtLoginMessageDetails.setText(strings.outlet_name_hint());
        btnSignIn.setText(strings.add_outlet_button());


        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed by returning true. Other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    billingName();
                    return true;
                }
                return false;
            }
        });

    }


}
