/*
 * Assigns ProfileAdminFragment's eight view fields from a given source view and sets them back to
 * null on unbind. There is only the constructor that takes a source, and
 * ProfileAdminFragment.populate passes its inflated parentView through ButterKnife.bind. A second
 * unbind call throws IllegalStateException.
 */
package com.dalvoza.android.screen.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontAutoCompleteTextView;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class ProfileAdminFragment_ViewBinding implements Unbinder {
    private ProfileAdminFragment target;

    @UiThread
    public ProfileAdminFragment_ViewBinding(ProfileAdminFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source or the view's class does not
        // match, and the quoted field name appears in the error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", FontEditText.class);
        target.txtNameHeading = Utils.findRequiredViewAsType(source, R.id.txtNameHeading, "field 'txtNameHeading'", FontTextView.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", FontEditText.class);
        target.txtLastNameHeading = Utils.findRequiredViewAsType(source, R.id.txtLastNameHeading, "field 'txtLastNameHeading'", FontTextView.class);
        // The layout's etMobile must be a FontAutoCompleteTextView, or this type check fails.
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", FontAutoCompleteTextView.class);
        target.txtMobileHeading = Utils.findRequiredViewAsType(source, R.id.txtMobileHeading, "field 'txtMobileHeading'", FontTextView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", FontEditText.class);
        target.txtEmailHeading = Utils.findRequiredViewAsType(source, R.id.txtEmailHeading, "field 'txtEmailHeading'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets target be cleared first, so a repeated unbind fails fast while the
        // fields are still cleared through the copy.
        ProfileAdminFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.txtNameHeading = null;
        target.etLastName = null;
        target.txtLastNameHeading = null;
        target.etMobile = null;
        target.txtMobileHeading = null;
        target.etEmail = null;
        target.txtEmailHeading = null;
    }
}
