/*
 * Names the ad fragment factory as the direct flow's factory.
 */
package app.flow.dispatch.direct

typealias DirectFlowFactory = app.ad.flow.factory.AdFragmentFactory
