package app.ads.core.navigation.args

typealias FragmentArgs = app.ad.core.nav.callback.CloseCallback
