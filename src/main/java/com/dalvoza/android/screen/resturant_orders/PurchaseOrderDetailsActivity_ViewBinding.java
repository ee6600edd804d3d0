/*
 * Binds PurchaseOrderDetailsActivity's toolbar, list, state views and right button by id, and
 * routes clicks on that button to done. unbind clears all of these bindings.
 */
package com.dalvoza.android.screen.resturant_orders;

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

public class PurchaseOrderDetailsActivity_ViewBinding implements Unbinder {
  private PurchaseOrderDetailsActivity target;

  private View view2131296325;

  /**
   * With no root given, the search runs over the activity window's decor view, so this must run
   * after setContentView.
   */
  @UiThread
  public PurchaseOrderDetailsActivity_ViewBinding(PurchaseOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrderDetailsActivity_ViewBinding(final PurchaseOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
    // The button is looked up once as a View to attach the click listener, and once cast to
    // FontButton for the field. castView fails if the view has another type.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view2131296325 = view;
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
    PurchaseOrderDetailsActivity target = this.target;
    // Unbinding twice throws. The first call nulls every bound field and removes the button's
    // listener, so the button no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
