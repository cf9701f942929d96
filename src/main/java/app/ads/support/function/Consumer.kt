package app.ads.support.function

fun interface Consumer<T> {
    fun accept(t: T)
}
