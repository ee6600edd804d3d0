/*
 * Collects a new password twice for a user finishing sign-up, then submits it with the name fields
 * and account type passed in through the launching intent. onCreate inflates the layout and calls
 * populate. populate binds the views, copies four intent extras into fields, sets localized texts,
 * and routes the keyboard Done action to the same handler as the button. billingName checks both
 * entries and builds a JSON body from stored authorization data, the extras and the push key. It
 * hands that body to Login.signup, and any exception on that path is shown in an error dialog.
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

public class CreatePasswordActivity extends AppCompatActivity {


    /**
     * These four fields are filled from intent extras in populate and sent unchanged in the signup
     * body, so a missing extra is sent as null.
     */
    private String name;
    private String firstName;
    private String lastName;
    private String type;


    @BindView(R.id.btnSignIn) FontButton btnSignIn;
    @BindView(R.id.txtLoginMessage) FontTextView txtLoginMessage;


    @BindView(R.id.etPassword)
    FontEditText etPassword;

    @BindView(R.id.etConfirmPassword)
    FontEditText etConfirmPassword;


    @BindView(R.id.imgBack)
    ImageView imgBack;


    /**
     * Created during field initialization with this activity as context, before onCreate runs.
     */
    Strings strings=new Strings(this);


    @OnClick(R.id.imgBack)
    void back(){
        finish();
    }


    @OnClick(R.id.btnSignIn)
    void billingName(){

        String password=etPassword.getText().toString();
        String confirmPassword=etConfirmPassword.getText().toString();

        // Empty entries return silently. Only a mismatch between two non-empty entries is
        // reported: "abc" and "abd" show the not-matched dialog, while "" and "abc" show nothing.
        if(password.length()==0 || confirmPassword.length()==0){
            return;
        }

        if(!password.equals(confirmPassword)){
            CustomDialog.error(this, strings.signup_error_password_not_matched());
            return;
        }

        try {

            JSONObject object = new JSONObject();

            // User id and secret come from stored app config. Any exception raised while reading
            // them or filling the JSON body is caught below and its message is shown.
            AuthorizationDTO authorizationDTO = AppConfig.getAuthorizationDTO(this);
             object.put("user_id", authorizationDTO.getUser_id());
             object.put("secret", authorizationDTO.getSecret());
            object.put("confirm_password", confirmPassword);
            object.put("name", name);
            object.put("first_name", firstName);
            object.put("last_name", lastName);
            object.put("type", type);
            object.put("password", password);
            // The push key is sent with the signup.
            object.put("push_key", AppConfig.getGcm(this));

            new Login().signup(CreatePasswordActivity.this, object);
        } catch (Exception e) {
            CustomDialog.error(this, e.getMessage());
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);
        populate();
    }

    private void populate(){
        // Binding has to come first, because every view field used below is null until it runs.
        ButterKnife.bind(this);

        // Precondition: the launching intent carries extras. getExtras returns null otherwise, and
        // the reads below would throw.
        Bundle extras=getIntent().getExtras();
        this.firstName=extras.getString("first_name");
        this.lastName=extras.getString("last_name");
        this.type=extras.getString("type");
        this.name=extras.getString("name");

        txtLoginMessage.setText(strings.signup_create_password());
        etPassword.setHint(strings.signup_enter_password());
        etConfirmPassword.setHint(strings.signup_confirm_password());
        btnSignIn.setText(strings.signup_create_password_button());


        etConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the Done action so the keyboard skips its default
                // handling; other actions return false and pass through.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    billingName();
                    return true;
                }
                return false;
            }
        });
    }


}
