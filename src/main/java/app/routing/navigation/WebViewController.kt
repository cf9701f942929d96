/*
 * Makes WebViewController another name for StringDecoder in this package.
 */
package app.routing.navigation

typealias WebViewController = StringDecoder
