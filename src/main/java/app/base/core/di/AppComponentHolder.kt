/*
 * Gives this package the shared component holder under its own name.
 */
package app.base.core.di

typealias AppComponentHolder = app.base.di.AppComponentHolder
