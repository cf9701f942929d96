/*
 * Lets this package use the shared component holder as AppComponentHolder.
 */
package app.base.core.lib.component.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
