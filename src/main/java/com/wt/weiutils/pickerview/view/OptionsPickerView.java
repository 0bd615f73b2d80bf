/*
 * Builds a dialog in code from the builder's settings: a bar of cancel, title and confirm above
 * three wheels of equal width. setPicker stores the second- and third-level lists and hides any
 * wheel whose list is null. fillSecond and fillThird then rebuild the dependent wheels from the
 * current indexes. They run again whenever wheel 0 or wheel 1 settles on an item. Confirm reads
 * the three current indexes, and show() only displays the dialog and places its window.
 */
package com.wt.weiutils.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wt.weiutils.contrarywind.view.WheelView;
import com.wt.weiutils.pickerview.adapter.ArrayWheelAdapter;
import com.wt.weiutils.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * A bottom sheet with cancel, title and confirm over up to three linked wheels: the second shows
 * the list of the first's choice, the third the list of the first two. Confirm hands the three
 * indexes to the builder's listener and closes; cancel calls the cancel listener and closes.
 */
public class OptionsPickerView<T> {

    /**
     * Read by the click listeners at click time, so a cancel listener set on the builder after
     * build() still counts.
     */
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    /**
     * Index 0 is the top level. All three wheels are always created, and unused ones are hidden
     * rather than left out.
     */
    private final WheelView[] wheels = new WheelView[3];
    /**
     * Indexed by the first wheel's current item. A null list hides the second wheel.
     */
    private List<? extends List<? extends T>> options2Items;
    /**
     * Indexed first by the first wheel's item, then by the second wheel's item.
     */
    private List<? extends List<? extends List<? extends T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final TextView cancel = button("取消", options.cancelColor);
        TextView title = button(options.titleText, options.titleColor);
        title.setGravity(Gravity.CENTER);
        final TextView submit = button("确定", options.submitColor);
        bar.addView(cancel);
        // Zero width with weight 1 lets the title take all the space the two buttons leave, which
        // keeps confirm at the right edge.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(options.context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(options.context);
            wheels[i].setCyclic(false);
            wheels[i].setDividerColor(options.dividerColor);
            wheels[i].setTextColorCenter(options.textColorCenter);
            wheels[i].setTextSize(options.contentTextSize);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // A new first choice changes both dependent lists. The second wheel is refilled before the
        // third because fillThird reads the second wheel's index.
        wheels[0].setOnItemSelectedListener(index -> {
            fillSecond();
            fillThird();
        });
        // The second wheel only affects the third.
        wheels[1].setOnItemSelectedListener(index -> fillThird());
        root.addView(wheelRow);
        dialog.setContentView(root);

        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dialog.dismiss();
        });
        submit.setOnClickListener(v -> {
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                        wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), v);
            }
            dialog.dismiss();
        });
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        // Converts 14 dp to pixels. For example, a density of 2.0 gives 28 px of padding on each
        // side.
        int pad = (int) (options.context.getResources().getDisplayMetrics().density * 14);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** One wheel. */
    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Linked wheels; options2Items and options3Items may be null to show fewer wheels. */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        // Second before third, since fillThird reads the second wheel's index.
        fillSecond();
        fillThird();
    }

    /**
     * A first index past the end of options2Items gives the second wheel a null adapter instead of
     * failing. For example, with three first-level items but only two second-level lists, choosing
     * the third item leaves the second wheel empty.
     */
    private void fillSecond() {
        int first = wheels[0].getCurrentItem();
        wheels[1].setAdapter(options2Items == null || first >= options2Items.size()
                ? null : new ArrayWheelAdapter<>(options2Items.get(first)));
    }

    private void fillThird() {
        int first = wheels[0].getCurrentItem();
        int second = wheels[1].getCurrentItem();
        // Both levels are range-checked. For example, first = 1 and second = 4, where
        // options3Items.get(1) holds three lists, gives a null adapter, so the third wheel is left
        // empty.
        List<? extends List<? extends T>> cities = options3Items == null || first >= options3Items.size() ? null : options3Items.get(first);
        wheels[2].setAdapter(cities == null || second >= cities.size() ? null : new ArrayWheelAdapter<>(cities.get(second)));
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        // Applied after show(). This drops the default window background and stretches the sheet
        // to full width at the bottom; the white comes from the root layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
