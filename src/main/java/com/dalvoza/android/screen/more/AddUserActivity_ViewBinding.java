/*
 * Connects AddUserActivity's annotated fields to views in its layout and routes clicks on three
 * views to add, addUser and role. The constructor finds each required view by id and stores it in
 * the activity. For each clickable view it keeps a reference and installs a click listener. unbind
 * reverses all of this: it nulls the activity fields and removes the listeners. After unbind, the
 * binding can't be used again.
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

public class AddUserActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * cleared.
   */
  private AddUserActivity target;

  /**
   * The next three fields hold the clickable views so that unbind can detach their listeners after
   * the activity's fields are cleared.
   */
  private View view2131296313;

  private View view2131296522;

  private View view2131296540;

  @UiThread
  public AddUserActivity_ViewBinding(AddUserActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserActivity_ViewBinding(final AddUserActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if an id is missing or the view has the wrong type, so
    // the layout and these field types must agree.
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
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txtSelect, "field 'txtSelect'", FontTextView.class);
    // One lookup serves both the btnAdd field and its click handler; the cast then checks that the
    // view is a FontButton.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'add'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", FontButton.class);
    view2131296313 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so rapid taps don't call add twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.rlAdd, "method 'addUser'");
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRole, "method 'role'");
    view2131296540 = view;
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
    AddUserActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.txtSelect = null;
    target.btnAdd = null;
    target.txtLabel = null;

    // Removing the listeners keeps the views from holding a reference to the activity through the
    // anonymous click handlers.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
