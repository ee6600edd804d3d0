/*
 * Connects PurchaseCostDetailsReportActivity's annotated fields and click methods to the views of
 * its layout. The constructor looks up each required view in source and assigns it to the target's
 * field. For the empty-state and no-internet views it also installs click listeners that call
 * noHistory and noInternet. unbind reverses this by nulling the fields and removing both
 * listeners, and a second call throws.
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

public class PurchaseCostDetailsReportActivity_ViewBinding implements Unbinder {
  private PurchaseCostDetailsReportActivity target;

  /**
   * These two fields keep the clickable views so that unbind can still remove their listeners
   * after the target's fields are cleared.
   */
  private View view2131296728;

  private View view2131296729;

  @UiThread
  public PurchaseCostDetailsReportActivity_ViewBinding(PurchaseCostDetailsReportActivity target) {
    // With no explicit root, views are searched under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCostDetailsReportActivity_ViewBinding(final PurchaseCostDetailsReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view has a
    // different type.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start loadData
    // twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCostDetailsReportActivity target = this.target;
    // unbind works once: target is cleared first, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
