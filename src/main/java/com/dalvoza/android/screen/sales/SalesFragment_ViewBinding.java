/*
 * Binds SalesFragment's views from a source view and wires two retry click handlers, then clears
 * them in unbind. The constructor finds each required view by id and stores it in the fragment's
 * package-visible field. It also keeps its own references to the two clickable views so unbind can
 * detach their listeners. unbind may run only once.
 */
package com.dalvoza.android.screen.sales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SalesFragment_ViewBinding implements Unbinder {
  private SalesFragment target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View noHistoryView;
  private View noInternetView;

  @UiThread
  public SalesFragment_ViewBinding(final SalesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    noHistoryView = view;
    // The debouncing listener keeps a rapid double tap from calling noHistory twice.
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
    // The list is fetched and cast to StickyListHeadersListView, and the description string is
    // reported if the view is missing.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // Listeners are detached so the views no longer call back into the fragment.
    noHistoryView.setOnClickListener(null);
    noHistoryView = null;
    noInternetView.setOnClickListener(null);
    noInternetView = null;
  }
}
