/*
 * Binds CreateInvoiceOrdersActivity's annotated fields to views found under a source view and
 * wires three click handlers to done, noHistory and noInternet. The single-argument constructor
 * uses the activity window's decor view as the source. Each required lookup throws when its view
 * is missing, and btnRight is also type-checked as a FontButton. unbind nulls every field and
 * detaches the listeners, and it can succeed only once.
 */
package com.dalvoza.android.screen.accounts;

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

public class CreateInvoiceOrdersActivity_ViewBinding implements Unbinder {
  private CreateInvoiceOrdersActivity target;

  /**
   * Views that got click listeners are kept here so unbind can detach them.
   */
  private View view2131296728;

  private View view2131296729;

  private View view2131296325;

  @UiThread
  public CreateInvoiceOrdersActivity_ViewBinding(CreateInvoiceOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInvoiceOrdersActivity_ViewBinding(final CreateInvoiceOrdersActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // Debouncing listeners suppress rapid repeated taps, so done cannot fire twice in quick
    // succession.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noInternet();
      }
    });
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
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
    CreateInvoiceOrdersActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;
    target.btnRight = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
