/*
 * Binds MoreFragment's three status views and its list from an inflated root, and clears them on
 * unbind. No listeners are attached, so unbind only nulls the fields.
 */
package com.dalvoza.android.screen.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class MoreFragment_ViewBinding implements Unbinder {
    private MoreFragment target;

    /**
     * Only a source-taking constructor exists, because a fragment has no window of its own and its
     * lookups start from the inflated layout root.
     */
    @UiThread
    public MoreFragment_ViewBinding(MoreFragment target, View source) {
        this.target = target;

        target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreFragment target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;
    }
}
