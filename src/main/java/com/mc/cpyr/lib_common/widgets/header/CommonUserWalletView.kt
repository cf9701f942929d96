/*
 * Shows a gold balance inside a rounded, colored pill and animates the displayed number when it
 * changes. The constructor inflates the layout, reads the fill color from a styled attribute, and
 * builds a GradientDrawable with a 16dp corner radius as the container background. The density for
 * that radius comes from the Application held in ContextHolder; if none is held, it is looked up
 * by reflection and then cached there. setUserGold starts from the number the text currently shows
 * and hands each animated frame to WalletBalanceUpdater.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.data.AppProxy
import app.drawable.shape.builder.ContextHolder
import app.drawable.shape.builder.ShapeConfig
import app.lib.common.core.LayoutRes
import app.lib.common.core.Styleable
import app.lib.common.core.databinding.UserWalletBinding
import app.header.listeners.WalletBalanceUpdater
import app.util.text.codec.strings.StringDecoder
import ext.text.number.parse.parseFloatOrNull
import support.binding.BindingInflater

class CommonUserWalletView : ConstraintLayout {
    val binding:UserWalletBinding

    var walletColor: String

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        binding = BindingInflater.inflate(LayoutInflater.from(context), LayoutRes.libcommon_view_user_wallet, this, true) as UserWalletBinding
        visibility = if(!AppProxy.isPrivacyAccepted()) View.VISIBLE else View.GONE
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.CommonUserWalletView)
        // If the attribute is missing, a value from StringDecoder is used instead.
        walletColor = typedArray.getString(Styleable.CommonUserWalletView_common_wallet_color) ?: StringDecoder.decode(byteArrayOf(), 18)

        val container = binding.container
        // Rounded rectangle filled with the configured wallet color
        val shapeConfig = ShapeConfig()
        shapeConfig.shape = GradientDrawable.RECTANGLE
        val colorString = walletColor
        // An empty or unparseable color string yields 0, a fully transparent fill, instead of
        // failing inflation. Surrounding spaces are trimmed first, so " #FF8800 " still parses to
        // opaque orange.
        val parsedColor = if (colorString.isNotEmpty()) {
            try {
                Color.parseColor(colorString.trim())
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        } else {
            0
        }
        shapeConfig.solidColor = parsedColor

        // Falls back to reflection when no application has been registered
        var application = ContextHolder.application
        if (application == null) {
            Log.w("DrawableBuilder", "reflectContext called")
            // Tries ActivityThread.currentApplication first and AppGlobals.getInitialApplication
            // second. If both fail, the constructor throws IllegalStateException and the view
            // cannot be built.
            application = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                }
            }
            // Caching here lets later instances skip the reflection lookup.
            ContextHolder.application = application
        }
        val resources = application.resources
        // Converts 16dp to pixels, for example 32px at density 2.0.
        shapeConfig.cornerRadius = 16.0f * resources.displayMetrics.density

        val drawable = GradientDrawable()
        drawable.setColor(shapeConfig.solidColor)
        val cornerRadius = shapeConfig.cornerRadius
        // A zero radius would leave the drawable's default square corners.
        if (cornerRadius != 0.0f) {
            drawable.cornerRadius = cornerRadius
        }
        drawable.shape = shapeConfig.shape
        container.background = drawable
        typedArray.recycle()
    }

    fun setUserGold(data: Float){
        // When parseFloatOrNull returns null, for instance on non-numeric text, the animation
        // starts from 0.
        val startValue = binding.goldText.text.toString().parseFloatOrNull()
        ValueAnimator.ofFloat(startValue ?: 0.0f, data).apply {
            // Every call builds its own one-second animator running from the current text value to
            // data.
            duration = 1000L
            addUpdateListener(WalletBalanceUpdater(this@CommonUserWalletView))
            start()
        }
    }

}
