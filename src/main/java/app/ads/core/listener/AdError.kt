package app.ads.core.listener

typealias AdError = com.vimedia.ad.common.AdError
