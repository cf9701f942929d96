package app.ui.common.progress

/**
 * 下载过程监听器
 */
interface ProgressListener
{
    fun onClose()
    fun onFailed(e: Throwable)
    fun onFinished(success: Boolean)

    /**
     * @param delta     本次下载数据量增量
     * @param downloaded    已经下载大小
     * @param contentLength     总大小
     */
    fun update(delta: Long, downloaded: Long, contentLength: Long)
}
