/*
 * Connects AddOutletActivity's view fields and click handlers to views found under a root view,
 * and undoes that in unbind. Each required view is looked up and cast into its field. For the
 * sign-in and back views, the view is also kept here and given a debouncing listener that calls
 * billingName or back. unbind may run only once: it drops the target, nulls the activity's fields
 * and removes both listeners.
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

public class AddOutletActivity_ViewBinding implements Unbinder {
  private AddOutletActivity target;

  private View view2131296326;

  private View view2131296420;

  @UiThread
  public AddOutletActivity_ViewBinding(AddOutletActivity target) {
    // Searching the window's decor view means the activity's content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOutletActivity_ViewBinding(final AddOutletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'billingName'");
    // castView also throws if the found view is not a FontButton, so a layout change of view type
    // shows up at bind time.
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", FontButton.class);
    // Kept only so unbind can detach the listener it is about to receive.
    view2131296326 = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not send two
    // addOutlet requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billingName();
      }
    });
    target.txtLoginMessage = Utils.findRequiredViewAsType(source, R.id.txtLoginMessage, "field 'txtLoginMessage'", FontTextView.class);
    target.txtLoginMessageDetails = Utils.findRequiredViewAsType(source, R.id.txtLoginMessageDetails, "field 'txtLoginMessageDetails'", FontTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", FontEditText.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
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
    AddOutletActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.txtLoginMessage = null;
    target.txtLoginMessageDetails = null;
    target.etName = null;
    target.imgBack = null;

    // Removing the listeners stops them from calling into the activity after unbinding.
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
