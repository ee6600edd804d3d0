/*
 * Assigns SalesOrderDetailsActivity's required views to its fields and clears those fields in
 * unbind. The one-argument constructor searches the window's decor view, so it suits an activity
 * whose content view is already set. unbind works once and throws if called again.
 */
package com.dalvoza.android.screen.sales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SalesOrderDetailsActivity_ViewBinding implements Unbinder {
  private SalesOrderDetailsActivity target;

  @UiThread
  public SalesOrderDetailsActivity_ViewBinding(SalesOrderDetailsActivity target) {
    // The decor view is the root of the whole window, so it contains the content layout set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesOrderDetailsActivity_ViewBinding(SalesOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with its description string if the id is missing or the view has another
    // type.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", FontButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesOrderDetailsActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;
  }
}
