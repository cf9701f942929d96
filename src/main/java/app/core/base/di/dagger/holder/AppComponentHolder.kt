/*
 * Another path in this package to app.base.di's AppComponentHolder, same type.
 */
package app.core.base.di.dagger.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
