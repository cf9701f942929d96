/*
 * Gives ParamStore the name RouteParamStore in this package.
 */
package app.base.module.common.ui.store

typealias RouteParamStore = com.base.core.app.ui.params.ParamStore
