package oO00OoOO.ooOOO0O0.ooOOO0O0.o000o0Oo

import io.reactivex.rxjava3.core.CompletableSource
import kotlinx.coroutines.rx3.await

suspend fun oO0000o(source: CompletableSource) = source.await()

suspend fun <T : Any> io.reactivex.rxjava3.core.SingleSource<T>.oO0000o(): T = await()
