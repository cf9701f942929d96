/*
 * Holds process-wide lock screen state: a lazily built watcher, an enabled flag, a listener list
 * and a timestamp stored in BatteryStore. checkLockScreen reads the current session settings and
 * emits true only when the counts of their rules sum above zero. When there are no settings, it
 * fails with a NullPointerException instead.
 */
package app.battery.lock.rx

import android.content.Context
import android.content.Intent
import ads.config.model.Settings2
import ads.config.model.Settings2.Rule
import app.battery.store.BatteryStore
import app.config.online.SessionManager
import com.tz.gg.zz.lock.LockScreenWatcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.CopyOnWriteArrayList
import app.common.framework.base.component.holder.AppComponentHolder

/**
 * 锁屏管理：记录时间戳，并基于规则计数判定可用性。
 */
object LockScreenManager {

  val textValue: String
  /**
   * Only the second loop's result is kept in textValue, and the first String built here is
   * discarded.
   */
  init {
    val bytes = byteArrayOf()
    for (i in bytes.size - 1 downTo 1) {
      bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    if (bytes.isNotEmpty()) bytes[0] = (134 xor bytes[0].toInt()).toByte()
    String(bytes)

    val bytes2 = byteArrayOf()
    for (i in bytes2.size - 1 downTo 1) {
      bytes2[i] = (bytes2[i].toInt() xor bytes2[i - 1].toInt()).toByte()
    }
    if (bytes2.isNotEmpty()) bytes2[0] = (235 xor bytes2[0].toInt()).toByte()
    textValue = String(bytes2)
  }

  /**
   * lazy delays creating the watcher, and the read of the application component, until its value
   * is first used.
   */
  val watcherHolder = lazy {
    LockScreenWatcher(AppComponentHolder.baseAppComponent.application)
  }

  var enabled: Boolean = true

  // 记录时间戳，reset 为 true 时写入 0
  fun recordTimestamp(reset: Boolean) {
    val time = if (reset) 0L else System.currentTimeMillis()
    BatteryStore.getInstance().writeThirdLong(time)
  }

  // 固定返回 false
  fun observeStatus(): Single<Boolean> {
    val emit = Single.just(false)
    return emit
  }

  // 无配置时返回错误，否则按规则计数判定
  fun checkLockScreen(): Single<Boolean> {
    val settings: Settings2? = SessionManager.getSessionOrEmpty().settings
    val source: Observable<Settings2> = if (settings == null) {
      val bytes = byteArrayOf()
      for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
      }
      if (bytes.isNotEmpty()) bytes[0] = (117 xor bytes[0].toInt()).toByte()
      Observable.error(NullPointerException(String(bytes)))
    } else {
      Observable.just(settings)
    }

    // firstOrError passes on the single settings object or the error, and map then turns the
    // settings into the availability flag.
    return source.firstOrError()
            .map(ItemCountChecker)

  }

  // 所有规则的计数之和大于 0 时可用
  private object ItemCountChecker: Function<Any, Boolean> {


    override fun apply(t: Any): Boolean {
      // The cast throws ClassCastException for anything but Settings2. A null rules list sums to
      // zero and so gives false. For example, counts of 0 and 2 sum to 2, giving true.
      val settings = t as Settings2

      var itemCount = 0
      val rules: List<Rule>? = settings.rules
      if (rules != null) {
        for (rule: Rule in rules) {
          itemCount += rule.count()
        }
      }
      return itemCount > 0
    }
  }


  /**
   * CopyOnWriteArrayList lets listeners be added while other threads iterate the list.
   */
  val  listeners = CopyOnWriteArrayList<Listener?>()

  fun addListener(listener: Listener) {
    listeners.add(listener)
  }


  interface Listener {
    fun onEvent(context: Context, intent: Intent)
  }

}
