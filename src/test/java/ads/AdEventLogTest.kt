/*
 * Checks that the ad event logger, installed as the SDK's parameter callback, writes one INFO line
 * per SDK event: a status change names the position and item status, a failed result adds its
 * error code and message, and a successful result carries the position but no error text.
 */
package ads

import android.util.Log
import app.ad.nativead.AdEventLogger
import app.logging.sink.DefaultLogger
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.common.AdError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AdEventLogTest {

    private val lines = ArrayList<Pair<Int, String>>()

    @After
    fun reset() {
        // Clears the log sink so later tests do not write into this test's list.
        DefaultLogger.getInstance().value = null
    }

    @Test
    fun sdkEventsAreLoggedWithTheItemStatusAndTheErrorOfAFailedResult() {
        // Captures each logged line's priority and message.
        DefaultLogger.getInstance().value = app.logging.sink.LogSink { priority, _, message, _ -> lines.add(priority to message) }
        ADManager.getInstance().setADParamCallback(AdEventLogger())
        // The test drives the SDK listener directly; !! fails the test when none is set.
        val sdk = ADManager.getInstance().listener!!
        val param = ADParam().apply { positionName = "splash" }

        sdk.onAdStatusChanged(param, ADParam.ADItemStaus_LoadSuccess)
        sdk.onAdResult(param, ADDefine.ADResult.FAIL, AdError("-1", "no fill", "", ""))
        sdk.onAdResult(param, ADDefine.ADResult.SUCCESS, null)

        assertEquals(3, lines.size)
        // Every line, failures included, is logged at INFO.
        assertTrue(lines.all { it.first == Log.INFO })
        assertTrue(lines[0].second, lines[0].second.contains("splash") && lines[0].second.contains("[2]"))
        // The error's code and message are logged joined by a comma.
        assertTrue(lines[1].second, lines[1].second.contains("-1,no fill"))
        // The success after a failure must not repeat the earlier error text.
        assertTrue(lines[2].second, !lines[2].second.contains("no fill") && lines[2].second.contains("splash"))
    }
}
