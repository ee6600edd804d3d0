/*
 * Connects ReceivingFragment's four view fields to the views under a given root and routes
 * debounced clicks on the empty and offline views to noHistory and noInternet. unbind clears those
 * fields and click listeners, and a second call throws.
 */
package com.dalvoza.android.screen.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReceivingFragment_ViewBinding implements Unbinder {
    private ReceivingFragment target;

    /**
     * Kept so that unbind can remove the click listeners it set.
     */
    private View clickableNoHistory;
    private View clickableNoInternet;

    @UiThread
    public ReceivingFragment_ViewBinding(final ReceivingFragment target, View source) {
        this.target = target;


        // findRequiredView throws if the id is absent; the text names the field and the method for
        // that error.
        View clickableNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = clickableNoHistory;
        this.clickableNoHistory = clickableNoHistory;
        clickableNoHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noHistory();
            }
        });


        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");


        View clickableNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
        target.viewNoInternet = clickableNoInternet;

        this.clickableNoInternet = clickableNoInternet;

        clickableNoInternet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noInternet();
            }
        });

        // The list view is also checked against the expected class while it is bound.
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        ReceivingFragment target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;


        target.listItems = null;

        clickableNoHistory.setOnClickListener(null);
        clickableNoHistory = null;


        clickableNoInternet.setOnClickListener(null);
        clickableNoInternet = null;
    }
}
