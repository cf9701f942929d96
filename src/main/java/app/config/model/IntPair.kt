/*
 * A data class of two integers whose toString places codec-produced labels between first and
 * second and passes the builder to BuilderCodec.finish.
 */
package app.config.model

import com.security.builder.codec.BuilderCodec
import strings.codec.StringCodec

data class IntPair(val first: Int, val second: Int){
    // Data class generates equals(), hashCode() and copy()
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringCodec.decode(byteArrayOf(), 187))
            append(first)
            append(StringCodec.decode(byteArrayOf(), 101))
            append(second)
        }
        return BuilderCodec.finish(byteArrayOf(), 182, builder)
    }
}
