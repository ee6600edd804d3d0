/*
 * Looks up the toolbar, both buttons and the grid of a PhotoReceivingDetailsActivity in a view
 * tree and assigns them to its fields. No click listeners are attached, so unbind only nulls those
 * fields.
 */
package com.dalvoza.android.screen.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

public class PhotoReceivingDetailsActivity_ViewBinding implements Unbinder {
  private PhotoReceivingDetailsActivity target;

  @UiThread
  public PhotoReceivingDetailsActivity_ViewBinding(PhotoReceivingDetailsActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoReceivingDetailsActivity_ViewBinding(PhotoReceivingDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the tree or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", FontButton.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", FontButton.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoReceivingDetailsActivity target = this.target;
    // A second unbind throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.grid = null;
  }
}
