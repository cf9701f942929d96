/*
 * Builds a header bar by inflating a toolbar layout into this ConstraintLayout and reading styled
 * attributes for its background and a theme number that decides which children show. The theme is
 * applied once in the constructor, so later changes to the theme field do not redo the visibility
 * choices. Right-button and wallet clicks go to listener objects given this toolbar, and balances
 * pass through to the embedded wallet view.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.lib.common.core.LayoutRes
import app.lib.common.core.Styleable
import app.lib.common.core.databinding.ToolbarBinding
import app.header.listeners.HeaderLeftClickListener
import app.header.listeners.HeaderRightClickListener
import support.binding.BindingInflater

class CommonHeaderToolbar : ConstraintLayout {
    lateinit var binding: ToolbarBinding
    var theme: Int = 0
    var toolbarBackground: Drawable

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        binding = BindingInflater.inflate(LayoutInflater.from(this.context), LayoutRes.libcommon_view_toolbar, this, true) as ToolbarBinding

        val typedArray = context.obtainStyledAttributes(attrs, Styleable.CommonHeaderToolbar)
        // Without the attribute, the bar falls back to a plain white fill.
        toolbarBackground = typedArray.getDrawable(Styleable.CommonHeaderToolbar_common_toolbar_bg) ?: ColorDrawable(Color.WHITE)
        theme = typedArray.getInt(Styleable.CommonHeaderToolbar_common_toolbar_theme, 0)
        // Theme 0 hides the wallet, theme 2 hides the right button, and any other value, such as
        // 1, shows both.
        binding.wallet.visibility = if (theme == 0) View.GONE else View.VISIBLE
        binding.rightButton.visibility = if (theme == 2) View.GONE else View.VISIBLE

        binding.container.background = toolbarBackground

        // Recycled only after both attributes have been read, because the typed array must not be
        // read after recycling.
        typedArray.recycle()

        binding.rightButton.setOnClickListener(HeaderRightClickListener(this))
        binding.wallet.setOnClickListener(HeaderLeftClickListener(this))
    }

    fun getWalletView():CommonUserWalletView{
        return binding.wallet
    }

    fun setToolbarListener(toolbarListener: ToolbarListener){
        this.toolbarListener = toolbarListener
    }

    /**
     * The setter is private, so setToolbarListener is the outside way to assign it; it stays null
     * until then.
     */
    var toolbarListener: ToolbarListener? = null
        private set

    interface ToolbarListener{
        fun onBackClick()
        fun onWalletClick()
    }

    fun setWalletBalance(data: Float){
        binding.wallet.setUserGold(data)
    }

}
