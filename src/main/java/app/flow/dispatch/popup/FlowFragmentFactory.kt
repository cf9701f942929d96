/*
 * Exposes the proxy flow's fragment factory under this package's name.
 */
package app.flow.dispatch.popup

typealias FlowFragmentFactory = app.proxy.flow.fragment.FlowFragmentFactory
