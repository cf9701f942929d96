/*
 * Shows a dialog fragment at the top of the window that hosts an ad, reports analytics events
 * through EventBroadcaster, and keeps its dismiss area hidden until a short countdown ends.
 * onActivityCreated does all the wiring: it starts the countdown, reports one event, requests the
 * ad into binding.adContainer and attaches both click handlers. onActivityCreated and
 * onDestroyView share the countdown's CompositeDisposable; onDestroyView disposes and clears it,
 * so a recreated view starts a fresh timer.
 */
package app.dialog.reward

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.data.EventBroadcaster
import app.ad.callback.AdLoader
import app.common.lib.ui.databinding.WrongTipsDialogBinding
import app.util.text.codec.internal.StringCodec
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import core.text.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PhraseWrongTipsDialog : BaseBindingDialogFragment<WrongTipsDialogBinding>() {

    private var timerDisposable: CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hidden first so the user cannot dismiss the dialog before the countdown finishes.
        binding.dismissArea.visibility = View.GONE
        // Reuses a container that still exists; onDestroyView sets it to null, so a recreated view
        // gets a new one.
        if (timerDisposable == null) {
            timerDisposable = CompositeDisposable()
        }
        // Four one-second ticks before the close area is shown
        timerDisposable?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(5L - 1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    binding.dismissButton.text = "${4L - it}"
                    if (it == 4L - 1L) {
                        // Ticks arrive as 0, 1, 2, 3, so the label reads 4, 3, 2. On the last
                        // tick, 3, the "1" just written is replaced by the close label and the
                        // dismiss area appears, about three seconds after the dialog opens.
                        binding.dismissButton.text = "关闭"
                        binding.dismissArea.visibility = View.VISIBLE
                    }
                })
        )

        EventBroadcaster.report(StringCodec.decode(byteArrayOf(), 88), mapOf(
            Pair(StringCodec.decode(byteArrayOf(), 105), StringDecoder.decode(byteArrayOf(), 92))
        ))

        // The callback gets each ad status, and a second event is reported only when that status's
        // ordinal equals 3.
        AdLoader.showAd(StringCodec.decode(byteArrayOf(), 165),
            binding.adContainer,
            this,
            callback = { status: AdStatus ->
                if (status.ordinal == 3) {
                    EventBroadcaster.report(StringCodec.decode(byteArrayOf(), 63), mapOf(
                        Pair(StringCodec.decode(byteArrayOf(), 130), StringCodec.decode(byteArrayOf(), 209))
                    ))
                }
            }
        )

        binding.dismissArea.setOnClickListener {
            EventBroadcaster.report(StringCodec.decode(byteArrayOf(), 53), mapOf(
                Pair(StringCodec.decode(byteArrayOf(), 84), StringDecoder.decode(byteArrayOf(), 5))
            ))
            // Both click handlers report an event, set result code -2 and dismiss. The state-loss
            // variant lets the dismiss go through even after the host has saved its state.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.dismissButton.setOnClickListener {
            EventBroadcaster.report(StringDecoder.decode(byteArrayOf(), 175), mapOf(
                Pair(StringDecoder.decode(byteArrayOf(), 204), StringCodec.decode(byteArrayOf(), 165))
            ))
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so the subscriber never writes to the binding of a destroyed view.
        timerDisposable?.dispose()
        timerDisposable = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, and the safe calls skip this when the dialog or its window is null.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WrongTipsDialogBinding {
        return WrongTipsDialogBinding.inflate(inflater, container, false)
    }

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 82)
        }

        fun newInstance(): PhraseWrongTipsDialog = PhraseWrongTipsDialog()
    }
}
