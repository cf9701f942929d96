/*
 * Construction calls the subclass's createView and stores its result as view, so subclass property
 * initializers run only afterward; bindData does nothing unless overridden.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View

abstract class BaseViewContainer<T>  constructor(val context: Context){
    @set:JvmName("assignView")
    lateinit var view: View
    init {
        setView(createView(context))
    }

    abstract fun createView(context: Context): View

    open fun setView(view: View) {
        this.view = view
    }

    open fun bindData(context: Context, data: T) {}
}
