/*
 * Connects a SupplierInventoryFragment to its views. The constructor finds each bound view under
 * source, stores it in the fragment's fields, and routes taps on the no-history and no-internet
 * views to noHistory and noInternet. Those two views are also held here so that unbind can remove
 * their listeners.
 */
package com.dalvoza.android.screen.supplier_inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SupplierInventoryFragment_ViewBinding implements Unbinder {
  private SupplierInventoryFragment target;

  private View view2131296728;

  private View view2131296729;

  /**
   * Utils.findRequiredView throws if an id is missing under source, so the layout must contain all
   * four views; DebouncingOnClickListener drops rapid repeat taps.
   */
  @UiThread
  public SupplierInventoryFragment_ViewBinding(final SupplierInventoryFragment target,
      final View source) {
    this.target = target;

    View view;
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
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
  }

  /**
   * Can run only once: a second call finds target null and throws. After the first call, the
   * fragment's view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplierInventoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
