/*
 * Holds one value of type T plus the inherited date; value stays null when absent.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

/**
 * 一值
 */
open class ValueWrapper<T>: DateBase() {
    @SerializedName("value")
    val value: T? = null
}

/**
 * Another name for ValueWrapper, not a separate type.
 */
typealias ValueEntry<T> = ValueWrapper<T>
