/*
 * Binds the weekly notifications fragment's status views, sticky-header list and floating button
 * from the root view the caller passes in. Clicks on the no-history and no-internet views go to
 * noHistory and noInternet, which both restart loading. unbind clears every field, detaches both
 * listeners and throws if called twice.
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

public class WeeksNotificationFragment_ViewBinding implements Unbinder {
    private WeeksNotificationFragment target;

    private View view2131296728;

    private View view2131296729;

    @UiThread
    public WeeksNotificationFragment_ViewBinding(final WeeksNotificationFragment target, View source) {
        this.target = target;

        View view;
        // A missing id throws an exception naming the quoted field, so layout mismatches fail here
        // at bind time.
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        view2131296728 = view;
        // Debounced, so quick repeated taps start only one reload.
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
        // Typed as StickyListHeadersListView because the fragment calls its divider, footer,
        // adapter and scroll-listener methods.
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeeksNotificationFragment target = this.target;
        // Makes unbind single-use by checking the target nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;
        target.btnAdd = null;

        // The anonymous listeners capture target, so they are detached along with the fields.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
    }
}
