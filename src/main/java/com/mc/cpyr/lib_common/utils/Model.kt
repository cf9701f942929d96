package com.mc.cpyr.lib_common.utils

/** The part of the app a reward comes from. */
enum class Model {
    NONE,
    LOTTERY,
    SCRATCH,
    PHRASE,
    APP,
    HTML
}
