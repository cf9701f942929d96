/*
 * Reads video rows into ContentRecord objects and adds a local video to the system media library.
 * insertVideo copies the input file into a folder under the DCIM directory and inserts a
 * MediaStore row describing the copy into the table chosen by getContentUri. It then asks the
 * media scanner to scan the new file. The copy has to come first, because the row's size is taken
 * from the copied file.
 */
package app.gallery.ui.query

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.cache.util.FileUtils
import app.data.parcel.ContentRecord
import app.lottie.codec.Base64Decoder
import codec.strings.StringDecoder
import java.io.File

open class VideoMediaStore {
    open fun fromCursor(context: Context, cursor: Cursor): ContentRecord {
        val videoId = cursor.getLong(cursor.getColumnIndex(Base64Decoder.decodeBase64(byteArrayOf(), 209)))
        val title = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(byteArrayOf(), 122)))
        val subTitle =
            cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeBase64(byteArrayOf(), 44)))
        val path = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(byteArrayOf(), 67)))
        val data = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeBase64(byteArrayOf(), 161)))
        val size = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(byteArrayOf(), 64)))
        val dateAdded = cursor.getLong(cursor.getColumnIndex(Base64Decoder.decodeBase64(byteArrayOf(), 33)))
        val duration = cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytes(byteArrayOf(), 115)))

        // Values are passed in constructor order, which differs from the order they were read, so
        // moving dateAdded, size or duration changes which field receives which value.
        return ContentRecord(
            videoId,
            title,
            subTitle,
            dateAdded,
            size,
            duration,
            path,
            data
        )
    }

    /**
     * 插入视频
     */
    open fun insertVideo(context: Context, inputPath: String): Boolean {
        val resolver = context.contentResolver
        val targetFile = File(
            FileUtils.getDcimDirectory() + StringDecoder.decodeBytes(byteArrayOf(), 137) + FileUtils.getFileName(inputPath)
        )
        val targetPath: String = targetFile.absolutePath

        //将本地视频复制到目标路径
        FileUtils.copyFile(inputPath, targetPath)

        // One timestamp, in milliseconds, is written to three columns so that they agree.
        val now = System.currentTimeMillis()
        //向系统中插入本地视频
        val values = ContentValues()
        values.put(StringDecoder.decodeBytes(byteArrayOf(), 196), targetFile.name)
        values.put(Base64Decoder.decodeBase64(byteArrayOf(), 35), targetFile.name)
        values.put(Base64Decoder.decodeBase64(byteArrayOf(), 142), StringDecoder.decodeBytes(byteArrayOf(), 210))
        values.put(StringDecoder.decodeBytes(byteArrayOf(), 139), now)
        values.put(StringDecoder.decodeBytes(byteArrayOf(), 215), now)
        values.put(Base64Decoder.decodeBase64(byteArrayOf(), 196), now)
        values.put(StringDecoder.decodeBytes(byteArrayOf(), 92), targetFile.absolutePath)
        // This is read after the copy; File.length gives 0 if the copy did not produce the file.
        values.put(StringDecoder.decodeBytes(byteArrayOf(), 255), targetFile.length())

        //执行插入，并返回 uri
        val insertUri = resolver.insert(getContentUri(), values)
        // ContentResolver.insert can return null, and a null result is logged like any other.
        Log.d(Base64Decoder.decodeBase64(byteArrayOf(), 207), StringDecoder.decodeBytes(byteArrayOf(), 246) + insertUri)

        //刷新媒体库
        MediaScannerConnection.scanFile(
            context,
            arrayOf(targetFile.path),
            arrayOf<String>()
        ) { _, _ -> }
        // The returned value does not depend on the outcome of the insert or the scan.
        return true
    }

    /**
     * 获取URI
     */
    fun getContentUri(): Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(Base64Decoder.decodeBase64(byteArrayOf(), 157))
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
}
