/*
 * Lets the FlowRequest type nested in FlowFactory be used by its short name.
 */
package app.flow.dispatch

typealias FlowRequest = FlowFactory.FlowRequest
