/*
 * Makes AppComponentHolder in this package another name for app.base.di.AppComponentHolder.
 */
package app.platform.device.info.base.provider

typealias AppComponentHolder = app.base.di.AppComponentHolder
