/*
 * Holds one feed post read from short config keys, and prepare() derives the image list and
 * display time from the raw fields.
 */
package app.di.factories

import java.text.SimpleDateFormat
import java.util.Date
import app.serialization.ConfigKey
import app.text.decode.StringDecoder

open class PostInfo {

    @Transient
    var imageList: List<String>? = null

    @ConfigKey("f")
    var source: String = ""

    @ConfigKey("u")
    val url: String = ""

    @ConfigKey("t")
    var title: String = ""

    @ConfigKey("p")
    private val publishTime: String = ""

    @ConfigKey("i")
    private val imageUrls: String? = ""

    @ConfigKey("cmt_num")
    private val commentCount: String = ""

    @ConfigKey("display")
    val display: String = ""

    @ConfigKey("c")
    var channel: String? = ""

    @Transient
    var formattedTime: String = ""

    // 拆分图片列表，并把秒级时间戳格式化为显示用的时间
    fun prepare() {
        if (!imageUrls.isNullOrEmpty()) {
            val list = imageUrls.split(*charArrayOf())
            if (list.isNotEmpty()) {
                imageList = list
            }
        }
        // publishTime is read as seconds, so 60 becomes Date(60000), one minute past the epoch;
        // non-numeric text leaves formattedTime unchanged.
        val seconds = publishTime.toLongOrNull()
        if (seconds != null) {
            val date = Date(seconds * 1000L)
            formattedTime = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 108)).format(date)
        }
    }

}
