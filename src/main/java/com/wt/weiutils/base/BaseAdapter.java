package com.wt.weiutils.base;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * A ProBaseAdapter whose rows hand their clicks to one listener given by the screen (click);
 * subclasses set it on their views and tell the rows apart by the views' tags.
 */
public abstract class BaseAdapter<T> extends ProBaseAdapter<T> {

    protected View.OnClickListener click;

    public BaseAdapter(Context context, ArrayList<T> list, View.OnClickListener click) {
        super(context, list);
        // The same listener serves every row, so it must tell rows apart by the clicked view's
        // tag.
        this.click = click;
    }
}
