/*
 * Copies an image file into a folder under DCIM, adds a row for it to the MediaStore images
 * collection and asks the media scanner to index it. It also pages through that collection and
 * turns each cursor row into a ContentRecord. Every column name, key and selection string comes
 * from a decoder call. queryImages depends on getImagesUri and getProjection to shape the query,
 * and on readMediaItem to filter and map each row.
 */
package app.gallery.ui.query

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.common.files.check.PathFilter
import app.common.text.codec.bytes.StringBuilderDecoder
import app.cache.util.FileUtils
import app.data.parcel.ContentRecord
import text.codec.StringDecoder
import java.io.File

class MediaStoreHelper {

    companion object {
        // Runs the string decoder once when the class is loaded.
        init {
            StringDecoder.decode(byteArrayOf(), 152)
        }
    }

    /**
     * Passed to scanFile as the completion callback; its handler ignores the path and Uri it
     * receives.
     */
    object MediaScanListener : MediaScannerConnection.OnScanCompletedListener {

        override fun onScanCompleted(p0: String?, p1: Uri?) {

        }
    }

    fun getImagesUri(): Uri {
        // On Q and later, the collection Uri is built from a decoded volume name; older versions
        // use the fixed external content Uri.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(StringBuilderDecoder.decode(byteArrayOf(), 83))
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    /**
     * readMediaItem looks columns up by name in a cursor shaped by these twelve entries, so a
     * column it needs that is missing here makes getColumnIndex return -1.
     */
    fun getProjection(): Array<String> {
        val projection = ArrayList<String>()
        projection.apply {
            add(StringDecoder.decode(byteArrayOf(), 174))
            add(StringBuilderDecoder.decode(byteArrayOf(), 123))
            add(StringDecoder.decode(byteArrayOf(), 144))
            add(StringBuilderDecoder.decode(byteArrayOf(), 44))
            add(StringBuilderDecoder.decode(byteArrayOf(), 94))
            add(StringBuilderDecoder.decode(byteArrayOf(), 21))
            add(StringDecoder.decode(byteArrayOf(), 165))
            add(StringDecoder.decode(byteArrayOf(), 127))
            add(StringDecoder.decode(byteArrayOf(), 114))
            add(StringBuilderDecoder.decode(byteArrayOf(), 134))
            add(StringBuilderDecoder.decode(byteArrayOf(), 219))
            add(StringDecoder.decode(byteArrayOf(), 248))
        }

        return projection.toTypedArray()
    }

    fun insertImage(context: Context, sourceFile: String): Boolean {
        val contentResolver: ContentResolver = context.contentResolver

        // The destination path is a plain concatenation of the DCIM directory, a decoded segment
        // and the name FileUtils derives from sourceFile.
        val destinationPath = File(FileUtils.getDcimDirectory() + StringBuilderDecoder.decode(byteArrayOf(), 233)
                +FileUtils.getFileName(sourceFile))
        val destinationFile = destinationPath.absolutePath

        // The copy must come before the values are filled, because the size stored below is read
        // from the destination file on disk, and File.length() gives 0 if that file does not
        // exist.
        FileUtils.copyFile(sourceFile, destinationFile)

        // One millisecond timestamp feeds three fields, so they hold exactly the same value.
        val now = System.currentTimeMillis()

        val contentValues = ContentValues()
        contentValues.apply {
            put(StringDecoder.decode(byteArrayOf(), 243), destinationPath.name)
            put(StringDecoder.decode(byteArrayOf(), 236), destinationPath.name)
            put(StringBuilderDecoder.decode(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 22))
            put(StringBuilderDecoder.decode(byteArrayOf(), 247), now)
            put(StringBuilderDecoder.decode(byteArrayOf(), 64), now)
            put(StringDecoder.decode(byteArrayOf(), 75), now)
            put(StringDecoder.decode(byteArrayOf(), 6), 0)
            put(StringBuilderDecoder.decode(byteArrayOf(), 251), destinationPath.absolutePath)
            put(StringDecoder.decode(byteArrayOf(), 170), destinationPath.length())
        }

        // The insert runs only when the decoded value that getImagesUri uses as the volume name is
        // non-empty; the Uri it returns is discarded.
        if (StringBuilderDecoder.decode(byteArrayOf(), 83).isNotEmpty()) contentResolver.insert(getImagesUri(), contentValues)

        // The scan is requested whether or not the insert ran, with an empty MIME type array.
        MediaScannerConnection.scanFile(context,
            arrayOf(destinationPath.path),
            emptyArray(),
            MediaScanListener)

        // Reached only when the copy and insert threw nothing; any exception from them propagates
        // to the caller.
        return true
    }

    fun queryImages(context: Context, selectionArg: String, offset: Int, limit: Int): List<ContentRecord> {
        val mediaItems = ArrayList<ContentRecord>()

        val contentResolver = context.contentResolver
        val selection = StringDecoder.decode(byteArrayOf(), 35)
        // selectionArg is the only value bound into the decoded selection.
        val selectionArgs = arrayOf(selectionArg)
        val orderBy = StringBuilderDecoder.decode(byteArrayOf(), 170)
        val projection = getProjection()
        val imageUri = getImagesUri()
        try {

            // use closes the cursor when the block ends, even on an exception; if query returns
            // null, the block is skipped and an empty list comes back.
            contentResolver.query(imageUri, projection, selection, selectionArgs, orderBy)?.use {
                it.moveToFirst()
                do{
                    val mediaItem = readMediaItem(context, it)

                    // A row is kept only when readMediaItem accepted it, neither prefix flag is
                    // set and its position is positive, so a record with position 0 is dropped.
                    if (mediaItem != null
                        && (!mediaItem.hasUrlPrefix
                                && !mediaItem.hasAltUrlPrefix))
                            if (mediaItem.position > 0L)
                                mediaItems.add(mediaItem)
                }while (it.moveToNext())

                if (!it.isClosed)
                    it.close()
            }
        } catch (e: Exception) {
            // Any failure while querying or reading rows is logged at debug level, and the records
            // gathered so far are still returned.
            Log.d(StringDecoder.decode(byteArrayOf(), 236), StringBuilderDecoder.decode(byteArrayOf(), 183) + e.message)
        }

        return mediaItems
    }

    fun readMediaItem(context: Context, cursor: Cursor): ContentRecord? {

        val size = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 205)))
        val filePath =
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 60)))

        // These checks run before the other columns are read, so a rejected row costs no further
        // lookups.
        if (filePath == null || filePath.isEmpty() || size < 0 || !PathFilter.accepts(filePath))
            return null

        val id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 142)))
        val mimeType =
            cursor.getString(cursor.getColumnIndex(StringBuilderDecoder.decode(byteArrayOf(), 72)))
        val title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 49)))
        val details =
            cursor.getString(cursor.getColumnIndex(StringBuilderDecoder.decode(byteArrayOf(), 223)))
        val orientation =
            cursor.getString(cursor.getColumnIndex(StringBuilderDecoder.decode(byteArrayOf(), 196)))

        // The stored value is multiplied by 1000 to turn seconds into milliseconds, for example
        // 1,234 becomes 1,234,000.
        val dateTaken =
            cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 83))) * 1000

        val height = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 199)))
        val width = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 0)))

        // Width and height serve only this check and are not passed into the record.
        if (width == 0L || height == 0L)
            return null

        return ContentRecord(id,
            mimeType,
            filePath,
            dateTaken,
            orientation,
            size,
            title,
            details)
    }
}
