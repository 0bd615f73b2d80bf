// Stand-in for cn.bingoogolapple.photopicker.widget.BGAImageView (BGAPhotoPicker); the served 1.1.9 is built on android.support.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view; the app only uses ImageView members on it. */
public class BGAImageView extends AppCompatImageView {
    public BGAImageView(Context context) {
        super(context);
    }

    public BGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
