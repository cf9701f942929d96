/*
 * Saves primitive and string values to one private SharedPreferences file opened from the
 * application context. The context is cast to Application, so any other Context type throws
 * ClassCastException. prefs and editor are both created on first use, so AppContextHolder must
 * already return a context before putValue is first called.
 */
package app.cache.util

import android.content.Context
import android.content.SharedPreferences
import app.lottie.codec.Base64Decoder
import lib.text.StringDecoder

/**
 * 持久化存储工具类
 * 
 * 包装SharedPreferences，提供简单的键值对存储功能
 * 支持基本类型的保存
 */
object PrefsStore {
    // SharedPreferences实例，用于数据持久化
    val prefs: SharedPreferences by lazy {
        // 获取指定名称的SharedPreferences实例
        (AppContextHolder.getContext() as android.app.Application).getSharedPreferences(
            StringDecoder.decodeBytes(byteArrayOf(), 16),  // 偏好设置文件名
            Context.MODE_PRIVATE  // 私有模式，仅应用自己可以访问
        )
    }

    // 编辑器，用于修改SharedPreferences
    val editor: SharedPreferences.Editor by lazy {
        // This one editor is reused by every putValue call, so changes from all callers share it
        // until each commit.
        prefs.edit()
    }

    init {
        Base64Decoder.decodeBase64f(byteArrayOf(), 208)
    }

    /**
     * 保存键值对数据
     * @param key 存储键
     * @param value 要存储的值，支持泛型类型
     * 自动根据值的类型选择对应的存储方法：
     * - Int类型：putInt
     * - Long类型：putLong
     * - Boolean类型：putBoolean
     * - String类型：putString 
     * - Float类型：putFloat
     */
    fun <T> putValue(key: String, value: T) {
        // Values of any other type, including null and Double, match no branch and are not stored,
        // but commit still runs and writes to disk synchronously.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
        }
        // 提交更改并同步到磁盘
        editor.commit()
    }
}
