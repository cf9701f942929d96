package app.batch.select

import app.model2.MediaItem
import common.util.sort.compare.CompareUtils

val sizeDescComparator = Comparator<MediaItem> { o1, o2 ->
    CompareUtils.compareByStart(o2.start, o1.start)
}
