/*
 * Assigns the activity's seven view fields from views found by id, and unbind sets them back to
 * null. The one-argument constructor searches the window's decor view; the other searches the root
 * it is given. unbind works once; a second call throws.
 */
package com.dalvoza.android.screen.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontTextView;

public class AccountSalesDetailsActivity_ViewBinding implements Unbinder
{
    private AccountSalesDetailsActivity target;

    @UiThread
    public AccountSalesDetailsActivity_ViewBinding(AccountSalesDetailsActivity target)
    {
        // Searching from the decor view finds views anywhere in the window, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSalesDetailsActivity_ViewBinding(AccountSalesDetailsActivity target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the error
        // names the field from the description string.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", FontTextView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AccountSalesDetailsActivity target = this.target;
        // A target already cleared means unbind ran before, so a repeat call fails here instead of
        // doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target reference is dropped before its fields are nulled, so the guard above catches
        // any later call.
        this.target = null;

        target.toolbar = null;
        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;
        target.txtTitle = null;
        target.txtSubTitle = null;
    }
}
