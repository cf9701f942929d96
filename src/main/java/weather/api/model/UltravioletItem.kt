package weather.api.model

import com.google.gson.annotations.SerializedName

class UltravioletItem : LifeIndexData.Detail() {
    @SerializedName("date")
    private var date: String = ""
}
