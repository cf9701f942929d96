/*
 * Lets this package use the shared component holder as AppComponentHolder.
 */
package app.base.library.core.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
