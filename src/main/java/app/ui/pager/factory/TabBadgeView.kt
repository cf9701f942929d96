/*
 * Shows a tab with an icon, a label and a badge, which can be a count or a dot. Each setter first
 * stores its value in a field, then updates the views only if the binding exists. The layout is
 * inflated when the view is attached to a window, and the stored values are applied at that point.
 * On detach the binding is unbound and its root removed, so each later attach inflates a fresh
 * layout.
 */
package app.ui.pager.factory

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.R
import app.ui.databinding.TabBadgeBinding
import app.ui.tab.UiDefaults
import androidx.databinding.DataBindingUtil

class TabBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, null as AttributeSet?, defStyleAttr), BadgeTarget {
    private lateinit var binding: TabBadgeBinding
    var mBadgeNumber = 0
    var mBadgeShow = false
    var mResId = 0
    var mName: CharSequence = ""

    /**
     * 在View的生命周期 调用onAttachedToWindow()时执行一些数据初始化操作
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.kits_item_tab,
            this, true
        )

        // A negative size keeps the layout's own text size.
        if (UiDefaults.textSize >= 0)
            binding.nameText.textSize = UiDefaults.textSize
        // Zero means no color resource is configured.
        if (UiDefaults.bottomTextId != 0) {
            val textColor = ContextCompat.getColorStateList(context, UiDefaults.bottomTextId)
            binding.nameText.setTextColor(textColor)
        }
        binding.nameText.setTypeface(Typeface.DEFAULT)
        binding.icon.setImageResource(mResId)
        binding.nameText.text = mName

        // Copies this view's selected state to the inflated root, which would otherwise start
        // unselected.
        binding.root.isSelected = isSelected
        // The dot wins when both were set: with mBadgeShow true and mBadgeNumber 5, only the dot
        // appears.
        if (mBadgeShow) setBadge(true) else setBadge(mBadgeNumber)
    }

    // 在View的生命周期 调用onDetachedFromWindow()时执行一些资源的释放操作
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
        removeView(binding.root)
    }

    // The number badge and the dot badge exclude each other
    override fun setBadge(count: Int) {
        mBadgeNumber = count
        // Before attachment the count is only stored, and onAttachedToWindow applies it.
        if (!::binding.isInitialized) return
        binding.badgeDot.visibility = View.GONE
        // Zero or negative counts hide the number badge.
        if (count > 0) {
            binding.badgeText.visibility = View.VISIBLE
            binding.badgeText.text = count.toString()
        } else {
            binding.badgeText.visibility = View.GONE
        }
    }

    override fun setBadge(show: Boolean) {
        mBadgeShow = show
        if (!::binding.isInitialized) return
        binding.badgeText.visibility = View.GONE
        if (show) {
            binding.badgeDot.visibility = View.VISIBLE
        } else {
            binding.badgeDot.visibility = View.GONE
        }
    }

    fun setImageResource(resId: Int) {
        this.mResId = resId
        if (!::binding.isInitialized) return
        binding.icon.setImageResource(resId)
    }

    fun setText(text: CharSequence) {
        this.mName = text
        if (!::binding.isInitialized) return
        binding.nameText.text = text
    }
}
