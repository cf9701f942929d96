/*
 * Copies collection into a new ArrayList; changes to one don't affect the other.
 */
package runtime.collections

object Arrays2 {
    @JvmStatic
    fun <T> toMutableList(collection: Collection<T>): MutableList<T> = ArrayList(collection)
}
