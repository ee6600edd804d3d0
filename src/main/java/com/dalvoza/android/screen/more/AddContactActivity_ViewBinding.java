/*
 * Connects AddContactActivity's annotated view fields and click methods to the real views. The
 * constructor finds each required view under the root view and stores it in the matching activity
 * field. btnAdd and rlCategory are both stored and given click handlers, while rlAdd and rlCity
 * get only a click handler and no field. Every clickable view is kept here so that unbind can
 * detach its listener. unbind may run once: it nulls every bound field of the activity, then
 * removes and forgets the four listeners.
 */
package com.dalvoza.android.screen.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontAutoCompleteTextView;
import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  /**
   * These four fields hold btnAdd, rlCategory, rlAdd and rlCity, which are the only views that get
   * click listeners here.
   */
  private View view2131296313;

  private View view2131296524;

  private View view2131296522;

  private View view2131296526;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run, as
    // populate ensures before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class. The description string names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", FontEditText.class);
    target.txtNameHeading = Utils.findRequiredViewAsType(source, R.id.txtNameHeading, "field 'txtNameHeading'", FontTextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", FontAutoCompleteTextView.class);
    target.txtMobileHeading = Utils.findRequiredViewAsType(source, R.id.txtMobileHeading, "field 'txtMobileHeading'", FontTextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", FontEditText.class);
    target.txtEmailHeading = Utils.findRequiredViewAsType(source, R.id.txtEmailHeading, "field 'txtEmailHeading'", FontTextView.class);
    target.txtCategoryHeading = Utils.findRequiredViewAsType(source, R.id.txtCategoryHeading, "field 'txtCategoryHeading'", FontTextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", FontTextView.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txtSelect, "field 'txtSelect'", FontTextView.class);
    // The button is both stored in target.btnAdd and wired to add(), so one lookup serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'add'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", FontButton.class);
    view2131296313 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls add() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // The row is stored as a field so that populate can hide it in customer mode. A hidden view
    // receives no clicks, so category() can only run for a supplier.
    view = Utils.findRequiredView(source, R.id.rlCategory, "field 'rlCategory' and method 'category'");
    target.rlCategory = Utils.castView(view, R.id.rlCategory, "field 'rlCategory'", RelativeLayout.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.category();
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.gstRegistered = Utils.findRequiredViewAsType(source, R.id.gstRegistered, "field 'gstRegistered'", RadioButton.class);
    target.gstNotRegistered = Utils.findRequiredViewAsType(source, R.id.gstNotRegistered, "field 'gstNotRegistered'", RadioButton.class);
    target.rlGst = Utils.findRequiredViewAsType(source, R.id.rlGst, "field 'rlGst'", RelativeLayout.class);
    target.rlPan = Utils.findRequiredViewAsType(source, R.id.rlPan, "field 'rlPan'", RelativeLayout.class);
    target.etGst = Utils.findRequiredViewAsType(source, R.id.etGst, "field 'etGst'", FontEditText.class);
    target.txtGstHeading = Utils.findRequiredViewAsType(source, R.id.txtGstHeading, "field 'txtGstHeading'", FontTextView.class);
    target.etPan = Utils.findRequiredViewAsType(source, R.id.etPan, "field 'etPan'", FontEditText.class);
    target.txtPanHeading = Utils.findRequiredViewAsType(source, R.id.txtPanHeading, "field 'txtPanHeading'", FontTextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txtCity, "field 'txtCity'", FontTextView.class);
    target.txtCityHeading = Utils.findRequiredViewAsType(source, R.id.txtCityHeading, "field 'txtCityHeading'", FontTextView.class);
    // No activity field exists for rlAdd, and the description mentions only the method addUser.
    // The view is kept solely so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.rlAdd, "method 'addUser'");
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUser();
      }
    });
    // Like rlAdd, rlCity is bound only for clicks, and city() opens the city picker.
    view = Utils.findRequiredView(source, R.id.rlCity, "method 'city'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.city();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    // A second call to unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used even if a later step throws.
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.txtNameHeading = null;
    target.etMobile = null;
    target.txtMobileHeading = null;
    target.etEmail = null;
    target.txtEmailHeading = null;
    target.txtCategoryHeading = null;
    target.txtCategory = null;
    target.txtSelect = null;
    target.btnAdd = null;
    target.rlCategory = null;
    target.radioGroup = null;
    target.gstRegistered = null;
    target.gstNotRegistered = null;
    target.rlGst = null;
    target.rlPan = null;
    target.etGst = null;
    target.txtGstHeading = null;
    target.etPan = null;
    target.txtPanHeading = null;
    target.txtCity = null;
    target.txtCityHeading = null;

    // Detaching the listeners cuts the views' references to the activity, which each anonymous
    // listener captures.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
