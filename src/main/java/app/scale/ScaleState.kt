/*
 * Holds the app-wide scale mode as a lazily created singleton. On construction it reads the saved
 * mode from AppSettings, keeps values 1 to 3, turns anything else into 2, and sets the result on
 * scaleData. The scale property is a LiveData of factors that is derived from scaleData the first
 * time it is read.
 */
package app.scale

import androidx.lifecycle.LiveData
import app.lottie.codec.Base64Decoder
import app.settings.AppSettings
import common.lifecycle.LiveData2

class ScaleState private constructor() {
    @JvmField
    val scaleData: LiveData2<Int>
    @JvmField
    val scaleLazy: Lazy<LiveData<Float>>
    
    val scale: LiveData<Float>
        get() = scaleLazy.value

    val state: LiveData2<Int>
        get() = scaleData

    // seek-bar progress 0..2 stands for mode 1..3
    fun getProgress(): Int = (scaleData.get() ?: 2) - 1

    /**
     * Reverses getProgress: progress 0 gives mode 1, and progress 2 gives mode 3.
     */
    fun getScale(progress: Int): Int = progress + 1

    init {
        scaleData = LiveData2()
        // The lazy puts off building the mapped LiveData until scale is first read.
        scaleLazy = lazy(ScaleSource(this))
        val lastMode: Int = AppSettings.getInstance().getScaleMode()
        // 仅接受 1..3，其余回落到 2
        val effectiveMode: Int = when (lastMode) {
            // Example: a saved mode of 5 or 0 becomes 2, while a saved 3 stays 3.
            1, 2, 3 -> lastMode
            else -> 2
        }
        scaleData.set(effectiveMode)
    }

    companion object {
        @JvmField
        val instanceLazy = lazy { ScaleState() }
        val instance: ScaleState by instanceLazy

        @JvmStatic
        fun getScale(): ScaleState = instance

        @JvmName("currentInstance")
        fun getInstance(): ScaleState = instance

        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 151)
        }
    }
}
