/*
 * Reports a fixed series of events one at a time, each at its offset in seconds from the app's
 * first launch, as a WorkManager worker that reschedules itself. startWork reads the current index
 * from AppPrefs and, only for index 0, checks that enough time has passed since
 * AppProxy.firstLaunchTime; if not, it schedules another check. Otherwise it sends entries[index]
 * through EventBroadcaster, stores the time and the next index, and schedules the next check after
 * the gap between consecutive delaySeconds values.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import app.data.EventBroadcaster
import app.data.AppProxy
import app.proxy.work.WorkScheduler
import core.common.base.util.config.value.ConfigValueFactory
import core.common.base.util.pref.store.AppPrefs
import core.log.tool.debug.level.config.Analytics
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/** 按 [delaySeconds] 的间隔依次上报 [entries] 中的事件 */
class AliveStWork(context: Context, parms: WorkerParameters) :
  ListenableWorker(context, parms) {
  override fun startWork(): ListenableFuture<Result> {
    log.d(
      StringBuilder().append(workName).append(' ').append(
        run {
          val bs = byteArrayOf()
          for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
          }
          if (bs.isNotEmpty()) bs[0] = (87 xor bs[0].toInt()).toByte()
          String(bs, Charsets.UTF_8)
        }
      ).toString()
    )
    // The worker reports success on every path, including the "too early" path; follow-up work is
    // always a fresh check scheduled through WorkScheduler rather than a retry result.
    return CallbackToFutureAdapter.getFuture<Result> { completer ->
      GlobalScope.launch {
        // With no delay table there is nothing to time against, so the worker finishes at once and
        // schedules nothing.
        if (delaySeconds.isEmpty()) { completer.set(Result.success()); return@launch }
        // The stored index is the position of the next event to send. It survives restarts, so
        // each event is sent once as the index advances.
        val prefIdx = AppPrefs.getInt(prefKeyIndex, 0)
        AppPrefs.getLong(prefKeyTime, 0L)
        if (prefIdx == 0) {
          // If the first-launch time cannot be read, 0 is used, which makes the elapsed time huge
          // and lets the first event go out immediately.
          val firstTime = try {
            AppProxy.firstLaunchTime().blockingGet()
          } catch (e: Exception) {
            0L
          }
          val delayNow = delaySeconds[0]
          val now = System.currentTimeMillis()
          // Example: delaySeconds[0] = 60 and first launch 30 s ago gives rem = 30000 - 60000 =
          // -30000 ms, so it is too early.
          val rem = abs(now - firstTime) - delayNow * 1000L
          if (rem < 0L) {
            // 未到触发时间
            completer.set(Result.success())
            log.i(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 234))
            // 延后重新检查
            WorkScheduler.scheduleAliveStCheck(abs(rem) / 1000L + 1L)
            return@launch
          }
        }

        // An index past the end of entries ends the chain: nothing is sent and nothing is
        // rescheduled.
        val nw = entries.getOrNull(prefIdx)
        if (nw == null) {
          completer.set(Result.success())
          log.i(ooOoooO_2.o0oOo0O0(byteArrayOf(), 50) + prefIdx + "")
          return@launch
        }
        EventBroadcaster.reportError(nw)

        val now = System.currentTimeMillis()
        // The send time is the base for the next delay computed below.
        AppPrefs.putLong(prefKeyTime, now)
        val builder = StringBuilder()
        builder.append(workName)
        ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.ooo0oooo(byteArrayOf(48, 107), 16, builder, prefIdx)
        log.d(builder.append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 235)).append(nw).toString())
        completer.set(Result.success())

        // 最多检验在 entries 范围
        val nexIdx = (prefIdx + 1)
          .let {
            // The index is capped at the last entry. On the last event, nexIdx equals prefIdx, so
            // no further check is scheduled and the stored index stays at the last entry.
            if (it >= entries.size) entries.lastIndex else it
          }
        if (nexIdx != prefIdx) {
          AppPrefs.putInt(prefKeyIndex, nexIdx)
          // Offsets are measured from first launch, so the wait is the difference between them.
          // Example: 3600 - 60 = 3540 s. This requires delaySeconds to have at least as many
          // values as entries.
          val nextDelay = delaySeconds[nexIdx] - delaySeconds[prefIdx]
          if (Analytics.isLoggable(1)) {
            val message = StringBuilder().append(
              run {
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                  bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 41).toByte()
                String(bs, Charsets.UTF_8)
              }
            ).append(' ').append(
              WorkScheduler.formatDateTime(
                Calendar.getInstance().also {
                  // Converts the wait into a wall-clock instant (now + nextDelay seconds), used
                  // only for the log message.
                  it.timeInMillis = 1000L * nextDelay + now
                }
              )
            ).toString()
            ConfigValueFactory.print(message)
          }
          WorkScheduler.scheduleAliveStCheck(nextDelay)
        }
      }
      // This value is only the adapter's debug label for the future; the result comes from
      // completer.set in the coroutine.
      workName
    }
  }

  companion object {
    private val workName = byteArrayOf().let {
      ooOoooO.o000ooOO.o000O.o000ooOO.ooOOO0O0.ooOOO0O0.ooOOO0O0(it, 169)
      String(it, Charsets.UTF_8)
    }
    val logTag = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.ooooooOo(byteArrayOf(), 28,
      StringBuilder(), workName)
    private val prefKeyIndex = byteArrayOf().let {
      ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 1, it, Charsets.UTF_8)
    }
    private val prefKeyTime = byteArrayOf().let {
      ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 193, it, Charsets.UTF_8)
    }

    /** 各事件相对首次启动的延时（秒），与 [entries] 按下标对应 */
    val delaySeconds = longArrayOf()

    /**
     * These are matched to delaySeconds by position: entries[i] is sent about delaySeconds[i]
     * seconds after first launch.
     */
    private val entries = arrayOf(
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 253, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 59, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 30, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 207, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 105, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 79, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 20, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 12, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 219, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 161, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 181, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 123, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 20, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 173, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 192, it, Charsets.UTF_8) },
      byteArrayOf().let { ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOooOoo0(it, 69, it, Charsets.UTF_8) },
    )

    /**
     * A getter, so a logger is created from logTag on each access rather than cached.
     */
    private val log
      get() = ConfigValueFactory.create(logTag)
  }
}
