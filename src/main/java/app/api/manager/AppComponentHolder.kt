package app.api.manager

typealias AppComponentHolder = app.base.di.AppComponentHolder
