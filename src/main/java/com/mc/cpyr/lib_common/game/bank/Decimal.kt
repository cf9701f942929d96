package com.mc.cpyr.lib_common.game.bank

/** How many decimal places a coin amount is kept and shown with. */
enum class Decimal(val unit: Int) {
    ZERO_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3)
}
