/*
 * When invoked, builds a LiveData of scale factors by mapping ScaleState's mode LiveData through
 * ScaleFunction.
 */
package app.scale

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

class ScaleSource(@JvmField val scaleState: ScaleState) : () -> LiveData<Float> {
    override fun invoke(): LiveData<Float> {
        return Transformations.map<Int, Float>(scaleState.scaleData, ScaleFunction<Int, Float>(this))
    }
}
