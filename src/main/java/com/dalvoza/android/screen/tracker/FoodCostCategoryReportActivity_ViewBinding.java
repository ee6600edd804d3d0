/*
 * Binds the toolbar, three state views and the list of a FoodCostCategoryReportActivity. Taps on
 * the no-history and no-internet views call the activity's noHistory and noInternet retry methods.
 * Those two clickable views are also kept in fields of their own, so unbind can remove their
 * listeners after it has nulled the activity's fields. Every lookup is required, so a layout
 * missing one of the ids fails at bind time.
 */
package com.dalvoza.android.screen.tracker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class FoodCostCategoryReportActivity_ViewBinding implements Unbinder {
  private FoodCostCategoryReportActivity target;

  /**
   * Keeps the no-history view, so unbind can still detach its listener after target.viewNoHistory
   * is cleared.
   */
  private View view2131296728;

  /**
   * Keeps the no-internet view for the same listener cleanup in unbind.
   */
  private View view2131296729;

  @UiThread
  public FoodCostCategoryReportActivity_ViewBinding(FoodCostCategoryReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodCostCategoryReportActivity_ViewBinding(final FoodCostCategoryReportActivity target,
      View source) {
    // The target is set first, so unbind can tell whether the bindings are still live.
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // A debouncing listener collapses rapid repeated taps, so one burst of taps starts a single
    // reload.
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
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodCostCategoryReportActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // The anonymous listeners capture the activity, so they are detached from the views here and
    // the views no longer refer to it.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
