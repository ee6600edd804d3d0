/*
 * Binds the purchase report activity's list, toolbar and three status views, and sends clicks on
 * the no-history and no-internet views to the activity's retry handlers. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * clears every field, detaches both listeners and throws if run twice.
 */
package com.dalvoza.android.screen.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class PurchaseCostDateReportActivity_ViewBinding implements Unbinder {
    private PurchaseCostDateReportActivity target;

    private View view2131296728;

    private View view2131296729;

    @UiThread
    public PurchaseCostDateReportActivity_ViewBinding(PurchaseCostDateReportActivity target) {
        // The decor view is the window's root, so any id in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseCostDateReportActivity_ViewBinding(final PurchaseCostDateReportActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the quoted field, when the id is missing or the view is not a ListView.
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseCostDateReportActivity target = this.target;
        // Makes unbind single-use: the first call nulls target and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listItems = null;
        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;

        // The anonymous listeners keep a reference to target, so they are detached along with the
        // fields.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
    }
}
