/*
 * Connects OpeningBalanceActivity to its views. It assigns the toolbar, the labels, the radio
 * group with its two buttons, and the submit button to the activity's fields. It also wires three
 * click areas: btnRight runs done(), rlDate runs date() and rlAmount runs amount(). The
 * one-argument constructor searches the activity's whole window, so the content view must be set
 * before binding; populateData() binds after setContentView for this reason. unbind() clears every
 * field and listener, and a second call throws.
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
import de.mivotor.fontinator.FontTextView;

public class OpeningBalanceActivity_ViewBinding implements Unbinder {
  /**
   * This is cleared to null by unbind(), and the null marks the bindings as already released.
   */
  private OpeningBalanceActivity target;

  /**
   * These clickable views are remembered only so unbind() can detach their listeners.
   */
  private View doneView;
  private View dateView;
  private View amountView;

  @UiThread
  public OpeningBalanceActivity_ViewBinding(OpeningBalanceActivity target) {
    // The decor view is the root of the activity's window, so any id in the content layout or the
    // toolbar can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpeningBalanceActivity_ViewBinding(final OpeningBalanceActivity target, View source) {
    this.target = target;

    // Each required lookup throws immediately when the id is absent or the view has a different
    // type, so a layout mismatch shows up at bind time.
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
    View view;
    // btnRight is both a bound field and the done() trigger, so a single lookup feeds both.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    doneView = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a double tap from posting the
    // opening balance twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    // rlDate and rlAmount have no fields; they are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.rlDate, "method 'date'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAmount, "method 'amount'");
    amountView = view;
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
    OpeningBalanceActivity target = this.target;
    // Unbinding twice is treated as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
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
    target.btnRight = null;

    // Each listener holds a reference to the activity, so it is removed before the saved view
    // reference is dropped.
    doneView.setOnClickListener(null);
    doneView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    amountView.setOnClickListener(null);
    amountView = null;
  }
}
