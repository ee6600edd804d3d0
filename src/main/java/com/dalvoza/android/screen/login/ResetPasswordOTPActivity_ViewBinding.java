/*
 * Finds the OTP field, the two message texts and the sign-in and resend buttons of a
 * ResetPasswordOTPActivity under a root view and assigns them to the activity's fields. It also
 * wires the sign-in, resend and back views to the activity's signIn, resend and back methods. Only
 * the three clickable views are kept in fields of this binding, so that unbind can detach their
 * listeners after it clears the activity's fields. unbind can run once.
 */
package com.dalvoza.android.screen.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class ResetPasswordOTPActivity_ViewBinding implements Unbinder {
  private ResetPasswordOTPActivity target;

  private View view2131296326;

  private View view2131296321;

  private View view2131296420;

  @UiThread
  public ResetPasswordOTPActivity_ViewBinding(ResetPasswordOTPActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the activity
    // has set its content view; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordOTPActivity_ViewBinding(final ResetPasswordOTPActivity target, View source) {
    this.target = target;

    View view;
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", FontEditText.class);
    // The sign-in view is looked up once and used both as the typed field and as the click target;
    // castView throws if it is not a FontButton.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'signIn'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", FontButton.class);
    view2131296326 = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap calls signIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.txtLoginMessageHint = Utils.findRequiredViewAsType(source, R.id.txtLoginMessageHint, "field 'txtLoginMessageHint'", FontTextView.class);
    target.txtLoginMessage = Utils.findRequiredViewAsType(source, R.id.txtLoginMessage, "field 'txtLoginMessage'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'resend'");
    target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", FontButton.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    // The back image is never stored on the activity; only this binding holds it, so its listener
    // can still be removed.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'back'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordOTPActivity target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOtp = null;
    target.btnSignIn = null;
    target.txtLoginMessageHint = null;
    target.txtLoginMessage = null;
    target.btnResend = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
