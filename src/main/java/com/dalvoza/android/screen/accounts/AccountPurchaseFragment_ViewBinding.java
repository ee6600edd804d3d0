/*
 * Binds AccountPurchaseFragment's fields to views found under the given source view. It sends
 * clicks on the no-history and no-internet views to noHistory and noInternet. unbind clears those
 * fields and listeners, and throws if run a second time.
 */
package com.dalvoza.android.screen.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class AccountPurchaseFragment_ViewBinding implements Unbinder {
  private AccountPurchaseFragment target;

  /**
   * Held so unbind can detach the listeners after the fragment's fields are nulled.
   */
  private View noHistoryClickView;

  private View noInternetClickView;

  @UiThread
  public AccountPurchaseFragment_ViewBinding(final AccountPurchaseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    noHistoryClickView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // starts one reload.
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
    // A missing listItems id makes this lookup throw, ending the bind.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    noHistoryClickView.setOnClickListener(null);
    noHistoryClickView = null;
    noInternetClickView.setOnClickListener(null);
    noInternetClickView = null;
  }
}
