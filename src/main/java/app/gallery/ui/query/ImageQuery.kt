/*
 * Turns the current row of a caller-supplied cursor into a RequestOptions. Two string columns
 * become name and label, and a third becomes url. A second MediaStore image query then sets level
 * to the number of matching rows; it is filtered by the name value and uses the projection from
 * getProjection. Column names and the selection text come from the decoder helpers.
 */
package app.gallery.ui.query

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.data.parcel.RequestOptions
import app.lottie.codec.Base64Decoder
import app.lottie.text.builder.StringBuilderHelper
import codec.strings.StringDecoder

/**
 * 查询图片
 */
class ImageQuery {

    fun findImage(context: Context, cursor: Cursor): RequestOptions {
        val images = RequestOptions()
        val cImagesPath =
            cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeBase64(byteArrayOf(), 128)))
        val parentName =
            cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeBase64(byteArrayOf(), 46)))
        val dbUtil = Base64Decoder.decodeBase64(byteArrayOf(), 150)
        images.name = cImagesPath
        images.label = parentName
        val url = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytes(byteArrayOf(), 165)))
        images.url = url
        // The selection is dbUtil followed by a decoded suffix, with cImagesPath as its only
        // argument and no sort order.
        val query = context.contentResolver
            .query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getProjection(),
                StringBuilderHelper.appendDecoded(
                    byteArrayOf(), 201, StringBuilderHelper.newBuilder(dbUtil)
                ),
                arrayOf(cImagesPath),
                null
            )

        // The resolver may return null; then level keeps whatever RequestOptions sets by default.
        query?.use {
            images.level = it.count
            if (!it.isClosed) {
                it.close()
            }
        }

        return images
    }

    fun getProjection() =
        ArrayList<String>().apply {
            add(Base64Decoder.decodeBase64(byteArrayOf(), 111))
            add(StringDecoder.decodeBytes(byteArrayOf(), 248))
            add(Base64Decoder.decodeBase64(byteArrayOf(), 168))
            add(StringDecoder.decodeBytes(byteArrayOf(), 132))
        }.toTypedArray()
}
