/*
 * Shows the items of one invoice, each row giving the item's capitalized name, its rate per unit,
 * and the quantity with that unit. getView inflates a row_double_detail row only when no recycled
 * view is supplied and caches its text views in a ViewHolder. The context must be an
 * AccountInvoiceDetailsActivity, because getView casts it to get the inflater.
 */
package com.dalvoza.android.adapter.accounts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.accounts.AccountInvoiceDetailsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class AccountInvoiceDetailsAdapter extends BaseAdapter {

    private List<ItemsDTO> items;


    private Strings strings ;

    private Context context;

    public AccountInvoiceDetailsAdapter(Context context,List<ItemsDTO> items) {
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
            view = ((AccountInvoiceDetailsActivity) context).getLayoutInflater().inflate(R.layout.row_double_detail, null);

            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            holder.txtQuantity = ButterKnife.findById(view, R.id.txtQuantity);

            // Colors are set only when a row is inflated, because they are the same for every item
            // and stay on recycled views.
            holder.txtQuantity.setTextColor(context.getResources().getColor(R.color.primary_label));
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.primary_label));



            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        final ItemsDTO item = items.get(i);

        // Records which position this holder's view is currently bound to.
        holder.ref = i;

try {

    holder.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
    // A rate of 25.0 with unit 'kg' shows the currency label followed by '25.0 / kg'. The quantity
    // line below shows the quantity, a space and the same unit.
    holder.txtDetailLabel.setText(strings.Rs()+" "+item.getRate()+" / "+item.getItem().getUnit());



    holder.txtQuantity.setText(item.getQuantity()+" "+item.getItem().getUnit());

}catch(Exception e)
{
    // A failure here, such as a missing nested item, is only logged, and the row keeps whatever
    // text it already had.
    e.printStackTrace();
}


        return view;
    }


    private class ViewHolder {

        FontTextView txtLabel;

        FontTextView txtDetailLabel;

        FontTextView txtQuantity;


        int ref;
    }
}
