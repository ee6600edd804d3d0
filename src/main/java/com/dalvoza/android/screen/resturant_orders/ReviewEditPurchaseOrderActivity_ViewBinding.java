/*
 * Binds the review screen's list, toolbar, state views and right button to its fields, and routes
 * taps on the button to done. Lookups run against source, which defaults to the window's decor
 * view. unbind clears every field, removes the button's click listener and drops the target, and
 * it throws if called again.
 */
package com.dalvoza.android.screen.resturant_orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReviewEditPurchaseOrderActivity_ViewBinding implements Unbinder {
    private ReviewEditPurchaseOrderActivity target;

    /**
     * Kept so unbind can remove the button's click listener.
     */
    private View view2131296325;

    @UiThread
    public ReviewEditPurchaseOrderActivity_ViewBinding(ReviewEditPurchaseOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewEditPurchaseOrderActivity_ViewBinding(final ReviewEditPurchaseOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source; the typed variants also
        // check the view's class.
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
        view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
        // The button is found once as a plain View for the listener, then cast to FontButton for
        // the field; the cast throws if the view has another class.
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
        view2131296325 = view;
        // Debounced so rapid repeated taps don't open several confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.done();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewEditPurchaseOrderActivity target = this.target;
        // Stops a second unbind from running on bindings that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listItems = null;
        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.btnRight = null;

        view2131296325.setOnClickListener(null);
        view2131296325 = null;
    }
}
