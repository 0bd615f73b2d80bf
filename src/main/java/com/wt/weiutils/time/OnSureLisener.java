package com.wt.weiutils.time;

import java.util.Date;

/**
 * The date confirmed in a DatePickDialog.
 */
public interface OnSureLisener {
    /**
     * The dialog stays open until the listener dismisses it.
     */
    void onSure(Date date);
}
