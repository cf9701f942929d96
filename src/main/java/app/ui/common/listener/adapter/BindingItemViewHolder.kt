/*
 * Narrows BaseItemAdapter so its holders are BaseViewHolder2 of the same item type T.
 */
package app.ui.common.listener.adapter

import app.ui.common.listener.holder.BaseViewHolder2

abstract class BindingItemViewHolder<T>(viewId: Int) :
    BaseItemAdapter<T, BaseViewHolder2<T>>(viewId)
