/*
 * Gives the support logging ConfigValueFactory a second name; both denote one type.
 */
package app.sdk.ads.internal.config.logging

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
