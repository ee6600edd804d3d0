/*
 * Wraps a MaterialDialog builder with title, message and button text setters, and shows the
 * positive label bold and underlined. Tapping positive calls the listener with true and then
 * dismisses the dialog. The static helpers simple, success and error each show an "Ok" dialog with
 * the given message and a no-op listener. They return without doing anything when the context is
 * null.
 */
package com.dalvoza.android.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvoza.android.R;

public class CustomDialog{

    private CustomDialogSelectListener listener;

    private MaterialDialog.Builder dialog;
    private MaterialDialog dialogShow;

    public CustomDialog(Context context) {

        dialog = new MaterialDialog.Builder(context);

        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Requires a listener to be set before the positive tap. The static helpers supply
                // an empty one for this reason.
                CustomDialog.this.listener.customDialogClickListener(true);
                dialogShow.dismiss();
            }
        });

        dialog.negativeColorRes(R.color.tertiary_label);
        dialog.positiveColorRes(R.color.primary);
    }

    /**
     * Takes a color resource id rather than a color value, and replaces the primary color set in
     * the constructor.
     */
    public void setPositiveTextColor(int color) {
        dialog.positiveColorRes(color);
    }

    public void setTitle(String message) {
        dialog.title(message);
    }

    public void setMessage(String message) {
        dialog.content(message);
    }

    public void setPositiveMessage(String message) {
        // Both spans cover the whole label, so the full text is underlined and bold; an empty
        // string gets zero-length spans.
        SpannableString content = new SpannableString(message);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);
        dialog.positiveText(content);
    }
    /**
     * No negative callback is registered, so the listener is never called with false.
     */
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
     * Builds a new dialog from the builder on each call. dismiss then needs this call to have run
     * first.
     */
    public void show() {
        dialogShow = dialog.show();
    }

    public void dismiss() {
        dialogShow.dismiss();
    }

    /**
     * Builds, fills and shows a one-button dialog in a single call, with a listener that ignores
     * the click.
     */
    public static void simple(Context context, String message) {
        if (context ==  null) return;

        CustomDialog customDialog = new CustomDialog(context);
        customDialog.setPositiveMessage("Ok");
        customDialog.setMessage(message);
        customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean value) {

            }
        });
        customDialog.show();
    }

    /**
     * Built the same way as simple, with a bold underlined "Ok" button and an empty listener.
     */
    public static void success(Context context, String message) {
        if (context ==  null) return;

        CustomDialog customDialog = new CustomDialog(context);
        customDialog.setPositiveMessage("Ok");
        customDialog.setMessage(message);
        customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean value) {

            }
        });
        customDialog.show();
    }

    /**
     * Built the same way as simple; no error-specific styling is applied.
     */
    public static void error(Context context, String message) {
        if (context ==  null) return;

        CustomDialog customDialog = new CustomDialog(context);
        customDialog.setPositiveMessage("Ok");
        customDialog.setMessage(message);
        customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean value) {

            }
        });
        customDialog.show();
    }
}
