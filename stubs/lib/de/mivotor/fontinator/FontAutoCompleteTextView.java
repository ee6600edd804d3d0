// Stand-in for fontinator's FontAutoCompleteTextView (de.mivotor:fontinator), which no registry serves here.
// The app sets no font on it, so it shows its text in the default typeface.
package de.mivotor.fontinator;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * A text field with completion suggestions inflated from layouts.
 */
public class FontAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public FontAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
