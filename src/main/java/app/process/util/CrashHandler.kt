/*
 * Records an uncaught crash to a log file, then reports it and ends the process. UncaughtHandler
 * is the entry point: it calls saveCrashLog, passes the throwable to
 * ConfigValueFactory.reportCrash, forwards it to defaultHandler if one is set, and then kills its
 * own process. saveCrashLog picks a log directory from the storage state and builds a file name
 * from the current time. It writes the buildDeviceInfo text first, then the stack trace.
 */
package app.process.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.base.core.common.di.holder.AppComponentHolder
import app.base.core.common.support.report.ConfigValueFactory
import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderDecoder
import lib.text.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {

    init {
        // Runs once, when the object is first accessed; the decoded result is discarded.
        StringDecoder.decodeStringArray(byteArrayOf(), 129)
    }

    /**
     * 崩溃日志处理
     */
    @JvmStatic
    fun saveCrashLog(crashHandler: CrashHandler, thread: Thread, e: Throwable): Boolean {
        // 创建日志文件
        val state = Environment.getExternalStorageState()
        var logDir: File

        // The internal filesDir is used only when the state differs from the decoded string and
        // external storage is removable; in every other case the external app files directory is
        // used.
        if (StringDecoder.decodeStringArray(byteArrayOf(), 43) != state && Environment.isExternalStorageRemovable()) {
            // 使用应用自己的私有目录
            logDir = File(AppComponentHolder.baseAppComponent.context.filesDir, Base64Decoder.decodeResourceBatch(byteArrayOf(), 132))
        } else {
            // 使用外部存储的应用私有目录
            logDir = File(
                AppComponentHolder.baseAppComponent.context.getExternalFilesDir(""),
                Base64Decoder.decodeResourceBatch(byteArrayOf(), 29)
            )
        }
        // The result of mkdirs is not checked; if the directory still cannot be made, the
        // FileWriter below throws and the method returns false.
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        var currentTimeText = SimpleDateFormat(StringDecoder.decodeStringArray(byteArrayOf(), 98), Locale.getDefault()).format(Date())
        val fileNameBuilder = StringBuilder()
        // The file name is a decoded prefix plus the time text plus a decoded suffix, all built in
        // one StringBuilder.
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 137, fileNameBuilder, currentTimeText)
        val logFile = File(logDir, StringBuilderDecoder.appendDecodedAndBuild(byteArrayOf(), 101, fileNameBuilder))
        LogHelper.logInfo(
            StringDecoder.decodeStringArray(byteArrayOf(), 49),
            Base64Decoder.decodeResourceBatch(byteArrayOf(), 209) + logFile
        )
        // Declared outside the try so that finally can close whichever writers were created before
        // a failure.
        var logWriter: BufferedWriter? = null
        var logPrinter: PrintWriter? = null
        try {
            // Append mode means two crashes whose timestamps format to the same name share one
            // file instead of overwriting it.
            logWriter = BufferedWriter(FileWriter(logFile, true))
            logPrinter = PrintWriter(logWriter)
            logPrinter.print(
                crashHandler.buildDeviceInfo()
            )
            e.printStackTrace(logPrinter);
            logPrinter.write(StringDecoder.decodeStringArray(byteArrayOf(), 16))
            // Returning from inside try still runs finally, so the writers are closed before the
            // caller sees true.
            return true
        } catch (ex: Exception) {
            // This also catches failures from buildDeviceInfo, such as getPackageInfo throwing;
            // those are printed and the method returns false.
            ex.printStackTrace();
        } finally {
            logWriter?.close();
            logPrinter?.close();
        }
        return false
    }

    /**
     * @return 构建格式化的器件信息
     */
    fun buildDeviceInfo(): String {
        // Only versionCode and versionName are read from the result.
        val packageInfo: PackageInfo =
            AppComponentHolder.baseAppComponent.context.packageManager.getPackageInfo(
                AppComponentHolder.baseAppComponent.context.packageName, PackageManager.GET_ACTIVITIES
            );

        // Decoded labels are interleaved with the model, manufacturer, release, SDK level, version
        // code, version name and current time.
        val deviceInfo = StringBuilder().apply {
            append(StringDecoder.decodeStringArray(byteArrayOf(), 241)).append(Build.MODEL)
            append(Base64Decoder.decodeResourceBatch(byteArrayOf(), 126))
            append(Base64Decoder.decodeResourceBatch(byteArrayOf(), 146))
            append(Build.MANUFACTURER)
            append(Base64Decoder.decodeResourceBatch(byteArrayOf(), 240))
            append(StringDecoder.decodeStringArray(byteArrayOf(), 16)).append(Build.VERSION.RELEASE)
            append(Base64Decoder.decodeResourceBatch(byteArrayOf(), 68)).append(Build.VERSION.SDK_INT)
            append(StringDecoder.decodeStringArray(byteArrayOf(), 92))
            append(Base64Decoder.decodeResourceBatch(byteArrayOf(), 9))
            append(packageInfo.versionCode)
            append(Base64Decoder.decodeResourceBatch(byteArrayOf(), 203))
            append(StringDecoder.decodeStringArray(byteArrayOf(), 132)).append(packageInfo.versionName)
            append(Base64Decoder.decodeResourceBatch(byteArrayOf(), 206))
            append(Base64Decoder.decodeResourceBatch(byteArrayOf(), 117))
            append(SimpleDateFormat(Base64Decoder.decodeResourceBatch(byteArrayOf(), 49), Locale.getDefault()).format(Date()))
        }
        return StringBuilderDecoder.appendDecodedAndBuild(byteArrayOf(), 115, deviceInfo)
    }


    /**
     * When this is non-null, it receives the same thread and throwable after the log and report
     * steps.
     */
    @JvmField
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    @JvmField
    var initialized = false

    object UncaughtHandler : Thread.UncaughtExceptionHandler {

        /**
         * 获取到系统未捕获的exception,用于处理我们需要的逻辑
         */
        override fun uncaughtException(t: Thread?, e: Throwable?) {
            // The outer catch keeps a failure in logging or in the default handler from skipping
            // the process kill below.
            try {
                // 记录崩溃信息到日志文件
                saveCrashLog(CrashHandler, t!!, e!!)

                // Report failures are swallowed so the default handler is still called.
                try {
                    ConfigValueFactory.reportCrash(e, Base64Decoder.decodeResourceBatch(byteArrayOf(), 29))
                } catch (ex: Exception) {
                    // 忽略上报异常
                }
                defaultHandler?.uncaughtException(t, e)

            } catch (ex: Exception) {
                ex.printStackTrace();
            }
            // Reached whether or not logging succeeded.
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            throw RuntimeException(Base64Decoder.decodeResourceBatch(byteArrayOf(), 137));
        }
    }
}
