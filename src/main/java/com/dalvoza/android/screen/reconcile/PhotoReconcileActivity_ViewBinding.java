package com.dalvoza.android.screen.reconcile;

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

/**
 * Binds the toolbar, both buttons and the grid. btnLeft calls addMore and btnRight calls done.
 * Every lookup is required, so a missing id or a wrong view type throws while this is being
 * constructed.
 */
public class PhotoReconcileActivity_ViewBinding implements Unbinder {
  private PhotoReconcileActivity target;

  private View btnLeftView;

  private View btnRightView;

  @UiThread
  public PhotoReconcileActivity_ViewBinding(PhotoReconcileActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoReconcileActivity_ViewBinding(final PhotoReconcileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'addMore'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", FontButton.class);
    // The raw view is kept so unbind can detach its listener after the target's fields are
    // cleared.
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    btnRightView = view;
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
    PhotoReconcileActivity target = this.target;
    // Bindings can be cleared only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.grid = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
