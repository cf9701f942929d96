/*
 * Shows the lottery red packet dialog. When the activity is created, it starts a one-second
 * countdown that updates the close button through CountdownFinishLambda, wires up the claim and
 * close buttons, and builds the content text with one enlarged character. The countdown
 * subscription is held in a CompositeDisposable that is created on demand and disposed in
 * onDestroyView, so ticks stop when the view goes away.
 */
package app.dialog.reward

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.AppProxy
import app.dialog.R
import app.dialog.account.sync.trySyncAccountRefresh
import app.dialog.databinding.LibcommonFragmentLotteryRedPacketBinding
import app.util.codec.text.bytes.ByteStringDecoder
import app.util.text.builder.StringBuilderHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import shared.strings.StringDecoder
import java.util.concurrent.TimeUnit

class LotteryRedPacketFragment: BaseBindingDialogFragment<ViewDataBinding>() {

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 101)
            StringDecoder.decodeBytes(byteArrayOf(), 226)
        }

        /**
         * Creates the dialog with targetId stored in its arguments under a key produced by
         * ByteStringDecoder.
         */
        fun newInstance(targetId: Int): LotteryRedPacketFragment {
            val args = Bundle()
            args.putInt(ByteStringDecoder.decode(byteArrayOf(), 3), targetId)

            val fragment = LotteryRedPacketFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<LibcommonFragmentLotteryRedPacketBinding>(
            inflater,
            R.layout.libcommon_fragment_lottery_red_packet,
            container,
            false
        )
    }

    private var disposable: CompositeDisposable? = null
    private var mTotal = 5

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        trySyncAccountRefresh()

        // Falls back to 5 when there are no arguments or the key is absent. mTotal only feeds the
        // content text; the countdown length is fixed at 4.
        mTotal = arguments?.getInt(StringDecoder.decodeBytes(byteArrayOf(), 241), 5) ?: 5

        // Reuses an existing container so repeated calls add to one disposable. onDestroyView sets
        // it to null, so a recreated view gets a fresh container.
        if (disposable == null) {
            disposable = CompositeDisposable()
        }

        // 每秒一次，共 4 次，在主线程回调
        val composite = disposable
        if (composite != null) {
            // interval emits its first value at once, so take(4) yields 0 to 3, and
            // CountdownFinishLambda with total 4 shows 3, 2 and 1, then swaps in the close icon.
            val ticks = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val tickDisposable = ticks.subscribeBy(onNext = CountdownFinishLambda(this, 4L))
            composite.add(tickDisposable)
        }

        (binding as LibcommonFragmentLotteryRedPacketBinding).claimButton.setOnClickListener(AwardClickListener(this))

        (binding as LibcommonFragmentLotteryRedPacketBinding).closeButton.setOnClickListener(CloseClickListener(this))

        val template = ByteStringDecoder.decode(byteArrayOf(), 34)
        val countText = mTotal.toString()
        var fullText = template + countText
        // When privacy has not been accepted, the text is extended before spans are applied, so
        // the marker search below runs on the final string.
        if (!AppProxy.isPrivacyAccepted()) {
            fullText = StringBuilderHelper.concatDecoded(byteArrayOf(), 147, StringBuilder(), fullText)
        }

        // 放大标记后面的那个字符
        val spannable = SpannableString(fullText)
        // If the marker is missing, indexOf returns -1 and the character at index 0 is enlarged
        // instead.
        val highlightStart = spannable.indexOf(ByteStringDecoder.decode(byteArrayOf(), 182))
        val highlightIndex = highlightStart + 1
        // The length check stops a marker in the last position from putting the span past the end.
        // A size of 54 with dip set to true means 54dp.
        if (highlightIndex < spannable.length) spannable.setSpan(AbsoluteSizeSpan(54, true), highlightIndex, highlightIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (binding as LibcommonFragmentLotteryRedPacketBinding).contentText.text = spannable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops pending ticks from writing into a binding whose view has been
        // destroyed.
        disposable?.dispose()
        disposable = null
    }
}
