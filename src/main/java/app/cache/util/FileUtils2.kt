/*
 * Sorts file names by extension, builds storage paths, deletes files and folders, and sums folder
 * sizes. Each type check compares the end of the given name or path with decoded suffixes,
 * ignoring case, so a full path behaves like a bare name. appDir is built on externalStoragePath
 * and becomes an empty string when that is empty; getSubDirPath does not use the storage root at
 * all. Deletion by path goes through fromPath into delete(File), which hands directories to
 * deleteRecursively. No state is kept between calls; each call reads the file system or
 * environment again.
 */
package app.cache.util

import android.os.Environment
import app.lottie.builder.core.impl.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import java.io.File
import lib.text.StringDecoder

/**
 * 文件操作工具类
 * 提供文件类型判断、路径获取、文件删除等功能
 */
object FileUtils2 {
    /**
     * 判断文件是否为图片格式
     * @param nameOrPath 文件名或文件路径
     * @return 是否为图片文件
     */
    fun isImage(nameOrPath: String): Boolean {
        // 检查文件扩展名是否匹配常见的图片格式
        return nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 24), true) ||
                nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 32), true) ||
                nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 32), true) ||
                nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 125), true)
    }

    /**
     * 判断文件是否为视频格式
     * @param nameOrPath 文件名或文件路径
     * @return 是否为视频文件
     */
    fun isVideo(nameOrPath: String): Boolean {
        // 检查文件扩展名是否匹配常见的视频格式
        return nameOrPath.endsWith(Base64Decoder.decodeBase64f(byteArrayOf(), 196), true) ||
                nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 127), true) ||
                nameOrPath.endsWith(Base64Decoder.decodeBase64f(byteArrayOf(), 84), true) ||
                nameOrPath.endsWith(Base64Decoder.decodeBase64f(byteArrayOf(), 80), true) ||
                nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 204), true) ||
                nameOrPath.endsWith(Base64Decoder.decodeBase64f(byteArrayOf(), 223), true) ||
                nameOrPath.endsWith(Base64Decoder.decodeBase64f(byteArrayOf(), 173), true) ||
                nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 180), true) ||
                nameOrPath.endsWith(Base64Decoder.decodeBase64f(byteArrayOf(), 187), true)
    }

    /**
     * 判断文件是否为音频格式
     * @param nameOrPath 文件名或文件路径
     * @return 是否为音频文件
     */
    fun isAudio(nameOrPath: String): Boolean {
        // 检查文件扩展名是否匹配常见的音频格式
        return nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 68), true) ||
                nameOrPath.endsWith(Base64Decoder.decodeBase64f(byteArrayOf(), 215), true) ||
                nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 4), true) ||
                nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 52), true)
    }

    /**
     * 判断文件是否为文档格式
     * @param nameOrPath 文件名或文件路径
     * @return 是否为文档文件
     */
    fun isDocument(nameOrPath: String): Boolean {
        return nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 61), true)
    }

    /**
     * 判断文件是否为APK安装包
     * @param nameOrPath 文件名或文件路径
     * @return 是否为APK文件
     */
    fun isApk(nameOrPath: String): Boolean {
        return nameOrPath.endsWith(StringDecoder.decodeBytes(byteArrayOf(), 67), true)
    }

    /**
     * 将文件路径转换为File对象
     * @param path 文件路径
     * @return File对象，如果路径为空则返回null
     */
    fun fromPath(path: String?): File? {
        // Both null and an empty string map to null, so delete(String?) returns false for them
        // without touching the file system.
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    /**
     * 删除文件或文件夹
     * @param path 要删除的文件或文件夹路径
     * @return 是否删除成功
     */
    fun delete(path: String?): Boolean {
        return delete(fromPath(path))
    }

    /**
     * 删除文件或文件夹
     * @param file 要删除的File对象
     * @return 是否删除成功
     */
    fun delete(file: File?): Boolean {
        return if (file != null) {
            if (file.isDirectory) {
                deleteRecursively(file)
            } else {
                // A missing non-directory counts as already deleted. An existing entry that is
                // neither a regular file nor a directory returns false without any delete attempt.
                !file.exists() || file.isFile && file.delete()
            }
        } else {
            false
        }
    }

    /**
     * 递归删除文件夹及其内容
     * @param directory 要删除的目录
     * @return 是否删除成功
     */
    fun deleteRecursively(directory: File): Boolean {
        // An absent directory counts as deleted, matching how delete(File) treats a missing file.
        if (!directory.exists()) {
            return true
        } else if (!directory.isDirectory) {
            // Reached when the path exists but is not a directory, which only happens when this is
            // called directly rather than through delete.
            return false
        } else {
            // listFiles returns null on an I/O error. In that case the loop is skipped and the
            // final directory.delete() alone decides the result.
            val files = directory.listFiles()
            if (files != null && files.isNotEmpty()) {
                // 遍历并删除目录下的所有文件和子目录
                for (file in files) {
                    if (file.isFile) {
                        // The first child that cannot be deleted stops the walk with false.
                        // Entries already removed stay gone and the rest stay in place.
                        if (!file.delete()) {
                            return false
                        }
                    } else if (file.isDirectory && !deleteRecursively(file)) {
                        return false
                    }
                }
            }
            // 最后删除空目录
            return directory.delete()
        }
    }

    /**
     * 获取外部存储下的固定子目录路径
     * @return 外部存储不可用时返回空字符串
     */
    val appDir: String
        get() = externalStoragePath.takeIf { it.isNotEmpty() }?.let {
            // The result is the storage root, a separator, a decoded folder name and another
            // separator, passed through finish before it is returned.
            StringBuilderDecoder.newBuilder(it)
                .append(File.separatorChar)
                .append(Base64Decoder.decodeBase64f(byteArrayOf(), 195))
                .append(File.separatorChar)
                .run {
                    StringBuilderDecoder.finish(byteArrayOf(), 10, this)
                }
        } ?: ""

    /**
     * 获取指定子目录路径
     * @param subDirName 子目录名称
     * @return 以分隔符结尾的子目录路径
     */
    fun getSubDirPath(subDirName: String): String {
        // Each part is followed by File.separatorChar, and subDirName is appended as given. With
        // subDirName "logs" on a Unix path, the builder ends in "/logs/" before finish.
        val builder = StringBuilder()
        builder.append(StringDecoder.decodeBytes(byteArrayOf(), 12)).append(File.separatorChar)
        builder.append(Base64Decoder.decodeBase64f(byteArrayOf(), 97)).append(File.separatorChar)
        builder.append(subDirName).append(File.separatorChar)
        return StringBuilderDecoder.finish(byteArrayOf(), 36, builder)
    }

    /**
     * 获取外部存储根目录
     * @return 外部存储不可用时返回空字符串
     */
    val externalStoragePath: String
        get() {
            var path = ""
            // The root is reported only when the storage state equals the decoded value. Any other
            // state leaves path empty, which makes appDir empty too.
            if (Environment.getExternalStorageState() == Base64Decoder.decodeBase64f(
                    byteArrayOf(),
                    201
                )
            ) {
                val folder = Environment.getExternalStorageDirectory()
                path = folder.absolutePath
            }
            return path
        }

    /**
     * 获取文件夹总大小
     */
    fun getFolderSize(dir: File): Long {
        // A missing path and a plain file both give 0, so the result alone cannot tell them apart
        // from an empty folder.
        if (!dir.exists() || !dir.isDirectory) return 0
        var size: Long = 0
        // Subdirectories are summed recursively, and an unreadable directory adds 0. Example: a
        // 10-byte file plus a subfolder holding a 5-byte file gives 15.
        dir.listFiles()?.forEach { file ->
            size += if (file.isDirectory) getFolderSize(file) else file.length()
        }
        return size
    }
}
