/*
 * Binds PurchaseCostReportActivity's list, toolbar, loading and empty-state views and its right
 * button to the layout, and routes taps on the no-history view, the no-internet view and the
 * button to noHistory, noInternet and done. The constructor must run after the activity's layout
 * is set, or the required lookups fail. unbind nulls the target's fields and detaches the three
 * listeners, and a second unbind throws.
 */
package com.dalvoza.android.screen.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

public class PurchaseCostReportActivity_ViewBinding implements Unbinder {
  private PurchaseCostReportActivity target;

  /**
   * Each of the three clickable views is kept here so unbind can detach its listener; the other
   * bound views need no such field.
   */
  private View view2131296728;

  private View view2131296729;

  private View view2131296325;

  @UiThread
  public PurchaseCostReportActivity_ViewBinding(PurchaseCostReportActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCostReportActivity_ViewBinding(final PurchaseCostReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHistory();
      }
    });
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
    target.viewNoInternet = view;
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noInternet();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    // btnRight is found as a plain View for the listener and cast separately to FontButton for the
    // field.
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view2131296325 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap sends one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCostReportActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;

    // Removing the listeners drops their references to target, so these views no longer hold the
    // activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
