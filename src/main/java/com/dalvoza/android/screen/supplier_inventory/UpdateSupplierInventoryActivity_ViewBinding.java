/*
 * Connects an UpdateSupplierInventoryActivity to its layout. The constructor looks up each
 * required view under the source root and stores it in the activity's field. It also wires taps on
 * btnRight to done(). unbind() reverses all of this and may run only once; a second call throws.
 */
package com.dalvoza.android.screen.supplier_inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class UpdateSupplierInventoryActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); a null value afterwards marks the binding as already cleared.
     */
    private UpdateSupplierInventoryActivity target;

    /**
     * Kept apart from target.btnRight so unbind() can still detach the click listener after the
     * activity field has been nulled.
     */
    private View btnRightView;

    @UiThread
    public UpdateSupplierInventoryActivity_ViewBinding(UpdateSupplierInventoryActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateSupplierInventoryActivity_ViewBinding(final UpdateSupplierInventoryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field when the id is missing, so a layout
        // change surfaces here rather than as a later null.
        view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
        btnRightView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not run done()
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.done();
            }
        });
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateSupplierInventoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRight = null;
        target.searchView = null;
        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;

        // Clearing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps it alive.
        btnRightView.setOnClickListener(null);
        btnRightView = null;
    }
}
