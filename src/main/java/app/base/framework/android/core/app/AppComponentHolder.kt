/*
 * Lets this package use the shared component holder as AppComponentHolder.
 */
package app.base.framework.android.core.app

typealias AppComponentHolder = app.base.di.AppComponentHolder
