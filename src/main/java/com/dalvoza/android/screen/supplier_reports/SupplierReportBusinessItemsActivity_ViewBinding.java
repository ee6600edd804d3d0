/*
 * Connects a SupplierReportBusinessItemsActivity to its layout. The constructor finds each
 * required view under the source root and stores it in the activity's field. It also wires the
 * no-history and no-internet views to noHistory() and noInternet(), both of which restart loading.
 * unbind() nulls the activity fields and detaches both listeners; it may run once, and a second
 * call throws.
 */
package com.dalvoza.android.screen.supplier_reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class SupplierReportBusinessItemsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); null afterwards means the bindings were cleared.
     */
    private SupplierReportBusinessItemsActivity target;

    /**
     * Separate references to the two clickable views, so their listeners can still be removed
     * after the activity's fields are nulled.
     */
    private View noHistoryView;
    private View noInternetView;

    @UiThread
    public SupplierReportBusinessItemsActivity_ViewBinding(SupplierReportBusinessItemsActivity target) {
        // Searches from the decor view, so the activity's content view has to be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplierReportBusinessItemsActivity_ViewBinding(final SupplierReportBusinessItemsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Fails with an exception naming the field and method if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        noHistoryView = view;
        // Debounced, so rapid repeat taps on the empty-state view do not fire several retries back
        // to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noHistory();
            }
        });
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
        target.viewNoInternet = view;
        noInternetView = view;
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
        SupplierReportBusinessItemsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;

        // Removing the listeners drops their references to the activity.
        noHistoryView.setOnClickListener(null);
        noHistoryView = null;
        noInternetView.setOnClickListener(null);
        noInternetView = null;
    }
}
