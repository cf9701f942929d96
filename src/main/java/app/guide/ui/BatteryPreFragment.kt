/*
 * Fills a battery-themed screen once it first becomes visible, reading title, icon, message and
 * button texts from an activity-scoped view model. The title is shown plain or, for content types
 * 17 and 23, with colored spans around the battery level or a prefix. After the confirm button is
 * laid out, a helper overlay is shown over it, and its returned view is kept in rootView so
 * onDestroyView can remove it. Button clicks report to the callback set by create, with index 0
 * for confirm and 1 for the extra button.
 */
package app.guide.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.view.fragment.binding.base.BaseBindingFragment
import app.main.core.sdk.base.databinding.NfFragmentScenesBatrryPreBinding
import app.exitprompt.ExitViewModel
import app.strings.codec.builder.impl.StringBuilderDecoder
import app.strings.join.impl.TextJoiner
import app.battery.BatteryMonitor
import app.model2.TripleConsumer
import com.tz.gg.zz.utils.FingerHelper
import delegate.support.core.factory.LazyFactory
import lib.text.StringDecoder

/**
 * Fragment that shows a battery scene: a title, an icon, a message and up to two buttons.
 */
class BatteryPreFragment : BaseBindingFragment() {

    @JvmField
    var rootView: View? = null
    /**
     * Receives this fragment, true and a button index on each click. When it is null, clicks do
     * nothing. It is set through create.
     */
    var callback: TripleConsumer<Fragment, Boolean, Int>? = null

    val viewModel: ExitViewModel by LazyFactory.create {
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its settings.
        ViewModelProvider(requireActivity())[ExitViewModel::class.java]
    }
    private val fingerHelperLazy by LazyFactory.create {
        FingerHelper(StringDecoder.decode(byteArrayOf(), 201), StringDecoder.decode(byteArrayOf(), 11), true, this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesBatrryPreBinding.inflate(inflater, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the overlay added in onFirstVisible. rootView is still null if the layout
        // callback never showed the overlay.
        fingerHelperLazy.removeFromParent(rootView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val type = viewModel.settings.content().type
        val title = viewModel.settings.content().title
        if (type == 17) {
            // Appends the current battery level and a percent sign, and the span colors only that
            // tail. For example, title "Battery " (8 chars) with level 42 gives "Battery 42%",
            // with indices 8 to 10 colored.
            val spannableString = SpannableString("$title${BatteryMonitor.state.level}%")
            spannableString.setSpan(
                colorSpan(StringBuilderDecoder.decode(byteArrayOf(), 199)),
                title.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            (binding() as NfFragmentScenesBatrryPreBinding).titleText.text = spannableString
        } else if (type == 23) {
            val prefix = StringDecoder.decode(byteArrayOf(), 100)
            val spannableString = SpannableString(
                TextJoiner.concat(
                    prefix,
                    TextJoiner.appendDecoded(byteArrayOf(), 87, StringBuilder().append(title))
                )
            )
            // Colors the characters at indices 1 and 2 of the prefix.
            spannableString.setSpan(
                colorSpan(StringDecoder.decode(byteArrayOf(), 123)),
                1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Colors the title plus the one character after it. With a 5-character prefix and a
            // 4-character title, this covers indices 5 to 9 (end 10 is exclusive).
            spannableString.setSpan(
                colorSpan(StringBuilderDecoder.decode(byteArrayOf(), 214)),
                prefix.length, prefix.length + title.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            (binding() as NfFragmentScenesBatrryPreBinding).titleText.text = spannableString
        } else {
            (binding() as NfFragmentScenesBatrryPreBinding).titleText.text = title
        }
        (binding() as NfFragmentScenesBatrryPreBinding).iconImage.setImageResource(viewModel.settings.iconRes())
        (binding() as NfFragmentScenesBatrryPreBinding).messageText.text = viewModel.settings.content().message
        (binding() as NfFragmentScenesBatrryPreBinding).confirmButton.text = viewModel.settings.content().buttonText
        val extra = viewModel.settings.content().subtitle
        // The extra button appears only when subtitle is non-empty. GONE also frees its space in
        // the layout.
        if (TextUtils.isEmpty(extra)) {
            (binding() as NfFragmentScenesBatrryPreBinding).extraButton.visibility = View.GONE
        } else {
            (binding() as NfFragmentScenesBatrryPreBinding).extraButton.visibility = View.VISIBLE
            (binding() as NfFragmentScenesBatrryPreBinding).extraButton.text = extra
        }
        (binding() as NfFragmentScenesBatrryPreBinding).confirmButton.doOnLayout {
            // doOnLayout waits until the button has a size and position for the overlay to anchor
            // to. The visibility check skips the overlay if the fragment is not visible by then.
            if (isVisible) {
                rootView = fingerHelperLazy.showOver(
                    (binding() as NfFragmentScenesBatrryPreBinding).contentLayout,
                    (binding() as NfFragmentScenesBatrryPreBinding).confirmButton, size = 130f
                )
            }
        }

        // Install listener
        (binding() as NfFragmentScenesBatrryPreBinding).confirmButton.setOnClickListener {
            callback?.accept(this, true, 0)
        }
        (binding() as NfFragmentScenesBatrryPreBinding).extraButton.setOnClickListener {
            callback?.accept(this, true, 1)
        }
    }

    companion object {
        init {
            // Result is not used; only the call itself runs at class load.
            StringDecoder.decode(byteArrayOf(), 220)
        }

        /**
         * Builds the fragment through the no-argument constructor and attaches the callback
         * afterwards, before the fragment is returned.
         */
        fun create(callback: TripleConsumer<Fragment, Boolean, Int>): BatteryPreFragment {
            return BatteryPreFragment().also {
                it.callback = callback
            }
        }
    }
}

/**
 * Turns a color string into a foreground span. An empty string yields a plain object, which
 * setSpan attaches without styling. A non-empty string must be in a form Color.parseColor accepts,
 * such as #RRGGBB.
 */
private fun colorSpan(color: String): Any = if (color.isEmpty()) Any() else ForegroundColorSpan(Color.parseColor(color))
