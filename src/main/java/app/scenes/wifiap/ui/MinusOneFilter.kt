/*
 * Maps a nullable result code to true only when it equals -1; null gives false.
 */
package app.scenes.wifiap.ui

import io.reactivex.rxjava3.functions.Function

class MinusOneFilter : Function<Int?, Boolean> {
    override fun apply(code: Int?): Boolean {
        return code != null && code == -1
    }

    companion object {
        @JvmField
        val INSTANCE = MinusOneFilter()
    }
}
