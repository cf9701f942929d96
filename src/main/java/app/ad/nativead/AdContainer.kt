/*
 * Implements ContainerHost by keeping a soft reference to a view holder and deriving an Activity,
 * a Context and a parent ViewGroup from it. getActivity and getContext both prefer the holder's
 * own activity and fall back to the parent view's context, and replaceView swaps a new view into
 * that parent. When viewRef is unset or its holder has been collected, the lookups yield null and
 * replaceView throws.
 */
package app.ad.nativead

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import app.ui.host.api.Host as AdViewHolder
import app.lottie.codec.Base64Decoder
import app.ui.host.api.ContainerHost
import strings.codec.StringDecoder
import java.lang.ref.SoftReference

class AdContainer : ContainerHost {

    @JvmField
    var viewRef : SoftReference<AdViewHolder>? = null

    companion object {
        // Touches the string decoder once when the class is loaded.
        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 194)
        }
    }

    override fun getActivity() : Activity? {
        // The fallback unwraps only one ContextWrapper level, so an Activity nested two wrappers
        // deep still yields null.
        return getViewHolder()?.activity ?: getViewHolder()?.parent?.context?.let { context ->
            if (context is Activity) {
                return context
            }

            if (context is ContextWrapper) {
                val context = context.baseContext

                if (context is Activity) {
                    return context
                }

                return null
            }

            return null
        }
    }

    fun getContext() : Context? {
        return getViewHolder()?.activity ?: getViewHolder()?.parent?.context
    }

    fun getViewHolder() = viewRef?.get()

    override fun replaceView(view : View?, adName : String) {
        if(view == null)  throw Exception(StringDecoder.decodeBytes(byteArrayOf(), 237) + adName + "]")

        val viewGroup : ViewGroup? = getViewHolder()?.parent

        viewGroup?.removeAllViews()

        // addView returns Unit, so the elvis branch throws only when the parent ViewGroup is null;
        // removeAllViews is then skipped silently as well.
        viewGroup?.addView(view) ?: throw Exception(Base64Decoder.decodeBase64(byteArrayOf(), 171) + adName + "]")
    }
}
