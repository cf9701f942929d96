package app.batch.select

import app.model2.MediaItem
import common.util.sort.compare.CompareUtils

val sizeAscComparator = Comparator<MediaItem> { o1, o2 ->
    CompareUtils.compareByStart(o1.start, o2.start)
}
