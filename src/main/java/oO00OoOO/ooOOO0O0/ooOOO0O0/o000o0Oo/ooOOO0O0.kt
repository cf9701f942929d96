package oO00OoOO.ooOOO0O0.ooOOO0O0.o000o0Oo

object ooOOO0O0 {
    fun <T> o0oooooo(initializer: () -> T): Lazy<T> = lazy(initializer)
}
