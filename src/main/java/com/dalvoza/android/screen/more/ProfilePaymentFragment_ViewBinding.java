/*
 * Binds the payment fragment's eleven fields from its inflated view and sends clicks on the
 * account type row to accountType. The constructor must run on the UI thread before the fragment
 * reads any field, because each lookup fills one field in place. It also keeps the clickable row
 * so unbind can detach its listener. unbind nulls all eleven fields and the row reference and
 * throws if called a second time.
 */
package com.dalvoza.android.screen.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class ProfilePaymentFragment_ViewBinding implements Unbinder {
  private ProfilePaymentFragment target;

  /**
   * Held only for unbind; the account type row has no matching field on the fragment.
   */
  private View rlAccountTypeView;

  @UiThread
  public ProfilePaymentFragment_ViewBinding(final ProfilePaymentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description when an id is missing or has the wrong type,
    // so a layout change shows up at bind time and not as a later null.
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.etAccountName, "field 'etAccountName'", FontEditText.class);
    target.txtAccountName = Utils.findRequiredViewAsType(source, R.id.txtAccountName, "field 'txtAccountName'", FontTextView.class);
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.etAccountNumber, "field 'etAccountNumber'", FontEditText.class);
    target.txtAccountNumberHeading = Utils.findRequiredViewAsType(source, R.id.txtAccountNumberHeading, "field 'txtAccountNumberHeading'", FontTextView.class);
    target.etIfsc = Utils.findRequiredViewAsType(source, R.id.etIfsc, "field 'etIfsc'", FontEditText.class);
    target.txtifscHeading = Utils.findRequiredViewAsType(source, R.id.txtifscHeading, "field 'txtifscHeading'", FontTextView.class);
    target.txtAccountType = Utils.findRequiredViewAsType(source, R.id.txtAccountType, "field 'txtAccountType'", FontTextView.class);
    target.txtAccountTypeHeading = Utils.findRequiredViewAsType(source, R.id.txtAccountTypeHeading, "field 'txtAccountTypeHeading'", FontTextView.class);
    target.etUpi = Utils.findRequiredViewAsType(source, R.id.etUpi, "field 'etUpi'", FontEditText.class);
    target.txtUpiName = Utils.findRequiredViewAsType(source, R.id.txtUpiName, "field 'txtUpiName'", FontTextView.class);
    target.txtUpiHeading = Utils.findRequiredViewAsType(source, R.id.txtUpiHeading, "field 'txtUpiHeading'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.rlAccountType, "method 'accountType'");
    rlAccountTypeView = view;
    // Debounced so quick repeated taps on the row do not open several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePaymentFragment target = this.target;
    // Bindings are single-use: the first unbind nulls target, so a second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountName = null;
    target.txtAccountName = null;
    target.etAccountNumber = null;
    target.txtAccountNumberHeading = null;
    target.etIfsc = null;
    target.txtifscHeading = null;
    target.txtAccountType = null;
    target.txtAccountTypeHeading = null;
    target.etUpi = null;
    target.txtUpiName = null;
    target.txtUpiHeading = null;

    // Detaching the listener breaks the link from the row view back to the fragment that the
    // anonymous listener captures.
    rlAccountTypeView.setOnClickListener(null);
    rlAccountTypeView = null;
  }
}
