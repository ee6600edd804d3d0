/*
 * Binds PlaceSuggestedOrderActivity's toolbar, search view, list, three state panels and
 * right-hand button from a root view. Taps on the no-history panel, no-internet panel and button
 * are wired to the activity's noHistory, noInternet and cart. unbind nulls those fields and
 * removes the listeners, and may be called only once per binding.
 */
package com.dalvoza.android.screen.resturant_orders;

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

public class PlaceSuggestedOrderActivity_ViewBinding implements Unbinder {
  private PlaceSuggestedOrderActivity target;

  /**
   * Kept only so unbind can detach the listener from the no-history panel; the following two
   * fields hold the no-internet panel and the button for the same reason.
   */
  private View view2131296728;

  private View view2131296729;

  private View view2131296325;

  @UiThread
  public PlaceSuggestedOrderActivity_ViewBinding(PlaceSuggestedOrderActivity target) {
    // With no explicit root, lookups run against the window's decor view, covering the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceSuggestedOrderActivity_ViewBinding(final PlaceSuggestedOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the click method, and appears in the exception
    // thrown when this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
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
    // Debounced, so a rapid second tap is ignored and noInternet does not start loadData twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noInternet();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'cart'");
    // castView checks that the already-found view is a FontButton before assigning it, while the
    // untyped reference keeps the listener.
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view2131296325 = view;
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
    PlaceSuggestedOrderActivity target = this.target;
    // Fails fast on a repeated call, and the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.searchView = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
