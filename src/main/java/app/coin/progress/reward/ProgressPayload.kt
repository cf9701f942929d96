/*
 * Upload body for addCoins, serialized with Gson; unit may be null.
 */
package app.coin.progress.reward

import app.data.json.TimedRecord

data class ProgressPayload(
    var minValue: String,
    var maxValue: String,
    var displayText: String,
    var unit: Int?,
) : TimedRecord()
