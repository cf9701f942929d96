/*
 * Lets this package use the shared component holder as AppComponentHolder.
 */
package app.base.di.component.core.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
