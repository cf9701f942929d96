/*
 * Lets this package use the shared component holder as AppComponentHolder.
 */
package app.base.common.core.arch.support

typealias AppComponentHolder = app.base.di.AppComponentHolder
