/*
 * Gives the base kit's flow StepRunner a second name; both denote one type.
 */
package app.shared.core.step.base.helper

typealias StepRunner = app.base.core.kit.ui.flow.StepRunner
