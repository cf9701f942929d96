/*
 * RunnerStep is another name for StepRunner from app.base.core.common.util.step.
 */
package lib.step.flow.core.base.item

typealias RunnerStep = app.base.core.common.util.step.StepRunner
