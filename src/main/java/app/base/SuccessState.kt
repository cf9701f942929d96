/*
 * Singleton view state that StateObserver handles with no visible effect.
 */
package app.base

object SuccessState : ViewState()
