/*
 * Binds MonthsNotificationFragment's view fields to views found under the fragment's inflated root
 * and routes taps on the empty and no-internet views to noHistory and noInternet. It has only the
 * (target, source) constructor, because a fragment supplies its own root view. unbind clears every
 * field and both listeners, and it may be called only once.
 */
package com.dalvoza.android.screen.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MonthsNotificationFragment_ViewBinding implements Unbinder {
    private MonthsNotificationFragment target;

    private View viewNoHistoryClick;
    private View viewNoInternetClick;

    @UiThread
    public MonthsNotificationFragment_ViewBinding(final MonthsNotificationFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        viewNoHistoryClick = view;
        // Debouncing drops rapid repeat taps, so one tap causes one populateData.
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

        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", FloatingActionButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MonthsNotificationFragment target = this.target;
        // A repeat call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;

        target.listItems = null;
        target.btnAdd = null;

        // The stored references let the listeners be detached here even though the fragment's
        // fields were nulled above.
        viewNoHistoryClick.setOnClickListener(null);
        viewNoHistoryClick = null;
        viewNoInternetClick.setOnClickListener(null);
        viewNoInternetClick = null;
    }
}
