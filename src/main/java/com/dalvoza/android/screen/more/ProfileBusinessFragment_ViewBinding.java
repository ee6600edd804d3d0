/*
 * Binds the business profile fragment's views from an inflated layout into the fragment's fields,
 * and sends clicks on two rows to its category and city handlers. The constructor looks up each
 * view by id in the source view and fails with an exception naming the missing field. It keeps the
 * two clickable rows so that unbind can detach their listeners. Construction runs on the UI thread
 * and must happen before the fragment reads any bound field; unbind clears every field and
 * listener and can be called only once.
 */
package com.dalvoza.android.screen.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class ProfileBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the marker that the bindings are already cleared.
   */
  private ProfileBusinessFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for this row.
   */
  private View rlCategoryView;

  private View rlCityView;

  @UiThread
  public ProfileBusinessFragment_ViewBinding(final ProfileBusinessFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text is used in the error message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", FontEditText.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", FontTextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txtCity, "field 'txtCity'", FontTextView.class);
    target.txtCityHeading = Utils.findRequiredViewAsType(source, R.id.txtCityHeading, "field 'txtCityHeading'", FontTextView.class);
    target.txtBusinessTypeHeading = Utils.findRequiredViewAsType(source, R.id.txtBusinessTypeHeading, "field 'txtBusinessTypeHeading'", FontTextView.class);
    target.txtBusinessType = Utils.findRequiredViewAsType(source, R.id.txtBusinessType, "field 'txtBusinessType'", FontTextView.class);
    target.txtCategoryHeading = Utils.findRequiredViewAsType(source, R.id.txtCategoryHeading, "field 'txtCategoryHeading'", FontTextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", FontTextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.gstRegistered = Utils.findRequiredViewAsType(source, R.id.gstRegistered, "field 'gstRegistered'", RadioButton.class);
    target.gstNotRegistered = Utils.findRequiredViewAsType(source, R.id.gstNotRegistered, "field 'gstNotRegistered'", RadioButton.class);
    target.rlGst = Utils.findRequiredViewAsType(source, R.id.rlGst, "field 'rlGst'", RelativeLayout.class);
    target.rlPan = Utils.findRequiredViewAsType(source, R.id.rlPan, "field 'rlPan'", RelativeLayout.class);
    target.etGst = Utils.findRequiredViewAsType(source, R.id.etGst, "field 'etGst'", FontEditText.class);
    target.txtGstHeading = Utils.findRequiredViewAsType(source, R.id.txtGstHeading, "field 'txtGstHeading'", FontTextView.class);
    target.etPan = Utils.findRequiredViewAsType(source, R.id.etPan, "field 'etPan'", FontEditText.class);
    target.txtPanHeading = Utils.findRequiredViewAsType(source, R.id.txtPanHeading, "field 'txtPanHeading'", FontTextView.class);
    target.txtAddressName = Utils.findRequiredViewAsType(source, R.id.txtAddressName, "field 'txtAddressName'", FontTextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", FontEditText.class);
    // The category row is looked up as a plain View because it only needs a click listener, not a
    // typed field.
    view = Utils.findRequiredView(source, R.id.rlCategory, "method 'category'");
    rlCategoryView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap calls category once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.category();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCity, "method 'city'");
    rlCityView = view;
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
    ProfileBusinessFragment target = this.target;
    // A second call finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the binding from holding the views after teardown; any fragment
    // code that reads them afterwards sees null.
    target.etName = null;
    target.txtName = null;
    target.txtCity = null;
    target.txtCityHeading = null;
    target.txtBusinessTypeHeading = null;
    target.txtBusinessType = null;
    target.txtCategoryHeading = null;
    target.txtCategory = null;
    target.radioGroup = null;
    target.gstRegistered = null;
    target.gstNotRegistered = null;
    target.rlGst = null;
    target.rlPan = null;
    target.etGst = null;
    target.txtGstHeading = null;
    target.etPan = null;
    target.txtPanHeading = null;
    target.txtAddressName = null;
    target.etAddress = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the fragment, and a row view outliving the binding would otherwise keep it reachable.
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
  }
}
