/*
 * Connects FindNewSupplierActivity's annotated fields to the views under a root view and attaches
 * three click handlers. The one-argument constructor uses the window's decor view as that root.
 * Lookups fail with the quoted field text when an id is missing or has the wrong type. Clicks go
 * through DebouncingOnClickListener to noHistory, noInternet and post. The clicked views are kept
 * in the view7f0d... fields so that unbind can detach their listeners.
 */
package com.dalvoza.android.screen.more;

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

public class FindNewSupplierActivity_ViewBinding implements Unbinder {
  private FindNewSupplierActivity target;

  private View view7f0d00a0;

  private View view7f0d0088;

  private View view7f0d00aa;

  @UiThread
  public FindNewSupplierActivity_ViewBinding(FindNewSupplierActivity target) {
    // Uses the decor view so that every id in the content layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindNewSupplierActivity_ViewBinding(final FindNewSupplierActivity target, View source) {
    this.target = target;

    View view;
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // viewNoHistory is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view7f0d0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHistory();
      }
    });
    // viewLoading is bound only as a field and gets no click handler.
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
    target.viewNoInternet = view;
    view7f0d00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noInternet();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'post'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view7f0d00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindNewSupplierActivity target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;

    // Removing the listeners keeps the click handlers, which hold target, from running after
    // unbind.
    view7f0d0088.setOnClickListener(null);
    view7f0d0088 = null;
    view7f0d00a0.setOnClickListener(null);
    view7f0d00a0 = null;
    view7f0d00aa.setOnClickListener(null);
    view7f0d00aa = null;
  }
}
