package com.wt.weiutils.time.bean;

/**
 * The fields a DatePickDialog offers: year and month, or year, month and day.
 */
public enum DateType {
    /**
     * With TYPE_YM the day wheel is hidden and day 1 is used.
     */
    TYPE_YM,
    TYPE_YMD
}
