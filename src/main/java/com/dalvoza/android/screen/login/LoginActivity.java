/*
 * First login screen: takes a phone number and a country-code prefix and passes them to
 * Login.requestLogin. populate binds the views, hides the back image, starts push-notification
 * registration, and derives the initial prefix from AppConfig, using a fixed prefix when that
 * lookup throws. Tapping the prefix text opens CountryCodeActivity. When the user returns,
 * onResume reads the pick from the shared static fields AppConfig.codeSelected and AppConfig.code
 * and clears the flag, so each pick is applied once.
 */
package com.dalvoza.android.screen.login;

import android.content.Intent;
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

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Login;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.push.RegisterForPushNotificationsAsync;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class LoginActivity extends AppCompatActivity {


    /**
     * Always starts with "+". It is shown in txtPhoneNumber and sent with the number on sign-in.
     */
    private String countryCode;



    @BindView(R.id.btnSignIn) FontButton btnSignIn;

    @BindView(R.id.etPhoneNumber)
    FontEditText etPhoneNumber;


    @BindView(R.id.txtPhoneNumber)
    FontTextView txtPhoneNumber;

    private Strings strings=new Strings(this);

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @OnClick(R.id.btnSignIn)
    void signIn(){


        // An empty number returns without any message.
        if(etPhoneNumber.getText().toString().length()==0){
            return;
        }

        try{
            // The number is passed exactly as typed, without trimming.
            new Login().requestLogin(LoginActivity.this,etPhoneNumber.getText().toString(),countryCode);
        }catch (Exception e){
            CustomDialog.error(this,e.getMessage());
        }

    }


    // The back button is hidden on this screen, so it does nothing.
    @OnClick(R.id.imgBack)
    void back(){


    }

    @OnClick(R.id.txtPhoneNumber)
    void countryCode(){
        Intent intent=new Intent(LoginActivity.this,CountryCodeActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        populate();
    }


    private void populate(){
        ButterKnife.bind(this);

        // INVISIBLE hides the image but keeps its space in the layout.
        imgBack.setVisibility(View.INVISIBLE);


        btnSignIn.setText(strings.login_button_text());
        etPhoneNumber.setHint(strings.login_phone_hint());


        try{
            // A failure to start registration is only logged, so the screen still finishes
            // loading.
            new RegisterForPushNotificationsAsync(this).execute();
        }catch (Exception e){
            e.printStackTrace();
        }


        try{
            // Prefixes the looked-up code with "+"; for example, a code of 44 gives "+44".
            countryCode="+"+AppConfig.getCountryZipCode(this);
        }catch (Exception e){
            // Fixed prefix used whenever the lookup above throws.
            countryCode="+91";
        }

        txtPhoneNumber.setText(countryCode);


        etPhoneNumber.setImeActionLabel(strings.ok(),EditorInfo.IME_ACTION_DONE);
        etPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, signIn runs either on an Enter key event or on
                // the Done action. Returning false leaves the default editor handling in place.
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

        // The flag is reset before the code is applied, so a later resume without a new pick keeps
        // the current prefix.
        if(AppConfig.codeSelected){
            AppConfig.codeSelected=false;
            countryCode="+"+AppConfig.code;
            txtPhoneNumber.setText(countryCode);
        }

    }
}
