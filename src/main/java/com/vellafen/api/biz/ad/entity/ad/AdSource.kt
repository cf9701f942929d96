package com.vellafen.api.biz.ad.entity.ad

/**
 * Network an ad came from.
 */
enum class AdSource {
    UNKNOWN,
    MTG,
}
