/*
 * Lists the transactions of one account (invoices, payments, discounts and opening balances) and
 * routes a tap to the matching screen. getView shows the date, the absolute amount, and an icon
 * and label chosen from the discount flag and the type string. The click handler builds a Bundle
 * with the supplier flag, the account as JSON and the tapped transaction as JSON, then starts the
 * invoice details, payment or opening balance activity. The context must be an
 * AccountSalesDetailsActivity, whose isSupplier and account fields are read on every click.
 */
package com.dalvoza.android.adapter.accounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.TransactionDTO;
import com.dalvoza.android.screen.accounts.AccountInvoiceDetailsActivity;
import com.dalvoza.android.screen.accounts.AccountSalesDetailsActivity;
import com.dalvoza.android.screen.accounts.AddPaymentActivity;
import com.dalvoza.android.screen.accounts.OpeningBalanceActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class AccountSalesDetailsAdapter extends BaseAdapter {

    private List<TransactionDTO> items;


    private Strings strings;

    private Context context;

    public AccountSalesDetailsAdapter(Context context, List<TransactionDTO> items) {
        this.context = context;
        this.items = items;
        strings = new Strings(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final ViewHolder holder;

        if (view == null) {

            holder = new ViewHolder();
            view = ((AccountSalesDetailsActivity) context).getLayoutInflater().inflate(R.layout.row_image_order, null);

            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            holder.txtId = ButterKnife.findById(view, R.id.txtId);
            holder.txtPending = ButterKnife.findById(view, R.id.txtPending);


            holder.img = ButterKnife.findById(view, R.id.img);

            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }

        final TransactionDTO item = items.get(i);


        // Pending text is not used in this list, so it is cleared to drop anything left on a
        // recycled view.
        holder.txtPending.setText("");

        try {
            holder.txtLabel.setVisibility(View.VISIBLE);

            // A date of 0 is treated as absent and shown as an empty label.
            if(item.getDate()!=0)
            holder.txtLabel.setText(StringUtility.getDateString(item.getDate()));
            else
                holder.txtLabel.setText("");

        } catch (Exception e) {
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }


        try {
            holder.txtId.setVisibility(View.VISIBLE);
            // Math.abs drops the sign, so -500 shows the same text as 500 after the currency
            // label. The icon and detail label carry the kind of transaction instead.
            holder.txtId.setText(strings.Rs() + " " + Math.abs(item.getAmount()));
        } catch (Exception e) {
            holder.txtId.setVisibility(View.INVISIBLE);
        }


        try {


            // The discount flag is tested first, so a discount row always gets the payment icon
            // and the discount label whatever its type. Among the other rows, 'invoice' and
            // 'payment' match case-insensitively, and any other type falls to opening balance.
            if(item.is_discount())
            {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.transaction_payment));
                holder.txtDetailLabel.setText(strings.discount());
            }
            else if (item.getType().equalsIgnoreCase("invoice")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.transaction_invoice));
                holder.txtDetailLabel.setText(strings.invoice() + " #" + item.getInvoice_id());
            } else if (item.getType().equalsIgnoreCase("payment")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.transaction_payment));
                holder.txtDetailLabel.setText(strings.payment());
            } else {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.transaction_opening));
                holder.txtDetailLabel.setText(strings.opening_balance());
            }


        } catch (Exception e) {
            // An exception here, such as a null type, blanks the detail label but leaves the icon
            // as it was.
            holder.txtDetailLabel.setText("");
        }


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Routing tests the type before the discount flag. An 'invoice' type opens invoice
                // details, a 'payment' type or a discount opens AddPaymentActivity, and everything
                // else opens OpeningBalanceActivity.
                if (item.getType().equalsIgnoreCase("invoice")) {
                    Gson gson = new Gson();

                    Intent intent = new Intent(context, AccountInvoiceDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSupplier",((AccountSalesDetailsActivity) context).isSupplier);
                    // The account and the transaction travel as Gson JSON strings under 'account'
                    // and 'transaction', next to 'isSupplier'. The payment branch also adds
                    // 'is_discount'.
                    bundle.putString("account", gson.toJson(((AccountSalesDetailsActivity) context).account));
                    bundle.putString("transaction", gson.toJson(item));
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                } else if (item.getType().equalsIgnoreCase("payment") || item.is_discount()) {
                    Gson gson = new Gson();

                    Intent intent = new Intent(context, AddPaymentActivity.class);
                    Bundle bundle = new Bundle();
                    // Discounts and regular payments both open this screen, and this flag tells
                    // them apart.
                    bundle.putBoolean("is_discount", item.is_discount());
                    bundle.putBoolean("isSupplier",((AccountSalesDetailsActivity) context).isSupplier);
                    bundle.putString("account", gson.toJson(((AccountSalesDetailsActivity) context).account));
                    bundle.putString("transaction", gson.toJson(item));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Gson gson = new Gson();

                    Intent intent = new Intent(context, OpeningBalanceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSupplier",((AccountSalesDetailsActivity) context).isSupplier);
                    bundle.putString("account", gson.toJson(((AccountSalesDetailsActivity) context).account));
                    bundle.putString("transaction", gson.toJson(item));
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            }
        });


        return view;
    }

    private static class ViewHolder {

        FontTextView txtLabel;

        FontTextView txtDetailLabel;

        FontTextView txtId, txtPending;

        ImageView img;

    }


}
