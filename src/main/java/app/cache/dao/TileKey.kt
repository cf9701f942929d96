/*
 * Identifies a tile by id and zoom, exposed to Java as plain fields.
 */
package app.cache.dao

data class TileKey(
    @JvmField val id: Long,
    @JvmField val zoom: Int
) {
    /**
     * Body property, so equality and hashing ignore it; null until assigned.
     */
    @JvmField
    var index: Int? = null
}
