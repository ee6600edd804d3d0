/*
 * Binds LegalActivity's toolbar, labels and three clickable text views, and forwards clicks on
 * those views to kitchen, supplier and licenses. The lookup root is the window's decor view unless
 * a source is given. Each clickable view is kept in a field of this class as well as on the
 * target, because unbind nulls the target's fields before it detaches the listeners. unbind may
 * run only once.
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

import de.mivotor.fontinator.FontTextView;

public class LegalActivity_ViewBinding implements Unbinder {
    private LegalActivity target;

    /**
     * The three click views are kept apart from the target's fields so that their listeners can
     * still be cleared after those fields are nulled.
     */
    private View tncClickView;
    private View privacyClickView;
    private View licensesClickView;

    @UiThread
    public LegalActivity_ViewBinding(LegalActivity target) {
        // Relies on setContentView having already run, since lookups start at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LegalActivity_ViewBinding(final LegalActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click: the view is found once, cast into
        // the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.btnTnc, "field 'btnTnc' and method 'kitchen'");
        target.btnTnc = Utils.castView(view, R.id.btnTnc, "field 'btnTnc'", FontTextView.class);
        tncClickView = view;
        // The listener calls kitchen, the method that opens the terms screen, so the names here
        // follow the activity's methods, not the buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.kitchen();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy' and method 'supplier'");
        target.btnPrivacyPolicy = Utils.castView(view, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy'", FontTextView.class);
        privacyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.supplier();
            }
        });
        // These views only get fields and no listeners, so nothing for them needs to be kept here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", FontTextView.class);
        target.txtDetailLabel = Utils.findRequiredViewAsType(source, R.id.txtDetailLabel, "field 'txtDetailLabel'", FontTextView.class);
        view = Utils.findRequiredView(source, R.id.btnLicenses, "field 'btnLicenses' and method 'licenses'");
        target.btnLicenses = Utils.castView(view, R.id.btnLicenses, "field 'btnLicenses'", FontTextView.class);
        licensesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.licenses();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LegalActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTnc = null;
        target.btnPrivacyPolicy = null;
        target.toolbar = null;
        target.txtLabel = null;
        target.txtDetailLabel = null;
        target.btnLicenses = null;

        // Detaching the listeners releases the anonymous classes that capture target.
        tncClickView.setOnClickListener(null);
        tncClickView = null;
        privacyClickView.setOnClickListener(null);
        privacyClickView = null;
        licensesClickView.setOnClickListener(null);
        licensesClickView = null;
    }
}
