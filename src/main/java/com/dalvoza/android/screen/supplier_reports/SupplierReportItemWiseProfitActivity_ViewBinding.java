/*
 * Wires the five view fields of SupplierReportItemWiseProfitActivity to views by id and routes
 * taps on viewNoHistory and viewNoInternet to noHistory and noInternet. The two clickable views
 * are also kept in view2131296728 and view2131296729 so that unbind can detach their listeners.
 * unbind nulls every field and may run only once.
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

public class SupplierReportItemWiseProfitActivity_ViewBinding implements Unbinder {
  private SupplierReportItemWiseProfitActivity target;

  private View view2131296728;

  private View view2131296729;

  @UiThread
  public SupplierReportItemWiseProfitActivity_ViewBinding(
      SupplierReportItemWiseProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierReportItemWiseProfitActivity_ViewBinding(
      final SupplierReportItemWiseProfitActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // method the view serves.
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // ButterKnife's DebouncingOnClickListener ignores a rapid repeat click, so a double tap does
    // not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHistory();
      }
    });
    // viewLoading is bound as a plain View because only its visibility is changed.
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
    SupplierReportItemWiseProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity after unbind.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
