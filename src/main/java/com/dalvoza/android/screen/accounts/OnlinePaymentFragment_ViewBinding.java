/*
 * Connects OnlinePaymentFragment to its inflated layout. It looks up each annotated view in the
 * given source view and assigns it to the matching fragment field. It also wires click handling so
 * that a tap on btnRight calls done() and a tap on rlAmount calls amount(). unbind() reverses all
 * of this and may run only once per binding.
 */
package com.dalvoza.android.screen.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class OnlinePaymentFragment_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already cleared.
   */
  private OnlinePaymentFragment target;

  /**
   * These clickable views are kept only so unbind() can remove their listeners.
   */
  private View doneView;
  private View amountView;

  @UiThread
  public OnlinePaymentFragment_ViewBinding(final OnlinePaymentFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw at once, rather than leaving
    // the field null.
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txtCustomer, "field 'txtCustomer'", FontTextView.class);
    target.txtCustomerHeading = Utils.findRequiredViewAsType(source, R.id.txtCustomerHeading, "field 'txtCustomerHeading'", FontTextView.class);
    target.txtAmountHeading = Utils.findRequiredViewAsType(source, R.id.txtAmountHeading, "field 'txtAmountHeading'", FontTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", FontTextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", FontEditText.class);
    View view;
    // One lookup serves both the field and the click handler, because btnRight is bound as a view
    // and as the trigger for done().
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    doneView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two
    // payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    // rlAmount has no field in the fragment; it is looked up only to receive the click.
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
    OnlinePaymentFragment target = this.target;
    // A second unbind() call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCustomer = null;
    target.txtCustomerHeading = null;
    target.txtAmountHeading = null;
    target.txtAmount = null;
    target.etDesc = null;
    target.btnRight = null;

    // The listeners reference the fragment, so removing them stops the detached views from keeping
    // it alive.
    doneView.setOnClickListener(null);
    doneView = null;
    amountView.setOnClickListener(null);
    amountView = null;
  }
}
