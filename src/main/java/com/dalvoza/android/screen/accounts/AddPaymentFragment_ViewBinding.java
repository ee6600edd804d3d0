/*
 * Connects the views of AddPaymentFragment's inflated layout to the fragment's fields and routes
 * taps on btnRight, rlDate and rlAmount to its done(), date() and amount() methods. It follows the
 * same steps as the activity binding, minus the toolbar and the decor-view constructor. The root
 * view must be supplied explicitly. A single unbind() nulls the view fields and detaches the
 * listeners. A second call throws.
 */
package com.dalvoza.android.screen.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AddPaymentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private AddPaymentFragment target;

  /**
   * The rlDate view carrying the listener that calls date(). It is held only for unbind.
   */
  private View view7f0b0044;

  /**
   * The btnRight view carrying the listener that calls done(). It is held only for unbind.
   */
  private View view7f0b015a;

  /**
   * The rlAmount view carrying the listener that calls amount(). It is held only for unbind.
   */
  private View view7f0b012a;

  /**
   * source is the root passed to ButterKnife.bind in AddPaymentFragment.populate, which is the
   * fragment's inflated layout. Every id below must exist inside that tree.
   */
  @UiThread
  public AddPaymentFragment_ViewBinding(final AddPaymentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type. The layout and the fragment's fields must therefore change
    // together.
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
    // btnRight serves as both a field and the done() trigger. It is found once, cast for the
    // field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view7f0b015a = view;
    // The anonymous listener captures target, so the button keeps the fragment reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", FontTextView.class);
    target.txtLabel1 = Utils.findRequiredViewAsType(source, R.id.txtLabel1, "field 'txtLabel1'", FontTextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", FontEditText.class);
    // rlDate and rlAmount only trigger methods. No fragment field receives them.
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
    AddPaymentFragment target = this.target;
    // Throws on a repeated unbind rather than running the nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Clearing each listener drops its captured reference to the fragment. The stored views are
    // then released.
    view7f0b015a.setOnClickListener(null);
    view7f0b015a = null;
    view7f0b0044.setOnClickListener(null);
    view7f0b0044 = null;
    view7f0b012a.setOnClickListener(null);
    view7f0b012a = null;
  }
}
