package app.ads.core.load.cache.option

typealias CacheOption = app.ads.core.load.config.cache.CacheOption
