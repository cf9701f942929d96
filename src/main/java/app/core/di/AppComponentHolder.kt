/*
 * Lets this package refer to app.base.di's AppComponentHolder by its short name.
 */
package app.core.di

typealias AppComponentHolder = app.base.di.AppComponentHolder
