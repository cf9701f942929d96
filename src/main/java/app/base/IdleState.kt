/*
 * Singleton view state that StateObserver accepts without showing anything.
 */
package app.base

object IdleState : ViewState()
