/*
 * Assigns ReconcileOrderActivity's annotated fields from its views and wires btnRight to done. The
 * one-argument constructor searches from the window's decor view, so it works only after
 * setContentView has placed the layout. Each required lookup fails with a message naming the field
 * when a view is missing or has the wrong type. btnRight is also kept in view2131296325 so unbind
 * can remove its click listener, and unbind clears every bound field once.
 */
package com.dalvoza.android.screen.reconcile;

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

public class ReconcileOrderActivity_ViewBinding implements Unbinder {
  private ReconcileOrderActivity target;

  private View view2131296325;

  @UiThread
  public ReconcileOrderActivity_ViewBinding(ReconcileOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReconcileOrderActivity_ViewBinding(final ReconcileOrderActivity target, View source) {
    this.target = target;

    View view;
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    // castView checks that the found view is a FontButton before assigning it, while the uncast
    // view is the one that gets the click listener.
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
    ReconcileOrderActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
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
