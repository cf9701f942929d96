/*
 * Puts header views first and items after them. Positions below the header count show headers; the
 * rest map to items by subtracting that count. A header's key in headerViews is also its view type
 * and its holder lookup, while items use type 0 and onCreateItemHolder.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;

import app.ui.pagelist.ItemClickListener;
import app.ui.pagelist.ItemLongClickListener;

/**
 * A list adapter with header views above its items; a tap on an item goes to [clickHandler].
 * Header view types are their keys in [headerViews].
 */
public abstract class SimpleBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SparseArray<View> headerViews = new SparseArray<>();
    public List<T> items = new ArrayList<>();
    public Object clickHandler;
    public BiPredicate<Object, Integer> longClickPredicate;
    public boolean hasMore;

    /** The number of rows above the items. */
    public int getDataCount() {
        // Counts headers, not items; getItemCount adds items.size() to it.
        return headerViews.size();
    }

    public abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, T item, int index);

    @Override
    public int getItemCount() {
        return getDataCount() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: header keys 10 and 20 with three items give types 10, 20, 0, 0 and 0 for
        // positions 0 to 4.
        return position < getDataCount() ? headerViews.keyAt(position) : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View header = headerViews.get(viewType);
        if (header != null) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the header view itself.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return onCreateItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int index = position - getDataCount();
        // Example: with two headers, position 5 gives index 3. Positions 0 and 1 give negative
        // indices, so header rows are left as they were created.
        if (index < 0) return;
        onBindItem(holder, items.get(index), index);
        // Listeners are replaced on every bind and carry this adapter and the item's index.
        holder.itemView.setOnClickListener(new ItemClickListener(this, index));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, index));
    }
}
