package com.tz.gg.zz.lock.empty

/** Where the news below the lock screen stands. */
enum class NewsState { EMPTY }
