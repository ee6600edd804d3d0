/*
 * Confirmation dialog asking whether to close without saving. Confirming finishes the Activity
 * passed as the context, and cancelling only dismisses the dialog. The constructor fills the
 * builder with the default text and callbacks. Setters may change the builder before show, and
 * show builds a fresh dialog and keeps it for dismiss.
 */
package com.dalvoza.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;

public class CloseActivityDialog{

    private CustomDialogSelectListener listener;

    private MaterialDialog.Builder dialog;
    private MaterialDialog dialogShow;
    private Strings strings;

    private Context context;

    public CloseActivityDialog(Context context) {
        this.context = context;
        strings = new Strings(context);
        dialog = new MaterialDialog.Builder(context);

        // Sets the default message and the OK and Cancel texts; setPositiveMessage and
        // setNegativeMessage can replace them before show.
        InitializeLayouts();

        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                ((Activity) CloseActivityDialog.this.context).finish();
                dialogShow.dismiss();
            }
        });

        dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialogShow.dismiss();
            }
        });

        dialog.negativeColorRes(R.color.primary);
        dialog.positiveColorRes(R.color.tertiary_label);
    }

    private void InitializeLayouts() {
        dialog.content(strings.close_unchanged());
        setPositiveMessage(strings.ok());
        setNegativeMessage(strings.cancel());
    }

    public void setPositiveMessage(String message) {
        dialog.positiveText(message);
    }
    public void setNegativeMessage(String message) {
        dialog.negativeText(message);
    }

    public void setCustomDialogClickListener(CustomDialogSelectListener listener) {
        this.listener = listener;
    }
    public void setCancelable(boolean flag) {
        dialog.cancelable(flag);
    }

    /**
     * Each call builds a new dialog from the builder and replaces dialogShow.
     */
    public void show() {
        dialogShow = dialog.show();
    }

    public void dismiss() {
        // Requires show to have run first, because dialogShow is assigned only there.
        dialogShow.dismiss();
    }
}
