package com.wt.weiutils.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wt.weiutils.listener.ItemClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over the caller's own list (updates change that same list). Subclasses
 * make holders in onCreateView and bind them in onBindViewHolder(holder, position); a
 * notifyItemChanged with a payload goes to onUpdateHolder instead. Taps and long presses on a row
 * reach the ItemClickListener given to getListener.
 */
public abstract class ProBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected ArrayList<T> list;
    protected LayoutInflater inflater;
    protected DecimalFormat df = new DecimalFormat("#0.00");
    private ItemClickListener itemClickListener;

    public ProBaseAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        // The caller's list is kept, not copied. A null list shows no rows, but updateData and
        // updateDataClear then throw.
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType);

    public abstract void onUpdateHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (itemClickListener != null) {
            // The listeners are set again on every bind and replace those left from the row's
            // earlier position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a row that has moved since binding
                    // reports where it is now. During a layout change it can be NO_POSITION (-1).
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.onLongClick(holder.getAdapterPosition());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onUpdateHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return list;
    }

    public void getListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Replaces the rows with data (which may be the adapter's own list). */
    public void updateDataClear(List<T> data) {
        // The copy must come before clear. When data is the adapter's own list, clearing first
        // would empty data and leave no rows.
        List<T> rows = new ArrayList<>(data);
        list.clear();
        list.addAll(rows);
        notifyDataSetChanged();
    }

    /** Appends data to the rows. */
    public void updateData(List<T> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
