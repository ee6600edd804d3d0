/*
 * Connects FoodCostReportSettingsActivity to its layout. The constructor finds the toolbar, list,
 * spinner, both buttons and the three state views under a source view and assigns them to the
 * activity's fields. It attaches click listeners that call noHistory for the empty view, refresh
 * for the error view, reset for the left button and apply for the right button. The four clickable
 * views are also held by this object, so unbind can detach their listeners after nulling the
 * activity's fields. unbind throws if it runs a second time.
 */
package com.dalvoza.android.screen.tracker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FoodCostReportSettingsActivity_ViewBinding implements Unbinder {
    private FoodCostReportSettingsActivity target;

    /**
     * One field per clickable view, needed only so unbind can clear each listener.
     */
    private View view2131296728;
    private View view2131296729;
    private View view2131296317;
    private View view2131296325;

    @UiThread
    public FoodCostReportSettingsActivity_ViewBinding(FoodCostReportSettingsActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodCostReportSettingsActivity_ViewBinding(final FoodCostReportSettingsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with the field name in the message if the id is absent or the
        // view is not of the expected type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        view2131296728 = view;
        // Each debouncing listener ignores a repeated click that arrives before the previous one
        // is handled. This keeps a double tap from finishing the activity or starting a request
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noHistory();
            }
        });
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'refresh'");
        target.viewNoInternet = view;
        view2131296729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'reset'");
        // The button is first found as a plain View for its listener, then cast to FontButton for
        // the field; the cast throws if the layout holds another type.
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", FontButton.class);
        view2131296317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reset();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'apply'");
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.apply();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodCostReportSettingsActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;
        target.spinner = null;
        target.btnLeft = null;
        target.btnRight = null;

        // Detaching the listeners removes their references to the activity, so a released binding
        // no longer keeps it reachable through these views.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
        view2131296317.setOnClickListener(null);
        view2131296317 = null;
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
    }
}
