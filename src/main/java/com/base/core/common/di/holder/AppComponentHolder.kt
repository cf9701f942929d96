/*
 * Exposes app.base.di.AppComponentHolder in this package through a type alias.
 */
package com.base.core.common.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
