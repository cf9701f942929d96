package app.base.lib.core.arch.adapter

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** List adapter of registered row types whose rows are replaced all at once. */
class WifiApViewModel : MultiTypeAdapter() {

    /** Rows of [clazz] are made by a binder written for any item. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("registerRow")
    fun register(clazz: KClass<*>, binder: ItemViewBinder<Any, *>) {
        super.register(clazz as KClass<Any>, binder)
    }

    @JvmName("replaceItems")
    fun setItems(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }
}
