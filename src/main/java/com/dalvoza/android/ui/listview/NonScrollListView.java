/*
 * Makes a ListView take the full height of all its rows instead of scrolling inside its own
 * bounds. Each measure pass gives the parent ListView an almost unbounded height limit, then
 * copies the measured height into the view's layout params.
 */
package com.dalvoza.android.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Override onMeasure method so it determined the full height of child list
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two leaves the largest size that fits in a MeasureSpec, whose top two
        // bits hold the mode.
        int origWidth = Integer.MAX_VALUE >> 2;

        int hMeasuredSpec = MeasureSpec.makeMeasureSpec(origWidth,
                MeasureSpec.AT_MOST);
        // AT_MOST with this huge bound makes ListView measure every row and report their total
        // height.
        super.onMeasure(widthMeasureSpec, hMeasuredSpec);


        ViewGroup.LayoutParams params = getLayoutParams();
        // Storing the measured height in the layout params keeps later layouts at full content
        // height; the view must already have layout params, so it needs a parent.
        params.height = getMeasuredHeight();

    }
}
