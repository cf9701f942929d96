package com.vellafen.api.biz.ad.entity.ad

/**
 * What happened to an ad; readers tell the states apart by position.
 */
enum class AdStatus {
    NORMAL,
    REQUEST,
    LOAD_SUCCESS,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR,
    LOAD_END;

    companion object {
        val SUCCESS: AdStatus get() = SHOW_SUCCESS

        val LOAD_PRELOAD: AdStatus get() = LOAD_SUCCESS

        val LOAD_EMPTY: AdStatus get() = LOAD_END

        val LOAD_ERROR: AdStatus get() = ERROR

        val Success: AdStatus get() = REWARD

        val Close: AdStatus get() = CLOSE

        val Failed: AdStatus get() = ERROR
    }
}
