/*
 * Binds the four views of a PhotoInventoryFragment from a given view tree. It wires the no-history
 * and no-internet placeholders to the fragment's noHistory and noInternet retry methods. The two
 * clickable views are also kept in fields of this binding, so unbind can detach their listeners
 * after the fragment's fields are cleared.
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

public class PhotoInventoryFragment_ViewBinding implements Unbinder {
  private PhotoInventoryFragment target;

  /**
   * Kept here because unbind nulls the fragment's own fields before removing the listeners.
   */
  private View noHistoryClickView;
  private View noInternetClickView;

  @UiThread
  public PhotoInventoryFragment_ViewBinding(final PhotoInventoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    noHistoryClickView = view;
    // DebouncingOnClickListener ignores a tap that follows another one too quickly, so one double
    // tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHistory();
      }
    });
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
    target.viewNoInternet = view;
    noInternetClickView = view;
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
    PhotoInventoryFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    noHistoryClickView.setOnClickListener(null);
    noHistoryClickView = null;
    noInternetClickView.setOnClickListener(null);
    noInternetClickView = null;
  }
}
