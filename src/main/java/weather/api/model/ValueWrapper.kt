package weather.api.model

import ooOoooO.oooO0OO0.o0OOo00.ooOOO0O0.o000O

/**
 * 一值
 */
open class ValueWrapper<T>: DateBase() {
    @o000O("value")
    val value: T? = null
}

typealias ValueEntry<T> = ValueWrapper<T>
