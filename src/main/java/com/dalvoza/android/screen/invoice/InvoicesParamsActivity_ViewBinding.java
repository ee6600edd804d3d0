/*
 * Binds InvoicesParamsActivity's toolbar, labels and button to views found under a source view. It
 * routes clicks on the button and on the customer, from and to rows to done, supplier, from and
 * to. Required lookups throw if a view is missing or has the wrong type. unbind nulls the target's
 * fields and detaches every click listener, and a second call throws IllegalStateException.
 */
package com.dalvoza.android.screen.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

public class InvoicesParamsActivity_ViewBinding implements Unbinder {
  private InvoicesParamsActivity target;

  /**
   * Each field keeps a clickable view so unbind can remove its listener. The three rows have no
   * field on the activity, so these are their only references here.
   */
  private View view2131296325;

  private View view2131296546;

  private View view2131296519;

  private View view2131296520;

  @UiThread
  public InvoicesParamsActivity_ViewBinding(InvoicesParamsActivity target) {
    // With no source given, the lookup searches the activity window's decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicesParamsActivity_ViewBinding(final InvoicesParamsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtLabelSupplier = Utils.findRequiredViewAsType(source, R.id.txtLabelSupplier, "field 'txtLabelSupplier'", FontTextView.class);
    target.txtDetailLabelSupplier = Utils.findRequiredViewAsType(source, R.id.txtDetailLabelSupplier, "field 'txtDetailLabelSupplier'", FontTextView.class);
    target.txtLabel1 = Utils.findRequiredViewAsType(source, R.id.txtLabel1, "field 'txtLabel1'", FontTextView.class);
    target.txtDetailLabel1 = Utils.findRequiredViewAsType(source, R.id.txtDetailLabel1, "field 'txtDetailLabel1'", FontTextView.class);
    target.txtLabel2 = Utils.findRequiredViewAsType(source, R.id.txtLabel2, "field 'txtLabel2'", FontTextView.class);
    target.txtDetailLabel2 = Utils.findRequiredViewAsType(source, R.id.txtDetailLabel2, "field 'txtDetailLabel2'", FontTextView.class);
    // btnRight is found once as a plain View for the click listener, then cast to FontButton for
    // the field. A wrong view type therefore fails with an error naming the field.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view2131296325 = view;
    // Debouncing drops quick repeated taps, so a double tap on the button starts
    // CreateInvoiceActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    // The rows are needed only for their clicks, so the lookup description names the method rather
    // than a field.
    view = Utils.findRequiredView(source, R.id.rlSupplier, "method 'supplier'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supplier();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "method 'from'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.from();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'to'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesParamsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields and
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtLabelSupplier = null;
    target.txtDetailLabelSupplier = null;
    target.txtLabel1 = null;
    target.txtDetailLabel1 = null;
    target.txtLabel2 = null;
    target.txtDetailLabel2 = null;
    target.btnRight = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
