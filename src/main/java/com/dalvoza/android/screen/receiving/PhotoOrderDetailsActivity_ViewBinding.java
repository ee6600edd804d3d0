package com.dalvoza.android.screen.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Binds the activity's list, toolbar, status panels and right button, and routes the button's
 * click to done(). unbind() reverses all of it.
 */
public class PhotoOrderDetailsActivity_ViewBinding implements Unbinder {
  private PhotoOrderDetailsActivity target;

  private View view2131296325;

  @UiThread
  public PhotoOrderDetailsActivity_ViewBinding(PhotoOrderDetailsActivity target) {
    // Looks views up from the window's decor view, so every id must exist in the layout set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoOrderDetailsActivity_ViewBinding(final PhotoOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
    // btnRight is looked up once as a plain View. The same instance gets the click listener and is
    // kept so unbind() can remove that listener.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view2131296325 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first one is handled, so a
    // quick double tap calls done() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoOrderDetailsActivity target = this.target;
    // A second unbind() throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
