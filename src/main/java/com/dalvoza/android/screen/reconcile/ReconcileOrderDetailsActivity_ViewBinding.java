/*
 * Connects six annotated fields of ReconcileOrderDetailsActivity to their views and later releases
 * them. The one-argument constructor searches the activity window's decor view. The two-argument
 * one searches any given root, assigns each field through a required lookup and keeps the target
 * so that unbind can null the same fields.
 */
package com.dalvoza.android.screen.reconcile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReconcileOrderDetailsActivity_ViewBinding implements Unbinder {
  private ReconcileOrderDetailsActivity target;

  @UiThread
  public ReconcileOrderDetailsActivity_ViewBinding(ReconcileOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReconcileOrderDetailsActivity_ViewBinding(ReconcileOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup is required and fails when the ID is absent from the source hierarchy; the
    // quoted string names the field in that failure.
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
    ReconcileOrderDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;
  }
}
