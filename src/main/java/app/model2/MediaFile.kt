/*
 * Holds one media file's id, display name, size, path, MIME type and content Uri. Equality and
 * hashing compare all six properties, and path, mimeType and contentUri can change. Changing any
 * of them after the file is put in a hash set or map can stop it from being found there. The text
 * form lists every property with decoded label text between them.
 */
package app.model2

import android.net.Uri
import app.lottie.codec.Base64Decoder
import app.lottie.StringBuilderDecoder
import text.codec.TextDecoder

data class MediaFile(
    //媒体id
    val mediaId: Long = 0L,
    //显示名称
    val displayName: String = "",
    //大小
    val size: Long = 0L,
    //路径
    var path: String = "",
    //媒体类型
    var mimeType: String = "",
    var contentUri: Uri? = null,
) {
    /**
     * Any differing property makes two files unequal, including a null contentUri against a
     * non-null one.
     */
    override fun equals(other: Any?): Boolean = this === other || (
            other is MediaFile
                    && this.mediaId == other.mediaId
                    && this.displayName == other.displayName
                    && this.size == other.size
                    && this.path == other.path
                    && this.mimeType == other.mimeType
                    && this.contentUri == other.contentUri)

    /**
     * Multiplies by 31 before adding each field. With every field at its default, each term is 0
     * (an empty string, 0L and a null Uri all hash to 0), so the result is 0.
     */
    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + contentUri.hashCode()
        return result
    }
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(Base64Decoder.decode(byteArrayOf(), 184))
            append(mediaId)
            append(TextDecoder.decode(byteArrayOf(), 221))
            append(displayName)
            append(Base64Decoder.decode(byteArrayOf(), 36))
            append(size)
            append(TextDecoder.decode(byteArrayOf(), 64))
            append(path)
            append(TextDecoder.decode(byteArrayOf(), 240))
            append(mimeType)
            append(TextDecoder.decode(byteArrayOf(), 255))
            append(contentUri)
        }
        // appends the decoded closing text and returns the finished string
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(125), 84, builder)
    }
}
