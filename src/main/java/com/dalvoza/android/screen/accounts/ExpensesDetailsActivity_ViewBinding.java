/*
 * Binds ExpensesDetailsActivity's six annotated fields to views found under a source view, with no
 * click handlers. The single-argument constructor uses the activity window's decor view as the
 * source. Each lookup throws if its view is missing, and the list and title views are also
 * type-checked. unbind nulls every field and can succeed only once.
 */
package com.dalvoza.android.screen.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontTextView;

public class ExpensesDetailsActivity_ViewBinding implements Unbinder {
  private ExpensesDetailsActivity target;

  @UiThread
  public ExpensesDetailsActivity_ViewBinding(ExpensesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpensesDetailsActivity_ViewBinding(ExpensesDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;
    target.txtTitle = null;
  }
}
