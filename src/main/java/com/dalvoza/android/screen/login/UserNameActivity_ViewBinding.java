/*
 * Connects UserNameActivity's annotated view fields and click methods to the real views. The
 * constructor looks up each required view under the root view, casts it, stores it in the
 * activity's field and attaches a debouncing listener that calls back into the activity. The two
 * clickable views are also kept here so that unbind can remove their listeners. unbind can run
 * only once, and it clears both the activity's fields and this object's references.
 */
package com.dalvoza.android.screen.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class UserNameActivity_ViewBinding implements Unbinder {
  private UserNameActivity target;

  /**
   * Keeps the sign-in button and, below, the back image so that unbind can detach their listeners
   * after the activity's fields are nulled.
   */
  private View view2131296326;

  private View view2131296420;

  @UiThread
  public UserNameActivity_ViewBinding(UserNameActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNameActivity_ViewBinding(final UserNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'billingName'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", FontButton.class);
    view2131296326 = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not submit
    // the name twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billingName();
      }
    });
    target.txtLoginMessage = Utils.findRequiredViewAsType(source, R.id.txtLoginMessage, "field 'txtLoginMessage'", FontTextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", FontEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", FontEditText.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131296420 = view;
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
    UserNameActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.txtLoginMessage = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.imgBack = null;

    // Removing the listeners matters because the anonymous listeners capture the activity and
    // would otherwise still reach it through the views.
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
