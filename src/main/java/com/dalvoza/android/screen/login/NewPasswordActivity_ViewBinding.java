/*
 * Binds NewPasswordActivity's five view fields and two click handlers to its layout, and detaches
 * them on unbind. The constructor finds each required view by id and casts it. It attaches
 * debouncing listeners to the sign-in button and back image, which call billingName and back.
 * Those two views are kept so unbind can clear their listeners. unbind nulls the activity's fields
 * and throws on a second call.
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

public class NewPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until the first unbind.
   */
  private NewPasswordActivity target;

  private View btnSignInView;
  private View imgBackView;

  @UiThread
  public NewPasswordActivity_ViewBinding(NewPasswordActivity target) {
    // The decor view serves as the search root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPasswordActivity_ViewBinding(final NewPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'billingName'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", FontButton.class);
    btnSignInView = view;
    // Debouncing ignores rapid repeated taps, so one burst sends a single reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billingName();
      }
    });
    target.txtLoginMessage = Utils.findRequiredViewAsType(source, R.id.txtLoginMessage, "field 'txtLoginMessage'", FontTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", FontEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", FontEditText.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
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
    NewPasswordActivity target = this.target;
    // Throws rather than ignoring a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.txtLoginMessage = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.imgBack = null;

    // Removing the listeners keeps the views from calling the activity after unbinding.
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
