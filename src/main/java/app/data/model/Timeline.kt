package app.data.model

/** The saved floating rewards. */
class Timeline(
    val segments: ArrayList<Segment>,
    val segments2: ArrayList<Segment>,
    val segments3: ArrayList<Segment>
)
