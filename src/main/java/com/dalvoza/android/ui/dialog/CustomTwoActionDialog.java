/*
 * Wraps a MaterialDialog builder. The constructor sets up both button callbacks and colours, the
 * setters add the text and the listeners, and show() builds and displays the dialog. The setters
 * change only the builder, so they must be called before show(). Each button calls its listener
 * first and then dismisses the shown dialog.
 */
package com.dalvoza.android.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvoza.android.R;

/**
 * Message dialog with two buttons, each with its own listener: the positive one reports true, the
 * negative one false.
 */
public class CustomTwoActionDialog {

    private CustomDialogSelectListener positiveListener;
    private CustomDialogSelectListener negativeListener;

    private MaterialDialog.Builder dialog;
    /**
     * Set by show(); both button callbacks dismiss through it, so a button can only be tapped
     * after show() has run.
     */
    private MaterialDialog dialogShow;

    public CustomTwoActionDialog(Context context) {

        dialog = new MaterialDialog.Builder(context);

        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // A listener must be set before the button is tapped, or this throws.
                CustomTwoActionDialog.this.positiveListener.customDialogClickListener(true);
                dialogShow.dismiss();
            }
        });
        dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The negative button needs its own listener in the same way; the positive
                // listener is never used for it.
                CustomTwoActionDialog.this.negativeListener.customDialogClickListener(false);
                dialogShow.dismiss();
            }
        });

        // The colours go on the builder in the constructor, so every dialog built by show() uses
        // them.
        dialog.negativeColorRes(R.color.tertiary_label);
        dialog.positiveColorRes(R.color.primary);
    }

    public void setMessage(String message) {
        dialog.content(message);
    }

    public void setPositiveMessage(String message) {
        dialog.positiveText(message);
    }

    public void setNegativeMessage(String message) {
        dialog.negativeText(message);
    }

    public void setPositiveCustomDialogClickListener(CustomDialogSelectListener listener) {
        this.positiveListener = listener;
    }

    public void setNegativeCustomDialogClickListener(CustomDialogSelectListener listener) {
        this.negativeListener = listener;
    }

    public void show() {
        // Each call builds a new dialog from the builder and replaces dialogShow, so the buttons
        // dismiss the dialog shown most recently.
        dialogShow = dialog.show();
    }
}
