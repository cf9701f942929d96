/*
 * Names the DI component holder type for this package.
 */
package app.framework.core.common.base.di

typealias AppComponentHolder = app.base.di.AppComponentHolder
