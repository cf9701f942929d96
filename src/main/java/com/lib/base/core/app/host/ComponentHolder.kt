/*
 * Gives app.base.di.AppComponentHolder the name ComponentHolder in this package.
 */
package com.lib.base.core.app.host

typealias ComponentHolder = app.base.di.AppComponentHolder
