package app.config

/** Whether reward dialogs may be shown at all. */
object AdSwitch {
    var enabled = true
}
