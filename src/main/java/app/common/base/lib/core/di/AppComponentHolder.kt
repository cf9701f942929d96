/*
 * Re-exports app.base.di.AppComponentHolder under this package's name.
 */
package app.common.base.lib.core.di

typealias AppComponentHolder = app.base.di.AppComponentHolder
