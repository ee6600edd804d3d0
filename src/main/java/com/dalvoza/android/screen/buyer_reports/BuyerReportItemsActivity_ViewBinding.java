/*
 * Connects BuyerReportItemsActivity to its layout: the constructor finds the toolbar, the three
 * state views and the plain list under a source view, assigns them to the activity's fields, and
 * routes taps on the no-history and no-internet views to noHistory and noInternet. unbind may run
 * only once and undoes every assignment and listener.
 */
package com.dalvoza.android.screen.buyer_reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class BuyerReportItemsActivity_ViewBinding implements Unbinder {
  private BuyerReportItemsActivity target;

  /**
   * Held so the no-history listener can be removed in unbind.
   */
  private View view2131296728;

  private View view2131296729;

  @UiThread
  public BuyerReportItemsActivity_ViewBinding(BuyerReportItemsActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyerReportItemsActivity_ViewBinding(final BuyerReportItemsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in the layout, or, for typed lookups, if the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // Debounced listener: rapid repeated taps trigger a single reload.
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
    BuyerReportItemsActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // Both click listeners are detached through the stored views rather than the now-null activity
    // fields.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
