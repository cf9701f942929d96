package com.tz.gg.kits.deeplink

/** Ad channels that may open the app by deep link, by their position name. */
enum class DeepLinkAd(val position: String)
