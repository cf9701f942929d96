/*
 * Wraps renderer output in an AdContainerLayout. createAdView gets an AdCreative from the
 * subclass's createRenderer and picks a view factory: the video one for position 4, otherwise the
 * caller's, or the default when none is given. It calls isLoaded once the layout is laid out,
 * moves the created view's padding onto the wrapper and copies the creative's size and position
 * into it.
 */
package ad.view.base

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.nativead.AdContainer
import app.ui.renderer.ViewFactory
import ad.core.callback.AdCallbackReporter
import ad.slot.model.AdCreative
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import common.lifecycle.LifecycleOwner as LifecycleHost
import ads.nativead.views.SimpleNativeRenderer as DefaultViewFactory
import ads.nativead.views.SingleMediaNativeRenderer as VideoViewFactory
import support.strings.StringDecoder
import java.lang.ref.SoftReference

abstract class AdViewBuilder {

    @JvmField
    var viewRef: SoftReference<View>? = null

    @Throws(Exception::class)
    fun createAdView(
        methodName: String?,
        adContainer: AdContainer,
        viewFactory: ViewFactory?,
        adCallbackReporter: AdCallbackReporter?
    ): View {
        // A missing context throws before any rendering. An activity that is not a
        // FragmentActivity becomes null and is passed as the lifecycle host.
        val context = adContainer.getContext() ?: throw Exception(StringDecoder.decode(byteArrayOf(), 229))
        val activity = adContainer.getActivity() as? FragmentActivity
        val adCreative =
            createRenderer(context, methodName, activity, adCallbackReporter)
        var factory = viewFactory
        // Position 4 overrides even a caller-supplied factory, so viewFactory is only used for
        // other positions.
        if (adCreative.position == 4) {
            factory = VideoViewFactory()
        } else if (factory == null) {
            factory = DefaultViewFactory()
        }
        val adContainerLayout = AdContainerLayout(context)
        // While the layout is unlaid or has a layout pending, isLoaded waits for the first layout
        // change. The listener removes itself, so it fires only once.
        if (!adContainerLayout.isLaidOut || adContainerLayout.isLayoutRequested) {
            adContainerLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    isLoaded()
                }
            })
        } else {
            isLoaded()
        }
        val createView =
            factory.createView(context, adContainerLayout, adCreative)
        // The padding is applied once, by the wrapper, instead of on both the wrapper and the
        // inner view.
        adContainerLayout.setPadding(
            createView.paddingStart,
            createView.paddingTop,
            createView.paddingEnd,
            createView.paddingBottom
        )
        createView.setPadding(0, 0, 0, 0)
        val width = adCreative.width
        val height = adCreative.height
        val position = adCreative.position
        adContainerLayout.contentWidth = width
        adContainerLayout.contentHeight = height
        // fitMode takes the same position value that chose the video factory above.
        adContainerLayout.fitMode = position
        adContainerLayout.scale = 1.0f
        adContainerLayout.addView(createView)
        return adContainerLayout
    }

    abstract fun isLoaded(): Boolean

    abstract val type: String?

    // 渲染广告数据
    abstract fun createRenderer(
        context: Context, methodName: String?, lifecycleHost: LifecycleHost?,
        adCallbackReporter: AdCallbackReporter?
    ): AdCreative

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 17)
        }
    }
}
