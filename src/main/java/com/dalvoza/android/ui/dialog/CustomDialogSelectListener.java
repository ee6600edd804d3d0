/*
 * Receives a boolean from dialog buttons: true on confirm, false on CustomInputDialog's cancel.
 */
package com.dalvoza.android.ui.dialog;

public interface CustomDialogSelectListener {
    void customDialogClickListener(boolean value);
}
