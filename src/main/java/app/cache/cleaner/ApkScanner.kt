/*
 * Scans the media store's files table through the content resolver and turns rows into list
 * entries. Each row gives a name, a path and a size. A row becomes an entry only if its path is an
 * existing regular file that the package manager can parse as a package archive. execute walks the
 * cursor and passes each built entry to the consumer, with buildApkItem doing the checks for each
 * row. clearCache later deletes the paths kept in an entry's child items, so a child's label
 * carries the file path from the scan to the deletion.
 */
package app.cache.cleaner

import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import app.cache.action.CacheTask
import app.cache.util.FileUtils2
import app.model2.ListItem
import app.model2.MediaItem
import base.app.AppComponentHolder
import codec.text.StringDecoder
import common.text.StringCipher
import io.reactivex.rxjava3.functions.Consumer

internal class ApkScanner : CacheTask() {
    companion object {
        init {
            // Runs the string cipher once when the class is loaded
            StringCipher.decode(byteArrayOf(), 176)
        }
    }

    /**
     * Returns false only when the resolver gives back a null cursor. Any exception during the
     * query or the loop is printed and the method still returns true, and entries already sent to
     * the consumer stay delivered.
     */
    override fun execute(consumer: Consumer<ListItem>): Boolean {
        var cursor: Cursor? = null
        try {
            val filesUri = MediaStore.Files.getContentUri(StringCipher.decode(byteArrayOf(), 126))
            val projection: Array<String> = arrayOf()
            val selection = StringCipher.decode(byteArrayOf(), 210)
            val selectionArgs: Array<String> = arrayOf()
            cursor = AppComponentHolder.baseAppComponent.context.contentResolver.query(
                filesUri,
                projection,
                selection,
                selectionArgs,
                null
            )
            if (cursor == null) {
                Log.i(StringDecoder.decode(byteArrayOf(), 46), StringDecoder.decode(byteArrayOf(), 33))
                return false
            }
            // getColumnIndexOrThrow throws if a column is missing. The catch below then ends the
            // scan, returning true with no entries sent.
            val nameColumn =
                cursor.getColumnIndexOrThrow(StringCipher.decode(byteArrayOf(), 69))
            val pathColumn =
                cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 214))
            val sizeColumn =
                cursor.getColumnIndexOrThrow(StringCipher.decode(byteArrayOf(), 101))
            while (cursor.moveToNext()) {
                val name = cursor.getString(nameColumn)
                val path = cursor.getString(pathColumn)
                val size = cursor.getLong(sizeColumn)
                Log.i(
                    StringCipher.decode(byteArrayOf(), 168),
                    StringCipher.decode(byteArrayOf(), 127) + name +
                        StringCipher.decode(byteArrayOf(), 94) + path +
                        StringCipher.decode(byteArrayOf(), 169) + size
                )
                // buildApkItem returns null for rejected rows, which are skipped without calling
                // the consumer.
                buildApkItem(name, size, path)?.let { item -> consumer.accept(item) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the cursor on every path, including the early false
            // return.
            cursor?.close()
        }
        return true
    }

    /**
     * Each child's label is deleted as a path. An exception stops at that child, keeps the earlier
     * deletions and returns false. A null items list deletes nothing and returns true.
     */
    override fun clearCache(item: ListItem): Boolean {
        return try {
            item.items?.forEach { item ->
                FileUtils2.delete(item.label)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun buildApkItem(name: String, size: Long, path: String): ListItem? {
        var item: ListItem? = null
        // A zero or negative size skips every check, and the method returns null.
        if (size > 0) {
            val appComponent = AppComponentHolder.baseAppComponent
            val context = appComponent.context
            // The archive is parsed only when the path resolves to an existing regular file. A
            // parse exception is printed and treated as null, the same as a missing file.
            val info = FileUtils2.fromPath(path)?.takeIf { it.exists() && it.isFile }?.let {
                try {
                    context.packageManager?.getPackageArchiveInfo(path, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (info == null) {
                Log.d(StringCipher.decode(byteArrayOf(), 222), StringCipher.decode(byteArrayOf(), 225))
                return null
            }
            // Looks up an installed application with the archive's package name. If the lookup
            // throws, for example because no such package is installed, enabled counts as false.
            val enabled = try {
                AppComponentHolder.baseAppComponent.context.packageManager
                    .getApplicationInfo(info.packageName, 0).enabled
            } catch (e: Exception) {
                false
            }
            // With versionName "1.2" the text starts "v1.2 ", followed by one of two decoded
            // labels chosen by enabled.
            val status = StringBuilder().append('v').append(info.versionName).append(' ')
                .append(
                    if (enabled) StringDecoder.decode(byteArrayOf(), 92)
                    else StringCipher.decode(byteArrayOf(), 125)
                ).toString()
            val items = mutableListOf<MediaItem>()
            // The only child holds the size in end and the path in label, and label is what
            // clearCache deletes.
            items += MediaItem(
                version = 0,
                level = 6,
                title = StringDecoder.decode(byteArrayOf(), 251),
                author = status,
                end = size,
                label = path
            )
            item = ListItem(
                type = 0x05,
                title = name,
                subtitle = info.packageName,
                icon = try {
                    // Only NameNotFoundException is caught here, and in that case the icon falls
                    // back to null.
                    AppComponentHolder.baseAppComponent.context.packageManager.let { pKgMg ->
                        info.applicationInfo.loadIcon(pKgMg)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                },
                duration = size,
                items = items
            )

        } else {
            Log.d(StringCipher.decode(byteArrayOf(), 119), StringDecoder.decode(byteArrayOf(), 248))
        }
        return item
    }
}
