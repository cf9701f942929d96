import androidx.lifecycle.ViewModel

class ObserverAdapter {
    companion object {
        @JvmField
        var requestId: Int = 0
    }

    /**
     * View model of a dialog's page.
     */
    open class ClickableDialog : ViewModel()
}
