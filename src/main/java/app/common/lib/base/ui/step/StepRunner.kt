/*
 * Lets this package use the shared StepRunner under the same name.
 */
package app.common.lib.base.ui.step

typealias StepRunner = app.base.core.common.util.step.StepRunner
