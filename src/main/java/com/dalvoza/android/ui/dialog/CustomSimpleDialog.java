/*
 * Single-button dialog with title and message setters and a bold, underlined positive label.
 * Tapping positive calls the listener with true and then dismisses the dialog. It offers no
 * negative text setter and no static helpers. A listener must be set before show, and dismiss
 * works only after show.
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

public class CustomSimpleDialog{

    private CustomDialogSelectListener listener;

    private MaterialDialog.Builder dialog;
    private MaterialDialog dialogShow;

    public CustomSimpleDialog(Context context) {

        dialog = new MaterialDialog.Builder(context);

        InitializeLayouts();

        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Requires a listener set through setCustomDialogClickListener before the tap.
                CustomSimpleDialog.this.listener.customDialogClickListener(true);
                dialogShow.dismiss();
            }
        });

        dialog.negativeColorRes(R.color.tertiary_label);
        dialog.positiveColorRes(R.color.primary);
    }

    private void InitializeLayouts() {
    }


    public void setTitle(String message) {
        dialog.title(message);
    }

    public void setMessage(String message) {
        dialog.content(message);
    }

    public void setPositiveMessage(String message) {
        // Both spans cover the whole label, so it is drawn underlined and bold.
        SpannableString content = new SpannableString(message);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);
        dialog.positiveText(content);
    }

    public void setCustomDialogClickListener(CustomDialogSelectListener listener) {
        this.listener = listener;
    }
    public void setCancelable(boolean flag) {
        dialog.cancelable(flag);
    }

    public void show() {
        dialogShow = dialog.show();
    }

    public void dismiss() {
        dialogShow.dismiss();
    }
}
