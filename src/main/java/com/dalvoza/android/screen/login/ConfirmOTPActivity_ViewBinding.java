/*
 * Connects ConfirmOTPActivity's view fields and click handlers to views found under a root view.
 * The resend and sign-in views are cast into fields and get debouncing listeners that call resend
 * and signIn. The back view has no field in the activity, so it only gets a listener that calls
 * back. unbind may run once; it nulls the five fields and removes all three listeners.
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

public class ConfirmOTPActivity_ViewBinding implements Unbinder {
  private ConfirmOTPActivity target;

  private View view2131296321;

  private View view2131296420;

  private View view2131296326;

  @UiThread
  public ConfirmOTPActivity_ViewBinding(ConfirmOTPActivity target) {
    // Searching the decor view requires the content view to be set already, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOTPActivity_ViewBinding(final ConfirmOTPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'resend'");
    target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", FontButton.class);
    view2131296321 = view;
    // Debouncing ignores rapid repeated taps, so a double tap cannot send two resend requests once
    // resending is allowed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", FontEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'signIn'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", FontButton.class);
    view2131296326 = view;
    // Same debouncing for sign-in, so a double tap does not call confirmOtp twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.txtLoginMessageHint = Utils.findRequiredViewAsType(source, R.id.txtLoginMessageHint, "field 'txtLoginMessageHint'", FontTextView.class);
    target.txtLoginMessage = Utils.findRequiredViewAsType(source, R.id.txtLoginMessage, "field 'txtLoginMessage'", FontTextView.class);
    // The description mentions only the method because the activity declares no imgBack field. The
    // view is kept solely for removing its listener later.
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
    ConfirmOTPActivity target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnResend = null;
    target.etOtp = null;
    target.btnSignIn = null;
    target.txtLoginMessageHint = null;
    target.txtLoginMessage = null;

    // Each listener is removed through the view kept here. The back view needs this because the
    // activity holds no reference to it.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
