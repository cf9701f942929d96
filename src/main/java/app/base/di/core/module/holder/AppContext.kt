/*
 * Names the shared component holder AppContext within this package.
 */
package app.base.di.core.module.holder

typealias AppContext = app.base.di.AppComponentHolder
