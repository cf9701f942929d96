/*
 * Gives this package the shared AppComponentHolder under its short name.
 */
package app.common.lib.core.base.ui

typealias AppComponentHolder = app.base.di.AppComponentHolder
