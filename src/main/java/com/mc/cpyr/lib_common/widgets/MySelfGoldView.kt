/*
 * Shows a title and a gold amount in one color taken from an attribute, and animates the amount
 * when gold is added. setGoldNum looks up the lifecycle owner stored as a view tag on this view or
 * its nearest tagged ancestor. Only if one is found does it run a one-second value animation from
 * the current balance to that balance plus the new gold. The balance is increased after the
 * animation starts, whether or not an owner was found, so the animation takes the old balance as
 * its start.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.base.framework.core.util.log.AdLoggerCreate
import com.base.framework.core.util.log.AdLoggerCreate.AdLogger
import com.mc.cpyr.lib_common.R
import app.coin.progress.reward.CoinBalance
import com.mc.cpyr.lib_common.utils.anim.AnimType
import ui.kit.view.text.applyTextColor
import app.ui.cashprogress.GoldShowLambda

class MySelfGoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var myselfTitle: AppCompatTextView
    var myselfGold: AppCompatTextView
    var color = 0

    private val log: AdLogger get() = AdLoggerCreate.createLogger(MySelfGoldView::class.java.simpleName)

    init {
        val inflate = View.inflate(context, R.layout.libcommon_view_myself_gold, this)

        myselfTitle = inflate.findViewById(R.id.myself_tv)
        myselfGold = inflate.findViewById(R.id.myself_gold_tv)

        val typeArr = context.obtainStyledAttributes(attrs, R.styleable.MySelfGoldView)
        // A missing tv_color attribute gives 0, which is applied to both texts as is.
        color = typeArr.getColor(R.styleable.MySelfGoldView_tv_color, 0)
        typeArr.recycle()
        myselfTitle.applyTextColor(color)
        myselfGold.applyTextColor(color)

    }

    fun setGoldNum(newGold: Float) {
        val owner =
            this.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as LifecycleOwner? ?: run {
                var parent: View? = this.parent as? View
                var tagFind: LifecycleOwner? = null
                // Walks up while each parent is a View and stops at the first tagged ancestor;
                // reaching a non-View parent or the root leaves the owner null.
                while (tagFind == null && parent != null) {
                    tagFind = parent.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                    parent = parent.parent as? View
                }
                tagFind
            }
        owner?.let {
            val driver = AnimType.VALUE.create(it, GoldShowLambda(it, this, newGold))
            // Read before addCoins below, so with a balance of 50 and newGold of 10 the text runs
            // from 50 to 60.
            val current = CoinBalance.ensureConfig().currentValue()
            driver.start(
                myselfGold,
                1000.toLong(),
                current,
                current + newGold
            )
        }
        CoinBalance.ensureConfig().addCoins(newGold)
    }
}
