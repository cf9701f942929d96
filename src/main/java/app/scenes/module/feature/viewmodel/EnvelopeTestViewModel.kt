/*
 * Gives ScenesViewModel a second name in this package; both names denote one class.
 */
package app.scenes.module.feature.viewmodel

typealias EnvelopeTestViewModel = app.scenes.ui.anim.ScenesViewModel
