/*
 * Binds the toolbar, tab strip and view pager of AddBuyerPaymentActivity to views found under a
 * source view, and unbind() releases them. The one-argument constructor uses the window's decor
 * view as that source. Every lookup is required, so a missing id or a view of another class fails
 * while the binding is being built.
 */
package com.dalvoza.android.screen.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class AddBuyerPaymentActivity_ViewBinding implements Unbinder {
  private AddBuyerPaymentActivity target;

  @UiThread
  public AddBuyerPaymentActivity_ViewBinding(AddBuyerPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBuyerPaymentActivity_ViewBinding(AddBuyerPaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBuyerPaymentActivity target = this.target;
    // A second unbind() finds target already null and throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
