package app.ui.widget.dialog

/** A page's waiting dialog. */
interface LoadDialog {
    fun dismissLoading()
}
