package com.valtavia.wxl.petsuser.utils.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around the rows of a linear list: left and right on every row, top above the first
 * row and bottom under every row, so neighbouring rows are one bottom apart.
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    /**
     * All four values are in pixels, as outRect takes them.
     */
    public LinearSpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        // Only adapter position 0 gets the top spacing. A removed view reports NO_POSITION (-1)
        // and gets none.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? top : 0;
        outRect.bottom = bottom;
    }
}
