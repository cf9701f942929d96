/*
 * Makes the shared AppComponentHolder usable in this package by its short name.
 */
package app.common.lib.base.core.ui

typealias AppComponentHolder = app.base.di.AppComponentHolder
