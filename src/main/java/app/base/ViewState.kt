/*
 * Common base for IdleState, SuccessState and TextMessage view states.
 */
package app.base

abstract class ViewState
