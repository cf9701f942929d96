/*
 * One snapshot of five life indices. Each index starts as an empty object, so a missing key leaves
 * default values rather than null. The dated entries read by LifeIndex extend these nested
 * classes.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

/** 生活指数数据 */
class LifeIndexData {
    @SerializedName("comfort")
    val comfort: IndexItem = IndexItem()

    @SerializedName("carWashing")
    val carWashing: Summary = Summary()

    @SerializedName("dressing")
    val dressing: Brief = Brief()

    @SerializedName("ultraviolet")
    val ultraviolet: Detail = Detail()

    @SerializedName("coldRisk")
    val coldRisk: Extra = Extra()

    /**
     * Extra, Brief and Summary have the same private index and nullable desc. They differ only as
     * separate base types for the dated entries.
     */
    open class Extra {
        @SerializedName("index")
        private var index: Int = 0
        @SerializedName("desc")
        val desc: String? = null
    }

    open class Brief {
        @SerializedName("index")
        private var index: Int = 0
        @SerializedName("desc")
        val desc: String? = null
    }

    open class Summary {
        @SerializedName("index")
        private var index: Int = 0
        @SerializedName("desc")
        val desc: String? = null
    }

    /**
     * The only nested type whose index is readable from outside.
     */
    open class Detail {
        @SerializedName("index")
        val index: Int = 0
        @SerializedName("desc")
        val desc: String? = null
    }

    /**
     * The only nested type with a non-null desc, which defaults to an empty string.
     */
    open class IndexItem {
        @SerializedName("index")
        private var index: Int = 0
        @SerializedName("desc")
        val desc: String = ""
    }
}
