/*
 * Checks the ad preload at app start: with rules active, a status set and one of two entries
 * included, the first resume of a Tagged activity leads to one SDK load between 4 s and 5.5 s
 * later, and a second resume leads to none. SDK loads are counted from the ad-manager log lines
 * starting with loadAD.
 */
package ads

import ad.session.provider.AppLifecycleCallbacks
import ad.slot.model.support.AdIdentity
import ad.slot.model.support.EntryList
import android.app.Activity
import android.os.Looper
import app.ad.load.impl.RuleBuilder
import app.model2.Result2
import app.model2.Tagged
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdPreloadTest {

    class TaggedPage : Activity(), Tagged

    /**
     * Each SDK load request writes one such log line.
     */
    private fun sdkLoads() = ShadowLog.getLogsForTag("ad-manager").count { it.msg.startsWith(" loadAD -- ") }

    @Test
    fun firstTaggedResumeAsksTheSdkForEachPreloadSlotAfterFiveSeconds() {
        val rules = RuleBuilder.instance()
        rules.status.set(Result2(0))
        rules.active = true
        rules.entries.set(Result2(0, null, EntryList(listOf(AdIdentity("unit1", "feed", "a"), AdIdentity("unit2", "feed", "b")))))
        // Of the two entries only unit1 is included, matching the single load expected.
        rules.includedIds.add("unit1")
        // a new process: no activity has resumed yet
        AppLifecycleCallbacks.instanceHolder.value.hasFirstResumed.set(false)
        // Registers the callbacks so the activity resumes below reach them.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppLifecycleCallbacks.instanceHolder.value)

        Robolectric.buildActivity(TaggedPage::class.java).setup()
        // Four seconds after the first resume nothing has been requested yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_000))
        assertEquals(0, sdkLoads())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        // By 5.5 s exactly one load has happened.
        assertEquals(1, sdkLoads())

        Robolectric.buildActivity(TaggedPage::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6_000))
        // A second resume, even after 6 s more, adds no load: only the first resume counts.
        assertEquals(1, sdkLoads())
    }
}
