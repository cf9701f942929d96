/*
 * Comfort entry for one day, adding a date to the index and desc inherited from IndexItem.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

// ---- 舒适度 ----

class ComfortItem : LifeIndexData.IndexItem() {
    @SerializedName("date")
    private var date: String = ""
}
