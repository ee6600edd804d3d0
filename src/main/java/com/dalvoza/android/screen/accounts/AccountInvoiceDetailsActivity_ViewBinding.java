/*
 * Connects AccountInvoiceDetailsActivity's annotated fields and click handlers to views. The
 * constructor looks up each required view by id and stores it in the activity. It routes clicks on
 * the no-history, no-internet and right button views to noHistory, noInternet and edit. unbind
 * reverses this by nulling the fields and removing the listeners, and may run only once.
 */
package com.dalvoza.android.screen.accounts;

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

public class AccountInvoiceDetailsActivity_ViewBinding implements Unbinder {
  private AccountInvoiceDetailsActivity target;

  /**
   * The click views are kept here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View noHistoryClickView;

  private View noInternetClickView;

  private View btnRightClickView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  @UiThread
  public AccountInvoiceDetailsActivity_ViewBinding(AccountInvoiceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInvoiceDetailsActivity_ViewBinding(final AccountInvoiceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is absent under source, so a layout lacking one
    // of these ids fails at bind time.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    noHistoryClickView = view;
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
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'edit'");
    // btnRight is found once as a plain View for the listener, then cast to FontButton for the
    // field.
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    btnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInvoiceDetailsActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;

    noHistoryClickView.setOnClickListener(null);
    noHistoryClickView = null;
    noInternetClickView.setOnClickListener(null);
    noInternetClickView = null;
    btnRightClickView.setOnClickListener(null);
    btnRightClickView = null;
  }
}
