/*
 * Points this package's AppComponentHolder at the one in app.base.di.
 */
package app.core.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
