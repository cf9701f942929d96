/*
 * Makes app.base.di's AppComponentHolder reachable under this package's path.
 */
package app.core.base.common.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
