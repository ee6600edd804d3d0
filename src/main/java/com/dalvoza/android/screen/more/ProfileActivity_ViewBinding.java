/*
 * Wires ProfileActivity's views by id and attaches click listeners, so btnRight calls done() and
 * btnFilter calls image(). btnFilter has no field on the activity; only its View is kept here, so
 * unbind can remove its listener. unbind clears the activity's fields, removes both listeners, and
 * throws IllegalStateException if called twice.
 */
package com.dalvoza.android.screen.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontButton;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;

    /**
     * Kept only so unbind can detach the click listener; the activity holds the same view as
     * btnRight.
     */
    private View btnRightView;
    private View btnFilterView;

    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // btnRight is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and the same View gets the listener.
        View view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
        btnRightView = view;
        // ButterKnife's debouncing listener ignores a repeated click that arrives before the first
        // one is handled, so one double tap does not start two updates.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.done();
            }
        });
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // This lookup still fails if the id is missing from the layout, even though no field
        // receives the view.
        view = Utils.findRequiredView(source, R.id.btnFilter, "method 'image'");
        btnFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.image();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUser = null;
        target.toolbar = null;
        target.btnRight = null;
        target.tabs = null;
        target.viewPager = null;

        // Removing the listeners drops the view's reference to the activity that the anonymous
        // listeners hold.
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        btnFilterView.setOnClickListener(null);
        btnFilterView = null;
    }
}
