/*
 * Fills the fragment's tabLayout and viewPager fields by looking up two ids in the given view,
 * checked against their types. unbind nulls both fields again after first dropping the binder's
 * target reference, which makes any second unbind call throw.
 */
package com.dalvoza.android.screen.buyer_reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

/**
 * Binds BuyerReportsFragment's tab strip and pager from its inflated parentView, and clears them again in
 * unbind.
 */
public class BuyerReportsFragment_ViewBinding implements Unbinder {
  private BuyerReportsFragment target;

  @UiThread
  public BuyerReportsFragment_ViewBinding(BuyerReportsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw at once, naming the field from the
    // description string.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
