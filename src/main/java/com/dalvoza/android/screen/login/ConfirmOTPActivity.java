/*
 * Verifies a one-time code for the login data held in loginDTO. populate reads loginDTO from the
 * "loginDTO" extra, a JSON string parsed with Gson, fills the texts and starts a 30-second
 * countdown through showLoad. Only after the countdown ends does the resend flag let resend pass
 * the mobile number and country code to Login.resendOtp. signIn stores the typed code in loginDTO
 * and sends it through Login.confirmOtp. While the screen is resumed, a local broadcast can fill
 * the code field.
 */
package com.dalvoza.android.screen.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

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

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import org.json.JSONObject;

public class ConfirmOTPActivity extends AppCompatActivity {
    @BindView(R.id.etOtp)
    FontEditText etOtp;
    @BindView(R.id.btnSignIn)
    FontButton btnSignIn;
    @BindView(R.id.btnResend)
    FontButton btnResend;
    @BindView(R.id.txtLoginMessageHint)
    FontTextView txtLoginMessageHint;
    @BindView(R.id.txtLoginMessage)
    FontTextView txtLoginMessage;


    /**
     * Kept so onDestroy can cancel the countdown. Without that, its callbacks would keep updating
     * the resend button after the screen is destroyed.
     */
    private CountDownTimer timer;

    private Strings strings = new Strings(this);

    /**
     * Assigned in populate. signIn and resend both read it, so they depend on populate having run
     * in onCreate.
     */
    public LoginDTO loginDTO;

    @OnClick(R.id.imgBack)
    void back() {
        finish();
    }

    @OnClick(R.id.btnSignIn)
    void signIn() {
        String otp = etOtp.getText().toString();
        // An empty field returns at once and sends nothing, without showing any message.
        if (otp.equals("")) return;
        try {
            // The code is written into the shared DTO, so each attempt overwrites the previous
            // code before the DTO is sent.
            loginDTO.setOtp(otp);
            Login login = new Login();
            login.confirmOtp(this, loginDTO);
        } catch (Exception e) {
            CustomDialog.error(this, e.toString());
        }

    }

    /**
     * False while the countdown runs. onFinish sets it to true, and showLoad sets it back to
     * false.
     */
    private boolean resend = false;

    @OnClick(R.id.btnResend)
    void resend() {
        // Taps during the countdown do nothing at all.
        if (resend) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", loginDTO.getMobile());
                jsonObject.put("country_code", loginDTO.getCountry_code());
                Login login = new Login();
                login.resendOtp(this, 1, jsonObject);
            } catch (Exception e) {
                CustomDialog.error(this, e.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_otp);
        populate();
    }

    /** An OTP read from an SMS (util.IncomingSms) fills the code while this screen shows. */
    private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            etOtp.setText(intent.getStringExtra("otp"));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the field is filled only while the
        // screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver, new IntentFilter(AppConfig.SMS_RECEIVE_EVENT));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void populate() {
        ButterKnife.bind(this);
        Gson gson = new Gson();
        // getExtras and the "loginDTO" string must be present. The mobile number used below comes
        // from this parsed object.
        loginDTO = gson.fromJson(this.getIntent().getExtras().getString("loginDTO"), LoginDTO.class);
        // String.replace swaps every occurrence of the MOBILE token for the number from loginDTO.
        String message = strings.otp_message().replace("MOBILE", loginDTO.getMobile());
        etOtp.setHint(strings.enter_otp());
        txtLoginMessageHint.setText(message);
        txtLoginMessage.setText(strings.enter_otp());
        btnSignIn.setText(strings.otp_button_text());
        showLoad();
    }

    public void showLoad() {
        resend = false;
        // The resend button starts in the inactive colour. onFinish switches it to the editable
        // colour when resending is allowed.
        btnResend.setTextColor(getResources().getColor(R.color.primary_label));

        // Runs for 30000 ms and ticks every 1000 ms. Each call replaces the timer field, so
        // onDestroy cancels the latest countdown.
        timer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down: with 29850 ms left, the button shows "Wait for 29
                // sec".
                btnResend.setText("Wait for " + (millisUntilFinished / 1000) + " sec");
                btnResend.setTextColor(getResources().getColor(R.color.primary_label));
            }

            public void onFinish() {
                try {
                    // The flag is set before the restyling, so resending is enabled even if a
                    // later line in this block throws.
                    resend = true;
                    btnResend.setTextColor(getResources().getColor(R.color.blue_editable));
                    btnResend.setText(strings.resend_otp());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
