/*
 * Connects BusinessNatureActivity's view fields and click handlers to views found under a root
 * view. The heading is only assigned to its field. The restaurant, supplier and back views are
 * cast into their fields, kept here, and given debouncing listeners that call kitchen, supplier
 * and back. unbind may run only once; it nulls the four fields and removes all three listeners.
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

import de.mivotor.fontinator.FontTextView;

public class BusinessNatureActivity_ViewBinding implements Unbinder {
  private BusinessNatureActivity target;

  private View view2131296323;

  private View view2131296328;

  private View view2131296420;

  @UiThread
  public BusinessNatureActivity_ViewBinding(BusinessNatureActivity target) {
    // Searching the decor view requires the content view to be set already, so this constructor
    // belongs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessNatureActivity_ViewBinding(final BusinessNatureActivity target, View source) {
    this.target = target;

    View view;
    // The heading has no click handler, so it is only stored in its field and no view is kept for
    // it.
    target.txtLoginMessage = Utils.findRequiredViewAsType(source, R.id.txtLoginMessage, "field 'txtLoginMessage'", FontTextView.class);
    // The restaurant view's handler is the method named kitchen, and the description string
    // records that pairing for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btnResturant, "field 'btnResturant' and method 'kitchen'");
    target.btnResturant = Utils.castView(view, R.id.btnResturant, "field 'btnResturant'", FontTextView.class);
    // The view is kept here only so unbind can clear its listener.
    view2131296323 = view;
    // Debouncing ignores rapid repeated taps, so a double tap does not start OutletNameActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kitchen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSupplier, "field 'btnSupplier' and method 'supplier'");
    target.btnSupplier = Utils.castView(view, R.id.btnSupplier, "field 'btnSupplier'", FontTextView.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supplier();
      }
    });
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
    BusinessNatureActivity target = this.target;
    // Calling unbind a second time throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoginMessage = null;
    target.btnResturant = null;
    target.btnSupplier = null;
    target.imgBack = null;

    // Listeners are removed after the fields are nulled, using the views kept here, so the views
    // stop calling into the activity.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
