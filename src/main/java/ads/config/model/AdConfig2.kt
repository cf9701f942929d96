/*
 * Holds ad settings as text, each tagged with a ConfigKey name, and turns four news settings into
 * numbers or a flag when read. The parsed getters fall back to fixed defaults when the text is not
 * a whole number, so bad values never throw. Two methods compare sdkType with decoded constants,
 * and toString joins decoded labels with the raw values.
 */
package ads.config.model

import app.lottie.codec.Base64Decoder
import app.serialization.ConfigKey
import strings.codec.StringDecoder

class AdConfig2 {

    /**
     * Unlike the properties below, sdkType keeps a public setter, so any caller can change it
     * after loading.
     */
    @ConfigKey("sdkType")
    var sdkType: String = ""

    @ConfigKey("appid")
    var appId: String = ""
        private set

    @ConfigKey("code")
    var code: String = ""
        private set

    @ConfigKey("appkey")
    var appKey: String = ""
        private set

    @ConfigKey("list_msg")
    var listMsg: String = ""
        private set

    @ConfigAlias("s1")
    var s1Id: String = ""
        private set

    @ConfigAlias("t1")
    var t1Id: String = ""
        private set

    @ConfigKey("video_back")
    var videoBack: String = ""
        private set

    @ConfigKey("video_base")
    var videoBase: String = ""
        private set

    @ConfigKey("related_msg")
    var relatedMsg: String = ""
        private set

    /**
     * These four news settings stay private; callers see them only through the parsed getters
     * below, and their starting values come from decoder calls.
     */
    @ConfigKey("useNewsAd")
    private var useNewsAd: String = app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 141)

    @ConfigKey("newsFirstAd")
    private var newsFirstAd: String = app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 232)

    @ConfigKey("newsAdInterval")
    private var newsAdIntervalStr: String = strings.codec.StringDecoder.decodeBytes(byteArrayOf(), 161)

    @ConfigKey("newsFont")
    private var newsFont: String = app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 148)

    /**
     * Falls back to 1 when the text is not an integer: "5" gives 5, "abc" gives 1.
     */
    val newsFirstAdInt: Int get() = newsFirstAd.toIntOrNull() ?: 1
    val newsFontInt: Int get() = newsFont.toIntOrNull() ?: 1
    /**
     * Falls back to 3 when parsing fails; "4" gives 4, but "4.5" gives 3 because toIntOrNull
     * accepts only whole numbers.
     */
    val newsAdInterval: Int get() = newsAdIntervalStr.toIntOrNull() ?: 3
    /**
     * True only when the text parses to exactly 1; "2" or unparseable text gives false.
     */
    val isUseNewsAd: Boolean get() = (useNewsAd.toIntOrNull() ?: 0) == 1

    /**
     * Both checks use exact, case-sensitive equality with a constant, each decoded on every call.
     */
    fun matchesSdkType(): Boolean = sdkType == strings.codec.StringDecoder.decodeBytes(byteArrayOf(), 110)

    fun matchesSdkTypeAlt(): Boolean = sdkType == app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 110)

    /**
     * Writes a label before each value and closes with ']'; the raw news strings appear, not the
     * parsed numbers, so an unparseable value shows as written.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decodeBytes(byteArrayOf(), 198))
        append(sdkType)
        append(StringDecoder.decodeBytes(byteArrayOf(), 62))
        append(appId)
        append(StringDecoder.decodeBytes(byteArrayOf(), 188))
        append(useNewsAd)
        append(Base64Decoder.decodeBase64(byteArrayOf(), 10))
        append(newsFirstAd)
        append(StringDecoder.decodeBytes(byteArrayOf(), 116))
        append(newsAdIntervalStr)
        append(Base64Decoder.decodeBase64(byteArrayOf(), 85))
        append(newsFont)
        append(']')
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the results are not kept.
            Base64Decoder.decodeBase64(byteArrayOf(), 185)
            Base64Decoder.decodeBase64(byteArrayOf(), 39)
            Base64Decoder.decodeBase64(byteArrayOf(), 18)
        }
    }
}
