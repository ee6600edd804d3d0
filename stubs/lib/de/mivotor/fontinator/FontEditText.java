// Stand-in for fontinator's FontEditText (de.mivotor:fontinator), which no registry serves here.
// The app sets no font on it, so it shows its text in the default typeface.
package de.mivotor.fontinator;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * A text field inflated from layouts.
 */
public class FontEditText extends AppCompatEditText {

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
