/*
 * Connects a SupplierInventoryTransactionsActivity to its views. It finds the list, the toolbar,
 * the right button and the three state views under a source view and stores them in the activity's
 * fields. Taps on the no-history and no-internet views are routed to noHistory and noInternet.
 * unbind reverses this, once.
 */
package com.dalvoza.android.screen.supplier_inventory;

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

public class SupplierInventoryTransactionsActivity_ViewBinding implements Unbinder {
  private SupplierInventoryTransactionsActivity target;

  private View view2131296728;

  private View view2131296729;

  /**
   * Uses the window's decor view as the source, so it must run after setContentView has placed the
   * layout.
   */
  @UiThread
  public SupplierInventoryTransactionsActivity_ViewBinding(
      SupplierInventoryTransactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierInventoryTransactionsActivity_ViewBinding(
      final SupplierInventoryTransactionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if an id is missing or if the view is not
    // of the given class.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap starts one retry.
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
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", FontButton.class);
  }

  /**
   * A second call throws because target is already null. The two held views lose their listeners,
   * so they no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplierInventoryTransactionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
