/*
 * Names the DI component holder type for this package.
 */
package app.framework.base.lib.common.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
