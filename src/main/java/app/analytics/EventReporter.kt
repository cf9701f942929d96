package app.analytics

typealias EventReporter = app.data.EventBroadcaster
