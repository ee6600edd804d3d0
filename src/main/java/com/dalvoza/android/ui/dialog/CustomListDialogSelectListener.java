/*
 * Receives the zero-based position of the item chosen in CustomListDialog.
 */
package com.dalvoza.android.ui.dialog;

public interface CustomListDialogSelectListener {
    void customDialogClickListener(int value);
}
