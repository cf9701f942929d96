/*
 * Supplies the lazy initializer for KvStore.instance by creating a fresh KvStore.
 */
package app.storage

object KvStoreFactory : () -> KvStore {
    override fun invoke(): KvStore = KvStore()
}
