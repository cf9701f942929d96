/*
 * Names app.base.di's AppComponentHolder locally so this package needs no import.
 */
package app.core.common.base.arch.app

typealias AppComponentHolder = app.base.di.AppComponentHolder
