package app.cache.dao

data class TileKey(
    val id: Long,
    val zoom: Int
) {
    var index: Int? = null
}
