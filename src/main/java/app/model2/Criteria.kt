package app.model2

/** State of a junk scan (100 started, 101 running, 102 done, 103 nothing to scan) with what it found so far. */
class Criteria(
    var priority: Int = 0,
    var section: Section? = null
)
