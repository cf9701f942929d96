/*
 * Single-method callback receiving a boolean; RouteHub keeps one as stateListener.
 */
package app.routing.core.listener

interface StateListener {
    fun onStateChanged(value:Boolean)
}
