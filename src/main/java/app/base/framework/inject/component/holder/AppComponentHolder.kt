/*
 * Lets this package use the shared component holder as AppComponentHolder.
 */
package app.base.framework.inject.component.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
