/*
 * Binds the supplier-history screen's list, toolbar, right button and three status views into an
 * activity's fields. It also wires click handlers on two of those views, and undoes all of this on
 * unbind. The constructor looks up each view by id under a source view, which by default is the
 * window's decor view. It keeps the two clickable views in its own fields so that their listeners
 * can still be removed after the target's fields are cleared. unbind may succeed only once,
 * because a second call finds the target already null and throws.
 */
package com.dalvoza.android.screen.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

public class FindNewSupplierHistoryActivity_ViewBinding implements Unbinder {
    private FindNewSupplierHistoryActivity target;

    /**
     * Held here only so unbind can detach the listener after target.viewNoHistory has been nulled.
     */
    private View noHistoryClickView;
    private View noInternetClickView;

    @UiThread
    public FindNewSupplierHistoryActivity_ViewBinding(FindNewSupplierHistoryActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindNewSupplierHistoryActivity_ViewBinding(final FindNewSupplierHistoryActivity target, View source) {
        this.target = target;

        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        noHistoryClickView = view;
        // The debouncing listener from Butter Knife drops a rapid repeat click, so noHistory is
        // not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noHistory();
            }
        });
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
        target.viewNoInternet = view;
        noInternetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noInternet();
            }
        });
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", FontButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindNewSupplierHistoryActivity target = this.target;
        // Guards against a double unbind: the target reference is cleared on the first call, so
        // the second one lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listItems = null;
        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.btnRight = null;

        // Listeners are cleared so the anonymous classes, which capture target, no longer tie the
        // activity to the views.
        noHistoryClickView.setOnClickListener(null);
        noHistoryClickView = null;
        noInternetClickView.setOnClickListener(null);
        noInternetClickView = null;
    }
}
