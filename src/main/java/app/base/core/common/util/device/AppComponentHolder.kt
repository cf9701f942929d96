/*
 * Lets this package use the shared component holder as AppComponentHolder.
 */
package app.base.core.common.util.device

typealias AppComponentHolder = app.base.di.AppComponentHolder
