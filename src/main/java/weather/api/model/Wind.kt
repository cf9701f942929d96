package weather.api.model

import ooOoooO.oooO0OO0.o0OOo00.ooOOO0O0.o000O

open class Wind {
    @o000O("speed")
    val speed = 0f

    @o000O("direction")
    val direction = 0f
}
