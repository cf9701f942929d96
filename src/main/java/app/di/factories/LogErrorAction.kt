package app.di.factories

object LogErrorAction : (Throwable) -> Unit {
    // The error is ignored
    override fun invoke(throwable: Throwable) {
    }
}
