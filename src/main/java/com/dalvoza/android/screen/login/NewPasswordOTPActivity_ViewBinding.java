/*
 * Connects NewPasswordOTPActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each view by id, assigns it to the activity, and routes clicks on resend,
 * sign-in and back to the matching methods. unbind reverses this once, nulling the view fields and
 * detaching the three listeners it kept.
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

public class NewPasswordOTPActivity_ViewBinding implements Unbinder {
  private NewPasswordOTPActivity target;

  /**
   * The clickable views are held so that unbind can remove their listeners later.
   */
  private View view7f0b0004;

  private View view7f0b014c;

  private View view7f0b004d;

  @UiThread
  public NewPasswordOTPActivity_ViewBinding(NewPasswordOTPActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPasswordOTPActivity_ViewBinding(final NewPasswordOTPActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if its id is missing from the layout, and the quoted text names the
    // field or method in the error.
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", FontEditText.class);
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'resend'");
    target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", FontButton.class);
    view7f0b0004 = view;
    // The debouncing listener drops a second tap in the same frame, so a double tap does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'signIn'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", FontButton.class);
    view7f0b014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.txtLoginMessageHint = Utils.findRequiredViewAsType(source, R.id.txtLoginMessageHint, "field 'txtLoginMessageHint'", FontTextView.class);
    target.txtLoginMessage = Utils.findRequiredViewAsType(source, R.id.txtLoginMessage, "field 'txtLoginMessage'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'back'");
    view7f0b004d = view;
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
    NewPasswordOTPActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOtp = null;
    target.btnResend = null;
    target.btnSignIn = null;
    target.txtLoginMessageHint = null;
    target.txtLoginMessage = null;

    view7f0b0004.setOnClickListener(null);
    view7f0b0004 = null;
    view7f0b014c.setOnClickListener(null);
    view7f0b014c = null;
    view7f0b004d.setOnClickListener(null);
    view7f0b004d = null;
  }
}
