/*
 * Callback receiving a clicked item with its position and returning a boolean.
 */
package app.cache.core.module.ui.list.adapter.listener;

public interface ItemClickListener<T> {
    boolean onItemClick(T item, int position);
}
