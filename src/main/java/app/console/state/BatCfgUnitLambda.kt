package app.console.state

object BatCfgUnitLambda : Function1<@ParameterName(name = "p1") Int, Unit> {
    override fun invoke(p1: Int): Unit {
        // No-op: the value is ignored
    }
}
