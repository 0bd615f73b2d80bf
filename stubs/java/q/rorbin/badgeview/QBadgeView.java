// Stand-in for q.rorbin.badgeview.QBadgeView (BadgeView), not served by the registry.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Draws its number in a filled circle on a corner of the target view, through the target's overlay; binding a
 * new badge to a target removes the one bound before.
 */
public class QBadgeView extends View implements Badge {
    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable mDrawable = new BadgeDrawable();
    private final OnLayoutChangeListener mLayoutListener =
            (v, l, t, r, b, ol, ot, or, ob) -> mDrawable.setBounds(0, 0, r - l, b - t);
    private View mTarget;
    private int mNumber;
    private int mBackgroundColor = 0xFFE84E40;
    private int mTextColor = 0xFFFFFFFF;
    private float mTextSize;
    private float mOffsetX;
    private float mOffsetY;
    private int mGravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        mOffsetX = mOffsetY = dp(1);
    }

    /**
     * This stub binds by adding a drawable to the target's overlay and leaves the view tree as it
     * is; the library's QBadgeView instead wraps the target in a container view of its own.
     */
    @Override
    public Badge bindTarget(View target) {
        if (mTarget != null) {
            mTarget.getOverlay().remove(mDrawable);
            mTarget.removeOnLayoutChangeListener(mLayoutListener);
        }
        QBadgeView previous = BOUND.put(target, this);
        if (previous != null && previous != this) {
            target.getOverlay().remove(previous.mDrawable);
            target.removeOnLayoutChangeListener(previous.mLayoutListener);
            previous.mTarget = null;
        }
        mTarget = target;
        mDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.getOverlay().add(mDrawable);
        target.addOnLayoutChangeListener(mLayoutListener);
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mNumber = badgeNum;
        return refresh();
    }

    @Override
    public int getBadgeNumber() {
        return mNumber;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundColor = color;
        return refresh();
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mTextColor = color;
        return refresh();
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextSize = isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size;
        return refresh();
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        // This stub keeps any gravity; the library throws IllegalStateException for gravities
        // outside its nine corner, edge and centre combinations.
        mGravity = gravity;
        return refresh();
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        return refresh();
    }

    private Badge refresh() {
        mDrawable.invalidateSelf();
        return this;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class BadgeDrawable extends android.graphics.drawable.Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (mNumber == 0) {
                return;
            }
            String text = mNumber < 0 ? "" : mNumber > 99 ? "99+" : String.valueOf(mNumber);
            mPaint.setTextSize(mTextSize);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            float textHeight = metrics.descent - metrics.ascent;
            // The badge is always a circle as wide as the larger of the text's height and width;
            // the library draws longer numbers as a rounded pill.
            float radius = mNumber < 0 ? dp(4) : Math.max(textHeight, mPaint.measureText(text)) / 2 + dp(2);
            Rect bounds = getBounds();
            int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
            float cx = horizontal == Gravity.LEFT ? bounds.left + mOffsetX + radius
                    : horizontal == Gravity.RIGHT ? bounds.right - mOffsetX - radius : bounds.exactCenterX();
            float cy = vertical == Gravity.TOP ? bounds.top + mOffsetY + radius
                    : vertical == Gravity.BOTTOM ? bounds.bottom - mOffsetY - radius : bounds.exactCenterY();
            mPaint.setColor(mBackgroundColor);
            canvas.drawCircle(cx, cy, radius, mPaint);
            mPaint.setColor(mTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
