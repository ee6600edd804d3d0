/*
 * Connects FoodCostItemDetailsReportActivity to its layout. The constructor looks up the toolbar,
 * the list and the three state views under a source view and stores them in the activity's fields.
 * It also attaches click listeners that route taps on the empty view to noHistory and taps on the
 * error view to noInternet. unbind reverses all of this and may run only once per binding.
 */
package com.dalvoza.android.screen.tracker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FoodCostItemDetailsReportActivity_ViewBinding implements Unbinder {
    private FoodCostItemDetailsReportActivity target;

    /**
     * The two clickable views are held here so that unbind can remove their listeners after it has
     * cleared the activity's fields.
     */
    private View view2131296728;
    private View view2131296729;

    @UiThread
    public FoodCostItemDetailsReportActivity_ViewBinding(FoodCostItemDetailsReportActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set; the activity calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodCostItemDetailsReportActivity_ViewBinding(final FoodCostItemDetailsReportActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        view2131296728 = view;
        // The debouncing listener ignores a repeated click that arrives before the previous one
        // has been handled, so a quick double tap triggers one retry.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodCostItemDetailsReportActivity target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
    }
}
