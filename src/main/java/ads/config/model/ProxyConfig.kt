/*
 * Holds a Gson-mapped configuration of up to four tabs, each an SdkTabConfig of string fields read
 * from the JSON keys tab1 to tab4. The tab fields are private and nullable, so a key missing from
 * the JSON leaves its getter returning null, and callers must check for it. SdkTabConfig compares
 * by value over four of its fields and builds a text form from all five.
 */
package ads.config.model

import app.lottie.codec.Base64Decoder
import app.lottie.text.builder.StringBuilderHelper
import com.google.gson.annotations.SerializedName
import util.codec.StringDecoder

class ProxyConfig {

    class SdkTabConfig {
        @SerializedName("type")
        val type: String = ""

        @SerializedName("sdkType")
        val sdkType: String = ""

        @SerializedName("sdkAppid")
        val sdkAppid: String = ""

        @SerializedName("sdkCode")
        val sdkCode: String = ""

        /**
         * Gson fills this from the key exactly as annotated, so changing the annotation changes
         * which JSON key is read. It is left out of equals and hashCode, so two tabs that differ
         * only here compare equal.
         */
        @SerializedName("promoteld")
        val promoteId: String = ""

        /**
         * Another SdkTabConfig matches when type, sdkType, sdkAppid and sdkCode are all equal. For
         * any other object, super.equals compares identity and so returns false.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is SdkTabConfig) {
                this.type == other.type &&
                        this.sdkType == other.sdkType &&
                        this.sdkAppid == other.sdkAppid &&
                        this.sdkCode == other.sdkCode
            } else {
                super.equals(other)
            }
        }

        /**
         * Mixes the same four fields as equals with the multiplier 31, so equal objects hash
         * alike. A field added to equals must be added here too.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        /**
         * Interleaves the five field values with decoded separator strings. The final helper call
         * appends one more decoded piece and returns the whole text.
         */
        override fun toString(): String {
            val builder = StringBuilder(StringDecoder.decodeBytes(byteArrayOf(),233))
                .append(type)
                .append(Base64Decoder.decodeBase64(byteArrayOf(),200))
                .append(sdkType)
                .append(StringDecoder.decodeBytes(byteArrayOf(),144))
                .append(sdkAppid)
                .append(Base64Decoder.decodeBase64(byteArrayOf(),80))
                .append(sdkCode)
                .append(Base64Decoder.decodeBase64(byteArrayOf(),155))
                .append(promoteId)
            return StringBuilderHelper.appendDecodedToString(byteArrayOf(), 217, builder)
        }
    }

    fun getTab3(): SdkTabConfig? {
        return tab3
    }

    fun getTab2(): SdkTabConfig? {
        return tab2
    }

    fun getTab4(): SdkTabConfig? {
        return tab4
    }

    fun getTab1(): SdkTabConfig? {
        return tab1
    }

    @SerializedName("tab3")
    private var tab3: SdkTabConfig? = null

    @SerializedName("tab2")
    private var tab2: SdkTabConfig? = null

    @SerializedName("tab4")
    private var tab4: SdkTabConfig? = null

    @SerializedName("tab1")
    private var tab1: SdkTabConfig? = null

    /**
     * The block below runs once, when ProxyConfig is first initialized and before any instance
     * exists.
     */
    companion object {
        // Decoded values are discarded.
        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 227)
            StringDecoder.decodeBytes(byteArrayOf(), 122)
            Base64Decoder.decodeBase64(byteArrayOf(), 92)
            StringDecoder.decodeBytes(byteArrayOf(), 9)
            Base64Decoder.decodeBase64(byteArrayOf(), 236)
            Base64Decoder.decodeBase64(byteArrayOf(), 253)
        }
    }
}
