/*
 * Entry points for ad display. showAd hands an inline load to AdManager, and requestAd either
 * reports the reward and close at once or opens an OpenAdDialog. Both paths end with the caller's
 * lambda receiving AdStatus values, through StatusConsumer or AdStatusForwarder.
 */
package app.ad.callback

import android.view.ViewGroup
import app.ad.dialog.OpenAdDialog.AdDialogArgs
import app.ad.dialog.OpenAdDialog
import app.ad.load.impl.AdManager
import app.ad.load.impl.RuleBuilder
import app.data.AppProxy
import app.data.EventBroadcaster
import app.ui.host.impl.HostFactory
import app.ui.renderer.ViewFactory
import app.model2.ActionConsumer
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import support.codec.StringDecoder
import support.fragment.host.FragmentHost
import support.lifecycle.LifecycleOwner
import support.view.factory.DefaultViewFactory

object AdLoader {
    @JvmField
    var counter = 0

    fun showAd(
        adId: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        viewFactory: ViewFactory = DefaultViewFactory(),
        callback: (AdStatus) -> Unit
    ) {
        // The container is wrapped as a host, and the lambda is adapted by StatusConsumer and cast
        // to the consumer type loadAd expects.
        AdManager.instance.loadAd(
            adId, 
            HostFactory.wrap(container), 
            lifecycleOwner, 
            viewFactory, 
            callback = StatusConsumer<Any>(callback) as ActionConsumer<AdResult<AdRequest>>
        )
    }

    fun requestAd(adId: String, host: FragmentHost, callback: (AdStatus) -> Unit) {
        // Turns listener events into AdStatus values for the caller's lambda.
        val listener = AdStatusForwarder(callback)
        val privacyAccepted = AppProxy.isPrivacyAccepted()

        if (privacyAccepted) {
            EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 183))
        }

        val record = RuleBuilder.instance().findIdentity(adId)
        record?.type

        // With privacy accepted no dialog appears, and the callback receives REWARD then CLOSE
        // synchronously.
        if (privacyAccepted) {
            listener.onReward()
            listener.onClose()
        } else {
            // Dialog events reach the forwarder through AdEventConsumer.
            val dialog = OpenAdDialog.createWith(
                AdDialogArgs(adId, true, false, true),
                AdEventConsumer<AdResult<AdRequest>>(listener)
            )
            // The tag prefix is stored XOR-chained and decoded in place
            val prefix = byteArrayOf()
            // Runs from the last byte down to index 1, so each byte is XORed with its predecessor
            // before that predecessor is itself rewritten.
            for (i in prefix.size - 1 downTo 1) {
                prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
            }
            // The first byte has no predecessor, so it is XORed with a fixed value instead.
            if (prefix.isNotEmpty()) prefix[0] = (10 xor prefix[0].toInt()).toByte()
            // The random suffix is drawn from 1 to 100 inclusive, so a suffix of 37 makes the tag
            // the prefix followed by "37".
            dialog.show(host, String(prefix, Charsets.UTF_8) + (1..100).random(Random.Default))
        }
    }
}
