/*
 * Connects PhotoInventoryActivity to its layout by finding the toolbar, both buttons and the grid
 * by id and assigning them to the activity's fields. Each button's click listener calls the
 * matching activity method: btnLeft calls addMore() and btnRight calls done(). unbind() clears
 * those fields and listeners and can run only once.
 */
package com.dalvoza.android.screen.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

public class PhotoInventoryActivity_ViewBinding implements Unbinder {
  private PhotoInventoryActivity target;

  private View viewBtnLeft;

  private View viewBtnRight;

  @UiThread
  public PhotoInventoryActivity_ViewBinding(PhotoInventoryActivity target) {
    // With no root view given, the window's decor view is used, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoInventoryActivity_ViewBinding(final PhotoInventoryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'addMore'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", FontButton.class);
    viewBtnLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoInventoryActivity target = this.target;
    // A second unbind() call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.grid = null;

    // The button views are kept in their own fields so their listeners can be cleared here after
    // target's fields have been nulled.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
