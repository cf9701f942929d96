package app.dialog.reward

/** Counts down on the close button of [dialog]; after [total] seconds the button can be used. */
class CountdownTextAction(
    private val dialog: GiftBigDialogFragment,
    private val total: Long,
) : (Long) -> Unit {

    override fun invoke(v: Long) {
        dialog.binding.closeButton.text = (total - v - 1).toString()
        if (v == total - 1) {
            dialog.binding.closeButton.isEnabled = true
            dialog.binding.closeButton.text = ""
        }
    }
}
