/*
 * Collects a first and last name for the login flow and passes them, together with the name and
 * type from the launching intent's extras, to Login.checkName. onCreate sets the layout, reads the
 * extras and calls populate, which binds the views through ButterKnife and fills in the localized
 * hint, message and button texts. Either the sign-in button or the keyboard's Done action on the
 * last-name field runs billingName. That method sends the data only when both fields hold text.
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

public class UserNameActivity extends AppCompatActivity {
    @BindView(R.id.imgBack)ImageView imgBack;
    @BindView(R.id.txtLoginMessage)FontTextView txtLoginMessage;
    @BindView(R.id.etFirstName)FontEditText etFirstName;
    @BindView(R.id.etLastName)FontEditText etLastName;
    @BindView(R.id.btnSignIn)FontButton btnSignIn;
    /**
     * Copied from the intent extras in onCreate and forwarded unchanged in the bundle that
     * billingName builds.
     */
    private String name,type;
    Strings strings = new Strings(UserNameActivity.this);

    @OnClick(R.id.imgBack) void back(){
        finish();
    }
    /**
     * Any exception thrown while building or sending the request is shown in an error dialog. If
     * showing that dialog itself throws, a second dialog is tried with the new exception's
     * message.
     */
    @OnClick(R.id.btnSignIn) void billingName(){
        final String lastName = etLastName.getText().toString();
        final String firstName = etFirstName.getText().toString();
        // The last name is checked before the first name, and either empty field ends the method
        // with no feedback. Text is not trimmed, so a single space counts as filled, while "" for
        // either field sends nothing.
        if(lastName.length() == 0){
            return;
        }
        if(firstName.length() == 0){
            return;
        }
        try{
            Bundle bundle=new Bundle();
            bundle.putString("name", name);
            bundle.putString("type", type);
            bundle.putString("first_name", firstName);
            bundle.putString("last_name", lastName);
            // The bundle keys "name", "type", "first_name" and "last_name" are the whole contract
            // with Login.checkName.
            new Login().checkName(UserNameActivity.this,bundle);
        }catch(Exception e){
            try{
                CustomDialog.error(UserNameActivity.this, e.getMessage());
            }catch(Exception ee){
                CustomDialog.error(UserNameActivity.this, ee.getMessage());
            }
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name);
        // getExtras() must not be null here, so the launching intent has to carry extras. A
        // missing key simply yields a null name or type.
        name = getIntent().getExtras().getString("name");
        type = getIntent().getExtras().getString("type");
        populate();
    }
    private void populate(){
        // Binding has to come after setContentView, because the binder looks the views up in the
        // window's decor view. Every field below is null until this call.
        ButterKnife.bind(this);
        etLastName.setHint(strings.signup_last_name());
        etFirstName.setHint(strings.signup_first_name());
        txtLoginMessage.setText(strings.what_is_your_name());
        btnSignIn.setText(strings.signup_user_button());
        etLastName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits the form. Returning true consumes it so the
                // keyboard's default handling does not also run, and any other action returns
                // false and keeps that default.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    billingName();
                    return true;
                }
                return false;
            }
        });
    }
}
