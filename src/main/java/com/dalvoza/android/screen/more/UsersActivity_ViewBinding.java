/*
 * Connects UsersActivity's view fields to the views in its layout and routes taps on the empty and
 * no-internet views to noHistory and noInternet. The constructor looks up each id under the source
 * view and throws if one is missing or has the wrong type. unbind reverses all of it, nulling the
 * fields and detaching both click listeners.
 */
package com.dalvoza.android.screen.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class UsersActivity_ViewBinding implements Unbinder {
    private UsersActivity target;

    /**
     * Kept so unbind can remove the listeners it attached, even after the activity's fields are
     * nulled.
     */
    private View viewNoHistoryClick;
    private View viewNoInternetClick;

    @UiThread
    public UsersActivity_ViewBinding(UsersActivity target) {
        // For an activity, lookups start at the window's decor view, which contains the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsersActivity_ViewBinding(final UsersActivity target, View source) {
        this.target = target;

        View view;
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        viewNoHistoryClick = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noHistory();
            }
        });
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
        target.viewNoInternet = view;
        viewNoInternetClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noInternet();
            }
        });

        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", FloatingActionButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UsersActivity target = this.target;
        // A second call throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first is what makes the check above catch any later call.
        this.target = null;

        target.listItems = null;
        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;

        target.btnAdd = null;

        // Removing the listeners drops the references their anonymous classes hold to the
        // activity.
        viewNoHistoryClick.setOnClickListener(null);
        viewNoHistoryClick = null;
        viewNoInternetClick.setOnClickListener(null);
        viewNoInternetClick = null;
    }
}
