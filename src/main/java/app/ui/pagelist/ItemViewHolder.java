/*
 * A RecyclerView holder that can inflate its own row layout. It gives subclasses a setup hook and
 * attaches a click handler each time data is bound.
 */
package app.ui.pagelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表Item的ViewHolder
 */
public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public ItemViewHolder(ViewGroup viewGroup, int layoutRes) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false));
        // setupItemView runs only from this inflating constructor, not from the View constructor,
        // so subclasses can prepare child views once.
        setupItemView();
    }

    public void setupItemView() {
    }

    /**
     * Each bind replaces the row's click listener with a new handler holding the current data.
     */
    public void bind(T data, int position) {
        itemView.setOnClickListener(new ItemClickHandler(this, data));
    }

}
