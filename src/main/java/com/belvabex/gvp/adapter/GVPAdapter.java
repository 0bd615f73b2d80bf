package com.belvabex.gvp.adapter;

import android.view.View;

import java.util.List;

/**
 * The cells of a GridViewPager: each model is shown in a view inflated from the cell layout
 * (gridViewParentId) and filled by bind.
 */
public abstract class GVPAdapter<T> {

    private final int gridViewParentId;
    private final List<T> models;

    public GVPAdapter(int gridViewParentId, List<T> models) {
        this.gridViewParentId = gridViewParentId;
        this.models = models;
    }

    /**
     * Called once per inflated cell. position is the item's index across all pages, not its slot
     * within the page.
     */
    public abstract void bind(View view, int position, T item);

    public int getLayoutId() {
        return gridViewParentId;
    }

    public int getCount() {
        return models == null ? 0 : models.size();
    }

    /**
     * getCount treats a null list as empty, but this reads the list directly. GridViewPager only
     * asks for positions below getCount.
     */
    public T getItem(int position) {
        return models.get(position);
    }
}
