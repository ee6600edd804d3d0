/*
 * Binds the toolbar, search view, right button, three placeholder views and sticky-header list of
 * an UpdateInventoryActivity from a view tree. When no tree is given, it searches the window's
 * decor view. The right button gets a click listener that calls done. That view is also kept in
 * doneClickView, so unbind can remove the listener after the activity's fields are cleared. unbind
 * works once; a second call throws.
 */
package com.dalvoza.android.screen.inventory;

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

public class UpdateInventoryActivity_ViewBinding implements Unbinder {
  private UpdateInventoryActivity target;

  /**
   * Held separately because unbind nulls target.btnRight before detaching the click listener.
   */
  private View doneClickView;

  @UiThread
  public UpdateInventoryActivity_ViewBinding(UpdateInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInventoryActivity_ViewBinding(final UpdateInventoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    // The view is found as a plain View so the listener can be attached to it. castView then
    // checks that it is a FontButton, and throws with the field name if it is not.
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    doneClickView = view;
    // The debouncing listener ignores a tap that follows another one too quickly, so a double tap
    // opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    // Each of these lookups throws, naming the field, if its id is missing from the tree or has
    // the wrong type.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of repeating the cleanup.
    this.target = null;

    target.btnRight = null;
    target.searchView = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.listItems = null;

    // Removing the listener stops the button from calling done on an activity whose fields are
    // already cleared.
    doneClickView.setOnClickListener(null);
    doneClickView = null;
  }
}
