/*
 * Binds LoginActivity's four view fields and three click handlers to its layout, and removes them
 * on unbind. The constructor finds each required view by id and casts it. For the sign-in button,
 * the back image and the prefix text, it attaches debouncing listeners that call signIn, back and
 * countryCode. Those three views are kept so their listeners can be cleared. unbind nulls the
 * activity's fields and throws if called a second time.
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

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private LoginActivity target;

  private View btnSignInView;
  private View imgBackView;
  private View txtPhoneNumberView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, which requires the layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'signIn'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", FontButton.class);
    btnSignInView = view;
    // Debouncing drops rapid repeated taps, so one burst of clicks sends one login request.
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
    // etPhoneNumber has no click handler, so it is found and cast in one step and no reference to
    // it is kept here.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", FontEditText.class);
    view = Utils.findRequiredView(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber' and method 'countryCode'");
    target.txtPhoneNumber = Utils.castView(view, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", FontTextView.class);
    txtPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.imgBack = null;
    target.etPhoneNumber = null;
    target.txtPhoneNumber = null;

    // Removing the listeners stops the views from calling into the activity once bindings are
    // cleared.
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtPhoneNumberView.setOnClickListener(null);
    txtPhoneNumberView = null;
  }
}
