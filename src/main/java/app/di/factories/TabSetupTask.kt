package app.di.factories

import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.model2.StringDecoder
import app.di.factories.binding.WrongTipsDialogBinding
import oO00OoOO.ooOOO0O0.ooOOO0O0.o0OOo00.ooOoooO_2

class TabSetupTask(@JvmField val host: TabNewsFeedFragment) : Runnable {
    override fun run() {
        val pager = host.createPagerAdapter()
        val binding = host.binding as WrongTipsDialogBinding
        val viewPager = binding.viewPager
        viewPager.adapter = pager
        val tabLayout = binding.tabLayout
        val selectConsumer: ooOoooO_2<Int?> =
            SelectedPageConsumer(pager)
        val tabLayoutMediator = TabPageChangeCallback(tabLayout, selectConsumer)
        viewPager.registerOnPageChangeCallback(tabLayoutMediator)
        val tabListener = ViewPagerTabListener(viewPager)
        val selectedListeners = tabLayout.ooOoOo0O
        if (!selectedListeners.contains(tabListener)) {
            selectedListeners.add(tabListener)
        }
    }

    class SelectedPageConsumer(@JvmField val pagerAdapter: PagePagerAdapter?) : ooOoooO_2<Int?> {
        override fun accept(position: Int?) {
            if (position != null && pagerAdapter != null) {
                val item = pagerAdapter.tabs[position]
                EventBroadcaster.broadcast(StringDecoder.decodeBytes(byteArrayOf(), 212), mapOf(StringDecoder.decodeBytes(
                    byteArrayOf(), 244) to item.getCode(), Base64Decoder.decodeBase64(byteArrayOf(), 33) to item.getName()))
            }
        }
    }
}
