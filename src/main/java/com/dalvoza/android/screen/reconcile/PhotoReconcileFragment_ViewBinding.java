/*
 * Wires PhotoReconcileFragment's three panels and list to its fields from the root view the caller
 * supplies. Taps on the no-history and no-internet panels go to noHistory and noInternet. Those
 * two views are also kept in view2131296728 and view2131296729, so unbind can remove their
 * listeners after nulling the fragment's fields. A second unbind throws IllegalStateException.
 */
package com.dalvoza.android.screen.reconcile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PhotoReconcileFragment_ViewBinding implements Unbinder {
  private PhotoReconcileFragment target;

  private View view2131296728;

  private View view2131296729;

  @UiThread
  public PhotoReconcileFragment_ViewBinding(final PhotoReconcileFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable panel is looked up once and used for both the field and the listener, with
    // both uses named in the error text.
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // A debounced listener ignores taps in quick succession, so one tap starts one reload.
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

  @Override
  @CallSuper
  public void unbind() {
    PhotoReconcileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // The listeners are removed through the kept views because the fragment's fields were already
    // nulled.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
