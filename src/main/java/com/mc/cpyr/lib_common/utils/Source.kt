package com.mc.cpyr.lib_common.utils

/** The entry a reward game was opened from. */
enum class Source {
    SUSPENSE;

    val desp: String
        get() = name
}
