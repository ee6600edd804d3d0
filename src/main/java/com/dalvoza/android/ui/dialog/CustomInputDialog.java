/*
 * Text input dialog built on a plain Dialog with a custom layout holding a message, an edit field
 * and two buttons. The keyboard is requested when the dialog opens. Confirming, either with the
 * positive button or the keyboard's done action, hides the keyboard, calls the listener with true
 * and dismisses the dialog, and the caller then reads the input with getText. Cancel hides the
 * keyboard and dismisses the dialog, and the negative listener, which is optional, is told false.
 * The views are looked up once in the constructor, so the setters work both before and after show.
 */
package com.dalvoza.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class CustomInputDialog {

    private Dialog dialog;
    private FontTextView dialogMessage;
    private FontButton positiveButton, negativeButton;
    private CustomDialogSelectListener listener, negativeListener;
    private FontEditText etTextArea;

    private Context context;

    public CustomInputDialog(Context context) {
        dialog = new Dialog(context);
        this.context = context;
        // Window features must be requested before setContentView, so this call comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Asks for the soft keyboard to be shown when the dialog window gets focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Removes the default window background so that only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_input_dialog);
        InitializeLayouts();
    }

    private void InitializeLayouts() {

        // The lookups depend on setContentView having already loaded the layout in the
        // constructor.
        etTextArea = dialog.findViewById(R.id.etTextArea);
        etTextArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is consumed. Returning false for other actions leaves them
                // to the field's default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideSoftKeyboard();
                    // Requires a confirm listener to be set, because this path and the positive
                    // button both call it without a null check.
                    listener.customDialogClickListener(true);
                    dialog.dismiss();

                    handled = true;
                }
                return handled;
            }
        });

        dialogMessage = dialog.findViewById(R.id.custom_dialog_title);
        positiveButton = dialog.findViewById(R.id.custom_dialog_positive_button);
        negativeButton = dialog.findViewById(R.id.custom_dialog_negative_button);

        // Cancel closes the dialog without calling the listener; only a negative listener, if set,
        // is told (false).
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                if (negativeListener != null) negativeListener.customDialogClickListener(false);
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                listener.customDialogClickListener(true);
                dialog.dismiss();
            }
        });
    }

    public void setText(String message) {
        etTextArea.setText(message);
    }
    /**
     * Still readable after a confirm has dismissed the dialog, since the field keeps its text.
     */
    public String getText(){
        return etTextArea.getText().toString();
    }
    public void setHint(String message) {
        etTextArea.setHint(message);
    }

    public void setMessage(String message) {
        dialogMessage.setText(message);
    }
    public void setPositiveMessage(String message) {
        positiveButton.setText(message);
    }
    public void setNegativeMessage(String message) {
        negativeButton.setText(message);
    }

    public void setCustomDialogClickListener(CustomDialogSelectListener listener) {
        this.listener = listener;
    }

    public void setNegativeCustomDialogClickListener(CustomDialogSelectListener listener) {
        this.negativeListener = listener;
    }
    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Takes InputType flags. Changing them can change the keyboard shown and which editor actions
     * it offers.
     */
    public void setInputType(int type){
        etTextArea.setInputType(type);
    }

    /**
     * Hides the keyboard for the input field's window; a keyboard that is already closed stays
     * closed.
     */
    public void hideSoftKeyboard(){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()) {
            imm.hideSoftInputFromWindow(etTextArea.getWindowToken(), 0);
        }
    }
}
