/*
 * Shows a preloaded open ad dialog over a live, resumed FragmentActivity and logs its result, and
 * broadcasts media item events with three string parameters. Strings come from decode calls or
 * from an inline XOR pass over byte arrays.
 */
package app.session

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.dialog.OpenAdDialog
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.process.util.LogHelper
import app.ui.screen.host.model.MediaItem
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import oOOoOoO0.oOOO0oO0.ooOoooO_2

object DialogHelper {

    init {
        // The decoded value is not used
        Base64Decoder.decode(byteArrayOf(), 22)
    }

    @JvmStatic
    fun showDialog(context: Context) {
        // Only a FragmentActivity has the supportFragmentManager that the dialog is shown with;
        // any other context is logged and skipped.
        if (context !is FragmentActivity) {
            LogHelper.logInfo(
                Base64Decoder.decode(byteArrayOf(), 68), ooOoooO_2.o0oOo0O0(byteArrayOf(), 245) +
                        context + Base64Decoder.decode(byteArrayOf(), 76)
            )
            return
        }
        // A destroyed or finishing activity, or one not in RESUMED, returns without showing or
        // logging anything.
        if (context.isDestroyed || context.isFinishing) return
        if (context.lifecycle.currentState != Lifecycle.State.RESUMED) return
        val slotBytes = byteArrayOf()
        // Walks from the last byte down to the second, XORing each with the byte before it;
        // index-1 is not yet changed, so original values are used, e.g. [1, 3] gives 3 xor 1 = 2
        // at index 1.
        for (index in slotBytes.size - 1 downTo 1) {
            slotBytes[index] = (slotBytes[index].toInt() xor slotBytes[index - 1].toInt()).toByte()
        }
        // The first byte is then XORed with 25, so [1, 3] ends as [24, 2]; an empty array is left
        // unchanged.
        if (slotBytes.isNotEmpty()) slotBytes[0] = (slotBytes[0].toInt() xor 25).toByte()
        val slotId = String(slotBytes, Charsets.UTF_8)
        // The dialog is preloaded with isCloseable and isBannerVisible false; its fragment tag is
        // a decoded prefix plus the slot id, the callback logs the AdResult, and subscribe()
        // starts the result stream.
        OpenAdDialog.Companion.createWith(
            args = OpenAdDialog.AdDialogArgs(
                adUnitId = slotId,
                isPreload = true,
                isCloseable = false,
                isBannerVisible = false,
            ),
            callback = { result: AdResult<AdRequest> ->
                val tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 175)
                val prefixBytes = byteArrayOf()
                for (index in prefixBytes.size - 1 downTo 1) {
                    // Same XOR pass as for the slot id, with key 172 for the first byte.
                    prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
                }
                if (prefixBytes.isNotEmpty()) prefixBytes[0] = (prefixBytes[0].toInt() xor 172).toByte()
                LogHelper.logInfo(
                    tag,
                    String(prefixBytes, Charsets.UTF_8) + Base64Decoder.decode(byteArrayOf(), 146) + result
                )
            }
        ).showForResult(
            manager = context.supportFragmentManager,
            tag = Base64Decoder.decode(byteArrayOf(), 177) + slotId
        ).subscribe()
    }

    @JvmStatic
    fun logEvent(item: MediaItem, event: String) {
        // LinkedHashMap keeps insertion order, so the parameters reach the broadcaster in the
        // order they are added.
        val params = LinkedHashMap<String, String>()
        // A null extra is sent as an empty string, so every value in the map is non-null.
        params[Base64Decoder.decode(byteArrayOf(), 14)] = if (item.extra != null) item.extra!! else ""
        params[ooOoooO_2.o0oOo0O0(byteArrayOf(), 167)] = item.category
        params[ooOoooO_2.o0oOo0O0(byteArrayOf(), 140)] = event
        EventBroadcaster.broadcast(ooOoooO_2.o0oOo0O0(byteArrayOf(), 65), params)
    }

}
