package ad.core.callback

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class AdCallbackBase : BaseAdapter() {
    
    private val mainHandler = Handler(Looper.getMainLooper())

    protected val createTime = System.currentTimeMillis()

    protected val isLoading = AtomicBoolean(false)
    protected val isLoaded = AtomicBoolean(false)
    protected val isFailed = AtomicBoolean(false)
    protected val isClosed = AtomicBoolean(false)

    private val currentStatus: AdStatus = AdStatus.NORMAL

    protected var isShowing: AtomicBoolean = AtomicBoolean(false)
    protected var isClicked: AtomicBoolean = AtomicBoolean(false)
    protected var isRewarded: AtomicBoolean = AtomicBoolean(false)
    protected var isExpired: AtomicBoolean = AtomicBoolean(false)
    protected var isDestroyed: AtomicBoolean = AtomicBoolean(false)


    protected val elapsedTime: Long
        get() = System.currentTimeMillis() - createTime


    protected fun notifyCallback(s: AdStatus, msg: String = "") {
        val task = StatusDispatcher(s, this, msg)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.accept(true)
        } else {
            mainHandler.post(AcceptTrueTask(task))
        }
    }

    // 子类可覆写的钩子，默认不处理
    open fun checkCallback(code: AdStatus, msg: String) {

    }


}
