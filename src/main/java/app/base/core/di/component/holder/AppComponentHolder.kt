/*
 * Lets this package use the shared component holder as AppComponentHolder.
 */
package app.base.core.di.component.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
