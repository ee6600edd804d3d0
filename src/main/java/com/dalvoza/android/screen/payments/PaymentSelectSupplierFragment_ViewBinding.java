/*
 * Binds the supplier fragment's list and three status views from the root view the caller passes
 * in. Clicks on the no-history and no-internet views go to the fragment's handlers, which both
 * reload suppliers. unbind reverses every assignment, detaches both listeners and refuses a second
 * call.
 */
package com.dalvoza.android.screen.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PaymentSelectSupplierFragment_ViewBinding implements Unbinder {
    private PaymentSelectSupplierFragment target;

    private View view2131296728;

    private View view2131296729;

    @UiThread
    public PaymentSelectSupplierFragment_ViewBinding(final PaymentSelectSupplierFragment target, View source) {
        this.target = target;

        View view;
        // Throws, naming the quoted field, if the id is missing or the view is not a
        // StickyListHeadersListView.
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        view2131296728 = view;
        // Debounced, so quick repeated taps call noHistory only once.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentSelectSupplierFragment target = this.target;
        // Makes unbind single-use: the first call nulls target and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listItems = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;

        // The anonymous listeners hold target, so they are removed as well as the fields.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
    }
}
