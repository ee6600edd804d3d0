/*
 * Binds ExpensesFragment's four annotated fields to views under the fragment's layout and wires
 * the no-history and no-internet views to the noHistory and noInternet retry methods. Only the
 * two-argument constructor exists, because a fragment has no window of its own. Missing views make
 * the lookups throw. unbind nulls the fields and detaches both listeners, and it can succeed only
 * once.
 */
package com.dalvoza.android.screen.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class ExpensesFragment_ViewBinding implements Unbinder {
  private ExpensesFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296728;

  private View view2131296729;

  @UiThread
  public ExpensesFragment_ViewBinding(final ExpensesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // Debouncing listeners suppress rapid repeated taps, so one burst of taps triggers only one
    // retry.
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
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // Detaching the listeners drops the views' references to the fragment.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
