/*
 * Connects BuyerReportDetailsFragment's fields to views found in the view passed to the
 * constructor. Taps on the no-history and no-internet views go to noHistory and noInternet, which
 * rebuild the list. Both clickable views are kept so that unbind can remove their listeners after
 * nulling the fragment's fields and dropping the target. A second call to unbind throws.
 */
package com.dalvoza.android.screen.buyer_reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class BuyerReportDetailsFragment_ViewBinding implements Unbinder {
    private BuyerReportDetailsFragment target;

    private View view2131296728;

    private View view2131296729;

    /**
     * Only the two-argument form exists, so the caller must pass the fragment's inflated root.
     * Each lookup throws with the field name if its view is missing or of the wrong type.
     */
    @UiThread
    public BuyerReportDetailsFragment_ViewBinding(final BuyerReportDetailsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        view2131296728 = view;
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
        // The list is requested as a StickyListHeadersListView, so the layout's listItems view
        // must be that widget.
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
        // btnAdd is a required binding even though the fragment hides it, so the layout must still
        // contain it.
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyerReportDetailsFragment target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of running a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;
        target.btnAdd = null;

        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
    }
}
