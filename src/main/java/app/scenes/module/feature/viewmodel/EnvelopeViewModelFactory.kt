/*
 * Gives the no-argument ViewModelFactory a second name; both denote one class.
 */
package app.scenes.module.feature.viewmodel

typealias EnvelopeViewModelFactory = app.scenes.ui.anim.ViewModelFactory
