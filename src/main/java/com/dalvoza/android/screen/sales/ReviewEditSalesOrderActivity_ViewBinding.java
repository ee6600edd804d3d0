/*
 * Connects the fields of ReviewEditSalesOrderActivity to views in its layout and sends btnRight
 * clicks to the activity's done method. The constructor finds the required views under a root view
 * and stores them in the activity. unbind clears those fields and the click listener, so it must
 * follow the constructor and may run only once.
 */
package com.dalvoza.android.screen.sales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReviewEditSalesOrderActivity_ViewBinding implements Unbinder {
  private ReviewEditSalesOrderActivity target;

  private View btnRightView;

  @UiThread
  public ReviewEditSalesOrderActivity_ViewBinding(ReviewEditSalesOrderActivity target) {
    // The search starts at the window's decor view, so the activity must have called
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewEditSalesOrderActivity_ViewBinding(final ReviewEditSalesOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, and typed lookups also throw on a wrong view class;
    // the message names the field.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    btnRightView = view;
    // Debouncing ignores repeat taps until the first is handled, so one quick double tap cannot
    // open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewEditSalesOrderActivity target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;

    // Clearing the listener releases the anonymous class's captured reference to the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
