package weather.api.model

import ooOoooO.oooO0OO0.o0OOo00.ooOOO0O0.o000O

class DailyValue<T> : PrimaryHolder<T>() {
    @o000O("daily")
    val daily: T? = null
}
