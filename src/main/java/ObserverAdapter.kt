import androidx.lifecycle.ViewModel

class ObserverAdapter {

    /**
     * View model of a dialog's page.
     */
    open class ClickableDialog : ViewModel()
}
