/*
 * Titled list dialog: picking an item calls the listener with the zero-based position and then
 * dismisses the dialog. setMessage and setItems change the builder and must run before show.
 * setCancelable acts on the dialog that is already shown, so it does nothing before show.
 */
package com.dalvoza.android.ui.dialog;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class CustomListDialog{

    private CustomListDialogSelectListener listener;

    private MaterialDialog.Builder dialog;
    private MaterialDialog dialogShow;

    public CustomListDialog(Context context) {

        dialog = new MaterialDialog.Builder(context);

        dialog.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Requires a listener to be set before the user picks an item.
                CustomListDialog.this.listener.customDialogClickListener(position);
                dismiss();
            }
        });

    }

    public void setCustomDialogClickListener(CustomListDialogSelectListener listener) {
        this.listener = listener;
    }
    public void setMessage(String message) {
        dialog.title(message);
    }
    public void setItems(List<String> items) {
        dialog.items(items);
    }
    public void setCancelable(boolean flag) {
        // Only a shown dialog is changed, so call this after show.
        if (dialogShow != null) dialogShow.setCancelable(flag);
    }

    public void show() {
        dialogShow = dialog.show();
    }

    public void dismiss() {
        dialogShow.dismiss();
    }
}
