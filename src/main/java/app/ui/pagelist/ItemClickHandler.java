/*
 * A click listener that keeps its view holder and bound item, and on click only requires the
 * holder to be non-null, throwing NullPointerException otherwise.
 */
package app.ui.pagelist;

import android.view.View;

import java.util.Objects;

/**
 * Item的点击事件
 */
public class ItemClickHandler implements View.OnClickListener {

    public final Object item;
    public final ItemViewHolder viewHolder;

    public ItemClickHandler(ItemViewHolder viewHolder, Object item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // 点击时只检查ViewHolder不为空
        Objects.requireNonNull(viewHolder);
    }

}
