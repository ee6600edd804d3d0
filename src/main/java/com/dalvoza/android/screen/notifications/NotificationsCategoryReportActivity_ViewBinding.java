/*
 * Attaches NotificationsCategoryReportActivity's toolbar, list and three state views to its
 * layout, and sends taps on the empty and no-internet views to noHistory and noInternet. The
 * single-argument constructor searches from the window's decor view. The two-argument constructor
 * does the lookups and throws if a required id is missing or has the wrong type. unbind undoes all
 * of it and can run only once.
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

public class NotificationsCategoryReportActivity_ViewBinding implements Unbinder {
    private NotificationsCategoryReportActivity target;

    /**
     * Held so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View viewNoHistoryClick;
    private View viewNoInternetClick;

    @UiThread
    public NotificationsCategoryReportActivity_ViewBinding(NotificationsCategoryReportActivity target) {
        // The decor view is the window's root, so every id in the content layout is below it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationsCategoryReportActivity_ViewBinding(final NotificationsCategoryReportActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // A required lookup: a layout without this id fails binding, even though the field is a
        // plain View.
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        viewNoHistoryClick = view;
        // Repeated taps are debounced, so one tap starts one populateData and one request.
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

        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NotificationsCategoryReportActivity target = this.target;
        // A null target marks a binding that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;

        target.listItems = null;

        // Detaching the listeners releases the anonymous classes' hold on the activity.
        viewNoHistoryClick.setOnClickListener(null);
        viewNoHistoryClick = null;
        viewNoInternetClick.setOnClickListener(null);
        viewNoInternetClick = null;
    }
}
