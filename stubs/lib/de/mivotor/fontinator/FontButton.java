// Stand-in for fontinator's FontButton (de.mivotor:fontinator), which no registry serves here.
// The app sets no font on it, so it shows its text in the default typeface.
package de.mivotor.fontinator;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button inflated from layouts.
 */
public class FontButton extends AppCompatButton {

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
