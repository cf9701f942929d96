package app.hotspot.api

import com.google.gson.annotations.SerializedName

/**
 * Holds the top-words list extracted from the API result.
 */
class TopWordsResult {
    @SerializedName("topwords")
    val topWords: List<HotWord>? = null
}
