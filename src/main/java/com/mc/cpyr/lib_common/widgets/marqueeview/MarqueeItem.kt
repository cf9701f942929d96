package com.mc.cpyr.lib_common.widgets.marqueeview

/** A message the [MarqueeView] can show: it gives the text to show. */
interface MarqueeItem {
    fun text(): CharSequence
}
