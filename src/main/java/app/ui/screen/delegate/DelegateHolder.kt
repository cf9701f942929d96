/*
 * A mutable slot for an implementation of T, null until delegate is assigned.
 */
package app.ui.screen.delegate

/**
 * 持有实际实现，由启动时设置
 */
open class DelegateHolder<T> {
    var delegate: T? = null
}
