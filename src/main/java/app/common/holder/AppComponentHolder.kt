/*
 * Gives this package app.base.di.AppComponentHolder under its plain name.
 */
package app.common.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
