/*
 * Fills a hotspot header view from the activity-scoped WifiApViewModel. When the model's current
 * message holds an ApConfig, the SSID and password rows show that config; otherwise they show
 * fixed texts from StringDecoder. An empty password turns the password row into an underlined
 * link. Clicking it tries a list of ActivityStarter implementations in order until one reports a
 * successful start.
 */
package app.scenes.wifiap.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.base.core.common.page.BaseBindingFragment
import app.tether.HotspotHelper.ApConfig
import app.scenes.wifiap.databinding.ApHeaderBinding
import app.util.codec.strings.TextDecoder
import app.util.outline.strings.StringBuilderDecoder
import runtime.strings.StringDecoder

class ApHeaderFragment : BaseBindingFragment<ApHeaderBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one WifiApViewModel instance with the
     * activity's other fragments; it is fetched lazily, on first use in onActivityCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ApHeaderBinding {
        return ApHeaderBinding.inflate(inflater, group, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.header.text = StringDecoder.decode(byteArrayOf(), 186)
        binding.summary.text = StringDecoder.decode(byteArrayOf(), 41)
        // The value is read once, with no observer, so later changes to messages do not refresh
        // this view. A null value or null content takes the fallback branch, while non-null
        // content of another type throws ClassCastException.
        val config = viewModel.messages.value?.content as ApConfig?
        if (config != null) {
            binding.ssid.text = StringBuilderDecoder.newBuilder(byteArrayOf(), 245, binding.ssid)
                .append(TextDecoder.decode(byteArrayOf(), 75)).append(config.ssid).toString()
            val password = config.password
            if (password.isNullOrEmpty()) {
                binding.password.text = TextDecoder.decode(byteArrayOf(), 43)
                binding.password.paintFlags = binding.password.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.password.setOnClickListener { view ->
                    val context = view.context
                    // ComponentLauncher is tried first and SettingsLauncher last; the loop stops
                    // at the first true, so later launchers run only when earlier ones return
                    // false.
                    val listOf = listOf<ActivityStarter>(
                        ComponentLauncher(this),
                        ActivityLauncherImpl(this),
                        SettingsLauncher(this)
                    )
                    // Try each launcher in turn until one of them starts successfully
                    for (launcher in listOf) {
                        if (launcher.startActivity(context)) {
                            break
                        }
                    }
                }
            } else {
                binding.password.text = StringBuilderDecoder.newBuilder(byteArrayOf(), 186, binding.password)
                    .append(StringDecoder.decode(byteArrayOf(), 10)).append(config.password).toString()
            }
        } else {
            binding.ssid.text = StringDecoder.decode(byteArrayOf(), 108)
            binding.password.text = StringDecoder.decode(byteArrayOf(), 146)
        }
        // True only when a config exists and its password is non-empty, the same case as the else
        // branch above.
        binding.hasPassword = !(config == null || config.password.isNullOrEmpty())
    }

    companion object {
        const val INDEX_DEFAULT = 0
    }

    interface ActivityStarter {
        fun startActivity(context: Context): Boolean
    }
}
