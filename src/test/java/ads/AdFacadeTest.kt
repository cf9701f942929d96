/*
 * Tests the AdManager facade with and without an installed ViewQuery, and a native ad row that
 * goes through it. With none installed, every call fails: loads return null or false, and each
 * call that takes a callback gets one ERROR result naming its slot. With one installed, its result
 * reaches the caller first and then each consumer registered on RuleBuilder, and readiness checks
 * are forwarded to it. reset empties both singletons after each test.
 */
package ads

import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import android.widget.FrameLayout
import app.ad.load.impl.AdManager
import app.ad.load.impl.RuleBuilder
import app.model2.ActionConsumer
import app.ui.host.impl.ViewGroupHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdFacadeTest {

    @After
    fun reset() {
        // Removes the installed ViewQuery and the rule consumers, both held in singletons shared
        // across tests.
        AdManager.instance.value = null
        RuleBuilder.instance().consumers.clear()
    }

    @Test
    fun withoutAnAdapterEveryCallAnswersAnError() {
        val results = ArrayList<AdResult<AdRequest>>()
        val host = ViewGroupHost(FrameLayout(RuntimeEnvironment.getApplication()))
        // With no ViewQuery, loadAd returns no binder and reports ERROR through the callback.
        assertNull(AdManager.getInstance().loadAd("slot", host, callback = ActionConsumer { results.add(it) }))
        assertFalse(AdManager.instance().load("slot2", ActionConsumer { results.add(it) }))
        // isReady and setMuted answer false as well.
        assertFalse(AdManager.instance.isReady("slot"))
        assertFalse(AdManager.instance.setMuted(true))
        // Only loadAd and load call back, so two ERROR results come in call order.
        assertEquals(listOf(AdStatus.ERROR, AdStatus.ERROR), results.map { it.status })
        // Each ERROR result carries its request, holding the slot passed in.
        assertEquals(listOf("slot", "slot2"), results.map { it.data?.placementId })
    }

    @Test
    fun anInstalledAdapterGetsTheRequestAndResultsAlsoReachTheRegisteredConsumers() {
        val seen = ArrayList<String>()
        // A consumer registered on RuleBuilder also sees results for any slot.
        RuleBuilder.instance().consumers.add(ActionConsumer { seen.add("rule:" + it.status) })
        // Answers every request at once with SHOW_SUCCESS and returns no binder.
        AdManager.instance.value = object : app.ad.load.impl.ViewQuery {
            override fun requestAd(slot: AdRequest, viewSpec: app.ui.host.api.Host, onResult: ActionConsumer<AdResult<AdRequest>>): app.ui.host.api.Binder? {
                onResult.accept(AdResult(slot, AdStatus.SHOW_SUCCESS, ""))
                return null
            }
            override fun isReady(textMatch: String) = textMatch == "ready"
            override fun setMuted(enabled: Boolean) = enabled
            override fun load(textPattern: String, onResult: ActionConsumer<AdResult<AdRequest>>) = true
        }
        val host = ViewGroupHost(FrameLayout(RuntimeEnvironment.getApplication()))
        AdManager.instance.loadAd("slot", host, callback = ActionConsumer { seen.add("caller:" + it.status) })
        // The caller's callback runs before the registered consumers.
        assertEquals(listOf("caller:SHOW_SUCCESS", "rule:SHOW_SUCCESS"), seen)
        // isReady goes to the installed ViewQuery, which answers true only for ready.
        assertEquals(true, AdManager.instance.isReady("ready"))
    }
}

/**
 * With no ViewQuery installed, binding one AdKey row must pass exactly one ERROR status to the
 * adapter's consumer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NativeAdListTest {

    @Test
    fun anAdRowAsksTheFacadeForItsSlotAndPassesTheStatusOn() {
        val activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val statuses = ArrayList<AdStatus>()
        val adapter = app.nativead.NativeAdAdapter(activity, ActionConsumer { statuses.add(it) })
        val holder = adapter.onCreateViewHolder(android.view.LayoutInflater.from(activity), FrameLayout(activity))
        adapter.onBindViewHolder(holder, app.model.AdKey("feed_slot", null))
        // The consumer receives only the facade's ERROR.
        assertEquals(listOf(AdStatus.ERROR), statuses)
    }
}
