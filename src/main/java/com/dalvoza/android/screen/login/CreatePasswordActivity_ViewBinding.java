/*
 * Connects CreatePasswordActivity's view fields and click handlers to views in its layout, and
 * detaches them again. The constructor looks up each required view by id, casts it to the field's
 * type, and attaches debouncing click listeners that call billingName and back. It keeps those two
 * clickable views so unbind can remove their listeners. unbind nulls the activity's view fields
 * and can succeed only once per binding.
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

public class CreatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private CreatePasswordActivity target;

  private View btnSignInView;
  private View imgBackView;

  @UiThread
  public CreatePasswordActivity_ViewBinding(CreatePasswordActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePasswordActivity_ViewBinding(final CreatePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is absent from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'billingName'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", FontButton.class);
    btnSignInView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap on sign-in reaches billingName once.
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
    CreatePasswordActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.txtLoginMessage = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.imgBack = null;

    // Clearing the listeners stops these views from calling into the activity after unbinding.
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
