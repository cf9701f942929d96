/*
 * Assembles DocumentDeleter instances from ordered lists of CacheTask steps. Both factory
 * functions pick a limit from isDeepScan, put four steps in a list and pass the list, limit and
 * optional callback through DocumentDeleter.Builder. The simple chain starts with the cleaner from
 * createRetryInterceptor, then app cache, cache file and storage item scanners. The full chain
 * starts with the cleaner from createAuthInterceptor, then record, file and document listers. Each
 * cleaner factory builds a new SinglePackageCacheCleaner from two decoded strings on every call.
 */
package ooOoooO.o000O.o0OOo00.Oooo0o0.chain

import app.backup.filescan.AppCacheLoader
import app.backup.filescan.CacheFileScanner
import app.backup.filescan.DocumentFileLister
import app.backup.filescan.FileScanner
import app.backup.filescan.RecordLoader
import app.backup.filescan.StorageItemScanner
import app.cache.action.CacheTask
import app.cache.cleaner.SinglePackageCacheCleaner
import app.common.codec.StringCipher
import app.junk.scan.DocumentDeleter
import app.lottie.codec.StringDecoder

class ChainBuilder {

    companion object {
        val instance: ChainBuilder = ChainBuilder()

        fun buildSimpleChain(
            builder: ChainBuilder,
            callback: DocumentDeleter.ResultCallback? = null,
            isDeepScan: Boolean = false
        ): DocumentDeleter {
            val items = mutableListOf<CacheTask>()
            // The limit is 2 normally and 32 for a deep scan. CallCache.execute also uses this
            // limit as the key it stores the call under.
            val limit = if (isDeepScan) 32 else 2

            // result is discarded; the step added below is created separately
            builder.createRetryInterceptor()
            items.addAll(
                listOf(
                    builder.createRetryInterceptor(),
                    AppCacheLoader(),
                    CacheFileScanner(),
                    StorageItemScanner()
                )
            )

            val callBuilder = DocumentDeleter.Builder()
            callBuilder.setLimit(limit)
            callBuilder.setItems(items)
            callBuilder.callback = callback

            return DocumentDeleter(callBuilder)
        }

        fun buildFullChain(
            builder: ChainBuilder,
            callback: DocumentDeleter.ResultCallback? = null,
            isDeepScan: Boolean = false
        ): DocumentDeleter {
            val items = mutableListOf<CacheTask>()
            // The limit is 4 normally and 64 for a deep scan. It never equals the simple chain's 2
            // or 32, so the two chain kinds get different CallCache keys.
            val limit = if (isDeepScan) 64 else 4

            // result is discarded; only the auth step is added
            builder.createRetryInterceptor()
            items.addAll(
                listOf(
                    builder.createAuthInterceptor(),
                    RecordLoader(),
                    FileScanner(),
                    DocumentFileLister()
                )
            )

            val callBuilder = DocumentDeleter.Builder()
            callBuilder.setLimit(limit)
            callBuilder.setItems(items)
            callBuilder.callback = callback

            return DocumentDeleter(callBuilder)
        }
    }

    fun createRetryInterceptor(): CacheTask {
        return SinglePackageCacheCleaner(
            StringCipher.decode(byteArrayOf(), 247),
            StringCipher.decode(byteArrayOf(), 107)
        )
    }

    fun createAuthInterceptor(): CacheTask {
        return SinglePackageCacheCleaner(
            StringDecoder.decode(byteArrayOf(), 144),
            StringCipher.decode(byteArrayOf(), 106)
        )
    }
}
