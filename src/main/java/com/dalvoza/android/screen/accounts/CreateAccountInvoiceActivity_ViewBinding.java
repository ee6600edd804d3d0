/*
 * Connects CreateAccountInvoiceActivity's annotated view fields and click methods to views looked
 * up in a source view, and undoes this in unbind. The one-argument constructor uses the activity
 * window's decor view as the source. Clicks on the no-history view, the no-internet view and
 * btnRight go to noHistory, noInternet and done through DebouncingOnClickListener. Those three
 * views are kept in fields so unbind can remove their listeners, and unbind works only once.
 */
package com.dalvoza.android.screen.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

public class CreateAccountInvoiceActivity_ViewBinding implements Unbinder {
  private CreateAccountInvoiceActivity target;

  /**
   * These three fields hold the clickable views whose listeners unbind must clear.
   */
  private View view2131296728;

  private View view2131296729;

  private View view2131296325;

  @UiThread
  public CreateAccountInvoiceActivity_ViewBinding(CreateAccountInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAccountInvoiceActivity_ViewBinding(final CreateAccountInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when the view is missing, and
    // the typed ones also fail when it is of another type.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory' and method 'noHistory'");
    target.viewNoHistory = view;
    view2131296728 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHistory();
      }
    });
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    view = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet' and method 'noInternet'");
    target.viewNoInternet = view;
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noInternet();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    // btnRight is found as a plain View first so it can take the listener, then cast to FontButton
    // for the field.
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAccountInvoiceActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.toolbar = null;
    target.viewNoHistory = null;
    target.viewLoading = null;
    target.viewNoInternet = null;
    target.btnRight = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
