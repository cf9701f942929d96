/*
 * A second name for ContainerStepCallback, which resumes a coroutine with the step's result.
 */
package app.scenes.module.feature.viewmodel.callback.step

typealias FragmentStepCallback = ContainerStepCallback
