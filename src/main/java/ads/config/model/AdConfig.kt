/*
 * Holds fifteen nullable string settings bound by ConfigKey or RemoteKey annotations and turns
 * them into boolean checks by comparing values against decoded constants. Three of the settings
 * can be read from outside the class. The checks differ in how a missing value counts: some treat
 * null as a match, some treat empty like null, and others need an exact match. equals and hashCode
 * cover all fifteen fields, while toString prints ten of them.
 */
package ads.config.model

import app.common.codec.text.strings.StringCodec
import app.serialization.mapping.annotations.ConfigKey
import util.strings.StringDecoder

class AdConfig {
    @ConfigKey("wd")
    private var wd: String? = null // wd

    @RemoteKey("p1")
    private var p1: String? = null // p1

    @RemoteKey("o1")
    private var o1: String? = null // o1

    @ConfigKey("lottery")
    private var lottery: String? = null // lottery

    @RemoteKey("n1")
    var n1: String? = null // n1
        private set

    @ConfigKey("phone")
    private var phone: String? = null // phone

    @ConfigKey("csy")
    private var csy: String? = null

    @ConfigKey("r_enable2")
    private var rEnable2: String? = null // r_enable2

    @ConfigKey("yx")
    var yx: String? = null // yx
        private set

    @ConfigKey("r_report")
    private var rReport: String? = null // r_report

    @ConfigKey("ccy")
    private var ccy: String? = null // ccy

    @ConfigKey("tool")
    var tool: String? = null
        private set

    @ConfigKey("ggl")
    private var ggl: String? = null // ggl

    @ConfigKey("c_enable")
    private var cEnable: String? = null // c_enable

    @ConfigKey("r_enable")
    private var rEnable: String? = null // r_enable

    /**
     * Plain equality with no default for a missing value, unlike hasREnable or hasYx; hasCcy,
     * hasP1, hasPhone and hasGgl work the same way.
     */
    fun hasLottery(): Boolean {
        return lottery == StringCodec.decode(byteArrayOf(), 2)
    }

    fun hasCcy(): Boolean {
        return ccy == StringDecoder.decode(byteArrayOf(), 227)
    }

    fun hasP1(): Boolean {
        return p1 == StringDecoder.decode(byteArrayOf(), 243)
    }

    fun hasWd(): Boolean {
        // An empty wd is mapped to null before comparing, so an empty string and null give the
        // same answer.
        val target = if (wd.isNullOrEmpty()) null else wd
        return target == StringCodec.decode(byteArrayOf(), 48)
    }

    fun hasREnable(): Boolean {
        // A missing rEnable counts as enabled, and only a present value is compared; hasREnable2
        // follows the same rule.
        return if (rEnable == null) true else rEnable == StringDecoder.decode(byteArrayOf(), 127)
    }

    fun hasRReport(): Boolean {
        // Same empty-to-null step as hasWd.
        val target = if (rReport.isNullOrEmpty()) null else rReport
        return target == StringDecoder.decode(byteArrayOf(), 163)
    }

    fun hasPhone(): Boolean {
        return phone == StringCodec.decode(byteArrayOf(), 173)
    }


    fun hasGgl(): Boolean {
        return ggl == StringCodec.decode(byteArrayOf(), 232)
    }

    fun hasYx(): Boolean {
        val target = if (yx.isNullOrEmpty()) null else yx
        // A null or empty yx returns true through the elvis default; otherwise the comparison
        // decides, so a non-empty value that differs gives false.
        return target?.let { target == StringDecoder.decode(byteArrayOf(), 47) } ?: true
    }

    fun hasREnable2(): Boolean {
        return if (rEnable2 == null) true else rEnable2 == StringDecoder.decode(byteArrayOf(), 141)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Decoded labels alternate with ten fields; wd, rEnable, rEnable2, rReport and cEnable are
        // left out, and a null field is appended as the text null.
        sb.append(StringCodec.decode(byteArrayOf(), 69))
            .append(tool)
            .append(StringCodec.decode(byteArrayOf(), 201))
            .append(n1)
            .append(StringDecoder.decode(byteArrayOf(), 18))
            .append(o1)
            .append(StringDecoder.decode(byteArrayOf(), 251))
            .append(phone)
            .append(StringCodec.decode(byteArrayOf(), 208))
            .append(lottery)
            .append(StringDecoder.decode(byteArrayOf(), 129))
            .append(ggl)
            .append(StringDecoder.decode(byteArrayOf(), 157))
            .append(ccy)
            .append(StringCodec.decode(byteArrayOf(), 193))
            .append(yx)
            .append(StringDecoder.decode(byteArrayOf(), 144))
            .append(p1)
            .append(StringCodec.decode(byteArrayOf(), 117))
            .append(csy)
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false
        // Compares all fifteen fields by value; unlike hasWd, an empty wd and a null wd are not
        // equal here.
        return tool == other.tool &&
                n1 == other.n1 &&
                o1 == other.o1 &&
                phone == other.phone &&
                ggl == other.ggl &&
                ccy == other.ccy &&
                wd == other.wd &&
                lottery == other.lottery &&
                yx == other.yx &&
                p1 == other.p1 &&
                csy == other.csy &&
                rEnable == other.rEnable &&
                rEnable2 == other.rEnable2 &&
                rReport == other.rReport &&
                cEnable == other.cEnable
    }

    override fun hashCode(): Int {
        // Folds the same fifteen fields in equals order with multiplier 31, with null adding 0;
        // for example, if only tool is set with hash h, the result is h times 31 to the 14th
        // power, wrapping on Int overflow.
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (n1?.hashCode() ?: 0)
        result = 31 * result + (o1?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (ggl?.hashCode() ?: 0)
        result = 31 * result + (ccy?.hashCode() ?: 0)
        result = 31 * result + (wd?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (yx?.hashCode() ?: 0)
        result = 31 * result + (p1?.hashCode() ?: 0)
        result = 31 * result + (csy?.hashCode() ?: 0)
        result = 31 * result + (rEnable?.hashCode() ?: 0)
        result = 31 * result + (rEnable2?.hashCode() ?: 0)
        result = 31 * result + (rReport?.hashCode() ?: 0)
        result = 31 * result + (cEnable?.hashCode() ?: 0)
        return result
    }
}
