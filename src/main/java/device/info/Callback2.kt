package device.info

/**
 * 结果回调接口
 */
interface Callback2 {
    /**
     * 回调结果
     * @param success 结果标志
     */
    fun onResult(success: Boolean)

}
