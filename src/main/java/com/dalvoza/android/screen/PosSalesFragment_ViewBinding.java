/*
 * Finds the fragment's four views in the given root, makes taps on the no-history and no-internet
 * views call noHistory and noInternet, and undoes this in unbind. There is only a source-view
 * constructor, so the caller supplies the inflated layout. unbind clears the fields, removes both
 * listeners and nulls the target, so a second call throws.
 */
package com.dalvoza.android.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class PosSalesFragment_ViewBinding implements Unbinder {
  private PosSalesFragment target;

  /**
   * Both clickable views are held here because unbind nulls the fragment's fields before it
   * detaches their listeners.
   */
  private View noHistoryView;

  private View noInternetView;

  @UiThread
  public PosSalesFragment_ViewBinding(final PosSalesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    noHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHistory();
      }
    });
    // The field is a plain View, so a presence check suffices and no cast is needed.
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
    target.viewNoInternet = view;
    noInternetView = view;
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
    PosSalesFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    noHistoryView.setOnClickListener(null);
    noHistoryView = null;
    noInternetView.setOnClickListener(null);
    noInternetView = null;
  }
}
