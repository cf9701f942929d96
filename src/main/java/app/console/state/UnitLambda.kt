package app.console.state

object UnitLambda : Function1<Int, Unit> {
    override fun invoke(p1: Int): Unit {
        // No-op: the value is ignored
    }
}
