package oO0.ooOOO0O0

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object o0O0o000 {
    val o000O: CoroutineDispatcher get() = Dispatchers.IO
    val ooOOO0O0_4: CoroutineDispatcher get() = Dispatchers.Main
}

typealias oOOO00o = kotlinx.coroutines.Job
