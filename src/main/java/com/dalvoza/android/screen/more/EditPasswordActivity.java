/*
 * Lets the user change their password. populate sets the screen texts and makes the keyboard's
 * done action on the confirm field act like the button. billingName checks the three inputs and,
 * when they pass, sends them as JSON to Settings.resetPassword. imgBack closes the screen.
 */
package com.dalvoza.android.screen.more;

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
import com.dalvoza.android.network.Settings;
import com.dalvoza.android.ui.dialog.CustomDialog;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import org.json.JSONObject;

public class EditPasswordActivity extends AppCompatActivity {
    @BindView(R.id.btnSignIn)
    FontButton btnSignIn;
    @BindView(R.id.txtLoginMessage)
    FontTextView txtLoginMessage;
    @BindView(R.id.etOldPassword)
    FontEditText etOldPassword;
    @BindView(R.id.etPassword)
    FontEditText etPassword;
    @BindView(R.id.etConfirmPassword)
    FontEditText etConfirmPassword;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    Strings strings = new Strings(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        populate();
    }

    private void populate() {
        // Binding comes first because every following line uses a bound view.
        ButterKnife.bind(this);
        etOldPassword.setHint(strings.old_password());
        etPassword.setHint(strings.enter_password());
        etConfirmPassword.setHint(strings.confirm_password());
        txtLoginMessage.setText(strings.update_password_title());
        btnSignIn.setText(strings.update_password_button());
        // Returning true consumes the done action, while other IME actions fall through to default
        // handling.
        etConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    billingName();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.btnSignIn)
    void billingName() {
        String oldPassword = etOldPassword.getText().toString();
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        // Matches only an empty string, so a field holding spaces counts as input.
        if (oldPassword.equalsIgnoreCase("")) {
            return;
        }
        if (password.length() == 0 || confirmPassword.length() == 0) {
            return;
        }
        if (!password.equals(confirmPassword)) {
            CustomDialog.error(EditPasswordActivity.this, strings.error_password_not_matched());
            return;
        }

        try {
            JSONObject resetPassword = new JSONObject();
            resetPassword.put("old_password", oldPassword);
            // Both password and confirm_password are sent, and at this point they are known to be
            // equal.
            resetPassword.put("confirm_password", confirmPassword);
            resetPassword.put("password", password);
            new Settings().resetPassword(EditPasswordActivity.this, resetPassword);
        } catch (Exception e) {
            // Any exception while building the JSON or calling resetPassword is shown by its
            // message in an error dialog.
            CustomDialog.error(EditPasswordActivity.this, e.getMessage());
        }
    }

    @OnClick(R.id.imgBack)
    void back() {
        finish();
    }
}
