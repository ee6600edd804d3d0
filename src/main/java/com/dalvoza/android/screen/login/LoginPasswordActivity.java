/*
 * Second login step: asks for the password of the account described by a LoginDTO passed as JSON
 * in the "loginDTO" extra. populate binds the views, parses that DTO with Gson, shows the back
 * image, and sets the localized texts. It also loads the account logo with Picasso, showing a
 * drawable when the load fails. signIn sends the DTO's mobile, the typed password and the push key
 * to Login.login, while reset passes the DTO to Login.requestForget. Both show any exception in an
 * error dialog.
 */
package com.dalvoza.android.screen.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Login;
import com.dalvoza.android.pojo.LoginDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;

import org.json.JSONObject;

public class LoginPasswordActivity extends AppCompatActivity {



    @BindView(R.id.btnSignIn) FontButton btnSignIn;

    /**
     * The text typed here is sent as the password in signIn.
     */
    @BindView(R.id.etPhoneNumber)
    FontEditText etPhoneNumber;


    @BindView(R.id.btnResend)
    FontButton btnResend;

    @BindView(R.id.logo)
    CircleImageView logo;

    /**
     * Parsed once in populate. signIn and reset both read it, so both rely on populate having run.
     */
    private LoginDTO loginDTO;

    private Strings strings=new Strings(this);

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @OnClick(R.id.btnSignIn)
    void signIn(){


        // An empty password returns silently.
        if(etPhoneNumber.getText().toString().length()==0){
            return;
        }

        try{

            JSONObject object=new JSONObject();

            // The mobile number comes from the DTO, not from any field on this screen.
            object.put("mobile",loginDTO.getMobile());
            object.put("password",etPhoneNumber.getText().toString());
            object.put("push_key", AppConfig.getGcm(this));

            new Login().login(LoginPasswordActivity.this,object);

        }catch (Exception e){
            CustomDialog.error(this,e.getMessage());
        }
    }

    @OnClick(R.id.imgBack)
    void back(){
    finish();
    }

    @OnClick(R.id.btnResend)
    void reset(){

        try{
            // The whole DTO is handed over unchanged for the forgot-password request.
            new Login().requestForget(this,loginDTO);
        }catch (Exception e){
            CustomDialog.error(this,e.getMessage());
        }
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password);
        populate();
    }


    private void populate(){
        ButterKnife.bind(this);

        Bundle bundle=getIntent().getExtras();

        // Gson maps the JSON fields of the "loginDTO" extra onto a LoginDTO. This requires the
        // intent to carry extras.
        loginDTO=new Gson().fromJson(bundle.getString("loginDTO"),LoginDTO.class);

        // Back is shown on this screen, where it finishes the activity and returns to the previous
        // step.
        imgBack.setVisibility(View.VISIBLE);

        btnSignIn.setText(strings.signin_password_button());
        etPhoneNumber.setHint(strings.signin_password());

        btnResend.setText(strings.forgot_password());

        etPhoneNumber.setImeActionLabel(strings.ok(),EditorInfo.IME_ACTION_DONE);


        try{
            // error() shows the drawable if loading fails. Exceptions thrown while starting the
            // load are ignored, so the screen still opens.
            Picasso.with(this)
                    .load(loginDTO.getLogo_url())
                    .error(R.drawable.ic_kitchen)
                    .into(logo);
        }catch (Exception e){}


        etPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events and the Done action both call signIn. Returning false keeps the
                // default editor behaviour.
                if((event!=null)&& (event.getKeyCode()== KeyEvent.KEYCODE_ENTER)||
                        (actionId== EditorInfo.IME_ACTION_DONE)){
                    signIn();
                }
                return false;
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
