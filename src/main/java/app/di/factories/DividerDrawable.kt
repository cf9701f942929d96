/*
 * DividerDrawable and FixedHeightDrawable are one type under two names.
 */
package app.di.factories

typealias DividerDrawable = FixedHeightDrawable
