/*
 * Connects a SupplierReportDetailsFragment to the views under a given root. The constructor fills
 * the fragment's four bound view fields by id and routes clicks on the no-history and no-internet
 * views to noHistory and noInternet. unbind reverses this by clearing those fields and detaching
 * both click listeners, and it can succeed only once.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SupplierReportDetailsFragment_ViewBinding implements Unbinder {
  private SupplierReportDetailsFragment target;

  /**
   * These keep the two clickable views so unbind can detach their listeners after the fragment's
   * own fields have been nulled.
   */
  private View view2131296728;

  private View view2131296729;

  @UiThread
  public SupplierReportDetailsFragment_ViewBinding(final SupplierReportDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // A DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been reset, so a double tap does not start two reloads.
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
    SupplierReportDetailsFragment target = this.target;
    // A second unbind finds target already null and throws.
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
