/*
 * Lists saved invoices under one shared sticky header. Each row shows the date range, the amount,
 * the contact name, the invoice number and a round contact avatar. The context must be a
 * DashboardActivity, which the adapter casts to when inflating. Each field is bound in its own try
 * block, so a failure hides or clears only that field. Tapping a row opens CreateInvoiceActivity
 * with the invoice id, the contact as JSON and the date range, and shows an error dialog if that
 * throws.
 */
package com.dalvoza.android.adapter.invoices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.InvoiceDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.invoice.CreateInvoiceActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class InvoicesFragmentAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Holds the views that are looked up once for each newly inflated row.
     */
    private class ViewHolder {
        ImageView img;

        CircleImageView imgView;

        FontTextView txtDetailLabel;
        FontTextView txtLabel;
        FontTextView txtId;
        FontTextView txtPending;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    private Context context;
    private List<InvoiceDTO> items;
    private Strings strings;

    public InvoicesFragmentAdapter(Context context, List<InvoiceDTO> items) {
        super();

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
        // A new row is inflated only when no recycled view is supplied; otherwise the holder comes
        // back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = ((DashboardActivity) context).getLayoutInflater().inflate(R.layout.row_image_order, null);

            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            holder.txtId = ButterKnife.findById(view, R.id.txtId);
            holder.txtPending = ButterKnife.findById(view, R.id.txtPending);
            holder.imgView = ButterKnife.findById(view, R.id.imgView);
            holder.img = ButterKnife.findById(view, R.id.img);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final InvoiceDTO item = items.get(i);
        try {
            // Visibility is reset to VISIBLE first because a recycled row may have been hidden by
            // an earlier failed bind.
            holder.txtLabel.setVisibility(View.VISIBLE);
            // Joins the two dates as getDateString(start) + " - " + getDateString(end); if either
            // call throws, the whole label is hidden.
            holder.txtLabel.setText(StringUtility.getDateString(item.getStart_date()) + " - " + StringUtility.getDateString(item.getEnd_date()));
        } catch (Exception e) {
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtId.setVisibility(View.VISIBLE);
            // Shows the amount after the Rs() prefix, for example the Rs() string followed by "
            // 450.0".
            holder.txtId.setText(strings.Rs() + " " + item.getAmount());
        } catch (Exception e) {
            holder.txtId.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtDetailLabel.setVisibility(View.VISIBLE);
            // If the invoice has no contact, or the contact has no name, this throws and the name
            // view is hidden.
            holder.txtDetailLabel.setText(StringUtility.caps(item.getContact().getName()));
        } catch (Exception e) {
            holder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }

        try {
            // On failure the number text is cleared rather than hidden, so this view keeps its
            // place and simply shows nothing.
            holder.txtPending.setTextColor(context.getResources().getColor(R.color.secondary_text));
            holder.txtPending.setText("#" + item.getInvoice_id());
        } catch (Exception e) {
            holder.txtPending.setText("");
        }

        try {
            holder.imgView.setVisibility(View.VISIBLE);
            // Builds a 40 by 40 round drawable from the capitalised first letter of the contact
            // name. Its colour comes from AppConfig.getMatColor with the name and "700". An empty
            // name makes charAt(0) throw, which lands in the catch and hides the avatar.
            TextDrawable drawable = TextDrawable.builder().beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig()
                    .buildRound(StringUtility.caps(item.getContact().getName().charAt(0) + ""),
                            AppConfig.getMatColor(context, "700", item.getContact().getName()));

            // With a non-empty thumbnail URL, Picasso loads it and shows the letter drawable while
            // loading and on error. With an empty URL, any pending load on this recycled image
            // view is cancelled first, so an older row's image cannot arrive later and replace the
            // letter. A null URL throws and hides the avatar.
            if (item.getContact().getLogo_thumbnail_url().length() != 0) {
                Picasso.with(context).load(item.getContact().getLogo_thumbnail_url()).placeholder(drawable).error(drawable).into(holder.imgView);
            } else {
                Picasso.with(context).cancelRequest(holder.imgView);
                holder.imgView.setImageDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.imgView.setVisibility(View.INVISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or starting the intent is shown to the user in an
                // error dialog instead of crashing the tap.
                try {
                    Intent intent = new Intent(context, CreateInvoiceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("invoiceId", item.getId());
                    // The contact is sent as a Gson JSON string next to the invoice id and the
                    // start and end dates as longs.
                    bundle.putString("contact", new Gson().toJson(item.getContact()));
                    bundle.putLong("start_date", item.getStart_date());
                    bundle.putLong("end_date", item.getEnd_date());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(context, e.getMessage());
                }
            }
        });

        return view;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        final HeaderViewHolder holder;
        if (view == null) {
            // Inflates the header with the parent and attachToRoot false, so the header gets the
            // parent's layout params without being added to it.
            final LayoutInflater layoutInflater = ((DashboardActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();

            view = layoutInflater.inflate(R.layout.list_section_top_bottom, viewGroup, false);

            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);

            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }

        // The header label is always blank; only its colour is set.
        holder.txtLabel.setText("");
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));

        return view;
    }

    @Override
    public long getHeaderId(int i) {
        return 0;
    }
}
