/*
 * currentItem and offset carry all of the wheel's scroll state. onTouchEvent writes them and
 * onDraw reads them. During a drag, every half row of accumulated movement becomes one step of
 * currentItem, so offset stays within half a row of zero. Row height is text size times the
 * spacing multiplier. That height also sets the measured height, which is why setters that change
 * it call requestLayout, while setters that change only colours or fonts call invalidate.
 */
package com.wt.weiutils.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.wt.weiutils.contrarywind.adapter.WheelAdapter;
import com.wt.weiutils.contrarywind.interfaces.IPickerViewData;
import com.wt.weiutils.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: the chosen one sits in the middle between two divider lines, two
 * more show above and below. Dragging moves it one row per row height; on release the listener
 * gets the new index. Items that are IPickerViewData show their picker text, others toString().
 */
public class WheelView extends View {

    /**
     * Sets the measured height, five rows. onDraw also loops over i from -3 to 3, one row beyond
     * each edge, so rows sliding in with the offset are already drawn.
     */
    private static final int VISIBLE_ROWS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /**
     * When true, indexes wrap around both ends. When false, the wheel stops at the first and last
     * items.
     */
    private boolean cyclic = true;
    /**
     * Row height is text size times this value: 18sp at a density of 3 is 54px, giving 86.4px
     * rows.
     */
    private float lineSpacingMultiplier = 1.6f;
    private int dividerColor = 0xFFD5D5D5;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private float downY;
    /**
     * Pixels dragged but not yet turned into a step. It is positive when the finger has moved
     * down.
     */
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        // The sp value is converted to pixels with the display metrics. The layout is requested
        // again because the row height, and so the measured height, follows the text size.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setTextColorOut(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setOuterTypeface(Typeface typeface) {
        outerPaint.setTypeface(typeface);
        invalidate();
    }

    public void setCenterTypeface(Typeface typeface) {
        centerPaint.setTypeface(typeface);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** New items start at the first one. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter always starts at index 0 with no partial drag.
        currentItem = 0;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        // Clamped into range: with 10 items, 15 becomes 9 and -3 becomes 0. With no items, min
        // gives -1 and max lifts it to 0.
        this.currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this five-row height unless the parent's spec fixes or caps it.
        int height = (int) (rowHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        dividerPaint.setColor(dividerColor);
        // The two dividers sit half a row above and half a row below the centre, framing the
        // middle row.
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, dividerPaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, dividerPaint);
        int n = count();
        // The dividers are drawn even when there are no items.
        if (n == 0) {
            return;
        }
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // Double modulo keeps negative indexes in range: with n = 10, index -2 gives -2 %
                // 10 = -2, then (-2 + 10) % 10 = 8.
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            // Row i sits i rows from the centre, shifted by the unresolved drag offset.
            float y = centerY + i * row + offset;
            // Only a row within half a row of the centre uses the centre paint, so the highlight
            // moves across as rows slide.
            Paint paint = Math.abs(y - centerY) < row / 2 ? centerPaint : outerPaint;
            // ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // until the glyphs are centred on y.
            canvas.drawText(itemText(adapter.getItem(index)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    private static String itemText(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Keeps an enclosing scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds only the movement since the previous event, then moves downY along to the
                // current position.
                offset += event.getY() - downY;
                downY = event.getY();
                float row = rowHeight();
                // With 86px rows and offset +50, step is -1: currentItem goes from 4 to 3 and
                // offset becomes 50 - 86 = -36. That is under 43, so the loop stops. A non-cyclic
                // wheel at either end drops the offset instead.
                while (n > 0 && Math.abs(offset) >= row / 2) {
                    int step = offset > 0 ? -1 : 1;
                    int next = currentItem + step;
                    if (cyclic) {
                        next = ((next % n) + n) % n;
                    } else if (next < 0 || next >= n) {
                        offset = 0;
                        break;
                    }
                    currentItem = next;
                    offset += step * row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any remaining partial drag is dropped, so the current item snaps to the centre.
                // The listener runs on every release or cancel, even when the index has not
                // changed.
                offset = 0;
                invalidate();
                if (n > 0 && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
        }
        // Other actions, such as extra pointers, fall back to View's default handling.
        return super.onTouchEvent(event);
    }
}
