/*
 * CardItem and ViewAction name one type, so no conversion is needed.
 */
package app.di.factories

typealias CardItem = ViewAction
