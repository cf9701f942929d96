/*
 * A periodic worker that, once AppProxy reports started, checks three pieces of config state (the
 * rule entry list, the session's last-updated value and the SP key) and schedules a matching
 * refetch through WorkScheduler for each one it finds null. Results are logged through a logger
 * looked up by a name built in the companion's init. Whatever the checks find, the worker reports
 * success, prunes finished WorkManager work and schedules itself again, so the checks repeat.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.ad.load.impl.RuleBuilder
import app.log.core.api.impl.logging.AdLogger
import app.data.AppProxy
import app.config.online.SessionManager
import app.proxy.work.WorkScheduler
import app.text.cipher.core.impl.TextCipher
import app.text.join.core.TextJoiner
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.codec.StringDecoder

// SDK 配置看门狗：检查各项配置数据，缺失时调度对应的补拉任务，最后清理已结束的任务并重新调度自身。
class SdkConfigDogWork(context: Context, parameters: WorkerParameters)
    : ListenableWorker(context, parameters) {

    override fun startWork(): ListenableFuture<Result> {
        // The future completes only when the coroutine calls completer.set, which it does on every
        // path, including when AppProxy is not started.
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch {
                if (AppProxy.isStarted) {
                    if (
                        RuleBuilder.instance().entryList() == null
                    )
                    {
                        store.error(tag + StringDecoder.decode(byteArrayOf(), 157))

                        WorkScheduler.scheduleSdkConfigUpdate(0L)
                    }
                    else{
                        store.info(tag + StringDecoder.decode(byteArrayOf(), 239))
                    }
                    if (
                        SessionManager.lastUpdated.current() == null
                    )
                    {
                        WorkScheduler.scheduleOlCfgUpdate(3L)
                        store.info(StringDecoder.decode(byteArrayOf(), 202))
                    }
                    if (
                        AppProxy.getSpKey() == null
                    )
                    {
                        WorkScheduler.scheduleSdkMmc(1L)
                        store.info(TextCipher.decode(byteArrayOf(), 245))
                    }
                }

                // Success is set before pruning and rescheduling, so those two steps run after the
                // work is already reported finished.
                completer.set(Result.success())
                WorkManager.getInstance(applicationContext).pruneWork()

                WorkScheduler.scheduleSdkConfigDog(15L)
            }
        }
    }


    companion object {
        @JvmField
        val tag: String

        @JvmField
        val storeName: String

        init {
            // 解码日志标签
            val bytes = byteArrayOf()
            // Walks from the last byte down so each byte is XORed with its predecessor while that
            // predecessor is still unchanged; byte 0 has no predecessor and gets the fixed key
            // below.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (239.toByte().toInt() xor bytes[0].toInt()).toByte()
            tag = String(bytes, Charsets.UTF_8)
            val builder = StringBuilder()
            storeName = TextJoiner.decodeAppend(byteArrayOf(), 98, builder, tag)
        }

        /**
         * The logger is looked up again on every access rather than cached.
         */
        private val store
            get() = AdLogger.get(storeName)
    }

}
