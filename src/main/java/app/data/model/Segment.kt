package app.data.model

/** One floating reward on a page: its place on the page, its kind and when its countdown began. */
data class Segment(
    var layer: Int = 0,
    var type: Int = 0,
    var offset: Long = System.currentTimeMillis()
)
