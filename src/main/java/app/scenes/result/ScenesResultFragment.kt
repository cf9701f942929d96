/*
 * Shows a result screen, reports an event when it first appears and another when its view is
 * destroyed, and signals the host after a delay. Both events carry parameters from the
 * activity-scoped ExitViewModel, whose `info.detail` sets the delay in seconds and whose
 * `settings.type` supplies the two texts. The callback must be assigned before the delay ends to
 * receive the result.
 */
package app.scenes.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.data.EventBroadcaster
import app.di.factories.databinding.NfFragmentScenesResultBinding
import app.exitprompt.ExitViewModel
import app.model2.PairConsumer
import app.ui.base.BaseBindingFragment
import common.strings.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ScenesResultFragment : BaseBindingFragment() {
    /**
     * Built from the activity's ViewModelProvider, so every fragment of that activity shares this
     * instance; lazy so the activity is only looked up once the fragment is attached.
     */
    val viewModel: ExitViewModel by lazy { ViewModelProvider(requireActivity()).get(ExitViewModel::class.java) }
    internal var callback: PairConsumer<Fragment, Boolean>? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesResultBinding.inflate(inflater, group, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Decodes the event name in place.
        val bs = byteArrayOf()
        // Walks backwards so each byte is XORed with its predecessor before that predecessor is
        // itself changed.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so it is XORed with a fixed key instead.
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 204).toByte()
        EventBroadcaster.broadcast(String(bs, Charsets.UTF_8), viewModel.info.eventParams())
        // Hands the result to the callback once the configured number of seconds has passed.
        viewScope.launch {
            // For example, a `detail` of 3 waits 3000 ms before signalling.
            delay(viewModel.info.detail * 1000L)
            callback?.accept(this@ScenesResultFragment, true)
            // Cleared after use so the host is notified at most once per assigned callback.
            callback = null
        }
        (binding as NfFragmentScenesResultBinding).animationView.apply {
            setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 216))
            setAnimation(StringDecoder.decode(byteArrayOf(), 212))
            playAnimation()
        }
        viewModel.settings.type.also {
            (binding as NfFragmentScenesResultBinding).detailText.setText(it.detail)
            (binding as NfFragmentScenesResultBinding).subtitleText.setText(it.subtitle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Decodes the event name in place.
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        // Same scheme as on first visibility, with a different key for the first byte.
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 162).toByte()
        EventBroadcaster.broadcast(String(bs, Charsets.UTF_8), viewModel.info.eventParams())
    }

    companion object {
        init {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 194).toByte()
            String(bs, Charsets.UTF_8)
        }
    }
}
