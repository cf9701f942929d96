/*
 * Lets code here use app.base.di.AppComponentHolder without its full package.
 */
package app.common.di.component.core.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
