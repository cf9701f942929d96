package app.cache.dao

/**
 * Suspending storage access for [TileKey] entries.
 */
interface ItemDao {

    suspend fun delete(vararg tile: TileKey)

    suspend fun getAll(): List<TileKey>

    suspend fun insertAll(vararg tiles: TileKey)

    suspend fun getSince(since: Long): List<TileKey>

    suspend fun deleteAll()
}
