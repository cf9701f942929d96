/*
 * Exposes the close flow's fragment factory under this package's name.
 */
package app.flow.dispatch.close

typealias FlowFragmentFactory = ad.flow.fragment.close.FlowFragmentFactory
