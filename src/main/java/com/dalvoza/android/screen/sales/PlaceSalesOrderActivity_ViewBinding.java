/*
 * Binds PlaceSalesOrderActivity's list, search view, toolbar, status views and action button to
 * its fields, and connects three click handlers. The empty-state and offline views call noHistory
 * and noInternet, and the button calls cart. Lookups fail when a required id is missing or has the
 * wrong type. unbind clears the target first, so calling it twice throws. It then nulls the
 * activity's fields and removes each listener the binding attached.
 */
package com.dalvoza.android.screen.sales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PlaceSalesOrderActivity_ViewBinding implements Unbinder {
  private PlaceSalesOrderActivity target;

  /**
   * These fields exist only so unbind can detach the three listeners after the activity's fields
   * have been cleared.
   */
  private View viewNoHistoryClick;
  private View viewNoInternetClick;
  private View btnRightClick;

  @UiThread
  public PlaceSalesOrderActivity_ViewBinding(PlaceSalesOrderActivity target) {
    // Searching the decor view finds views anywhere in the window, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceSalesOrderActivity_ViewBinding(final PlaceSalesOrderActivity target, View source) {
    this.target = target;

    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    viewNoHistoryClick = view;
    // The debounced listener turns a burst of taps on the empty-state view into a single reload.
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
    // The button is found as a plain View so the listener attaches to it directly. castView then
    // checks that it really is a FontButton before it is stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'cart'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    btnRightClick = view;
    // Taps reach cart(), which builds the order from the current quantities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceSalesOrderActivity target = this.target;
    // Throwing here makes a repeated unbind fail before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.searchView = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;

    viewNoHistoryClick.setOnClickListener(null);
    viewNoHistoryClick = null;
    viewNoInternetClick.setOnClickListener(null);
    viewNoInternetClick = null;
    // Each listener is removed so the views no longer reference the anonymous listeners, which
    // hold the activity.
    btnRightClick.setOnClickListener(null);
    btnRightClick = null;
  }
}
