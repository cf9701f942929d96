/*
 * Returns the value of one fixed field whatever Long arrives.
 */
package app.di.factories

import io.reactivex.rxjava3.functions.Function

/**
 * Mapper: 忽略传入的 Long 值
 */
object LongMapper : Function<Long, Any> {
    override fun apply(t: Long): Any {
        return oO00OoOO.ooOOO0O0.ooOOO0O0.ooOoooO.ooOoooO.o0OOo00.Oooo0o0.ooO0Ooo0
    }
}
