/*
 * Connects the toolbar, tabLayout and viewPager fields of SupplierReportItemDetailsReportActivity
 * to views found by id, and clears them again in unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root it is given.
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

public class SupplierReportItemDetailsReportActivity_ViewBinding implements Unbinder {
  private SupplierReportItemDetailsReportActivity target;

  @UiThread
  public SupplierReportItemDetailsReportActivity_ViewBinding(
      SupplierReportItemDetailsReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierReportItemDetailsReportActivity_ViewBinding(
      SupplierReportItemDetailsReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierReportItemDetailsReportActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
