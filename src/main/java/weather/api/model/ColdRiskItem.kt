/*
 * Cold risk entry for one day, adding a date to the index and desc inherited from Extra.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

class ColdRiskItem : LifeIndexData.Extra() {
    @SerializedName("date")
    private var date: String = ""
}
