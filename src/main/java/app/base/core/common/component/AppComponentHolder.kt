/*
 * Lets this package use the shared component holder as AppComponentHolder.
 */
package app.base.core.common.component

typealias AppComponentHolder = app.base.di.AppComponentHolder
