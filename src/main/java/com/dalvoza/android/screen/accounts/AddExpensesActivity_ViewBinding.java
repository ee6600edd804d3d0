/*
 * Connects AddExpensesActivity's annotated fields to views found under a source view and wires
 * three clickable views to its methods: btnRight calls done(), rlDate calls date() and rlAmount
 * calls amount(). Each click goes through ButterKnife's DebouncingOnClickListener, which ignores
 * rapid repeat clicks. The clickable views are kept in fields so that unbind() can remove their
 * listeners and clear every bound field.
 */
package com.dalvoza.android.screen.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class AddExpensesActivity_ViewBinding implements Unbinder {
  private AddExpensesActivity target;

  /**
   * Kept only so that unbind() can detach this view's click listener.
   */
  private View doneView;

  private View dateView;

  private View amountView;

  @UiThread
  public AddExpensesActivity_ViewBinding(AddExpensesActivity target) {
    // The window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExpensesActivity_ViewBinding(final AddExpensesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txtCustomer, "field 'txtCustomer'", FontTextView.class);
    target.txtCustomerHeading = Utils.findRequiredViewAsType(source, R.id.txtCustomerHeading, "field 'txtCustomerHeading'", FontTextView.class);
    target.txtDateHeading = Utils.findRequiredViewAsType(source, R.id.txtDateHeading, "field 'txtDateHeading'", FontTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", FontTextView.class);
    target.txtAmountHeading = Utils.findRequiredViewAsType(source, R.id.txtAmountHeading, "field 'txtAmountHeading'", FontTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", FontTextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", FontEditText.class);
    View view;
    // btnRight is looked up once and serves both as the bound field, after a type-checked cast,
    // and as the source of done() clicks.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", FontTextView.class);
    // rlDate and rlAmount have no field in the activity; only their click listeners are bound.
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
    AddExpensesActivity target = this.target;
    // A binding can be cleared once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtCustomer = null;
    target.txtCustomerHeading = null;
    target.txtDateHeading = null;
    target.txtDate = null;
    target.txtAmountHeading = null;
    target.txtAmount = null;
    target.etDesc = null;
    target.btnRight = null;
    target.txtLabel = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    doneView.setOnClickListener(null);
    doneView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    amountView.setOnClickListener(null);
    amountView = null;
  }
}
