/*
 * Connects PurchaseCostParamsActivity's nine annotated view fields and its three click methods to
 * the layout. The constructor finds each required view under source and assigns it to the target.
 * It installs debounced listeners so that btnRight calls done, rl1 calls from and rl2 calls to.
 * The three clicked views are also kept in private fields, because rl1 and rl2 have no field on
 * the target. unbind nulls the target's fields, removes the three listeners, and throws if
 * bindings were already cleared.
 */
package com.dalvoza.android.screen.payments;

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
import de.mivotor.fontinator.FontTextView;

public class PurchaseCostParamsActivity_ViewBinding implements Unbinder {
  private PurchaseCostParamsActivity target;

  private View view2131296519;

  private View view2131296520;

  private View view2131296325;

  @UiThread
  public PurchaseCostParamsActivity_ViewBinding(PurchaseCostParamsActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCostParamsActivity_ViewBinding(final PurchaseCostParamsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if its id is missing or the view is not of the stated
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", FontTextView.class);
    target.txtLabel3 = Utils.findRequiredViewAsType(source, R.id.txtLabel3, "field 'txtLabel3'", FontTextView.class);
    target.txtLabel1 = Utils.findRequiredViewAsType(source, R.id.txtLabel1, "field 'txtLabel1'", FontTextView.class);
    target.txtDetailLabel1 = Utils.findRequiredViewAsType(source, R.id.txtDetailLabel1, "field 'txtDetailLabel1'", FontTextView.class);
    target.txtLabel2 = Utils.findRequiredViewAsType(source, R.id.txtLabel2, "field 'txtLabel2'", FontTextView.class);
    target.txtDetailLabel2 = Utils.findRequiredViewAsType(source, R.id.txtDetailLabel2, "field 'txtDetailLabel2'", FontTextView.class);
    target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
    // The same view is used as both field and listener target, so castView checks its type after
    // the plain lookup.
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    // rl1 is bound only for its click, so this private field is the only reference unbind can use
    // to clear it.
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
    // Debouncing drops rapid repeat taps, so one tap opens only one date picker.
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
    PurchaseCostParamsActivity target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtLabel = null;
    target.txtLabel3 = null;
    target.txtLabel1 = null;
    target.txtDetailLabel1 = null;
    target.txtLabel2 = null;
    target.txtDetailLabel2 = null;
    target.listItems = null;
    target.btnRight = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
