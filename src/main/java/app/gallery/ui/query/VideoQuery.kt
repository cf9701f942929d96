/*
 * Builds a RequestOptions from the current row of a media cursor, then runs a second MediaStore
 * video query and stores its row count in level.
 */
package app.gallery.ui.query

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.strings.StringDecoder
import app.data.parcel.RequestOptions
import app.strings.builder.table.impl.StringBuilderDecoder
import app.lottie.codec.Base64Decoder

/**
 * 在系统中读取视频
 */
class VideoQuery {
    /**
     * The caller must place the cursor on a row first; three string columns are read from that
     * row.
     */
    fun readItem(context: Context, cursor: Cursor): RequestOptions {
        val option = RequestOptions()
        val id: String =
            cursor.getString(cursor.getColumnIndex(Base64Decoder.decode(byteArrayOf(), 215)))
        val label: String =
            cursor.getString(cursor.getColumnIndex(Base64Decoder.decode(byteArrayOf(), 153)))
        // This prefix gets a suffix appended in the query below, and the row's id is the only
        // selection argument.
        val selectionPrefix = StringDecoder.decode(byteArrayOf(), 230)
        val url: String =
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 140)))

        option.name = id
        option.label = label
        option.url = url
        option.token = StringDecoder.decode(byteArrayOf(), 254)

        //统计符合条件的视频数
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection(),
            StringBuilderDecoder.appendAndBuild(byteArrayOf(), 79, StringBuilderDecoder.newBuilder(selectionPrefix)),
            arrayOf(id),
            null
        )?.use() { c ->
            option.level = c.count
            if (!c.isClosed) {
                c.close()
            }
        }

        // If the query returns null, the use block is skipped and level keeps the value
        // RequestOptions starts with.
        return option
    }

    //查询返回的column
    fun projection(): Array<String> {
        // Three decoded column names, in this order, form the counting query's projection.
        val projection = ArrayList<String>()
        projection.add(Base64Decoder.decode(byteArrayOf(), 52))
        projection.add(Base64Decoder.decode(byteArrayOf(), 235))
        projection.add(Base64Decoder.decode(byteArrayOf(), 96))
        return projection.toTypedArray()
    }
}
