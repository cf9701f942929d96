package app.host.screen

/**
 * A screen whose window can be shown or hidden.
 */
interface ScreenHost {
    fun setVisible(visible: Boolean)
}
