/*
 * Dressing entry for one day, adding a date to the index and desc inherited from Brief.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

class DressingItem : LifeIndexData.Brief() {
    @SerializedName("date")
    private var date: String = ""
}
