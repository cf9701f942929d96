package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiStatus

/**
 * State of one ad load task; StatusDispatcher and the loaders tell the states apart by position.
 */
enum class AdStatus {
    NORMAL,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED,
    LOAD_END,
    SHOW_SUCCESS,
    REWARD,
    CLICK,
    LOAD_START,
    ERROR,
    SHOW_FAILED,
    CLOSE;

    fun toApiStatus(): ApiStatus? = when (this) {
        LOAD_START, LOADING -> ApiStatus.REQUEST
        LOAD_FAILED, SHOW_FAILED -> ApiStatus.ERROR
        else -> ApiStatus.valueOf(name)
    }
}
