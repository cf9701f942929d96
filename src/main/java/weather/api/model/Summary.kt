package weather.api.model

import ooOoooO.oooO0OO0.o0OOo00.ooOOO0O0.o000O

/*
    T: min max avg
 */
open class Summary<T> : DateBase() {
    @o000O("max")
    val max: T? = null

    @o000O("min")
    val min: T? = null

    @o000O("avg")
    val avg: T? = null
}
