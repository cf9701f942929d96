/*
 * Gives PageCallback a name inside the web model package.
 */
package app.module.feature.web.model

typealias WebResource = app.routing.navigation.PageCallback
