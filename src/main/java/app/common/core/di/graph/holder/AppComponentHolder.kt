/*
 * Lets this package refer to app.base.di.AppComponentHolder by its plain name.
 */
package app.common.core.di.graph.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
