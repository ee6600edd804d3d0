/*
 * Looks up the dashboard's toolbar, title, search view, view pager and bottom navigation in a view
 * tree, stores them in the activity's fields, and makes a tap on the title call changeOutlet.
 * unbind reverses all of this. It clears those fields, detaches the title's listener and drops the
 * target, so a second unbind throws.
 */
package com.dalvoza.android.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dalvoza.android.R;

import de.mivotor.fontinator.FontTextView;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  private View txtTitleView;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view first; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'changeOutlet'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", FontTextView.class);
    // The raw view is kept here because unbind nulls target.txtTitle before it removes this
    // listener.
    txtTitleView = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap calls
    // changeOutlet only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeOutlet();
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    target.viewPagerDashboard = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPagerDashboard'", AHBottomNavigationViewPager.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", AHBottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // A null target marks an already-cleared binding, so a second call fails loudly instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.searchView = null;
    target.viewPagerDashboard = null;
    target.bottomNavigation = null;

    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
  }
}
