/*
 * Lets code here refer to app.base.di.AppComponentHolder by its plain name.
 */
package app.common.lib.core.app.base

typealias AppComponentHolder = app.base.di.AppComponentHolder
