/*
 * Single-button dialog with a "don't show again" checkbox that starts unchecked. The positive
 * button reports true to the listener and then dismisses the dialog. isChecked reads the checkbox
 * from the shown dialog, so it is valid only after show, and a listener must be set before the
 * user confirms. setMessage and setPositiveMessage must run before show, since they only change
 * the builder.
 */
package com.dalvoza.android.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;

public class CustomCheckDialog{

    private CustomDialogSelectListener listener;
    private MaterialDialog.Builder dialog;
    private MaterialDialog dialogShow;

    private String dialogMessage = "";
    private Strings strings;
    private Context context;

    public CustomCheckDialog(Context context) {
        strings = new Strings(context);
        this.context = context;
        dialog = new MaterialDialog.Builder(context);
        dialog.negativeColorRes(R.color.tertiary_label);
        dialog.positiveColorRes(R.color.primary);
        dialog.positiveText(strings.ok());

        dialog.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

        dialog.showListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        });

        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Requires a listener set through setCustomDialogClickListener; the callback calls
                // it without a null check.
                CustomCheckDialog.this.listener.customDialogClickListener(true);
                dialog.dismiss();
            }
        });
        // No checkbox callback is passed, so the checkbox state can be read only by polling
        // isChecked.
        dialog.checkBoxPrompt(strings.dont_show_again(), false, null);
    }

    public void setMessage(String message) {
        dialogMessage = message;
        dialog.content(message);
    }
    public void setPositiveMessage(String message) {
        dialog.positiveText(message);
    }
    public void setCustomDialogClickListener(CustomDialogSelectListener listener) {
        this.listener = listener;
    }

    public boolean isChecked(){
    	return dialogShow.isPromptCheckBoxChecked();
    }

    public void show() {
        dialogShow = dialog.show();
    }

    public void dismiss() {
        dialogShow.dismiss();
    }

}
