/*
 * Checks one ad key through a CacheOption and logs the result; only when the check is true does it
 * build a report for that key and submit it through the ReportChannel.
 */
package app.ads.check

import app.ads.core.load.cache.option.CacheOption
import strings.decoding.StringDecoder

class AdVisibilityCheck(
    private val owner: ReportChannel,
    private val checker: CacheOption,
    private val adKey: String
) {
    suspend fun verify() {
        val isVisible = checker.check(adKey)
        owner.logger.info(StringDecoder.decodeBytes(byteArrayOf(), 148) + isVisible)
        if (isVisible) {
            val report = owner.createReport(adKey)
            owner.submitReport(report)
        }
    }
}
