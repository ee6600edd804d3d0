/*
 * Binds a NotificationsSavingActivity's toolbar, list and three status views to the activity's
 * fields, and sends clicks on the no-history and no-internet views to its noHistory and noInternet
 * methods. The one-argument constructor searches the window's decor view, so setContentView must
 * already have run. unbind reverses every assignment, detaches both listeners and may be called
 * only once.
 */
package com.dalvoza.android.screen.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class NotificationsSavingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it; a second unbind can then see that the bindings are gone.
     */
    private NotificationsSavingActivity target;

    /**
     * Kept only so unbind can detach the click listener it installs on the no-history view.
     */
    private View view2131296728;

    private View view2131296729;

    @UiThread
    public NotificationsSavingActivity_ViewBinding(NotificationsSavingActivity target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationsSavingActivity_ViewBinding(final NotificationsSavingActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the quoted field if the id is missing or the view is not a
        // Toolbar, so a layout mismatch fails at bind time and not on first use.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        view2131296728 = view;
        // The debouncing listener ignores repeat taps that arrive in quick succession, so a double
        // tap calls noHistory only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noHistory();
            }
        });
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
        target.viewNoInternet = view;
        view2131296729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noInternet();
            }
        });
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsSavingActivity target = this.target;
        // Makes unbind single-use: a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;

        // The anonymous listeners hold target, so they are removed as well as the fields;
        // otherwise the views would keep the activity reachable.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
    }
}
