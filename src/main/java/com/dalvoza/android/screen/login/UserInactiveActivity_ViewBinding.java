/*
 * Finds UserInactiveActivity's message text and its call and switch buttons under a root view,
 * sending btnCall clicks to callAction and btnSwitch clicks to switchUnit. The two buttons are
 * also kept in fields of this binding so that unbind can remove their listeners after it nulls the
 * activity's three fields. A second unbind throws.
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
import de.mivotor.fontinator.FontTextView;

public class UserInactiveActivity_ViewBinding implements Unbinder {
  private UserInactiveActivity target;

  private View view2131296314;

  private View view2131296329;

  @UiThread
  public UserInactiveActivity_ViewBinding(UserInactiveActivity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInactiveActivity_ViewBinding(final UserInactiveActivity target, View source) {
    this.target = target;

    View view;
    target.txtLoginMessage = Utils.findRequiredViewAsType(source, R.id.txtLoginMessage, "field 'txtLoginMessage'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'callAction'");
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", FontButton.class);
    view2131296314 = view;
    // Debounced, so a quick double tap starts one call attempt rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSwitch, "field 'btnSwitch' and method 'switchUnit'");
    target.btnSwitch = Utils.castView(view, R.id.btnSwitch, "field 'btnSwitch'", FontButton.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchUnit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInactiveActivity target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoginMessage = null;
    target.btnCall = null;
    target.btnSwitch = null;

    // Dropping the listeners releases the anonymous classes that hold the activity.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
