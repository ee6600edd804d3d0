/*
 * Finds UserInactiveLeadActivity's message text, its call and switch buttons and its three state
 * views under a root view. btnCall clicks go to callAction and btnSwitch clicks go to switchUnit.
 * Only the two buttons are kept in fields of this binding. unbind nulls all six activity fields,
 * then detaches the two listeners, and throws if it is called again.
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

public class UserInactiveLeadActivity_ViewBinding implements Unbinder {
  private UserInactiveLeadActivity target;

  private View view2131296314;

  private View view2131296329;

  @UiThread
  public UserInactiveLeadActivity_ViewBinding(UserInactiveLeadActivity target) {
    // Searches the decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInactiveLeadActivity_ViewBinding(final UserInactiveLeadActivity target, View source) {
    this.target = target;

    View view;
    target.txtLoginMessage = Utils.findRequiredViewAsType(source, R.id.txtLoginMessage, "field 'txtLoginMessage'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'callAction'");
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", FontButton.class);
    view2131296314 = view;
    // Debounced, so repeat taps before the main thread re-enables clicks are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callAction();
      }
    });
    // The three state views are only assigned; no listeners are attached, so nothing needs to be
    // kept for unbinding.
    target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
    view = Utils.findRequiredView(source, R.id.btnSwitch, "field 'btnSwitch' and method 'switchUnit'");
    target.btnSwitch = Utils.castView(view, R.id.btnSwitch, "field 'btnSwitch'", FontButton.class);
    view2131296329 = view;
    // Debounced in the same way, so a double tap starts one business request.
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
    UserInactiveLeadActivity target = this.target;
    // target is nulled on the first call, which makes any repeat fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoginMessage = null;
    target.btnCall = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnSwitch = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
