/*
 * Binds ReceiveOrderDetailsActivity's annotated view fields to the views with the same ids and
 * clears them in unbind. It registers no click handler, so btnRight is only looked up and typed.
 */
package com.dalvoza.android.screen.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReceiveOrderDetailsActivity_ViewBinding implements Unbinder {
  private ReceiveOrderDetailsActivity target;

  @UiThread
  public ReceiveOrderDetailsActivity_ViewBinding(ReceiveOrderDetailsActivity target) {
    // Searches the whole activity layout by using the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveOrderDetailsActivity_ViewBinding(ReceiveOrderDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has the wrong type. The quoted
    // text only labels that error.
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
    ReceiveOrderDetailsActivity target = this.target;
    // Clearing target makes a second unbind on this instance throw.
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
