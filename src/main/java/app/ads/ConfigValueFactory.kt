package app.ads

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
