/*
 * Hosts a lock-screen page inside this fragment. The binding from createBinding is cast to
 * LockScreenContainerBinding in onActivityCreated, where a child page from PageFragmentHost is
 * added into R.id.container and the close, hint and action views are wired. Both buttons report an
 * event through EventBroadcaster and then finish the hosting activity, which ends the container as
 * well. onFirstVisible reports one more event, and the companion builds TAG once when the class is
 * loaded.
 */
package app.battery.charging.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.AppComponentHolder
import app.ui.base.BaseBindingFragment
import app.battery.R
import app.callback2.HandlerProvider
import app.codec.StringDecoder
import app.data.EventBroadcaster
import app.databinding.LockScreenContainerBinding
import app.lottie.codec.Base64Decoder
import app.ui.screen.host.PageFragmentHost

class LockScreenContainerFragment : BaseBindingFragment() {

    /**
     * The view is inflated without attaching it to container, so the caller decides where the
     * returned root goes; every later cast in this class depends on this binding type.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LockScreenContainerBinding.inflate(inflater, container, false)
    }


    /**
     * Runs after the base class has set up binding, so the view casts below can use it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val fragment =
            PageFragmentHost.getInstance().createFragment(0, StringDecoder.decodeString(byteArrayOf(), 57))
        // createFragment may return null; then no child page is added, but the buttons below are
        // still wired.
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, fragment, Base64Decoder.decodeBase64(byteArrayOf(), 125))
                .commit()
        }
        (binding as LockScreenContainerBinding).closeButton.setOnClickListener {
            // Rebuilds the bytes by XORing each one with its predecessor, walking from the end so
            // each step still reads an unchanged neighbour; the first byte is then XORed with the
            // fixed key 193.
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (193 xor bytes[0].toInt()).toByte()
            EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
            // Finishing the activity also tears down this fragment and its child page.
            requireActivity().finish()
        }
        (binding as LockScreenContainerBinding).hintView.visibility =
            if (arguments?.getBoolean(StringDecoder.decodeString(byteArrayOf(), 164), false) == true) View.VISIBLE else View.GONE
        (binding as LockScreenContainerBinding).actionButton.setOnClickListener {
            // The tap does anything only when configValueFactory implements HandlerProvider;
            // otherwise the click is ignored and the activity stays open.
            val configValueFactory = AppComponentHolder.baseAppComponent.configValueFactory
            if (configValueFactory is HandlerProvider) {
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (145 xor bytes[0].toInt()).toByte()
                EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
                val intent = Intent()
                intent.data = Uri.parse(StringDecoder.decodeString(byteArrayOf(), 180))
                // The handler receives the intent while this fragment is still attached, since
                // requireContext throws once it is detached.
                val handler = (configValueFactory as HandlerProvider).handler
                handler.resolveIntent(requireContext(), intent)
                requireActivity().finish()
            }
        }
    }

    /**
     * Uses the same reverse XOR routine, with key 190, and reports the result.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (190 xor bytes[0].toInt()).toByte()
        EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
    }


    /**
     * Adds no behaviour beyond the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String

        /**
         * TAG is declared without an initializer, so this block must assign it; it uses the same
         * reverse XOR routine with key 57.
         */
        init {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (57 xor bytes[0].toInt()).toByte()
            TAG = String(bytes, Charsets.UTF_8)
            // The decoded value is discarded.
            StringDecoder.decodeString(byteArrayOf(), 235)
        }
    }
}
