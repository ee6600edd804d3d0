/*
 * Connects RatesFluctuationActivity's toolbar, tab layout and view pager fields to views by id,
 * and sets them back to null on unbind.
 */
package com.dalvoza.android.screen.buyer_reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class RatesFluctuationActivity_ViewBinding implements Unbinder {
  private RatesFluctuationActivity target;

  @UiThread
  public RatesFluctuationActivity_ViewBinding(RatesFluctuationActivity target) {
    // Looks up the ids anywhere in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatesFluctuationActivity_ViewBinding(RatesFluctuationActivity target, View source) {
    this.target = target;

    // Assigns the activity's package-visible fields directly. A missing id or a view of the wrong
    // type fails here, at bind time, not on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatesFluctuationActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
