package app.ads.bootstrap.session

typealias CacheConfig = app.ads.pipeline.tasks.RemoteConfig
