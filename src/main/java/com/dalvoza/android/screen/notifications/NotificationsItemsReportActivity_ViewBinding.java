/*
 * Connects NotificationsItemsReportActivity's annotated fields to views in its layout and attaches
 * click listeners that call noHistory and noInternet. The one-argument constructor searches the
 * window's decor view. Each required lookup fails with an exception naming the field if the view
 * is missing or has the wrong type. unbind clears the fields and listeners and can run only once.
 */
package com.dalvoza.android.screen.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class NotificationsItemsReportActivity_ViewBinding implements Unbinder {
  private NotificationsItemsReportActivity target;

  /**
   * Kept so unbind can detach the no-history click listener.
   */
  private View view2131296728;

  /**
   * Kept so unbind can detach the no-internet click listener.
   */
  private View view2131296729;

  @UiThread
  public NotificationsItemsReportActivity_ViewBinding(NotificationsItemsReportActivity target) {
    // Searches the window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsItemsReportActivity_ViewBinding(final NotificationsItemsReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps triggers at most
    // one reload.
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
    // The list is looked up as a plain ListView, matching the field's type in the activity.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsItemsReportActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // Detaching the listeners stops the views from calling back into the activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
