package app.ui.common.util.display.metrics

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
