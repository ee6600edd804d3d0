/*
 * Connects the views of AddPaymentActivity's layout to the activity's fields and routes taps on
 * btnRight, rlDate and rlAmount to its done(), date() and amount() methods. The constructor does
 * all lookups and listener wiring at once. unbind() undoes both: it nulls the activity's view
 * fields and detaches the three listeners. It may run only once per binding. A second call finds
 * target already null and throws.
 */
package com.dalvoza.android.screen.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class AddPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AddPaymentActivity target;

  /**
   * The rlDate view whose listener calls date(). It is kept only so unbind can remove that
   * listener.
   */
  private View view7f0b0044;

  /**
   * The btnRight view whose listener calls done(). It is kept for unbind.
   */
  private View view7f0b015a;

  /**
   * The rlAmount view whose listener calls amount(). It is kept for unbind.
   */
  private View view7f0b012a;

  @UiThread
  public AddPaymentActivity_ViewBinding(AddPaymentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPaymentActivity_ViewBinding(final AddPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type. A layout change therefore fails here at bind time, not later as a
    // null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txtCustomer, "field 'txtCustomer'", FontTextView.class);
    target.txtCustomerHeading = Utils.findRequiredViewAsType(source, R.id.txtCustomerHeading, "field 'txtCustomerHeading'", FontTextView.class);
    target.txtDateHeading = Utils.findRequiredViewAsType(source, R.id.txtDateHeading, "field 'txtDateHeading'", FontTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", FontTextView.class);
    target.txtAmountHeading = Utils.findRequiredViewAsType(source, R.id.txtAmountHeading, "field 'txtAmountHeading'", FontTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", FontTextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    // btnRight is both a field and a click target. It is found once as a plain View, cast for the
    // field, and reused for the listener. The description string names both uses in any error
    // message.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view7f0b015a = view;
    // This anonymous listener captures target, so the clicked view keeps the activity reachable
    // until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", FontTextView.class);
    target.txtLabel1 = Utils.findRequiredViewAsType(source, R.id.txtLabel1, "field 'txtLabel1'", FontTextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", FontEditText.class);
    // rlDate and rlAmount are click targets only, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.rlDate, "method 'date'");
    view7f0b0044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAmount, "method 'amount'");
    view7f0b012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.amount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPaymentActivity target = this.target;
    // Throws on a repeated unbind instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtCustomer = null;
    target.txtCustomerHeading = null;
    target.txtDateHeading = null;
    target.txtDate = null;
    target.txtAmountHeading = null;
    target.txtAmount = null;
    target.radioGroup = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.btnRight = null;
    target.txtLabel = null;
    target.txtLabel1 = null;
    target.etDesc = null;

    // Detaching the listeners drops the references they hold to the activity. The stored views are
    // then released as well.
    view7f0b015a.setOnClickListener(null);
    view7f0b015a = null;
    view7f0b0044.setOnClickListener(null);
    view7f0b0044 = null;
    view7f0b012a.setOnClickListener(null);
    view7f0b012a = null;
  }
}
