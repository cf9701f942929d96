/*
 * ClickedItem is the same type as BaseCard under another name.
 */
package app.di.factories

typealias ClickedItem = BaseCard
