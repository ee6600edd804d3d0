/*
 * Connects a SupplierReportItemDetailsActivity to its views. The constructor fills the toolbar,
 * list and three state-view fields by id and routes clicks on the no-history and no-internet views
 * to noHistory and noInternet. The one-argument form looks up views under the window's decor view,
 * so the content view must already be set. unbind clears those fields and both click listeners,
 * and succeeds only once.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class SupplierReportItemDetailsActivity_ViewBinding implements Unbinder {
  private SupplierReportItemDetailsActivity target;

  /**
   * These keep the clickable views so unbind can detach their listeners even after the activity's
   * own fields are nulled.
   */
  private View view2131296728;

  private View view2131296729;

  @UiThread
  public SupplierReportItemDetailsActivity_ViewBinding(SupplierReportItemDetailsActivity target) {
    // The decor view is the top of the window, so every id in the layout set by setContentView is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierReportItemDetailsActivity_ViewBinding(final SupplierReportItemDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws when the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // Debouncing drops a repeat click that arrives before the previous one has been reset, so a
    // double tap does not trigger two reloads.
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
    SupplierReportItemDetailsActivity target = this.target;
    // Because target is nulled just after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
