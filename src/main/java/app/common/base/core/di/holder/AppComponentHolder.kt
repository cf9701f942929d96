/*
 * Re-exports app.base.di.AppComponentHolder under this package's name.
 */
package app.common.base.core.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
