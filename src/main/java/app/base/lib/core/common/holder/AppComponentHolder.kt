/*
 * Lets this package use the shared component holder as AppComponentHolder.
 */
package app.base.lib.core.common.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
