/*
 * Daily life index lists keyed by JSON name, with every element carrying a date. A list stays null
 * when its key is absent, and carWashing uses DateRecord rather than a LifeIndexData subtype.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

class LifeIndex {
    @SerializedName("comfort")
    val comfort: List<ComfortItem>? = null

    @SerializedName("dressing")
    val dressing: List<DressingItem>? = null

    @SerializedName("ultraviolet")
    val ultraviolet: List<UltravioletItem>? = null

    @SerializedName("carWashing")
    val carWashing: List<DateRecord>? = null

    @SerializedName("coldRisk")
    val coldRisk: List<ColdRiskItem>? = null
}
