/*
 * Draws a filled circle with an outer ring behind a TextView's text. Each draw resolves the two
 * stored color resource IDs, sizes the circle from the larger of width and height, paints the ring
 * and the fill, and then lets TextView draw the text on top.
 */
package com.dalvoza.android.ui.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalvoza.android.R;

public class CircularTextView extends TextView {

    /**
     * These hold color resource IDs, not color values; draw resolves them through
     * getResources().getColor.
     */
    int strokeColor = R.color.blue_editable;
    int solidColor  = R.color.blue_editable;
    /**
     * Stored in pixels; it stays 0 until setStrokeWidth is called, and while it is 0 the fill
     * circle exactly covers the ring.
     */
    private float strokeWidth;
    private Context context;
    public CircularTextView(Context context) {
        super(context);
        this.context = context;
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        Paint strokePaint = new Paint();

        strokePaint.setColor(context.getResources().getColor(strokeColor));
        paint.setColor(context.getResources().getColor(solidColor));

        int height = this.getHeight();
        int width = this.getWidth();

        // A 40 by 60 view gives diameter 60 and radius 30; an odd size such as 61 gives radius 30
        // through integer division.
        int diameter = height > width ? height : width;
        int radius = diameter/2;

        this.setHeight(diameter);
        this.setWidth(diameter);

        //outer circle
        canvas.drawCircle(radius, radius, radius, strokePaint);

        //inner circle
        canvas.drawCircle(radius, radius, radius - strokeWidth, paint);

        // Calling super last draws the text over the circles.
        super.draw(canvas);
    }

    /**
     * Converts dp to pixels: 2 dp at density 3.0 gives 6 px of ring.
     */
    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        strokeWidth = dp * scale;
    }

    /**
     * Pass a color resource ID, because draw looks the value up as a resource.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }
}
