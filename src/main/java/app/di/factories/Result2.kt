/*
 * Gson response wrapper: errno stays -1 if absent; getData returns the payload, possibly null.
 */
package app.di.factories

import com.google.gson.annotations.SerializedName

open class Result2<T> {

    @SerializedName("errno")
    private var errno = -1

    @SerializedName("data")
    private var data: T? = null

    fun getData(): T? {
        return data
    }

}
