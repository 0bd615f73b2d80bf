/*
 * Holds an options picker's settings in public fields with preset defaults. Each setter changes
 * one field and returns the builder, so calls can be chained. build() passes the builder itself to
 * the OptionsPickerView constructor. The view reads the colors, title and text size once, when it
 * is built, and reads cancelListener at each cancel click. Colors are ARGB ints, so every default
 * shown is fully opaque.
 */
package com.wt.weiutils.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.wt.weiutils.pickerview.listener.OnOptionsSelectListener;
import com.wt.weiutils.pickerview.view.OptionsPickerView;

/**
 * Collects the look of an options picker; build() makes the picker.
 */
public class OptionsPickerBuilder {

    /**
     * Fixed at construction. The picker creates its dialog and views with this context, and the
     * listener receives the confirmed indexes.
     */
    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;
    /**
     * May stay null, in which case the picker only closes on cancel.
     */
    public View.OnClickListener cancelListener;
    public String titleText = "";
    public int titleColor = 0xFF000000;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** Wheel text size in sp. */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /** Called when the picker is closed with its cancel button. */
    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * T is chosen by the caller. Each call builds a new picker with its own dialog.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
