/*
 * Connects a CityStateActivity to its layout. The constructors look up each bound view by id,
 * store it in the activity's fields and attach click handlers that call noHistory and noInternet;
 * unbind reverses all of it. The one-argument constructor searches the window's decor view, while
 * the two-argument form accepts any root. Every lookup is required, so a layout lacking one of the
 * ids fails during construction instead of leaving a null field.
 */
package com.dalvoza.android.screen.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dalvoza.android.R;

public class CityStateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private CityStateActivity target;

  /**
   * Kept only so unbind can detach the listener set on viewNoHistory; view2131296729 does the same
   * for viewNoInternet.
   */
  private View view2131296728;

  private View view2131296729;

  @UiThread
  public CityStateActivity_ViewBinding(CityStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityStateActivity_ViewBinding(final CityStateActivity target, View source) {
    this.target = target;

    View view;
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // The debouncing listener filters rapid repeated taps before forwarding to the activity.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CityStateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.searchView = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;

    // Removing the listeners drops their captured reference to target, so these views no longer
    // hold on to the activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
