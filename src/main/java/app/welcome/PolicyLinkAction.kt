/*
 * Holds two fixed link callbacks. Kind 0 reports one error string through EventReporter and then
 * calls sendReport; any other kind reports a different string and calls sendAlternateReport.
 */
package app.welcome

import app.data.EventReporter
import app.lottie.codec.Base64Decoder
import app.process.util.StatusReporter as ReportSender
import lib.text.TextDecoder

/**
 * 链接点击后执行的操作
 */
class PolicyLinkAction private constructor(private val kind: Int) :  () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            EventReporter.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 49))
            ReportSender.sendReport()
        } else {
            EventReporter.reportError(TextDecoder.decodeBytes(byteArrayOf(), 54))
            ReportSender.sendAlternateReport()
        }
    }

    /**
     * The constructor is private, so these two instances are the only ones that exist.
     */
    companion object {
        val REPORT = PolicyLinkAction(0)
        val ALTERNATE_REPORT = PolicyLinkAction(1)
    }
}
