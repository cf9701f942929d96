/*
 * Generic interface over an item type that declares no methods.
 */
package app.cache.core.module.ui.list.adapter.listener;

public interface ItemListener<T> {}
