/*
 * Binds the four views of SupplierReportItemWiseProfitDetailsFragment inside a given root view and
 * routes taps on viewNoHistory and viewNoInternet to noHistory and noInternet. Only a two-argument
 * constructor exists, since the fragment's views come from its own inflated layout and not from a
 * window; the fragment binds through ButterKnife.bind(this, parentView). unbind clears the fields
 * and listeners and throws if called twice.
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

public class SupplierReportItemWiseProfitDetailsFragment_ViewBinding implements Unbinder {
  private SupplierReportItemWiseProfitDetailsFragment target;

  private View view2131296728;

  private View view2131296729;

  @UiThread
  public SupplierReportItemWiseProfitDetailsFragment_ViewBinding(
      final SupplierReportItemWiseProfitDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    // The clickable views are kept in view2131296728 and view2131296729 only so that unbind can
    // reach them later.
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
    // listItems must be a StickyListHeadersListView in the layout, or findRequiredViewAsType
    // throws.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierReportItemWiseProfitDetailsFragment target = this.target;
    // The null check makes a second unbind fail loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // Detaching the listeners stops later taps from calling noHistory or noInternet on an unbound
    // fragment.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
