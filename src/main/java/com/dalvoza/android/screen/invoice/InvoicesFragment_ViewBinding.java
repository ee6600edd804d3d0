/*
 * Connects InvoicesFragment's placeholder views and list to views found under a source view, and
 * routes clicks on the no-history and no-internet views to noHistory and noInternet. The
 * constructor fills the target's fields and throws if a required view is absent. unbind clears
 * those fields and the click listeners, and a second call throws IllegalStateException.
 */
package com.dalvoza.android.screen.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class InvoicesFragment_ViewBinding implements Unbinder {
  private InvoicesFragment target;

  /**
   * These keep the clickable views so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View view2131296728;

  private View view2131296729;

  @UiThread
  public InvoicesFragment_ViewBinding(final InvoicesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // The debouncing listener drops quick repeated taps, so a double tap starts only one loadData.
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
    InvoicesFragment target = this.target;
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
