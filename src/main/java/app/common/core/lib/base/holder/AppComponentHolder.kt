/*
 * Gives this package the shared AppComponentHolder under the same short name.
 */
package app.common.core.lib.base.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
