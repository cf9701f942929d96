package app.scaffold.base.task

/** One step of the start-up: starts its work and reports back through what it was given. */
abstract class LoadTask {
    abstract fun loadAd()
}
