package app.welcome

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.battery.store.BatteryStore
import app.config2.DelegatingController
import app.data.EventBroadcaster
import app.databinding.GuideBinding
import app.common.base.ui.dialog.BaseBindingDialog
import core.common.base.util.pref.store.AppPrefs as KeyValueStore
import common.util.ScreenSize
import kotlin.math.roundToInt
import app.lottie.codec.Base64Decoder
import support.text.StringDecoder

class WelcomeFragment : BaseBindingDialog() {
    lateinit var binding: GuideBinding
    private val money: PolicyTextBuilder by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[
        PolicyTextBuilder::class.java] }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        binding = GuideBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener {
            EventBroadcaster.reportError(Base64Decoder.decode(byteArrayOf(), 139))
            setResultCode(Activity.RESULT_OK)
            val currentTimeMillis = System.currentTimeMillis()
            BatteryStore.getInstance().writeSecondLong(currentTimeMillis)
            KeyValueStore.putLong(Base64Decoder.decode(byteArrayOf(), 132), currentTimeMillis)
            DelegatingController.pause()
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            EventBroadcaster.reportError(Base64Decoder.decode(byteArrayOf(), 136))
            // -2 reports the cancel choice to the caller
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun getDialogWidth(): Int {
        return (ScreenSize.screenWidth() * 0.8f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.policyText.let {
            it.text = money.buildSpannable(it.text)
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 82))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
