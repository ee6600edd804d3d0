/*
 * Shows the loading text with an indeterminate progress indicator. It has no buttons, and
 * setCancelable decides whether back or an outside touch closes it. dismiss requires show to have
 * run first.
 */
package com.dalvoza.android.ui.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvoza.android.global.Strings;

public class CustomLoadingDialog {

    private MaterialDialog.Builder dialog;

    private MaterialDialog dialogShow;
    private Strings strings;

    public CustomLoadingDialog(Context context) {
        strings = new Strings(context);
        dialog = new MaterialDialog.Builder(context);

        // progress(true, 0) selects the indeterminate style, so no maximum value is used.
        dialog.content(strings.loading()).progress(true, 0);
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
