/*
 * Base class for ad callbacks built on TimeoutCallback. It holds atomic lifecycle flags for
 * subclasses to set, and it records when it was created so elapsed time can be measured. Status
 * changes go through notifyCallback, which wraps them in a StatusDispatcher and always delivers
 * them on the main thread. checkCallback is an open hook that does nothing by default.
 */
package ad.core.callback

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdCallbackBase : TimeoutCallback() {
    
    private val mainHandler = Handler(Looper.getMainLooper())

    protected val createTime = System.currentTimeMillis()

    @JvmField protected val isLoading = AtomicBoolean(false)
    @JvmField protected val isLoaded = AtomicBoolean(false)
    @JvmField protected val isFailed = AtomicBoolean(false)
    @JvmField protected val isClosed = AtomicBoolean(false)

    private val currentStatus: AdStatus = AdStatus.NORMAL

    @JvmField protected var isShowing: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected var isClicked: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected var isRewarded: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected var isExpired: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected var isDestroyed: AtomicBoolean = AtomicBoolean(false)


    protected val elapsedTime: Long
        get() = System.currentTimeMillis() - createTime


    /**
     * On the main thread, accept(true) runs before this returns. From any other thread it is
     * posted to the main looper and runs later, so callers must not assume the status has been
     * delivered when this returns.
     */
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
