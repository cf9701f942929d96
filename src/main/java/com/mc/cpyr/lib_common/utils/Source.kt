package com.mc.cpyr.lib_common.utils

/** The entry a reward game was opened from. */
enum class Source {
    SUSPENSE, Preload, Failed;

    val desp: String
        get() = name
}
