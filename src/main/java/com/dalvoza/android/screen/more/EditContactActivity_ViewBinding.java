/*
 * Connects EditContactActivity's fields to views in its layout and routes clicks on btnAdd,
 * rlCategory and rlCity to add(), category() and city(). The constructor looks up each view by id,
 * failing if one is missing or of the wrong type, and keeps the three clickable views so unbind
 * can detach their listeners. unbind reverses this work once: it nulls every view field on the
 * activity and clears the listeners, and a second call throws. Each id, type and method here has
 * to match the annotations in EditContactActivity.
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

public class EditContactActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private EditContactActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View addClickView;

  private View categoryClickView;

  private View cityClickView;

  @UiThread
  public EditContactActivity_ViewBinding(EditContactActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditContactActivity_ViewBinding(final EditContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted description, when the id is missing or the
    // view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", FontEditText.class);
    target.txtNameHeading = Utils.findRequiredViewAsType(source, R.id.txtNameHeading, "field 'txtNameHeading'", FontTextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", FontAutoCompleteTextView.class);
    target.txtMobileHeading = Utils.findRequiredViewAsType(source, R.id.txtMobileHeading, "field 'txtMobileHeading'", FontTextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", FontEditText.class);
    target.txtEmailHeading = Utils.findRequiredViewAsType(source, R.id.txtEmailHeading, "field 'txtEmailHeading'", FontTextView.class);
    target.txtCategoryHeading = Utils.findRequiredViewAsType(source, R.id.txtCategoryHeading, "field 'txtCategoryHeading'", FontTextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", FontTextView.class);
    // A view that has both a field and a click handler is found once and then cast, so the field
    // and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'add'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", FontButton.class);
    addClickView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first,
    // so a quick double tap does not call add() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCategory, "field 'rlCategory' and method 'category'");
    target.rlCategory = Utils.castView(view, R.id.rlCategory, "field 'rlCategory'", RelativeLayout.class);
    categoryClickView = view;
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
    // rlCity has no field in the activity, only the city() handler, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.rlCity, "method 'city'");
    cityClickView = view;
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
    EditContactActivity target = this.target;
    // The explicit check turns a second unbind into a clear error before it reaches the already
    // nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not use these fields; they are null.
    target.toolbar = null;
    target.etName = null;
    target.txtNameHeading = null;
    target.etMobile = null;
    target.txtMobileHeading = null;
    target.etEmail = null;
    target.txtEmailHeading = null;
    target.txtCategoryHeading = null;
    target.txtCategory = null;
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

    // Removing the listeners drops the views' link back to the target captured in the anonymous
    // listeners.
    addClickView.setOnClickListener(null);
    addClickView = null;
    categoryClickView.setOnClickListener(null);
    categoryClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
  }
}
