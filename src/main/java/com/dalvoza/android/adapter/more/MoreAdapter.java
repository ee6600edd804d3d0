/*
 * Builds the rows of the more menu from a list of RowDTO, choosing a layout by each row's type. A
 * simple row shows a label and a right-hand icon. A details row shows the current unit's name and
 * logo and the user's name, all taken from AppConfig. Any other type gives a blank spacer row.
 * Each call inflates a new view and ignores convertView, so rows of different layouts are never
 * handed each other's views.
 */
package com.dalvoza.android.adapter.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Constants;
import com.dalvoza.android.pojo.RowDTO;
import com.dalvoza.android.util.StringUtility;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class MoreAdapter extends BaseAdapter {
    private Context context;
    private List<RowDTO> items;
    /**
     * Fetched from the system service on the first getView call and reused afterwards.
     */
    private LayoutInflater inflater;

    public MoreAdapter(Context context, List<RowDTO> items) {
        this.context = context;
        this.items = items;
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View rowView;

        if (inflater == null) {
            inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        RowDTO rowDTO = items.get(position);

        // Row types are compared by value against Constants codes; any value other than SIMPLE or
        // DETAILS falls through to the blank row.
        if (rowDTO.getRow() == Constants.SIMPLE) {
            rowView = inflater.inflate(R.layout.row_single_image, null);

            FontTextView txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            ImageView imgRight = ButterKnife.findById(rowView, R.id.imgRight);

            txtLabel.setText(StringUtility.caps(rowDTO.getValue()));
            // getImage must be a drawable resource id, or the resource lookup throws.
            imgRight.setImageDrawable(context.getResources().getDrawable(rowDTO.getImage()));
            // Only the row tagged LOGOUT is drawn in red; every other simple row uses the primary
            // label color.
            if (rowDTO.getTag() == Constants.LOGOUT) {
                txtLabel.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                txtLabel.setTextColor(context.getResources().getColor(R.color.primary_label));
            }
        } else if (rowDTO.getRow() == Constants.DETAILS) {
            rowView = inflater.inflate(R.layout.header_light, null);

            FontTextView txtLabel1 = ButterKnife.findById(rowView, R.id.txtLabel1);
            FontTextView txtLabel2 = ButterKnife.findById(rowView, R.id.txtLabel2);
            CircleImageView imgUser = ButterKnife.findById(rowView, R.id.imgUser);

            // A missing unit or user leaves its label empty instead of failing the whole row.
            try {
                txtLabel1.setText(StringUtility.caps(AppConfig.getUnitDTO(context).getName()));
            } catch (Exception nne) {
                txtLabel1.setText("");
            }

            try {
                txtLabel2.setText(StringUtility.caps(AppConfig.getUserDTO(context).getName()));
            } catch (Exception nne) {
                txtLabel2.setText("");
            }

            try {
                // The signature is the current time in milliseconds, so each bind is a new cache
                // key and Glide fetches the logo again instead of reusing a cached copy; ic_store
                // shows until it arrives.
                Glide.with(context)
                        .load(AppConfig.getUnitDTO(context).getLogo_thumbnail_url())
                        .placeholder(R.drawable.ic_store)
                        .dontAnimate()
                        .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                        .into(imgUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any unrecognized row type gets an empty spacer.
            rowView = inflater.inflate(R.layout.row_blank, null);
        }

        return rowView;
    }
}
