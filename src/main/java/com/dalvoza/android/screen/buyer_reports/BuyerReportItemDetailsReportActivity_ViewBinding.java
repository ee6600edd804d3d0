/*
 * Connects BuyerReportItemDetailsReportActivity to its layout: the constructor finds the toolbar,
 * the three state views and the sticky-header list under a source view and stores them in the
 * activity's fields, and wires taps on the no-history and no-internet views to noHistory and
 * noInternet. unbind reverses this once, clearing the fields and detaching both click listeners.
 */
package com.dalvoza.android.screen.buyer_reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class BuyerReportItemDetailsReportActivity_ViewBinding implements Unbinder {
  private BuyerReportItemDetailsReportActivity target;

  /**
   * Kept so unbind can detach the no-history click listener.
   */
  private View view2131296728;

  private View view2131296729;

  @UiThread
  public BuyerReportItemDetailsReportActivity_ViewBinding(
      BuyerReportItemDetailsReportActivity target) {
    // Uses the window's decor view as the search root, so it has to run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyerReportItemDetailsReportActivity_ViewBinding(
      final BuyerReportItemDetailsReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, naming
    // the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // A debouncing listener, so a quick double tap starts only one reload.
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
    BuyerReportItemDetailsReportActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // The listeners are removed through the held references, which stay valid after the activity's
    // fields are nulled.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
