/*
 * Binds the history screen's views to its fields and wires taps on the empty-history and
 * no-internet views to noHistory and noInternet. The constructor looks up each view by id in
 * source, which defaults to the window's decor view. unbind reverses this by clearing the fields,
 * removing both click listeners and dropping the target.
 */
package com.dalvoza.android.screen.resturant_orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PurchaseOrderHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as released.
     */
    private PurchaseOrderHistoryActivity target;

    /**
     * Kept so unbind can remove the click listener set on viewNoHistory; view2131296729 does the
     * same for viewNoInternet.
     */
    private View view2131296728;
    private View view2131296729;

    @UiThread
    public PurchaseOrderHistoryActivity_ViewBinding(PurchaseOrderHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseOrderHistoryActivity_ViewBinding(final PurchaseOrderHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source, and the typed variant also
        // checks the view's class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        view2131296728 = view;
        // Debounced so rapid repeated taps don't trigger several retries.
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
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseOrderHistoryActivity target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;
        target.searchView = null;

        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
    }
}
