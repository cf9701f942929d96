/*
 * Makes the shared AppComponentHolder usable from this package by the same name.
 */
package com.core.base.app.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
