/*
 * Looks up the toolbar, photo grid and two font buttons of a PhotoInventoryDetailsActivity in a
 * view tree and stores them in the activity's fields. unbind clears those fields again. The
 * one-argument constructor searches the window's decor view.
 */
package com.dalvoza.android.screen.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

public class PhotoInventoryDetailsActivity_ViewBinding implements Unbinder {
  private PhotoInventoryDetailsActivity target;

  @UiThread
  public PhotoInventoryDetailsActivity_ViewBinding(PhotoInventoryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoInventoryDetailsActivity_ViewBinding(PhotoInventoryDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the tree or the view has another type. The
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", FontButton.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", FontButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoInventoryDetailsActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.grid = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
