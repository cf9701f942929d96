/*
 * Lets this package use the shared AppComponentHolder under the same name.
 */
package com.base.common.core.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
