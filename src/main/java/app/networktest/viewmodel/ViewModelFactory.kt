/*
 * Creates a new NetworkTestViewModel on each call whose requested class is NetworkTestViewModel or
 * one of its supertypes, such as ViewModel; any other class gets an IllegalArgumentException.
 */
package app.networktest.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.text.StringDecoder

/**
 * 用于创建 NetworkTestViewModel 的 ViewModelFactory
 */
class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST") // 消除类型检查警告
            return (NetworkTestViewModel()) as T
        }
        throw IllegalArgumentException(StringDecoder.decodeBytes(
            byteArrayOf(),
            41
        ))
    }
}
