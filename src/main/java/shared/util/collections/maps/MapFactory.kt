/*
 * Builds a read-only map from pairs; with a repeated key, the last pair wins.
 */
package shared.util.collections.maps

object MapFactory {
    @JvmStatic
    fun <K, V> fromPairs(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)
}
