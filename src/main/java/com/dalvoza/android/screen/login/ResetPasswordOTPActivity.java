/*
 * Confirms a one-time code in the forgot-password flow. populate binds the views, parses the
 * "user" and "loginDTO" extras with Gson, shows a message naming the mobile number and starts a 30
 * second countdown. The resend flag it clears is set again only when that timer finishes. signIn
 * puts the typed code on the shared LoginDTO and passes it to Login.forgetConfirmOtp. resend posts
 * the mobile number and country code to Login.resendOtp, and an SMS broadcast may fill the code
 * field while the screen is resumed.
 */
package com.dalvoza.android.screen.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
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
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import org.json.JSONObject;

public class ResetPasswordOTPActivity extends AppCompatActivity {
    @BindView(R.id.txtLoginMessageHint)
    FontTextView txtLoginMessageHint;
    @BindView(R.id.txtLoginMessage)
    FontTextView txtLoginMessage;
    @BindView(R.id.btnResend)
    FontButton btnResend;
    @BindView(R.id.etOtp)
    FontEditText etOtp;
    @BindView(R.id.btnSignIn)
    FontButton btnSignIn;

    private UserDTO userDTO;
    private FontEditText mCurrentlyFocusedEditText;
    private Strings strings = new Strings(this);
    private CountDownTimer timer;
    /**
     * Gates the resend button. It stays false from showLoad until the countdown's onFinish, and
     * resend() does nothing while it is false.
     */
    private boolean resend = false;
    /**
     * Read from the intent once. signIn writes the OTP into it before each confirm request.
     */
    private LoginDTO loginDTO;

    @OnClick(R.id.imgBack)
    void back() {
        finish();
    }

    @OnClick(R.id.btnSignIn)
    void signIn() {
        String otp = etOtp.getText().toString();
        // Only an exactly empty field is rejected with the OTP error, so a lone space counts as
        // input.
        if (otp.equals("")) {
            CustomDialog.error(this, strings.error_otp());
            return;
        }
        try {
            loginDTO.setOtp(otp);
            new Login().forgetConfirmOtp(this, loginDTO);
        } catch (Exception e) {
            // The exception is reported with toString, so the dialog shows its class as well as
            // its message, while resend shows only the message.
            CustomDialog.error(this, e.toString());
        }
    }

    @OnClick(R.id.btnResend)
    void resend() {
        if (resend) {
            try {
                JSONObject object = new JSONObject();
                object.put("mobile", this.loginDTO.getMobile());
                object.put("country_code", this.loginDTO.getCountry_code());

                // The payload is the same as on the new-password screen, and only this 2 differs
                // from its 3.
                new Login().resendOtp(this, 2, object);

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
        // Paired with the unregister in onPause, so the receiver is attached only while this
        // screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver, new IntentFilter(AppConfig.SMS_RECEIVE_EVENT));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver);
        super.onPause();
    }

    private void populate() {
        ButterKnife.bind(this);
        Gson gson = new Gson();
        // The intent must carry extras. The "user" string fills userDTO, and the "loginDTO" string
        // must parse, because the next lines read its mobile number.
        userDTO = gson.fromJson(getIntent().getExtras().getString("user"), UserDTO.class);
        loginDTO = gson.fromJson(getIntent().getExtras().getString("loginDTO"), LoginDTO.class);

        // Every occurrence of the token MOBILE in the template is replaced by the stored number.
        String message = strings.otp_message().replace("MOBILE", loginDTO.getMobile());

        etOtp.setHint(strings.enter_otp());
        txtLoginMessageHint.setText(message);
        txtLoginMessage.setText(strings.enter_otp());
        btnSignIn.setText(strings.otp_button_text());
        showLoad();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so onFinish cannot update the button after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Restarts the wait by closing the gate, greying the button, then ticking every 1000 ms for
     * 30000 ms. onFinish opens the gate, turns the button blue and shows the resend text. If that
     * styling throws, the exception is only logged and resend is already true.
     */
    public void showLoad() {
        resend = false;
        btnResend.setTextColor(getResources().getColor(R.color.primary_label));

        timer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division, so 12,400 ms left shows "Wait for 12
                // sec".
                btnResend.setText("Wait for " + millisUntilFinished / 1000 + " sec");
                btnResend.setTextColor(getResources().getColor(R.color.primary_label));
            }

            public void onFinish() {
                try {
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
