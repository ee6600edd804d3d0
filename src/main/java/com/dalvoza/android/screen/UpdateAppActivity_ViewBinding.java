/*
 * Finds UpdateAppActivity's message text, update button and back image and stores them in its
 * fields. Taps on the button call supplier, and taps on the image call back. unbind clears those
 * fields, detaches both listeners through the retained view references and nulls the target, so a
 * second call throws.
 */
package com.dalvoza.android.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontTextView;

public class UpdateAppActivity_ViewBinding implements Unbinder {
  private UpdateAppActivity target;

  private View btnUpdateView;

  private View imgBackView;

  @UiThread
  public UpdateAppActivity_ViewBinding(UpdateAppActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAppActivity_ViewBinding(final UpdateAppActivity target, View source) {
    this.target = target;

    target.txtLoginMessage = Utils.findRequiredViewAsType(source, R.id.txtLoginMessage, "field 'txtLoginMessage'", FontTextView.class);
    // An untyped lookup followed by castView keeps the plain view for the listener and for
    // btnUpdateView, while the field gets the cast type.
    View view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'supplier'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", FontTextView.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supplier();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced like the update button, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAppActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoginMessage = null;
    target.btnUpdate = null;
    target.imgBack = null;

    // The retained views are used because the target's fields were just nulled above.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
