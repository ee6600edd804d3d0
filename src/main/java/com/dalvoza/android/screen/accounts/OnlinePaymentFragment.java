/*
 * Shows a payment screen inside the hosting AddBuyerPaymentActivity and starts an online payment
 * for the entered amount. populate() takes the account, the transaction and the supplier flag from
 * that activity and fills the labels. It then stores the amount as a positive number. The amount
 * row opens a decimal input dialog that writes back into the shared transaction and redraws the
 * amount label. The pay button sends only that amount and the contact id to Accounts.generateHash.
 */
package com.dalvoza.android.screen.accounts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.pojo.AccountDTO;
import com.dalvoza.android.pojo.TransactionDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import org.json.JSONObject;

public class OnlinePaymentFragment extends Fragment {

  @BindView(R.id.txtCustomer) FontTextView txtCustomer;
  @BindView(R.id.txtCustomerHeading) FontTextView txtCustomerHeading;
  @BindView(R.id.txtAmountHeading) FontTextView txtAmountHeading;
  @BindView(R.id.txtAmount) FontTextView txtAmount;
  @BindView(R.id.etDesc) FontEditText etDesc;
  @BindView(R.id.btnRight) FontButton btnRight;

  private Strings strings;
  private View parentView;
  private TransactionDTO transaction;
  private AccountDTO account;
  /**
   * Copied from the host activity in populate(); it only chooses between the supplier and customer
   * heading.
   */
  boolean isSupplier = false;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // The view is inflated without attaching it to the container, because the fragment manager
    // attaches the returned view itself.
    parentView = inflater.inflate(R.layout.fragment_online_payment, container, false);
    strings = new Strings(getActivity());
    setHasOptionsMenu(true);
    // This must follow the inflate, since populate() binds the annotated fields against
    // parentView.
    populate();

    return parentView;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setHasOptionsMenu(true);
  }

  private void populate() {

    ButterKnife.bind(this, parentView);
    // These casts mean the fragment only works inside AddBuyerPaymentActivity. The fields hold the
    // activity's own objects, so any later setAmount on transaction changes the activity's
    // transaction too.
    account = ((AddBuyerPaymentActivity) getActivity()).account;
    transaction = ((AddBuyerPaymentActivity) getActivity()).transaction;
    isSupplier = ((AddBuyerPaymentActivity) getActivity()).isSupplier;
    txtCustomer.setText(StringUtility.caps(account.getContact().getName()));
    if (isSupplier) {
      txtCustomerHeading.setText(strings.supplier());
    } else {
      txtCustomerHeading.setText(strings.customer());
    }
    txtAmountHeading.setText(strings.amount());
    btnRight.setText(strings.pay_online());
    etDesc.setText(transaction.getDesc());
    txtAmount.setHint(strings.amount());
    // The sign is dropped here, so a stored -250 becomes 250, and done() sends 250.
    transaction.setAmount(Math.abs(transaction.getAmount()));
    setData();
  }

  private void setData() {

    // A zero amount leaves the text untouched, so on first display the "amount" hint shows instead
    // of a value.
    if (transaction.getAmount() != 0) {
      txtAmount.setText(strings.Rs() + " " + transaction.getAmount());
    }
  }

  @OnClick(R.id.rlAmount) void amount() {

    final CustomInputDialog dialog = new CustomInputDialog(getActivity());
    dialog.setMessage(strings.amount());
    dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    dialog.show();
    dialog.setNegativeMessage(strings.cancel());
    dialog.setPositiveMessage(strings.ok());
    dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
      @Override public void customDialogClickListener(boolean isOK) {

        // Text that is empty or cannot be parsed falls back to 0. For example, "12.5" stores 12.5
        // and "abc" stores 0. A 0 then makes done() do nothing.
        String amt = dialog.getText().trim();

        double amount = 0;
        try {
          amount = Double.parseDouble(amt);
        } catch (Exception E) {

        }
        transaction.setAmount(amount);
        setData();
      }
    });
    dialog.show();
  }

  @OnClick(R.id.btnRight) void done() {

    // Nothing is sent and no message is shown while the amount is zero.
    if (transaction.getAmount() == 0) return;

    try {
      JSONObject entry = new JSONObject();
      // The request body carries only the amount, for example {"amount":250.0}. The description
      // typed into etDesc is not included.
      entry.put("amount", transaction.getAmount());

      new Accounts().generateHash(getActivity(), account.getContact().getId(), entry);
    } catch (Exception E) {
      // Any failure from building the JSON or starting the request is shown to the user as an
      // error dialog with the exception's message.
      CustomDialog.error(getActivity(), E.getMessage());
    }
  }
}
