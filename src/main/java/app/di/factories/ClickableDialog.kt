package app.di.factories

/** A page that shows its tip view while its content loads and hides it once loaded or failed. */
interface ClickableDialog {
    fun showTipView()

    fun hideTipView(error: Boolean, e: Throwable?)
}
