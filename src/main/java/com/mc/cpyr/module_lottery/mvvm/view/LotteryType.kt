package com.mc.cpyr.module_lottery.mvvm.view

/** The wheel's prize kinds, each with how often the wheel stops on it. */
enum class LotteryType(val weight: Int) {
    GOLD(60),
    RED_PACKET(15),
    GIFT_BAG(25)
}
