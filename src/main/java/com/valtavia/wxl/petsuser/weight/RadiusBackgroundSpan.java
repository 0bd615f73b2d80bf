/*
 * Replaces the spanned text with a pill-shaped box. getSize measures the text and stores the
 * padded width, and draw uses that stored width for the box, then paints the text inside it.
 */
package com.valtavia.wxl.petsuser.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text on a rounded background of the given colour (the "默认" label of an address).
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int mColor;
    private final int mRadius;
    private int mSize;

    public RadiusBackgroundSpan(int color, int radius) {
        mColor = color;
        mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Adds one radius on each side: 40px of text with radius 8 gives 56. draw reads mSize, so
        // getSize must run before draw.
        mSize = (int) (paint.measureText(text, start, end) + 2 * mRadius);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint's own colour is saved here and restored before drawing the text, so the text
        // keeps its colour and only the box uses mColor.
        int color = paint.getColor();
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        // The box runs from the font's ascent to its descent around baseline y.
        RectF oval = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);
        paint.setColor(color);
        // The text starts one radius in from the box's left edge, centring it in the padded width.
        canvas.drawText(text, start, end, x + mRadius, y, paint);
    }
}
