package app.ads.check

typealias ReportChannel = app.ads.core.load.fragment.retry.RefreshingAdLoader
