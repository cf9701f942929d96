/*
 * Names the remote state checker as the SDK API's StateChecker type.
 */
package app.data.api

typealias StateChecker = app.data.remote.state.StateChecker
