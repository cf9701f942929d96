/*
 * Offers static helpers over ActivityManager and PackageManager, all reached through the context
 * in AppComponentHolder. Every memory or process call gets the ActivityManager through the
 * activityManager getter, which looks it up again on each access and throws if none is found.
 * getUserInstalledPackages narrows installed packages to non-system, non-stopped apps other than
 * this one, and killBackgroundApps sends that same list to killBackgroundProcesses.
 */
package app.process.util

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.base.core.common.di.holder.AppComponentHolder
import app.lottie.codec.Base64Decoder
import codec.text.StringDecoder

object ProcessHelper {

    init {
        Base64Decoder.decode(byteArrayOf(), 51)
    }

    @JvmStatic
    val activityManager: ActivityManager
        get() {
            // Tries the service lookup by decoded name first and falls back to the class-based
            // lookup; if both give null, a NullPointerException with a decoded message is thrown.
            val am = AppComponentHolder.baseAppComponent.context
                .let { it.getSystemService(StringDecoder.decode(byteArrayOf(), 248)) ?: it.getSystemService(ActivityManager::class.java) } as ActivityManager?
            return am
                ?: throw NullPointerException(Base64Decoder.decode(byteArrayOf(), 163))
        }

    @JvmStatic
    fun isAppInForeground(): Boolean {
        val context = AppComponentHolder.baseAppComponent.context
        val processes = activityManager.runningAppProcesses
        if (processes != null) {
            for (process in processes) {
                // 100 is the foreground importance level, so this is true only while a process
                // named like this app's main process is in the foreground; a null process list
                // gives false.
                if ((process.importance == 100) && (process.processName == context.applicationInfo.processName)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun getAvailableMemoryMb(): Float {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Converts bytes to MiB, so 2147483648 available bytes gives 2048.0.
        return memoryInfo.availMem.toFloat() / (1024 * 1024)
    }

    @JvmStatic
    fun getMemoryUsagePercent(): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val total = memoryInfo.totalMem.toFloat()
        val used = (memoryInfo.totalMem - memoryInfo.availMem).toFloat()
        // The percentage is cut toward zero, so total 4000 and available 1000 gives used 3000 and
        // 75.
        return ((used / total) * 100).toLong()
    }

    @JvmStatic
    fun killBackgroundApps(): Int {
        return try {
            val manager = activityManager
            val packages = getUserInstalledPackages()
            if (packages != null) {
                for (pkg in packages) {
                    manager.killBackgroundProcesses(pkg.packageName)
                }
                // Returns how many packages were passed to killBackgroundProcesses, not how many
                // were actually stopped; a null list or any exception returns 3 instead.
                packages.size
            } else {
                3
            }
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

    @JvmStatic
    fun getUserInstalledPackages(): List<PackageInfo>? {
        val pm = AppComponentHolder.baseAppComponent.context.packageManager

        if (pm != null) {
            val packages = pm.getInstalledPackages(0)
            val result: MutableList<PackageInfo> = ArrayList()
            for (pkg in packages) {
                // Keeps only user apps that are not updated system apps and not stopped, excluding this app
                val flags = pkg.applicationInfo.flags
                val isNotSystem = (flags and ApplicationInfo.FLAG_SYSTEM) == 0
                val isNotUpdatedSystem = (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                val isNotStopped = (flags and ApplicationInfo.FLAG_STOPPED) == 0

                if (isNotSystem && isNotUpdatedSystem && isNotStopped) {
                    val packageName = pkg.packageName
                    if (packageName != AppComponentHolder.baseAppComponent.context.packageName) {
                        result.add(pkg)
                    }
                }
            }
            return result
        }
        // Null comes back only when the context has no PackageManager.
        return null
    }
}
