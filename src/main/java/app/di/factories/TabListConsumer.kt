/*
 * Rebuilds the tab strip when a tab list arrives: logs the list size, clears the tab layout, adds
 * one scaled text tab per successful entry, stores the filtered list on the fragment, then
 * subscribes a setup task to the fragment's lifecycle and hides the tip view.
 */
package app.di.factories

import androidx.core.content.ContextCompat
import app.arch.lifecycle.ext.owner.tasks.Analytics
import app.battery.lock.rx.ReportParams
import app.di.factories.binding.WrongTipsDialogBinding as FragmentTabsBinding
import com.tz.gg.kits.textscale.TextScaleTextView
import io.reactivex.rxjava3.functions.Consumer

class TabListConsumer(val fragment: TabNewsFeedFragment) : Consumer<Any?> {
    override fun accept(v: Any?) {
        val list = v as List<TabEntry>
        val self = fragment
        val logger = ReportParams.getSecondaryTag()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (70 xor bytes[0].toInt()).toByte()
        logger.log(String(bytes, Charsets.UTF_8) + " " + list.size)
        val tabLayout = (self.binding as FragmentTabsBinding).tabLayout
        tabLayout.removeAllTabs()
        // Entries failing isSuccess are dropped before tabs are built, so the stored items and
        // tabsHolder line up by index with the tabs shown.
        val dynamicTabList = list.filter { it.isSuccess() }
        for (item in dynamicTabList) {
            val tab = tabLayout.newTab()
            val context = self.requireContext()
            val name = item.getName()
            val tv = TextScaleTextView(context)
            val scaleHelper = tv.scaler
            // A base of 18 in unit 1, which is TypedValue.COMPLETE_UNIT_SP, is multiplied by the
            // current scale, so at scale 1.2 the text is 21.6 sp.
            scaleHelper.baseTextSize = 18.0f
            scaleHelper.textSizeUnit = 1
            scaleHelper.textView.setTextSize(1, scaleHelper.scale * 18.0f)
            tv.text = name
            tv.setTextColor(ContextCompat.getColorStateList(context, R.color.lsc__news_title_color))
            tab.customView = tv
            // Only the first tab added is selected, since tabCount is zero just for it.
            tabLayout.addTab(tab, tabLayout.tabCount == 0)
        }
        self.items = dynamicTabList
        self.tabsHolder.getAndSet(dynamicTabList)
        Analytics.lifecycleObservable(self).subscribe(TabSetupTask(self))
        fragment.hideTipView(false, null)
    }
}
