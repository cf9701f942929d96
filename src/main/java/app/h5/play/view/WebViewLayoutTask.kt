/*
 * Builds a white rounded FrameLayout, places it over a WebView, and loads an ad into it. The
 * position comes from screen metrics and the page-supplied topValue and widthValue. A boolean
 * resource, which a reflective string lookup can override, decides whether extra bottom height is
 * reserved. Any earlier children of the WebView are replaced first. It adds views, so it must run
 * on the UI thread.
 */
package app.h5.play.view

import ads.web.WebDrawActivity
import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.load.impl.AdManager
import app.ad.load.impl.RuleBuilder
import app.lottie.codec.Base64Decoder
import ad.slot.model.support.AdRequest
import app.ui.widget.base.view.shape.drawable.RoundRectDrawable
import app.popup.util.DensityUtil
import text.codec.StringDecoder

/**
 * @Description 在WebView上布局广告容器并加载广告
 */
class WebViewLayoutTask(val listener: WebDrawActivity.WebDrawListener,
                        val context: Context,
                        val webView: WebView,
                        val topValue: Int,
                        val widthValue: Int) : Runnable {

    override fun run() {
        // 广告容器
        val adContainer = FrameLayout(context)

        val dm = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Real metrics include system decorations, unlike the resources.displayMetrics used below
        // for the percentages.
        wm.defaultDisplay.getRealMetrics(dm)
        val appContext = context.applicationContext
        val resources = appContext.resources
        val id = resources.getIdentifier(StringDecoder.decode(byteArrayOf(), 180), Base64Decoder.decode(byteArrayOf(), 9), Base64Decoder.decode(byteArrayOf(), 190))
        // A missing resource (id 0) counts as false.
        var resourceFlag = if (id > 0) resources.getBoolean(id) else false

        // 通过反射读取的值可覆盖资源中的配置
        try {
            val clazz = Class.forName(Base64Decoder.decode(byteArrayOf(), 72))
            val method = clazz.getMethod(StringDecoder.decode(byteArrayOf(), 225), String::class.java)
            val overrideValue = method.invoke(clazz, Base64Decoder.decode(byteArrayOf(), 7)) as String
            // One matching value forces false, another forces true, and anything else or any
            // exception keeps the resource value.
            if (Base64Decoder.decode(byteArrayOf(), 233) == overrideValue) {
                resourceFlag = false
            } else if (Base64Decoder.decode(byteArrayOf(), 99) == overrideValue) {
                resourceFlag = true
            }
        } catch (e: Exception) {
        }

        // 需要从屏幕高度中额外扣除的高度
        val reservedHeight = if (resourceFlag) {
            val appResources = appContext.resources
            val idRes = appResources.getIdentifier(StringDecoder.decode(byteArrayOf(), 104), StringDecoder.decode(byteArrayOf(), 21), Base64Decoder.decode(byteArrayOf(), 201))
            if (idRes > 0) appResources.getDimensionPixelSize(idRes) else 0
        } else {
            0
        }

        // 获取屏幕的宽高（设置View的布局参数）
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels

        // 获取像素点（在定位位置时使用）
        val displayMetrics = context.resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels
        val screenHeightDp = displayMetrics.heightPixels

        // 屏幕高度扣除 WebView 高度及上下预留后的剩余高度
        val webViewTop = screenHeight - webView.height - DensityUtil.dp2px(webView.context, 24) - reservedHeight
        val topBarHeight = DensityUtil.dp2px(webView.context, 24)

        // 获取广告位在屏幕  WebView的相对位置（百分数）
        val adLocationWebYPercent =
            (topValue - DensityUtil.dp2px(webView.context, 40)).toFloat() / screenHeightDp
        val adWidthWebPercent = widthValue.toFloat() / screenWidthDp

        // 基于当前屏幕和游戏页面的宽高，计算放置广告的最佳位置
        val adTopPadding = adLocationWebYPercent * (screenHeight - webViewTop - topBarHeight - reservedHeight)
        val adLeftRightPadding = (adWidthWebPercent * (screenWidth)).toInt()
        val adYPaddingHeight = DensityUtil.dp2px(webView.context, 10)
        val adTitleHeight = DensityUtil.dp2px(webView.context, 36)
        val adYPaddingTotal = adYPaddingHeight * 2
        // Height below the ad top minus the vertical padding, scaled by 4/2.3, minus the title and
        // padding. Example: (2000 − 784 − 60) × 4 / 2.3 − 108 − 60 ≈ 1842.
        var adWidth = ((screenHeight - (webViewTop + adTopPadding + topBarHeight) - reservedHeight - adYPaddingTotal) * 4 / 2.3 - adTitleHeight - adYPaddingTotal).toInt()

        // 计算出最佳位置之后，在WebView上布局广告容器
        val param = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 基于屏的宽度做的
        if (adWidth > screenWidth) {
            // Example: 1842 exceeds 1080, so with a 60px side padding the width becomes 1080 − 120
            // = 960.
            adWidth = screenWidth - adLeftRightPadding * 2
        }
        // A non-positive width leaves MATCH_PARENT in place.
        if (adWidth > 0) {
            param.width = adWidth
        }

        adContainer.layoutParams = param
        // Centers the container horizontally: (1080 − 960) / 2 = 60.
        adContainer.translationX = ((screenWidth - adWidth) / 2).toFloat()
        adContainer.translationY = adTopPadding + adYPaddingHeight
        val background = RoundRectDrawable(null, Color.WHITE)
        background.setRadius(8f)
        adContainer.setBackgroundDrawable(background)
        // 先移除已有的广告容器
        webView.removeAllViews()
        webView.addView(adContainer)

        // 加载广告
        val activity = listener.activity
        // Without an activity the container is still shown, but no ad is loaded and
        // listener.container stays unchanged.
        if (activity != null) {
            val placeId = listener.placementId
            listener.container = adContainer
            val rule = RuleBuilder.instance().findIdentity(placeId)
            // With no matching rule, an empty group id is passed.
            val groupId = rule?.type ?: ""
            AdManager.instance().loadInView(placeId, adContainer, activity, AdResultCallback<AdRequest>(groupId, placeId, listener, adContainer))
        }
    }
}
