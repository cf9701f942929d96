/*
 * Runnable that wires a TabNewsFeedFragment's pager and tab strip. It installs the pager adapter
 * and connects page changes to tab selection and to an event broadcast. It also connects tab taps
 * back to the pager. SelectedPageConsumer reports the selected tab's code and name through
 * EventBroadcaster.
 */
package app.di.factories

import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.model2.StringDecoder
import app.di.factories.binding.WrongTipsDialogBinding
import io.reactivex.rxjava3.functions.Consumer

class TabSetupTask(@JvmField val host: TabNewsFeedFragment) : Runnable {
    override fun run() {
        val pager = host.createPagerAdapter()
        // The cast requires the fragment's binding to be a WrongTipsDialogBinding; any other type
        // throws ClassCastException here.
        val binding = host.binding as WrongTipsDialogBinding
        val viewPager = binding.viewPager
        viewPager.adapter = pager
        val tabLayout = binding.tabLayout
        val selectConsumer: Consumer<Int?> =
            SelectedPageConsumer(pager)
        // Registered as the pager's page-change callback, together with the tab layout and the
        // selection consumer.
        val tabLayoutMediator = TabPageChangeCallback(tabLayout, selectConsumer)
        viewPager.registerOnPageChangeCallback(tabLayoutMediator)
        val tabListener = ViewPagerTabListener(viewPager)
        val selectedListeners = tabLayout.ooOoOo0O
        // Adding straight to the tab layout's listener list makes tab taps call setCurrentItem on
        // this pager.
        if (!selectedListeners.contains(tabListener)) {
            selectedListeners.add(tabListener)
        }
    }

    class SelectedPageConsumer(@JvmField val pagerAdapter: PagePagerAdapter?) : Consumer<Int?> {
        override fun accept(position: Int?) {
            // A null position or adapter is skipped; a position outside tabs raises an
            // index-out-of-range error.
            if (position != null && pagerAdapter != null) {
                val item = pagerAdapter.tabs[position]
                // The event map carries the selected tab's code and name under decoded keys.
                EventBroadcaster.broadcast(StringDecoder.decodeBytes(byteArrayOf(), 212), mapOf(StringDecoder.decodeBytes(
                    byteArrayOf(), 244) to item.getCode(), Base64Decoder.decodeBase64(byteArrayOf(), 33) to item.getName()))
            }
        }
    }
}
