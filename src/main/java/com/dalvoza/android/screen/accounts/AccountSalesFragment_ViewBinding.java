/*
 * Fills the fragment's four view fields from the given root view and attaches debounced click
 * listeners to the empty and no-internet panels, which call noHistory and noInternet. The two
 * clickable views are also kept here, so unbind can remove their listeners after the fragment's
 * fields are nulled. A second unbind throws.
 */
package com.dalvoza.android.screen.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

public class AccountSalesFragment_ViewBinding implements Unbinder
{
    private AccountSalesFragment target;

    /**
     * These two fields hold the clickable panels so their listeners can be removed in unbind, even
     * though the fragment's own references are nulled first.
     */
    private View view2131296728;
    private View view2131296729;

    @UiThread
    public AccountSalesFragment_ViewBinding(final AccountSalesFragment target, View source)
    {
        this.target = target;

        View view;
        // The description names both the field and the click method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
        target.viewNoHistory = view;
        view2131296728 = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one
        // is handled, so a fast double tap starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.noHistory();
            }
        });
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
        target.viewNoInternet = view;
        view2131296729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.noInternet();
            }
        });
        target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AccountSalesFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.viewNoHistory = null;
        target.viewLoading = null;
        target.viewNoInternet = null;
        target.listItems = null;

        // Removing the listeners lets go of the anonymous classes that capture the fragment.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
    }
}
