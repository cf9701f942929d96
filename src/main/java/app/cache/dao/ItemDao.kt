package app.cache.dao

/**
 * Suspending storage access for [TileKey] entries.
 */
interface ItemDao {

    suspend fun delete(tile: Array<out TileKey>)

    suspend fun getAll(): List<TileKey>

    suspend fun insertAll(tiles: Array<out TileKey>)

    suspend fun getSince(since: Long): List<TileKey>

    suspend fun deleteAll()
}
