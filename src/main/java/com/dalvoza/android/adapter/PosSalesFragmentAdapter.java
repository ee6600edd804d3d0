/*
 * Lists POS sales entries from InventoryCheckDTO items, each row showing the sales amount, the
 * entry's date and a status icon, and lets the user edit the amount. Tapping a row opens a numeric
 * CustomInputDialog through posSales. When the dialog's listener fires, the entered text is parsed
 * and passed with the row position to PosSalesFragment.setPosSales, and this adapter changes no
 * data itself. The context must be a DashboardActivity, because getView casts it to inflate rows.
 */
package com.dalvoza.android.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.InventoryCheckDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.PosSalesFragment;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PosSalesFragmentAdapter extends BaseAdapter {

    private List<InventoryCheckDTO> items;

    private PosSalesFragment fragment;

    private Context context;

    private Strings strings ;

    public PosSalesFragmentAdapter(Context context, List<InventoryCheckDTO> items , PosSalesFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final ViewHolder holder;

        if (view == null) {

            holder = new ViewHolder();
            view = ((DashboardActivity) context).getLayoutInflater().inflate(R.layout.row_image_orders, null);

            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            holder.txtId = ButterKnife.findById(view, R.id.txtId);
            holder.txtPending = ButterKnife.findById(view, R.id.txtPending);


            holder.img = ButterKnife.findById(view, R.id.img);

            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }

        final InventoryCheckDTO item = items.get(position);


        try {
            holder.txtLabel.setText(strings.Rs()+" "+ AppConfig.round(item.getPos_sales()));
            holder.txtLabel.setVisibility(View.VISIBLE);

            // A checked entry gets the done icon. A 'pending' or empty doc status gets the black
            // icon when its day matches today and the pending icon otherwise. Any other status
            // gets the pending icon.
            if(item.is_checked())
                holder.img.setImageResource(R.drawable.inventory_done);
            else if(item.getDoc_status().equalsIgnoreCase("pending")||item.getDoc_status().equalsIgnoreCase(""))
            {
                // The current time and the entry's time both pass through
                // StringUtility.getStartDay and are compared by millisecond value, and the black
                // icon needs them to be exactly equal.
                Calendar calendarNew = StringUtility.getStartDay(Calendar.getInstance());
                // getDate() is multiplied by 1000 to give milliseconds, so it is read as Unix
                // seconds. For example, 1,500,000,000 becomes 1,500,000,000,000 ms.
                Date date = new Date(item.getDate()*1000L);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Calendar calendarOld = StringUtility.getStartDay(calendar);
                if(calendarNew.getTimeInMillis()==calendarOld.getTimeInMillis())
                    holder.img.setImageResource(R.drawable.inventory_black);
                else
                    holder.img.setImageResource(R.drawable.inventory_pending);
            }
            else
                holder.img.setImageResource(R.drawable.inventory_pending);



        } catch (Exception e) {
            // Any exception in the amount or icon block, such as a null doc status, hides the
            // amount label.
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }


        try {
            holder.txtDetailLabel.setVisibility(View.VISIBLE);
            holder.txtDetailLabel.setText(StringUtility.getDateString(item.getDate()));
        } catch (Exception e) {
            holder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }


        // This list does not use the id and pending fields of the layout, so they are blanked on
        // every bind to clear any text a recycled view carries.
        holder.txtId.setText("");
        holder.txtPending.setText("");


        // The listener is replaced on every bind, so it captures the current position and item
        // rather than those of the row the view was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                posSales(position,item);
            }
        });

        return view;
    }

    private void posSales(int position, InventoryCheckDTO inventoryCheckDTO) {

        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(StringUtility.getDateString(inventoryCheckDTO.getDate()));
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL );
        dialog.setHint(strings.pos_sales());
        // A zero amount leaves the field empty so only the hint shows. Any other value pre-fills
        // it, so 1250.5 shows as '1250.5'.
        if(inventoryCheckDTO.getPos_sales()!=0)
            dialog.setText("" + inventoryCheckDTO.getPos_sales());
        dialog.show();

        dialog.setNegativeMessage(strings.cancel());

        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean cnfrm) {

                String txt= dialog.getText().trim();
                // Text that does not parse as a double, including an empty field, leaves posSales
                // at 0.0, and that value is what gets passed on.
                double posSales =0.0d;
                try {
                    posSales = Double.parseDouble(txt);
                } catch (Exception e) {

                }

                // Only the position and the parsed value go to the fragment.
                fragment.setPosSales(position,posSales);

            }

        });
        dialog.show();


    }

    private static class ViewHolder {

        FontTextView txtLabel;

        FontTextView txtDetailLabel;

        FontTextView txtId, txtPending;

        CircleImageView img;

    }

}
