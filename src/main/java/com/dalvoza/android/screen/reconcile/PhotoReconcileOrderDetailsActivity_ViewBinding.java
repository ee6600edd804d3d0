/*
 * Assigns PhotoReconcileOrderDetailsActivity's toolbar, two buttons and grid from a root view,
 * which defaults to the window's decor view, and clears them on unbind. Each lookup is required
 * and typed, so a missing id or a view of another class throws while binding. No listeners are
 * attached, so unbind only nulls fields, and a second call throws IllegalStateException.
 */
package com.dalvoza.android.screen.reconcile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

public class PhotoReconcileOrderDetailsActivity_ViewBinding implements Unbinder {
  private PhotoReconcileOrderDetailsActivity target;

  @UiThread
  public PhotoReconcileOrderDetailsActivity_ViewBinding(PhotoReconcileOrderDetailsActivity target) {
    // Searching from the decor view requires the activity's layout to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoReconcileOrderDetailsActivity_ViewBinding(PhotoReconcileOrderDetailsActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", FontButton.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", FontButton.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoReconcileOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.toolbar = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.grid = null;
  }
}
