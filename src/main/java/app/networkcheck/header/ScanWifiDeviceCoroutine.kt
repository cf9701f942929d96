/*
 * Scans devices on the connection's IP, republishing the growing found-device list to sceneList,
 * then passes the remaining time toward eight seconds to waitAdLoadEnd.
 */
package app.networkcheck.header

import android.util.Log
import app.config.model.NamedValue
import com.vellafen.sceneslib.manager.network.ConnectInfo
import lib.strings.StringDecoder

suspend inline fun NetworkCheckViewModel.scanWifiDevice(callback: (Boolean) -> Unit) {
    val id = connectInfo.current()?.payload as ConnectInfo?
    val wifiId = id?.ip
    // Without an IP, the callback gets false at once and nothing is scanned.
    if (wifiId.isNullOrEmpty()) {
        callback.invoke(false)
        return
    }
    val startTime = System.currentTimeMillis()
    var resultArray = ArrayList<NamedValue>()
    var result = false
    val conn = repository.deviceScanner.value
    result = conn.scan(wifiId) {
        Log.i(StringDecoder.decodeBytes(ByteArray(0), 96), StringDecoder.decodeBytes(ByteArray(0), 213)+it)
        resultArray.add(it)
        sceneList.set(resultArray)
    }
    //动画时长不确定太长绘制，8s后做返回
    val endTime = System.currentTimeMillis() - startTime
    // A 3000 ms scan passes 5000 to waitAdLoadEnd; scans of 8000 ms or more call back directly.
    if (endTime < 8000) {
        waitAdLoadEnd(8000 - endTime)
    }
    callback.invoke(result)
}
