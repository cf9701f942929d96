package com.mc.cpyr.lib_common.dialog

/** What a game hands out after a round. */
enum class GameAwardType {
    GOLD,
    REDPACKET,
    GIFTBAG,
    PHRASE_ERROR
}
