package app.popup.listener

/**
 * 弹窗关闭回调
 */
interface DismissListener {

    fun onReset()

    /**
     * On dismiss.
     */
    fun onDismiss()
}
