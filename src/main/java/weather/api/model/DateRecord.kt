package weather.api.model

import ooOoooO.oooO0OO0.o0OOo00.ooOOO0O0.o000O

/**
 * 日期记录
 */
class DateRecord : LifeIndexData.Summary() {

    @o000O("date")
    private var date: String = ""
}
