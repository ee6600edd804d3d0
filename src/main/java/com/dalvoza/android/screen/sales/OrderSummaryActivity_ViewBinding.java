/*
 * Binds OrderSummaryActivity's layout views to its fields and sends taps on its two status views
 * to the activity's retry handlers, then undoes all of it on unbind. The one-argument constructor
 * searches the window's decor view. The two-argument constructor does the lookups through
 * ButterKnife's Utils, which fails when a required id is missing or has the wrong type. unbind
 * clears the target reference before anything else, so a second call throws. It then nulls every
 * bound field and detaches both click listeners.
 */
package com.dalvoza.android.screen.sales;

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

public class OrderSummaryActivity_ViewBinding implements Unbinder {
  private OrderSummaryActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View viewNoHistoryClick;
  private View viewNoInternetClick;

  @UiThread
  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
    // Searching the decor view covers the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSummaryActivity_ViewBinding(final OrderSummaryActivity target, View source) {
    this.target = target;

    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    viewNoHistoryClick = view;
    // The debouncing listener collapses rapid repeated taps, so one burst triggers a single
    // noHistory reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHistory();
      }
    });
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
    target.viewNoInternet = view;
    viewNoInternetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noInternet();
      }
    });
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", FontButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummaryActivity target = this.target;
    // Reading and clearing the target first makes unbind one-shot; the second call fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;

    viewNoHistoryClick.setOnClickListener(null);
    viewNoHistoryClick = null;
    viewNoInternetClick.setOnClickListener(null);
    viewNoInternetClick = null;
  }
}
