/*
 * Lets this package use the shared component holder as AppComponentHolder.
 */
package app.base.common.platform.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
