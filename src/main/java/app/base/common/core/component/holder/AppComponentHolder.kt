/*
 * Gives this package the shared component holder under its own name.
 */
package app.base.common.core.component.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
