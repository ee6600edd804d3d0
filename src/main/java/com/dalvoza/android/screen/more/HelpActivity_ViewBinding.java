/*
 * Binds HelpActivity's toolbar, text box and right button, and routes clicks on that button to
 * send. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a given root. unbind clears the fields and the listener, and it may run only once.
 */
package com.dalvoza.android.screen.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    private View sendClickView;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", FontEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'send'");
        // The view already found for the click is cast here, so the field and the listener share
        // one lookup; a wrong widget type fails at this line.
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
        // Kept separately so unbind can detach the listener after target.btnRight is nulled.
        sendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etText = null;
        target.btnRight = null;

        // Removing the listener drops the anonymous class that captures target.
        sendClickView.setOnClickListener(null);
        sendClickView = null;
    }
}
