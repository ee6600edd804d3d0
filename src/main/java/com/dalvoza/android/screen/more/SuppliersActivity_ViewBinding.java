/*
 * Binds SuppliersActivity's list, toolbar and three state panels, and turns the empty and offline
 * panels into clickable retry triggers. The one-argument constructor binds against the window's
 * decor view, so setContentView must already have run; the two-argument constructor does the
 * actual lookups. unbind clears the five fields, detaches both listeners and throws if called
 * twice.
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

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SuppliersActivity_ViewBinding implements Unbinder {
  private SuppliersActivity target;

  private View viewNoHistoryView;

  private View viewNoInternetView;

  @UiThread
  public SuppliersActivity_ViewBinding(SuppliersActivity target) {
    // The decor view is the root of the whole window, so lookups reach the toolbar and every panel
    // in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuppliersActivity_ViewBinding(final SuppliersActivity target, View source) {
    this.target = target;

    View view;
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup fills both the field and the click hookup, and the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    viewNoHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHistory();
      }
    });
    // The loading panel gets no listener, so no separate reference to it is kept for unbind.
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
    target.viewNoInternet = view;
    viewNoInternetView = view;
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
    SuppliersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity from views that
    // may outlive this binding.
    viewNoHistoryView.setOnClickListener(null);
    viewNoHistoryView = null;
    viewNoInternetView.setOnClickListener(null);
    viewNoInternetView = null;
  }
}
