/*
 * Wires OutletNameActivity to its layout. The constructor looks up the button, two labels, the
 * name field and the back image by id and assigns them to the activity. It sends button clicks to
 * billingName and back-image clicks to back. unbind, allowed once, clears those fields and both
 * listeners.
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

public class OutletNameActivity_ViewBinding implements Unbinder {
  private OutletNameActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View view7f0b014c;

  private View view7f0b004d;

  @UiThread
  public OutletNameActivity_ViewBinding(OutletNameActivity target) {
    // When no view is passed, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutletNameActivity_ViewBinding(final OutletNameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, using the quoted description in the error.
    // castView also checks the view's type.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'billingName'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", FontButton.class);
    view7f0b014c = view;
    // The debouncing listener ignores a second tap in the same frame, so a double tap cannot start
    // UserNameActivity twice.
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
    OutletNameActivity target = this.target;
    // target is nulled just below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.txtLoginMessage = null;
    target.txtLoginMessageDetails = null;
    target.etName = null;
    target.imgBack = null;

    view7f0b014c.setOnClickListener(null);
    view7f0b014c = null;
    view7f0b004d.setOnClickListener(null);
    view7f0b004d = null;
  }
}
