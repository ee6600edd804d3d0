// Stand-in for fontinator's FontTextView (de.mivotor:fontinator), which no registry serves here.
// The app sets no font on it, so it shows its text in the default typeface.
package de.mivotor.fontinator;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view inflated from layouts.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
