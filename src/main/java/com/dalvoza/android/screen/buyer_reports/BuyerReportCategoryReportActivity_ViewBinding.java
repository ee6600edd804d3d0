/*
 * Connects BuyerReportCategoryReportActivity's fields to views found in a source view. It also
 * routes taps on the no-history and no-internet views to noHistory and noInternet. The constructor
 * fills each field and keeps both clickable views. unbind then clears the fields, removes both
 * listeners and drops the target, after which a second unbind throws.
 */
package com.dalvoza.android.screen.buyer_reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class BuyerReportCategoryReportActivity_ViewBinding implements Unbinder {
    private BuyerReportCategoryReportActivity target;

    private View view2131296728;

    private View view2131296729;

    @UiThread
    public BuyerReportCategoryReportActivity_ViewBinding(BuyerReportCategoryReportActivity target) {
        // When only the activity is given, the lookups search its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyerReportCategoryReportActivity_ViewBinding(final BuyerReportCategoryReportActivity target, View source) {
        this.target = target;

        View view;
        // A missing ID or a view of the wrong type fails here with a message naming the field,
        // instead of leaving the field null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        view2131296728 = view;
        // The debouncing listener drops a repeat click until the main thread has moved on, so a
        // quick double tap doesn't call noHistory twice.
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
        BuyerReportCategoryReportActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;

        // The listeners are removed so these views no longer reach the activity through their
        // click handlers.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
    }
}
