/*
 * Gives this package the shared component holder under its own name.
 */
package app.base.core.common.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
