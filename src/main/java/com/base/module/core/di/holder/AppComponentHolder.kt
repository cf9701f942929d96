/*
 * Makes the shared AppComponentHolder reachable from this package by its own name.
 */
package com.base.module.core.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
