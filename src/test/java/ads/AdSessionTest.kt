/*
 * Checks AdSessionProvider's answers to ad requests: a slot missing from the rule entries gets no
 * binder and a single ERROR at once, while a listed slot gets a binder and, once the main looper
 * runs, REQUEST, then an ERROR whose reason names the slot, then LOAD_END.
 */
package ads

import ad.session.provider.AdSessionProvider
import ad.slot.model.AdResult
import ad.slot.model.support.AdIdentity
import ad.slot.model.support.AdRequest
import ad.slot.model.support.EntryList
import android.os.Looper
import android.widget.FrameLayout
import app.ad.load.impl.RuleBuilder
import app.model2.ActionConsumer
import app.model2.Result2
import app.ui.host.impl.ViewGroupHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdSessionTest {

    @Test
    fun aKnownSlotIsRequestedAndAnswersNoFillOnceAnUnknownOneAnErrorAtOnce() {
        // Only feed1 is listed among the rule entries.
        RuleBuilder.instance().entries.set(Result2(0, null, EntryList(listOf(AdIdentity("feed1", "feed", "f1")))))
        val host = ViewGroupHost(FrameLayout(RuntimeEnvironment.getApplication()))
        val provider = AdSessionProvider()

        val unknown = ArrayList<AdResult<AdRequest>>()
        // A slot not among the entries gets no binder back.
        assertNull(provider.requestAd(AdRequest("nope"), host, ActionConsumer { unknown.add(it) }))
        // That ERROR arrives synchronously, before any looper run.
        assertEquals(listOf(AdStatus.ERROR), unknown.map { it.status })

        val known = ArrayList<AdResult<AdRequest>>()
        assertNotNull(provider.requestAd(AdRequest("feed1"), host, ActionConsumer { known.add(it) }))
        // Runs the posted work so all of the listed slot's results arrive.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.REQUEST, AdStatus.ERROR, AdStatus.LOAD_END), known.map { it.status })
        // The second result's reason ends with the slot id.
        assertTrue(known[1].reason.endsWith("feed1"))
    }
}
