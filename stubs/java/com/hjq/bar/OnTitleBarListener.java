// Stand-in for com.hjq.bar.OnTitleBarListener (TitleBar), not served by the registry.
package com.hjq.bar;

import android.view.View;

/** Clicks on the three parts of a TitleBar. */
public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
