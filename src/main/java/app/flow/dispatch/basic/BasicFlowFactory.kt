/*
 * Module-internal name for the flow fragment factory of the ads package.
 */
package app.flow.dispatch.basic

internal typealias BasicFlowFactory = ads.flow.fragment.FlowFragmentFactory
