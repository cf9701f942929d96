/*
 * Reward dialog showing a money amount passed in through its arguments, pinned to the top of the
 * screen. onActivityCreated builds the amount text, wires the buttons, loads an ad into the ad
 * container and starts a four-tick countdown. The countdown subscription lives in maxAmount and is
 * released in onDestroyView. Use newInstance so the amount is stored under the key
 * onActivityCreated reads back.
 */
package app.dialog.reward

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.runtime.R
import app.ad.callback.AdLoader
import animation.LottieOverlayConfig
import app.data.EventBroadcaster
import app.databinding.LibcommonFragmentGiftBigDialogBinding
import app.lottie.codec.Base64Decoder
import app.storage.AppMessenger
import codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GiftBigDialogFragment : BaseBindingDialogFragment<LibcommonFragmentGiftBigDialogBinding>() {

    private var money: Float = 0F

    /**
     * Created only on first access, since lazy defers the constructor.
     */
    val rainEffect: Lazy<LottieOverlayConfig> = lazy { LottieOverlayConfig() }

    /**
     * Holds the countdown subscription; created on demand in onActivityCreated and cleared and
     * nulled in onDestroyView.
     */
    private var maxAmount: CompositeDisposable? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LibcommonFragmentGiftBigDialogBinding {
        return LibcommonFragmentGiftBigDialogBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 252))
        // Stores this fragment as the lifecycle owner tag on the coin balance view.
        binding.coinBalance.setTag(R.id.view_tree_lifecycle_owner, this)
        // Falls back to 0 when arguments are missing or lack the key.
        money = arguments?.getFloat(Base64Decoder.decodeBase64(byteArrayOf(), 35), 0F) ?: 0F
        val msg = SpannableString("+${money}元")
        // Sizes the text at 20dp from the first occurrence of the decoded string to the end of the
        // message.
        msg.setSpan(
            AbsoluteSizeSpan(20, true),
            msg.indexOf(StringDecoder.decodeBytes(byteArrayOf(), 217)), msg.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.amountText.text = msg
        binding.dismissButton.setOnClickListener(DismissClickListener(this))
        binding.closeButton.setOnClickListener(CloseClickListener(this))
        // The listener receives this fragment and reacts to each layout change of the close
        // button.
        binding.closeButton.addOnLayoutChangeListener(ButtonCenterListener(this))
        AdLoader.showAd(
            adId = Base64Decoder.decodeBase64(byteArrayOf(), 129),
            container = binding.adContainer,
            lifecycleOwner = this
        ) { code ->
            when (code) {
                AdStatus.ERROR -> {
                    EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 48))
                }
                AdStatus.SUCCESS -> {
                    AppMessenger.instance.showInfo()
                    EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 68))
                }
                else -> {}
            }
        }
        // Sets the gold amount only on first creation, not when state is restored.
        if (savedInstanceState == null) binding.coinBalance.setGoldNum(money)

        // Reuses an existing container instead of replacing one that may still hold subscriptions.
        if (maxAmount == null) {
            maxAmount = CompositeDisposable()
        }
        // One tick per second, four ticks in total, handled on the main thread
        maxAmount?.add(Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .take(4)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = CountdownTextAction(this, 4L))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the countdown so no tick reaches the destroyed view's binding; nulling lets the
        // next onActivityCreated build a fresh container.
        maxAmount?.clear()
        maxAmount = null
    }

    override fun onStart() {
        super.onStart()
        // Changes the window attributes in place after the base class has applied its dim amount.
        dialog?.window?.attributes?.let {
            it.gravity = Gravity.TOP
        }
    }

    companion object {
        /**
         * Stores the amount under the same decoded key that onActivityCreated reads, so both calls
         * must use matching keys.
         */
        fun newInstance(money: Float): GiftBigDialogFragment {
            val args = Bundle()
            args.putFloat(Base64Decoder.decodeBase64(byteArrayOf(), 78), money)
            val fragment = GiftBigDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
