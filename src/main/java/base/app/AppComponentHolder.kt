/*
 * Names app.base.di.AppComponentHolder in this package; it is the same object type.
 */
package base.app

typealias AppComponentHolder = app.base.di.AppComponentHolder
