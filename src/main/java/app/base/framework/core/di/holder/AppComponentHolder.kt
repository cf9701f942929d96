/*
 * Gives this package the shared component holder under its own name.
 */
package app.base.framework.core.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
