/*
 * Gives this package the shared component holder under its own name.
 */
package app.base.lib.common.component.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
