/*
 * Finds SelectSupplierCategoriesActivity's list, toolbar, three state views and two buttons under
 * a root view and assigns them to the activity. It also attaches click handlers: the no-history
 * view calls noHistory, the no-internet view calls noInternet, and btnRight calls done. Each of
 * the three clickable views is also kept in a field of this binding, because unbind must detach
 * their listeners after it nulls the activity's seven view fields. A second unbind throws.
 */
package com.dalvoza.android.screen.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SelectSupplierCategoriesActivity_ViewBinding implements Unbinder {
  private SelectSupplierCategoriesActivity target;

  private View view2131296728;

  private View view2131296729;

  private View view2131296325;

  @UiThread
  public SelectSupplierCategoriesActivity_ViewBinding(SelectSupplierCategoriesActivity target) {
    // Uses the window's decor view as the search root, so this needs the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSupplierCategoriesActivity_ViewBinding(final SelectSupplierCategoriesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another type.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This view is stored as a plain View and also serves as the click target, so no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHistory();
      }
    });
    // The loading view is only assigned; it gets no click handler and so is not kept for
    // unbinding.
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
    // The add button is bound but not clickable through this binding.
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view2131296325 = view;
    // Debounced, so a fast double tap calls done once.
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
    SelectSupplierCategoriesActivity target = this.target;
    // target is nulled on the first call, which makes any repeat fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnAdd = null;
    target.btnRight = null;

    // Detaches the listeners so the views no longer reference the captured activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
