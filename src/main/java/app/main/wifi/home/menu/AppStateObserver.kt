package app.main.wifi.home.menu

/** The home screen's observer of the app's state; it has nothing to update. */
internal val appStateObserver: () -> Unit = {}
