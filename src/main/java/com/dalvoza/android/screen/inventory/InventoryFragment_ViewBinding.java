/*
 * Binds InventoryFragment's list and panel fields by id within the given view. It routes taps on
 * the no-history and no-internet panels to noHistory and noInternet, and each of those requests
 * the checks again. unbind sets the fields to null and removes both listeners; a second call
 * throws.
 */
package com.dalvoza.android.screen.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class InventoryFragment_ViewBinding implements Unbinder {
  private InventoryFragment target;

  /**
   * Kept so unbind can still reach the two clickable views after the fragment's fields are set to
   * null.
   */
  private View noHistoryView;
  private View noInternetView;

  @UiThread
  public InventoryFragment_ViewBinding(final InventoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    noHistoryView = view;
    // The debouncing listener skips a tap that follows right after the first, so one tap triggers
    // one loadData.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHistory();
      }
    });
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
    target.viewNoInternet = view;
    noInternetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noInternet();
      }
    });
    // The fragment's populate adds its footer and scroll listener to this ListView right after
    // binding, so the binding must succeed first.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    noHistoryView.setOnClickListener(null);
    noHistoryView = null;
    noInternetView.setOnClickListener(null);
    noInternetView = null;
  }
}
