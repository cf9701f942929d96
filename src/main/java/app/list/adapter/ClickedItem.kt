/*
 * Wraps MultiTypeAdapter with a typed registration call and a list setter that Java callers can
 * use.
 */
package app.list.adapter

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** A MultiTypeAdapter set up with one row type. */
class ClickedItem : MultiTypeAdapter() {

    /**
     * Rows whose class is clazz are bound by delegate, so register each row class before items of
     * that class are shown.
     */
    fun <T : Any> setup(clazz: KClass<T>, delegate: ItemViewDelegate<T, *>) {
        register(clazz.java, delegate)
    }

    /**
     * The items property already compiles to a setItems setter, so the JVM name avoids a clash
     * with it.
     */
    @JvmName("setItemList")
    fun setItems(list: List<Any>) {
        items = list
    }
}
