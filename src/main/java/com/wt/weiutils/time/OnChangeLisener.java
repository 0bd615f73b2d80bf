package com.wt.weiutils.time;

import java.util.Date;

/**
 * The date a DatePickDialog shows after each turn of a wheel.
 */
public interface OnChangeLisener {
    /**
     * Called after the day wheel is refilled and the message updated.
     */
    void onChanged(Date date);
}
