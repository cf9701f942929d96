/*
 * Lets this package refer to app.base.di.AppComponentHolder by its plain name.
 */
package app.common4

typealias AppComponentHolder = app.base.di.AppComponentHolder
