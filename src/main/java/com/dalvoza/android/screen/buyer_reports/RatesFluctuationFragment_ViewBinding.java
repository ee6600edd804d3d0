/*
 * Binds RatesFluctuationFragment's panel and list fields by id inside its inflated layout. It also
 * wires taps on the no-history and no-internet panels to noHistory and noInternet. unbind reverses
 * both steps and may be called only once per binding.
 */
package com.dalvoza.android.screen.buyer_reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class RatesFluctuationFragment_ViewBinding implements Unbinder {
  private RatesFluctuationFragment target;

  /**
   * Kept apart from the target's fields so unbind can still remove the click listeners after those
   * fields are set to null.
   */
  private View noHistoryView;
  private View noInternetView;

  @UiThread
  public RatesFluctuationFragment_ViewBinding(final RatesFluctuationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    noHistoryView = view;
    // The debouncing listener drops a rapid second tap, so one tap starts only one retry.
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
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatesFluctuationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // Removing the listeners also drops the anonymous listeners' reference to the fragment.
    noHistoryView.setOnClickListener(null);
    noHistoryView = null;
    noInternetView.setOnClickListener(null);
    noInternetView = null;
  }
}
