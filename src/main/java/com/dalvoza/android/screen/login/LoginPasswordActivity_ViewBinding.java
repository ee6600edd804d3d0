/*
 * Binds LoginPasswordActivity's five view fields and three click handlers to its layout, and
 * undoes that on unbind. The constructor finds each required view by id and casts it. It attaches
 * debouncing listeners to the sign-in button, the back image and the resend button, which call
 * signIn, back and reset. Those three views are stored so unbind can clear their listeners. unbind
 * nulls the activity's fields and throws if it runs twice.
 */
package com.dalvoza.android.screen.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind.
   */
  private LoginPasswordActivity target;

  private View btnSignInView;
  private View imgBackView;
  private View btnResendView;

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown if the id is missing or the view type
    // differs.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'signIn'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", FontButton.class);
    btnSignInView = view;
    // Rapid repeated taps are ignored, so a quick double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The password field and the logo have no click handlers, so they are only found and cast.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", FontEditText.class);
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'reset'");
    target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", FontButton.class);
    btnResendView = view;
    // The resend button calls reset, which starts the forgot-password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.imgBack = null;
    target.etPhoneNumber = null;
    target.btnResend = null;
    target.logo = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnResendView.setOnClickListener(null);
    btnResendView = null;
  }
}
