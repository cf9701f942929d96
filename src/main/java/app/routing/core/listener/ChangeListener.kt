/*
 * Single-method callback receiving a boolean; RouteHub keeps one as changeListener.
 */
package app.routing.core.listener

interface ChangeListener{
    fun onChanged(value:Boolean)
}
