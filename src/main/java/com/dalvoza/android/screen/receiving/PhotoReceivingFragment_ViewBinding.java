/*
 * Binds a PhotoReceivingFragment's four views from the fragment's view tree. The no-history and
 * no-internet panels become click targets that call noHistory and noInternet, while the loading
 * panel and the list are plain fields. unbind can run once; it nulls the fields and detaches both
 * listeners.
 */
package com.dalvoza.android.screen.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PhotoReceivingFragment_ViewBinding implements Unbinder {
  private PhotoReceivingFragment target;

  /**
   * Kept only so unbind can remove the listener; noInternetView serves the same role.
   */
  private View noHistoryView;

  private View noInternetView;

  @UiThread
  public PhotoReceivingFragment_ViewBinding(final PhotoReceivingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    // The same view object is both the field and the click target.
    target.viewNoHistory = view;
    noHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHistory();
      }
    });
    // No cast is needed because the field is declared as View.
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
    // Throws if the list view is absent or is not a StickyListHeadersListView.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoReceivingFragment target = this.target;
    // A second unbind throws before anything is cleared.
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
