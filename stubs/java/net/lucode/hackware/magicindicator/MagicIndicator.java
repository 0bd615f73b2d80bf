// Stand-in for net.lucode.hackware.magicindicator.MagicIndicator, not served by the registry.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A tab indicator container; the app only places it in a layout (the code that would fill it is not in the tree). */
public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
