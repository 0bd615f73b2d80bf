package com.wt.weiutils.pickerview.listener;

import android.view.View;

/**
 * The confirmed choice: the index picked on each wheel (0 for a wheel that is not shown) and the
 * confirm button.
 */
public interface OnOptionsSelectListener {
    /**
     * v is the confirm button; the call comes before the dialog closes.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
