/*
 * Groups a minimum and maximum count, two ServerRecord values, an optional label, and lists of
 * RecordDetails and ItemConfig entries; the count order is not checked.
 */
package app.phrase.model.data

import app.settings.model.ServerRecord

data class PickerSettings(
    val minCount: Int,
    val maxCount: Int,
    val type: ServerRecord,
    val rule: ServerRecord,
    val label: String?,
    val rewards: List<RecordDetails>,
    val extras: List<ItemConfig>
)
