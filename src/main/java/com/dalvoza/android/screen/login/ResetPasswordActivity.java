/*
 * Lets a user set a new password. The screen collects the password twice and, when both entries
 * match, sends them with the saved user id and secret to Login.resetPassword. populate binds the
 * views, sets the texts and makes Done on the confirm field run the same billingName as the
 * button.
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
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Login;
import com.dalvoza.android.pojo.AuthorizationDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import org.json.JSONObject;

public class ResetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.txtLoginMessage)
    FontTextView txtLoginMessage;
    @BindView(R.id.etPassword)
    FontEditText etPassword;
    @BindView(R.id.etConfirmPassword)
    FontEditText etConfirmPassword;
    @BindView(R.id.btnSignIn)
    FontButton btnSignIn;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    Strings strings = new Strings(this);

    @OnClick(R.id.imgBack)
    void back() {
        finish();
    }

    @OnClick(R.id.btnSignIn)
    void billingName() {
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();

        // If either field is empty, the method returns without a message. Only a mismatch shows an
        // error.
        if (password.length() == 0 || confirmPassword.length() == 0) {
            return;
        }
        // The comparison is exact and untrimmed, so "abc" and "abc " count as different and show
        // the mismatch dialog.
        if (!password.equals(confirmPassword)) {
            CustomDialog.error(this, strings.signup_error_password_not_matched());
            return;
        }
        try {
            JSONObject object = new JSONObject();
            // The user id and secret come from the AuthorizationDTO that AppConfig returns for
            // this context, not from the intent.
            AuthorizationDTO authorizationDTO = AppConfig.getAuthorizationDTO(this);
            object.put("user_id", authorizationDTO.getUser_id());
            object.put("secret", authorizationDTO.getSecret());
            // Both values are sent, even though they were already checked as equal here.
            object.put("confirm_password", confirmPassword);
            object.put("password", password);

            new Login().resetPassword(this, object);
        } catch (Exception e) {
            // Failures while building the JSON or making the request show the exception message in
            // an error dialog.
            CustomDialog.error(this, e.getMessage());
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        etPassword.setHint(strings.signup_enter_password());
        etConfirmPassword.setHint(strings.signup_confirm_password());
        txtLoginMessage.setText(strings.signup_create_password());
        btnSignIn.setText(strings.signup_create_password_button());
        etConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the confirm field submits. Other actions return false and get the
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
