/*
 * Fills the toolbar, tab and pager fields of a SupplierReportsActivity from a view tree, and nulls
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one searches whatever root it is given. Each lookup is required, so a
 * missing id or a view of the wrong type makes construction fail instead of leaving a null field.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class SupplierReportsActivity_ViewBinding implements Unbinder {
  private SupplierReportsActivity target;

  @UiThread
  public SupplierReportsActivity_ViewBinding(SupplierReportsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierReportsActivity_ViewBinding(SupplierReportsActivity target, View source) {
    // The target is stored before any lookup, and unbind later checks it to detect a second call.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierReportsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
