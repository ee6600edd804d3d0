/*
 * Binds ReceiveOrderActivity's annotated view fields to the views with the same ids and wires
 * btnRight's clicks to done(). The constructor finds each view in the source hierarchy and assigns
 * it directly to the activity's fields. unbind clears those fields and the button's listener. One
 * instance can be unbound only once: clearing target marks it as used.
 */
package com.dalvoza.android.screen.receiving;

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

public class ReceiveOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to reject a second call.
   */
  private ReceiveOrderActivity target;

  /**
   * Keeps the button view so unbind can remove its click listener after target.btnRight has been
   * cleared.
   */
  private View view2131296325;

  @UiThread
  public ReceiveOrderActivity_ViewBinding(ReceiveOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveOrderActivity_ViewBinding(final ReceiveOrderActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout or has the wrong type. The
    // quoted descriptions only label that error message.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
    // Looked up once and reused for both the typed field and the click handler.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view2131296325 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the current one
    // has been handled, so done() does not open stacked dialogs.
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
    ReceiveOrderActivity target = this.target;
    // A second unbind on the same instance fails here.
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
