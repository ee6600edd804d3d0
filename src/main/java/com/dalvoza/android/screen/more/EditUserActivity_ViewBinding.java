/*
 * Connects EditUserActivity's annotated fields to the views under a root view, and attaches its
 * two click handlers. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup fails when the id is missing or the view has the wrong type, and the quoted
 * text names the field in the error. Clicks reach add() and role() through
 * DebouncingOnClickListener. The clicked views are kept in view7f0d00aa and view7f0d00a1 so that
 * unbind can detach their listeners after clearing the fields.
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

import de.mivotor.fontinator.FontAutoCompleteTextView;
import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class EditUserActivity_ViewBinding implements Unbinder {
  private EditUserActivity target;

  private View view7f0d00a1;

  private View view7f0d00aa;

  @UiThread
  public EditUserActivity_ViewBinding(EditUserActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtRole = Utils.findRequiredViewAsType(source, R.id.txtRole, "field 'txtRole'", FontTextView.class);
    target.txtRoleHeading = Utils.findRequiredViewAsType(source, R.id.txtRoleHeading, "field 'txtRoleHeading'", FontTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", FontEditText.class);
    target.txtNameHeading = Utils.findRequiredViewAsType(source, R.id.txtNameHeading, "field 'txtNameHeading'", FontTextView.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", FontEditText.class);
    target.txtLastNameHeading = Utils.findRequiredViewAsType(source, R.id.txtLastNameHeading, "field 'txtLastNameHeading'", FontTextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", FontAutoCompleteTextView.class);
    target.txtMobileHeading = Utils.findRequiredViewAsType(source, R.id.txtMobileHeading, "field 'txtMobileHeading'", FontTextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", FontEditText.class);
    target.txtEmailHeading = Utils.findRequiredViewAsType(source, R.id.txtEmailHeading, "field 'txtEmailHeading'", FontTextView.class);
    // btnAdd is fetched as a plain View first because it is used both as the field and as the
    // click source, then cast to FontButton.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'add'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", FontButton.class);
    view7f0d00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // rlRole has no field in the activity; it is looked up only to attach the role() click
    // handler.
    view = Utils.findRequiredView(source, R.id.rlRole, "method 'role'");
    view7f0d00a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.role();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserActivity target = this.target;
    // unbind may run only once: target is set to null right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views from the bound layout.
    target.toolbar = null;
    target.txtRole = null;
    target.txtRoleHeading = null;
    target.etName = null;
    target.txtNameHeading = null;
    target.etLastName = null;
    target.txtLastNameHeading = null;
    target.etMobile = null;
    target.txtMobileHeading = null;
    target.etEmail = null;
    target.txtEmailHeading = null;
    target.btnAdd = null;

    // Removing the listeners stops the click handlers, which refer to target, from calling into
    // the activity after unbind.
    view7f0d00aa.setOnClickListener(null);
    view7f0d00aa = null;
    view7f0d00a1.setOnClickListener(null);
    view7f0d00a1 = null;
  }
}
